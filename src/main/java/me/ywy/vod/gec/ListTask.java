package me.ywy.vod.gec;

import androidx.base.h;
import androidx.base.ra;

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
    public final ra result;

    public ListTask(ListCallback listCallback, ra result) {
        this.listCallback = listCallback;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            Document html = Jsoup.parse((String) result.a());
            int totalPage = 0;
            JsonObject r = new JsonObject();
            Elements scripts = html.select(h.a(new byte[]{}, ""));
            // the page count is read from the first matching element only
            for (int i = 0; i < scripts.size(); i++) {
                Element script = scripts.get(i);
                if (!script.text().equals(h.a(new byte[]{}, ""))) continue;
                Pattern totalPagePattern = Pattern.compile(h.a(new byte[]{}, ""));
                Matcher totalPageMatcher = totalPagePattern.matcher(script.attr(h.a(new byte[]{}, "")));
                if (totalPageMatcher.find()) {
                    totalPage = Integer.parseInt(totalPageMatcher.group(2));
                }
                break;
            }
            r.addProperty(h.a(new byte[]{}, ""), 1);
            r.addProperty(h.a(new byte[]{}, ""), listCallback.page);
            r.addProperty(h.a(new byte[]{}, ""), totalPage);
            r.addProperty(h.a(new byte[]{}, ""), 0);
            r.addProperty(h.a(new byte[]{}, ""), 0);
            JsonArray videoList = new JsonArray();
            Pattern vodIdPattern = Pattern.compile(h.a(new byte[]{}, ""));
            Elements videoListItems = html.select(h.a(new byte[]{}, ""));
            for (int i = 0; i < videoListItems.size(); i++) {
                Element videoListItem = videoListItems.get(i);
                String vodName = videoListItem.selectFirst(h.a(new byte[]{}, "")).text();
                String vodPic = videoListItem.selectFirst(h.a(new byte[]{}, "")).attr(h.a(new byte[]{}, ""));
                String vodIdHref = videoListItem.selectFirst(h.a(new byte[]{}, "")).attr(h.a(new byte[]{}, ""));
                Matcher vodIdMatcher = vodIdPattern.matcher(vodIdHref);
                if (!vodIdMatcher.find()) continue;
                int vodId = Integer.parseInt(vodIdMatcher.group(1));
                JsonObject vod = new JsonObject();
                vod.addProperty(h.a(new byte[]{}, ""), vodId);
                vod.addProperty(h.a(new byte[]{}, ""), vodName);
                vod.addProperty(h.a(new byte[]{}, ""), vodPic);
                vod.addProperty(h.a(new byte[]{}, ""), "");
                vod.addProperty(h.a(new byte[]{}, ""), "");
                vod.addProperty(h.a(new byte[]{}, ""), "");
                vod.addProperty(h.a(new byte[]{}, ""), "");
                vod.addProperty(h.a(new byte[]{}, ""), "");
                vod.addProperty(h.a(new byte[]{}, ""), "");
                vod.addProperty(h.a(new byte[]{}, ""), "");
                vod.addProperty(h.a(new byte[]{}, ""), "");
                vod.addProperty(h.a(new byte[]{}, ""), "");
                vod.addProperty(h.a(new byte[]{}, ""), "");
                vod.addProperty(h.a(new byte[]{}, ""), "");
                vod.addProperty(h.a(new byte[]{}, ""), "");
                videoList.add(vod);
            }
            r.add(h.a(new byte[]{}, ""), videoList);
            listCallback.listener.a(r.toString());
        } catch (Exception e) {
            e.printStackTrace();
            listCallback.listener.onError(null);
        }
    }
}
