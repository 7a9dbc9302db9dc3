/*
 * A player type's display name with a mutable flag marking whether it is the selected one.
 */
package androidx.base;

public class PlayerType {
    public final String name;
    public boolean selected;

    public PlayerType(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
