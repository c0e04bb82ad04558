/*
 * A dialog button handler that dismisses the dialog whichever button was pressed, then runs an
 * optional action.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnClickListener
{
    public final Function0 action;
    
    public DismissListener(final Function0 action) {
        this.action = action;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final Function0 action = this.action;
        // Dismissal comes first, so the action runs after the dialog is asked to close. With a
        // null action the click only dismisses.
        dialogInterface.dismiss();
        if (action != null) {
            action.invoke();
        }
    }
}
