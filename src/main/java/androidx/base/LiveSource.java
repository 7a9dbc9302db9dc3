/*
 * A live source pairs a display name and address with an internal flag. One shared instance stands
 * for the add entry.
 */
package androidx.base;

/** A live source: a name and an address. */
public class LiveSource {
    /** The trailing item that adds a source. */
    public static final LiveSource addNewBean = new LiveSource("+", "");

    public final String name;
    public final String url;
    /**
     * Starts false and is set by other code; isInternal reads it.
     */
    public boolean internal;

    public LiveSource(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public boolean isInternal() {
        return internal;
    }

    public boolean isForAdd() {
        // Compares identity, not fields: a new LiveSource named "+" with an empty url is not the
        // add entry.
        return this == addNewBean;
    }
}
