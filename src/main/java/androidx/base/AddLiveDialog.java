/*
 * Builds a dialog with a name field and an address field. Confirm broadcasts the entry to this
 * app's own receiver and closes the dialog. Cancel only closes it. create must run before show,
 * because show uses the dialog that create builds.
 */
package androidx.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import me.ywy.vod.R;
import me.ywy.vod.receiver.CustomWebReceiver;

/** The dialog that adds a live source: the source goes out as CustomWebReceiver.ACTION_ADD_LIVE. */
public class AddLiveDialog {
    /**
     * Null until create runs; both buttons' listeners close this same instance.
     */
    public Dialog dialog;

    public void create(final Context context) {
        dialog = new Dialog(context, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.dialog_add_live);
        final EditText name = dialog.findViewById(R.id.et_name);
        final EditText url = dialog.findViewById(R.id.et_url);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = url.getText().toString().trim();
                // An address that is blank after trimming, such as "   ", stops here with a toast
                // and leaves the dialog open.
                if (address.isEmpty()) {
                    Toast.makeText(context, "Enter the source's address", Toast.LENGTH_SHORT).show();
                    return;
                }
                // setPackage limits delivery to this app's package. The name is sent trimmed and
                // may be empty; only the address is checked.
                context.sendBroadcast(new Intent(CustomWebReceiver.ACTION_ADD_LIVE).setPackage(context.getPackageName())
                        .putExtra(CustomWebReceiver.EXTRA_NAME, name.getText().toString().trim())
                        .putExtra(CustomWebReceiver.EXTRA_URL, address));
                // Closes only after the broadcast is sent, so a closed dialog means the entry went
                // out.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
