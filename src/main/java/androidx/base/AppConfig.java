/*
 * Lazily builds one shared list of the three player types. The type whose index equals the stored
 * setting is marked as selected, and the default is 0.
 */
package androidx.base;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    private static AppConfig instance;

    /** The player types, the stored one selected. */
    public final List<PlayerType> playerTypes = new ArrayList<>();

    private AppConfig() {
        int stored = Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), 0);
        String[] names = {"System", "IJK", "Exo"};
        // A stored value outside 0 to 2 leaves no type selected, since no index matches.
        for (int i = 0; i < names.length; i++) playerTypes.add(new PlayerType(names[i], i == stored));
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) instance = new AppConfig();
        return instance;
    }
}
