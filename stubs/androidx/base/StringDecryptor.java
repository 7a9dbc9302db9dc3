// Stand-in for the app's hidden-string decoder: it decodes nothing and gives back empty text,
// so every hidden string of the app reads as "" at run time.
package androidx.base;

public class StringDecryptor {
    public static String decrypt(byte[] data, String key) {
        return "";
    }

    /** The stand-in keeps no state, so there is nothing to reset. */
    public static void reset() {
    }
}
