// Stand-in: the app's short-named hidden-string call, handing on to the StringDecryptor stand-in.
package androidx.base;

public class h {
    public static String a(byte[] data, String key) {
        return StringDecryptor.decrypt(data, key);
    }
}
