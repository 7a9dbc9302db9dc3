/*
 * Holds a one-field input dialog's views for its confirm and cancel listeners; it has no behaviour
 * of its own.
 */
package androidx.base;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public class SingleInputDialog {
    public interface Callback {
    }

    public Callback callback;
    public View contentView;
    public Dialog dialog;
    public EditText input;

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // The cast is unchecked, and contentView must be set before this is called.
        return (T) contentView.findViewById(id);
    }
}
