// Stand-in for the settings library code the app carries under the short name db: a switch read through Prefs.
package androidx.base;

public class db {
    public static boolean a(String key, boolean def) {
        return Prefs.get(key, def);
    }
}
