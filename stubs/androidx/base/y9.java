// Stand-in for the HTTP library code the app carries under short names: a request's callback.
// a(Response) turns the response into the body; b(ra) gets a success, a(ra) a failure, both on the main looper.
package androidx.base;

import java.io.IOException;

import okhttp3.Response;

public abstract class y9 {
    public abstract Object a(Response response) throws IOException;

    public abstract void b(ra result);

    public void a(ra result) {
        qm.b("request failed: " + result.b);
    }
}
