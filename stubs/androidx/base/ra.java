// Stand-in for the HTTP library code the app carries under short names: a request's result,
// the converted body, or the error of a failure.
package androidx.base;

public class ra {
    public final Object a;
    public final Throwable b;

    public ra(Object a, Throwable b) {
        this.a = a;
        this.b = b;
    }

    public Object a() {
        return a;
    }
}
