/*
 * Click handler for the first mode option. It passes mode 0 and the mode that was current when it
 * was built to ModeDialog.choose.
 */
package androidx.base;

import android.view.View;

/** The original mode, 0. */
public class ModeOption1Listener implements View.OnClickListener {
    public final ModeDialog dialog;
    public final int currentMode;

    public ModeOption1Listener(ModeDialog dialog, int currentMode) {
        this.dialog = dialog;
        // Fixed at construction, so it reflects the mode at the moment the dialog's listeners were
        // made.
        this.currentMode = currentMode;
    }

    @Override
    public void onClick(View v) {
        dialog.choose(0, currentMode);
    }
}
