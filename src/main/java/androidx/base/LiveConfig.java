/*
 * Keeps one eagerly built, process-wide list of live sources. The list starts empty, is mutable
 * and has no synchronization.
 */
package androidx.base;

import java.util.ArrayList;
import java.util.List;

/** The live sources config, held in memory. */
public class LiveConfig {
    private static final LiveConfig INSTANCE = new LiveConfig();

    public final List<LiveSource> sources = new ArrayList<>();

    public static LiveConfig getInstance() {
        return INSTANCE;
    }
}
