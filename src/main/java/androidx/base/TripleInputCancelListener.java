/*
 * Closes the three-input dialog without storing anything; the dialog's dialog field must already
 * be set.
 */
package androidx.base;

import android.view.View;

public class TripleInputCancelListener implements View.OnClickListener {
    public final TripleInputDialog dialog;

    public TripleInputCancelListener(TripleInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
