/*
 * Handles GoRecordedFiles: it navigates the fragment's nested nav host to the recordings view,
 * then shows the back button.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.management.GoRecordedFiles
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment

/** Opens the list of recordings. */
class GoRecordedFilesHandler(private val fragment: MyMusicFragment) : (GoRecordedFiles) -> Unit {
    override fun invoke(event: GoRecordedFiles) {
        fragment.navHostFragment.findNavController().navigate(R.id.action_mainMusicView_to_recordedFilesView)
        fragment.backBtn.visibility = View.VISIBLE
    }
}
