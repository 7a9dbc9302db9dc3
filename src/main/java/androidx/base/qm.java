package androidx.base;

import android.util.Log;

public class qm {
    public static void b(String message) {
        Log.i("vod", message);
    }
}
