/*
 * Holds a scale picker's views. Each scale option listener passes its number to choose, which
 * stores a changed scale and tells the callback.
 */
package androidx.base;

import android.app.Dialog;
import android.view.View;

public class ScaleDialog {
    public interface Callback {
        void onScaleChanged();
    }

    public Callback callback;
    public View contentView;
    public Dialog dialog;

    /** A scale other than the current one is stored and told; the dialog closes either way. */
    public void choose(int scale, int currentScale) {
        // callback must be set before a different scale is chosen; choosing the current scale
        // never touches it.
        if (scale != currentScale) {
            Prefs.put(StringDecryptor.decrypt(new byte[]{}, ""), scale);
            callback.onScaleChanged();
        }
        dialog.dismiss();
    }
}
