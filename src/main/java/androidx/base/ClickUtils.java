/*
 * Logs a clicked view's string form at info level through LogUtils.
 */
package androidx.base;

import android.view.View;

public class ClickUtils {
    public static void trackClick(View view) {
        LogUtils.i("click " + view);
    }
}
