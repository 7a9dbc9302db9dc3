// Stand-in for the HTTP library code the app carries (not served here): a request's callback.
// convertResponse turns the response into the body; onSuccess gets a success, onError a failure, both on the main looper.
package androidx.base;

import java.io.IOException;

import okhttp3.Response;

public abstract class RequestCallback {
    public abstract Object convertResponse(Response response) throws IOException;

    public abstract void onSuccess(RequestResult result);

    public void onError(RequestResult result) {
        LogUtils.i("request failed: " + result.exception);
    }
}
