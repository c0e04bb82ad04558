package unnamed;

import android.content.DialogInterface;

/** The pairing dialog's Cancel button: closes the dialog. */
public final class PairingCancelListener implements DialogInterface.OnClickListener {
    public static final PairingCancelListener INSTANCE = new PairingCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
