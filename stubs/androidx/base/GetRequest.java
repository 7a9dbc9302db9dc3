// Stand-in for the HTTP library code the app carries (not served here): a GET request, over OkHttp.
package androidx.base;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetRequest<T> {
    public final String url;
    public HttpHeaders headers = new HttpHeaders();
    public OkHttpClient client;
    public Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> headers(HttpHeaders headers) {
        // This stub replaces the whole header set, whereas OkGo's headers(HttpHeaders) merges the
        // given headers into the ones already there.
        this.headers = headers;
        return this;
    }

    public GetRequest<T> client(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Enqueues the request; every answer, a request that can't be built included, reaches the callback on the main looper. */
    public void execute(final RequestCallback callback) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url).tag(tag);
            for (Map.Entry<String, String> header : headers.entrySet()) builder.header(header.getKey(), header.getValue());
            request = builder.build();
        } catch (RuntimeException e) {
            answer(callback, new RequestResult(null, e));
            return;
        }
        // A null client fails here in this stub, while OkGo falls back to its global client when
        // none was set.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(callback, new RequestResult(null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    answer(callback, new RequestResult(callback.convertResponse(response), null));
                } catch (Exception e) {
                    answer(callback, new RequestResult(null, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void answer(final RequestCallback callback, final RequestResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result.exception == null) callback.onSuccess(result);
                else callback.onError(result);
            }
        });
    }
}
