/*
 * Ignores which button was pressed and only dismisses the dialog the listener is attached to.
 */
package app.ui.dialog;

import android.content.DialogInterface;

/**
 * The cancel button of a load error dialog: closes the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
