// Stand-in for the JSON library code the app carries under short names: an element of a JSON tree, over Gson.
package androidx.base;

import com.google.gson.JsonElement;

import java.util.Map;

public abstract class s6 {
    public int a() {
        return g().getAsInt();
    }

    public v6 c() {
        return (v6) this;
    }

    public u6 d() {
        return (u6) this;
    }

    public String e() {
        return g().getAsString();
    }

    /** This element as a Gson tree. */
    public abstract JsonElement g();

    /** A Gson tree as an element. */
    public static s6 of(JsonElement json) {
        if (json.isJsonObject()) {
            v6 object = new v6();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                object.a(entry.getKey(), of(entry.getValue()));
            }
            return object;
        }
        if (json.isJsonArray()) {
            p6 array = new p6();
            for (JsonElement item : json.getAsJsonArray()) array.a(of(item));
            return array;
        }
        return new u6(json);
    }

    @Override
    public String toString() {
        return g().toString();
    }
}
