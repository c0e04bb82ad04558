/*
 * Empty (position, item) handler, MusicAdapter's default onItemClick.
 */
package unnamed

import co.solvaza.sonoscontroller.objects.MediaItem

val NoopItemClick= { _: Int, _: MediaItem ->
}
