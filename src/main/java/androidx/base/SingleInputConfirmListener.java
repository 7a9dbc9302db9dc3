/*
 * Confirm handler of the single-input dialog. It validates the trimmed text, then saves it and
 * closes.
 */
package androidx.base;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/** Stores the input as the setting that the cache status shows; an empty input is refused. */
public class SingleInputConfirmListener implements View.OnClickListener {
    public final SingleInputDialog dialog;
    public final Activity activity;

    public SingleInputConfirmListener(SingleInputDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means "  " counts as empty and keeps the dialog open, while " a " is
        // stored as "a".
        String text = dialog.input.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(activity, "Enter a value", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored as a String, so Prefs.get reads it back only with a String default.
        Prefs.put(StringDecryptor.decrypt(new byte[]{}, ""), text);
        // Dismissing after the store means a closed dialog implies the value was saved.
        dialog.dialog.dismiss();
    }
}
