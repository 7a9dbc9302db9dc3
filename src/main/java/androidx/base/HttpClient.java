/*
 * Lazily creates one OkHttpClient with default settings and hands every caller the same instance.
 */
package androidx.base;

import okhttp3.OkHttpClient;

public class HttpClient {
    private static OkHttpClient client;

    /** The app's one HTTP client. */
    public static synchronized OkHttpClient get() {
        // The synchronized method keeps two first callers from each building a client.
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
