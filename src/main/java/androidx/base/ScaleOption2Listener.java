/*
 * Click handler for the second scale option. It passes scale 1 and the scale that was current when
 * it was built to ScaleDialog.choose.
 */
package androidx.base;

import android.view.View;

/** The fit scale, 1. */
public class ScaleOption2Listener implements View.OnClickListener {
    public final ScaleDialog dialog;
    public final int currentScale;

    public ScaleOption2Listener(ScaleDialog dialog, int currentScale) {
        this.dialog = dialog;
        this.currentScale = currentScale;
    }

    @Override
    public void onClick(View v) {
        // If the current scale is already 1, choose only closes the dialog and stores nothing.
        dialog.choose(1, currentScale);
    }
}
