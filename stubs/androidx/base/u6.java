// Stand-in for the JSON library code the app carries under short names: a primitive (or null) of a JSON tree, over Gson.
package androidx.base;

import com.google.gson.JsonElement;

public class u6 extends s6 {
    public final JsonElement a;

    public u6(JsonElement a) {
        this.a = a;
    }

    public boolean h() {
        return a.getAsBoolean();
    }

    @Override
    public JsonElement g() {
        return a;
    }
}
