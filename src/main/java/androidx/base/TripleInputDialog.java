/*
 * Holds a three-field input dialog's views for its listeners. findView casts to the caller's
 * expected type without checking it.
 */
package androidx.base;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public class TripleInputDialog {
    public View contentView;
    public Dialog dialog;
    public EditText input1;
    public EditText input2;
    public EditText input3;

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) contentView.findViewById(id);
    }
}
