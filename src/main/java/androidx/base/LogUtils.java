/*
 * Writes info-level log lines under the single fixed tag "vod".
 */
package androidx.base;

import android.util.Log;

public class LogUtils {
    public static void i(String message) {
        Log.i("vod", message);
    }
}
