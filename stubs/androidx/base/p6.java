// Stand-in for the JSON library code the app carries under short names: a JSON array, over Gson.
package androidx.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class p6 extends s6 {
    public final ArrayList<s6> a = new ArrayList<>();

    public void a(s6 item) {
        a.add(item);
    }

    @Override
    public JsonElement g() {
        JsonArray array = new JsonArray();
        for (s6 item : a) array.add(item.g());
        return array;
    }
}
