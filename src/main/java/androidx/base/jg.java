package androidx.base;

import java.util.ArrayList;
import java.util.List;

/** The live sources config, held in memory. */
public class jg {
    private static final jg INSTANCE = new jg();

    public final List<qg> d = new ArrayList<>();

    public static jg a() {
        return INSTANCE;
    }
}
