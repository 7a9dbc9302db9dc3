// Stand-in for the JSON library code the app carries under short names: a JSON object, over Gson.
// Gson reads JSON text into a v6 through the adapter below.
package androidx.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@JsonAdapter(v6.Adapter.class)
public class v6 extends s6 {
    public final LinkedHashMap<String, s6> a = new LinkedHashMap<>();

    public void a(String key, Number value) {
        a.put(key, new u6(new JsonPrimitive(value)));
    }

    public void a(String key, String value) {
        a.put(key, new u6(value == null ? JsonNull.INSTANCE : new JsonPrimitive(value)));
    }

    public void a(String key, s6 value) {
        a.put(key, value);
    }

    public s6 a(String key) {
        return a.get(key);
    }

    public boolean b(String key) {
        return a.containsKey(key);
    }

    public Set<Map.Entry<String, s6>> f() {
        return a.entrySet();
    }

    @Override
    public JsonElement g() {
        JsonObject object = new JsonObject();
        for (Map.Entry<String, s6> entry : a.entrySet()) object.add(entry.getKey(), entry.getValue().g());
        return object;
    }

    public static class Adapter extends TypeAdapter<v6> {
        @Override
        public void write(JsonWriter out, v6 value) throws IOException {
            out.jsonValue(value == null ? null : value.toString());
        }

        @Override
        public v6 read(JsonReader in) throws IOException {
            JsonElement json = JsonParser.parseReader(in);
            return json.isJsonNull() ? null : s6.of(json).c();
        }
    }
}
