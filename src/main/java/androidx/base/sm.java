package androidx.base;

import okhttp3.OkHttpClient;

public class sm {
    private static OkHttpClient client;

    /** The app's one HTTP client. */
    public static synchronized OkHttpClient a() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
