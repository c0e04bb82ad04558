package unnamed

import co.solvaza.sonoscontroller.objects.RecordedFile
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment

/** The play button of a playlist recording: pauses it when it plays, else plays it on the speaker. */
class RecordPlayClickAction(private val fragment: MainMyMusicFragment) : (Int, RecordedFile) -> Unit {
    override fun invoke(position: Int, item: RecordedFile) {
        val index = fragment.myRecordedFilesList.indexOf(item)
        if (index < 0) return
        if (item.isPlay) {
            item.isPlay = false
            fragment.isPlaying = false
            MainMyMusicFragment.playRecordAt(fragment, index, false)
            return
        }
        fragment.isMusicMode = false
        fragment.myRecordedFilesList.forEach { it.isPlay = false }
        item.isPlay = true
        fragment.currentRecordedFile = item
        fragment.isPlaying = true
        MainMyMusicFragment.playRecordAt(fragment, index, true)
    }
}
