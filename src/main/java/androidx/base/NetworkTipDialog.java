/*
 * Builds an alert about a missing connection with two buttons. One opens the system wireless
 * settings; the other only closes. Every way of closing, those buttons included, reports to the
 * optional callback. create must run before the dialog field is used.
 */
package androidx.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/** A tip about the network, with a way to the system's network settings. */
public class NetworkTipDialog {
    public interface Callback {
        void onDismiss();
    }

    public Callback callback;
    public Dialog dialog;

    public void create(final Context context) {
        dialog = new AlertDialog.Builder(context)
                .setMessage("No network connection. Check the network settings.")
                .setPositiveButton("Network settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // AlertDialog closes itself after this button too, so onDismiss also runs
                        // once the settings screen is launched.
                        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton("Close", null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The null check makes the callback optional, whereas ConfirmDialog calls its
                // callback unchecked.
                if (callback != null) callback.onDismiss();
            }
        });
    }
}
