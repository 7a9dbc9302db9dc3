/*
 * Closes the single-input dialog without storing anything; the dialog's dialog field must already
 * be set.
 */
package androidx.base;

import android.view.View;

public class SingleInputCancelListener implements View.OnClickListener {
    public final SingleInputDialog dialog;

    public SingleInputCancelListener(SingleInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
