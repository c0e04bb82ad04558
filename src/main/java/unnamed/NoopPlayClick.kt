/*
 * Empty (position, item) handler, MusicAdapter's default onPlayClick.
 */
package unnamed

import co.solvaza.sonoscontroller.objects.MediaItem

val NoopPlayClick= { _: Int, _: MediaItem ->
}
