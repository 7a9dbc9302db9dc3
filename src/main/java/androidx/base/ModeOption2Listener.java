/*
 * Click handler for the second mode option. It passes mode 1 and the mode that was current when it
 * was built to ModeDialog.choose.
 */
package androidx.base;

import android.view.View;

/** The simple mode, 1. */
public class ModeOption2Listener implements View.OnClickListener {
    public final ModeDialog dialog;
    public final int currentMode;

    public ModeOption2Listener(ModeDialog dialog, int currentMode) {
        this.dialog = dialog;
        this.currentMode = currentMode;
    }

    @Override
    public void onClick(View v) {
        // If the current mode is already 1, choose only closes the dialog and stores nothing.
        dialog.choose(1, currentMode);
    }
}
