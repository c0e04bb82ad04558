/*
 * Checks the adapter for recorded files. setItems replaces the list given at construction, a bound
 * row shows the file's name, and the row's play and delete buttons pass its position to the
 * registered callbacks.
 */
package unnamed

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.objects.RecordedFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecordedFileAdapterTest {
    /** Rows of item_recorded_file show the name without .wav and report play and delete by position. */
    @Test
    fun bindsRowsAndReportsClicks() {
        // Wraps the application in the app theme so the row layout is inflated with that theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val adapter = RecordedFileAdapter(context, listOf(RecordedFile(File("a.wav"), false, false)))
        // Replaces the one-item list, so the count becomes 2.
        adapter.setItems(listOf(RecordedFile(File("x.wav"), false, false), RecordedFile(File("Mon, 3 Mar.wav"), true, false)))
        val clicks = mutableListOf<String>()
        adapter.setOnPlayClick { clicks += "play $it" }
        adapter.setOnDeleteClick { clicks += "delete $it" }

        // A plain FrameLayout serves as the parent, with view type 0.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as RecordedFileAdapter.RecordedFileViewHolder
        // Binds the second item, so both clicks report position 1.
        adapter.onBindViewHolder(holder, 1)
        holder.playButton.performClick()
        holder.deleteButton.performClick()

        assertEquals(2, adapter.itemCount)
        assertEquals("Mon, 3 Mar", holder.titleText.text.toString())
        assertEquals(listOf("play 1", "delete 1"), clicks)
    }
}
