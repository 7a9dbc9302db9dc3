// Stand-in for the HTTP library code the app carries under short names: a request's headers.
package androidx.base;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
