// Stand-in for the HTTP library code the app carries (not served here): a request's headers.
package androidx.base;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
