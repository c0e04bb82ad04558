package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import co.solvaza.library.objects.ForceUpdateModel

/**
 * Wires the update dialog's Update button once shown: it opens the update page (the config's URL,
 * else the app's store page); an optional update also closes the dialog.
 */
class ShowListener(
    private val isRequired: Boolean,
    private val theme: Int,
    private val activity: Activity,
    private val forceUpdateModel: ForceUpdateModel?
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val url = forceUpdateModel?.url?.ifEmpty { null } ?: "https://play.google.com/store/apps/details?id=${activity.packageName}"
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            if (!isRequired) dialog.dismiss()
        }
    }
}
