/*
 * Turns the menu HTML into a JSON list of categories, each with a numeric id taken from an
 * attribute and its visible name, and sends the serialized result to the listener held by
 * SortCallback. Entries named in a fixed exclusion list, or whose attribute yields no id, are left
 * out. Any exception fails the whole menu with onError(null).
 */
package me.ywy.vod.gec;

import androidx.base.RequestResult;
import androidx.base.StringDecryptor;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SortTask implements Runnable {
    public final RequestResult result;
    public final SortCallback sortCallback;

    public SortTask(SortCallback sortCallback, RequestResult result) {
        this.sortCallback = sortCallback;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            Document doc = Jsoup.parse((String) result.body);
            Elements elements = doc.select(StringDecryptor.decrypt(new byte[]{}, ""));
            Pattern typeIdPattern = Pattern.compile(StringDecryptor.decrypt(new byte[]{}, ""));
            JsonArray r = new JsonArray();
            for (Element element : elements) {
                String typeName = element.text();
                // Six fixed names are excluded by exact text match before their attributes are
                // examined.
                if (typeName.equals(StringDecryptor.decrypt(new byte[]{}, "")) || typeName.equals(StringDecryptor.decrypt(new byte[]{}, "")) || typeName.equals(StringDecryptor.decrypt(new byte[]{}, "")) || typeName.equals(StringDecryptor.decrypt(new byte[]{}, "")) || typeName.equals(StringDecryptor.decrypt(new byte[]{}, "")) || typeName.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
                    continue;
                }
                Matcher typeIdMatcher = typeIdPattern.matcher(element.attr(StringDecryptor.decrypt(new byte[]{}, "")));
                // An entry whose attribute does not match the pattern is skipped, so the list can
                // be shorter than the menu.
                if (!typeIdMatcher.find()) continue;
                // A non-numeric group 1 throws NumberFormatException, and the catch then fails the
                // whole menu.
                int typeId = Integer.parseInt(typeIdMatcher.group(1));
                JsonObject videoClass = new JsonObject();
                videoClass.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), typeId);
                videoClass.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), typeName);
                r.add(videoClass);
            }
            JsonObject videoClassList = new JsonObject();
            // The array goes under a single key of an outer object, and that object's serialized
            // text is what the listener receives.
            videoClassList.add(StringDecryptor.decrypt(new byte[]{}, ""), r);
            sortCallback.listener.onSuccess(videoClassList.toString());
        } catch (Exception e) {
            e.printStackTrace();
            sortCallback.listener.onError(null);
        }
    }
}
