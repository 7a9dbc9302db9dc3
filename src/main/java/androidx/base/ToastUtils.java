/*
 * Shows a toast whose text is first produced by StringDecryptor.decrypt from the given bytes and
 * key.
 */
package androidx.base;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(byte[] data, String key, Context context, int duration) {
        Toast.makeText(context, StringDecryptor.decrypt(data, key), duration).show();
    }
}
