/*
 * Empty (position, item) handler, MusicAdapter's default onMoreClick.
 */
package unnamed

import co.solvaza.sonoscontroller.objects.MediaItem

val NoopMoreClick= { _: Int, _: MediaItem ->
}
