/*
 * Click handler for the first scale option. It passes scale 0 and the scale that was current when
 * it was built to ScaleDialog.choose.
 */
package androidx.base;

import android.view.View;

/** The stretch scale, 0. */
public class ScaleOption1Listener implements View.OnClickListener {
    public final ScaleDialog dialog;
    public final int currentScale;

    public ScaleOption1Listener(ScaleDialog dialog, int currentScale) {
        this.dialog = dialog;
        this.currentScale = currentScale;
    }

    @Override
    public void onClick(View v) {
        // If the current scale is already 0, choose only closes the dialog and stores nothing.
        dialog.choose(0, currentScale);
    }
}
