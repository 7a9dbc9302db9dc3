package me.ywy.vod.gec;

import androidx.base.d;
import androidx.base.h;
import androidx.base.po;
import androidx.base.ra;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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
            po html = d.e((String) result.a());
            int totalPage = 0;
            JsonObject r = new JsonObject();
            ArrayList<po> scripts = html.g(h.a(new byte[]{}, ""));
            // the page count is read from the first matching element only
            for (int i = 0; i < scripts.size(); i++) {
                po script = scripts.get(i);
                if (!script.y().equals(h.a(new byte[]{}, ""))) continue;
                Pattern totalPagePattern = Pattern.compile(h.a(new byte[]{}, ""));
                Matcher totalPageMatcher = totalPagePattern.matcher(script.b(h.a(new byte[]{}, "")));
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
            ArrayList<po> videoListItems = html.g(h.a(new byte[]{}, ""));
            for (int i = 0; i < videoListItems.size(); i++) {
                po videoListItem = videoListItems.get(i);
                String vodName = videoListItem.h(h.a(new byte[]{}, "")).y();
                String vodPic = videoListItem.h(h.a(new byte[]{}, "")).b(h.a(new byte[]{}, ""));
                String vodIdHref = videoListItem.h(h.a(new byte[]{}, "")).b(h.a(new byte[]{}, ""));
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
