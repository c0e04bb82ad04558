package unnamed

import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** A tap on a playlist recording: plays it, unless it is already playing. */
class RecordItemClickAction(private val fragment: MainMyMusicFragment) : (Int, RecordedFile) -> Unit {
    override fun invoke(position: Int, item: RecordedFile) {
        if (!item.isPlay) RecordPlayClickAction(fragment).invoke(position, item)
    }
}
