/*
 * Click handler for the third mode option. It passes mode 2 and the mode that was current when it
 * was built to ModeDialog.choose.
 */
package androidx.base;

import android.view.View;

/** The aggressive mode, 2. */
public class ModeOption3Listener implements View.OnClickListener {
    public final ModeDialog dialog;
    public final int currentMode;

    public ModeOption3Listener(ModeDialog dialog, int currentMode) {
        this.dialog = dialog;
        this.currentMode = currentMode;
    }

    @Override
    public void onClick(View v) {
        // If the current mode is already 2, choose only closes the dialog and stores nothing.
        dialog.choose(2, currentMode);
    }
}
