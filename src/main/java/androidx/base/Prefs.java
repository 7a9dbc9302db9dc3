/*
 * Provides typed get and put over Hawk, which App initialises at startup.
 */
package androidx.base;

import com.orhanobut.hawk.Hawk;

/** The settings store, over Hawk. */
public class Prefs {
    /** The stored value, or def when nothing of def's type is stored under the key. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        Object value = Hawk.get(key);
        // A null def always gives null. A stored 5 with a default of "x" gives "x", because an
        // Integer is not a String.
        return value != null && def != null && def.getClass().isInstance(value) ? (T) value : def;
    }

    public static <T> void put(String key, T value) {
        Hawk.put(key, value);
    }
}
