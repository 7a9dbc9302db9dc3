/*
 * Turns the HTML of one category page into a JSON string for the listener. It first reads a total
 * page count, then builds one object per list item with its numeric id, name and picture, plus
 * fixed empty fields. The requested page number comes from the ListCallback that created the task,
 * and both the result and any failure go to that callback's listener. Any exception while parsing,
 * such as a missing child element or a non-numeric id, drops the whole page and reports
 * onError(null).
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

public class ListTask implements Runnable {
    public final ListCallback listCallback;
    public final RequestResult result;

    public ListTask(ListCallback listCallback, RequestResult result) {
        this.listCallback = listCallback;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            Document html = Jsoup.parse((String) result.body());
            int totalPage = 0;
            JsonObject r = new JsonObject();
            Elements scripts = html.select(StringDecryptor.decrypt(new byte[]{}, ""));
            // the page count is read from the first matching element only
            for (int i = 0; i < scripts.size(); i++) {
                Element script = scripts.get(i);
                // Only an element whose text equals the fixed marker counts; if none does,
                // totalPage stays 0 in the result.
                if (!script.text().equals(StringDecryptor.decrypt(new byte[]{}, ""))) continue;
                Pattern totalPagePattern = Pattern.compile(StringDecryptor.decrypt(new byte[]{}, ""));
                Matcher totalPageMatcher = totalPagePattern.matcher(script.attr(StringDecryptor.decrypt(new byte[]{}, "")));
                if (totalPageMatcher.find()) {
                    // Group 2 of the pattern holds the count; parseInt throws on non-digits, and
                    // the catch then fails the whole page.
                    totalPage = Integer.parseInt(totalPageMatcher.group(2));
                }
                break;
            }
            // Header fields are a constant 1, the requested page, the parsed page count and two
            // zeros, in that order.
            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), 1);
            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), listCallback.page);
            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), totalPage);
            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), 0);
            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), 0);
            JsonArray videoList = new JsonArray();
            Pattern vodIdPattern = Pattern.compile(StringDecryptor.decrypt(new byte[]{}, ""));
            Elements videoListItems = html.select(StringDecryptor.decrypt(new byte[]{}, ""));
            for (int i = 0; i < videoListItems.size(); i++) {
                Element videoListItem = videoListItems.get(i);
                // selectFirst returns null when a child is absent and the chained call then
                // throws, so one malformed item aborts the whole list instead of being skipped.
                String vodName = videoListItem.selectFirst(StringDecryptor.decrypt(new byte[]{}, "")).text();
                String vodPic = videoListItem.selectFirst(StringDecryptor.decrypt(new byte[]{}, "")).attr(StringDecryptor.decrypt(new byte[]{}, ""));
                String vodIdHref = videoListItem.selectFirst(StringDecryptor.decrypt(new byte[]{}, "")).attr(StringDecryptor.decrypt(new byte[]{}, ""));
                Matcher vodIdMatcher = vodIdPattern.matcher(vodIdHref);
                // Items whose link yields no id are skipped silently, so the array can be shorter
                // than the number of selected items.
                if (!vodIdMatcher.find()) continue;
                int vodId = Integer.parseInt(vodIdMatcher.group(1));
                JsonObject vod = new JsonObject();
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), vodId);
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), vodName);
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), vodPic);
                // The remaining fields are always empty strings; only id, name and picture come
                // from the page.
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                vod.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                videoList.add(vod);
            }
            r.add(StringDecryptor.decrypt(new byte[]{}, ""), videoList);
            // The listener receives the serialized text of r, not the JsonObject itself.
            listCallback.listener.onSuccess(r.toString());
        } catch (Exception e) {
            e.printStackTrace();
            listCallback.listener.onError(null);
        }
    }
}
