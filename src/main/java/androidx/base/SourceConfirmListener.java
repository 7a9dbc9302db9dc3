/*
 * Click handler that only closes its SourceDialog; nothing about the source is read or saved.
 */
package androidx.base;

import android.view.View;

/** The source dialog's button: closes it. */
public class SourceConfirmListener implements View.OnClickListener {
    public final SourceDialog dialog;

    public SourceConfirmListener(SourceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
