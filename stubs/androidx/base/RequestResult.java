// Stand-in for the HTTP library code the app carries (not served here): a request's result,
// the converted body, or the error of a failure.
package androidx.base;

public class RequestResult {
    public final Object body;
    public final Throwable exception;

    public RequestResult(Object body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public Object body() {
        return body;
    }
}
