/*
 * Defines the "Direct_store_livemirco" analytics event, spelled exactly as here, with one property
 * whose key and value repeat it.
 */
package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

import unnamed.AnalyticsEvent
import unnamed.ConfigPair
import unnamed.EventParams

@Keep
class DirectStoreLivemircoEvent : AnalyticsEvent(
    name = "Direct_store_livemirco",
    properties = EventParams.of(
        ConfigPair("Direct_store_livemirco", "Direct_store_livemirco")
    )
)
