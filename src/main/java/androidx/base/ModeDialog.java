/*
 * Holds a mode picker's views. Each option listener passes its mode number to choose, which stores
 * a changed mode and reports it through the callback.
 */
package androidx.base;

import android.app.Dialog;
import android.view.View;

public class ModeDialog {
    public interface Callback {
        void onModeChanged();
    }

    public Callback callback;
    public View contentView;
    public Dialog dialog;

    /**
     * The cast is unchecked: the caller's expected type must match the view with that id, and
     * contentView must be set.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) contentView.findViewById(id);
    }

    /** A mode other than the current one is stored and told; the dialog closes either way. */
    public void choose(int mode, int currentMode) {
        // callback must be set before a different mode is chosen; choosing the current mode never
        // touches it.
        if (mode != currentMode) {
            Prefs.put(StringDecryptor.decrypt(new byte[]{}, ""), mode);
            callback.onModeChanged();
        }
        dialog.dismiss();
    }
}
