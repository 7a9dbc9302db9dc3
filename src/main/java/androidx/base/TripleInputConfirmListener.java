/*
 * Confirm handler of the three-input dialog. Only the first field must be non-blank; the second
 * and third are stored trimmed even when empty.
 */
package androidx.base;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/** Stores the three inputs as settings; an empty first input is refused. */
public class TripleInputConfirmListener implements View.OnClickListener {
    public final TripleInputDialog dialog;
    public final Activity activity;

    public TripleInputConfirmListener(TripleInputDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String first = dialog.input1.getText().toString().trim();
        // Only the first field is checked; blank text such as "  " stops here with a toast and the
        // dialog stays open.
        if (first.isEmpty()) {
            Toast.makeText(activity, "Enter the first value", Toast.LENGTH_SHORT).show();
            return;
        }
        // All three puts run before dismiss. A blank second or third field is stored as an empty
        // string, not skipped.
        Prefs.put(StringDecryptor.decrypt(new byte[]{}, ""), first);
        Prefs.put(StringDecryptor.decrypt(new byte[]{}, ""), dialog.input2.getText().toString().trim());
        Prefs.put(StringDecryptor.decrypt(new byte[]{}, ""), dialog.input3.getText().toString().trim());
        dialog.dialog.dismiss();
    }
}
