/*
 * Wraps an alert saying settings are saved, whose OK button just closes it. Every dismissal,
 * whether by OK, back or a tap outside, calls the callback given at construction.
 */
package androidx.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmDialog {
    public interface Callback {
        void onDismiss();
    }

    public final Callback callback;
    public Dialog dialog;

    public ConfirmDialog(Callback callback) {
        this.callback = callback;
    }

    public void create(Context context) {
        // The null listener on OK means the button does nothing beyond AlertDialog's own closing.
        dialog = new AlertDialog.Builder(context).setMessage("Settings are saved.").setPositiveButton("OK", null).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The callback is called without a null check, so construction needs a non-null
                // one.
                callback.onDismiss();
            }
        });
    }
}
