// Stands in for the kotlinx.android.synthetic properties that the Kotlin Android Extensions plugin
// generates for layout fragment_list_recorded_file: each looks its view up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_list_recorded_file

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.sonoscontroller.R

val Fragment.addAllBtn: AppCompatButton get() = requireView().findViewById(R.id.addAllBtn)
val Fragment.recordedFileListView: RecyclerView get() = requireView().findViewById(R.id.recordedFileListView)
val Fragment.noRecordView: AppCompatTextView get() = requireView().findViewById(R.id.noRecordView)
val Fragment.viewLineTop: View get() = requireView().findViewById(R.id.viewLineTop)
val Fragment.viewLineBottom: View get() = requireView().findViewById(R.id.viewLineBottom)
val Fragment.linearBanner: LinearLayout get() = requireView().findViewById(R.id.linearBanner)
