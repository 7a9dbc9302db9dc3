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

public class SortTask implements Runnable {
    public final ra result;
    public final SortCallback sortCallback;

    public SortTask(SortCallback sortCallback, ra result) {
        this.sortCallback = sortCallback;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            po doc = d.e((String) result.a);
            ArrayList<po> elements = doc.g(h.a(new byte[]{}, ""));
            Pattern typeIdPattern = Pattern.compile(h.a(new byte[]{}, ""));
            JsonArray r = new JsonArray();
            for (po element : elements) {
                String typeName = element.y();
                if (typeName.equals(h.a(new byte[]{}, "")) || typeName.equals(h.a(new byte[]{}, "")) || typeName.equals(h.a(new byte[]{}, "")) || typeName.equals(h.a(new byte[]{}, "")) || typeName.equals(h.a(new byte[]{}, "")) || typeName.equals(h.a(new byte[]{}, ""))) {
                    continue;
                }
                Matcher typeIdMatcher = typeIdPattern.matcher(element.b(h.a(new byte[]{}, "")));
                if (!typeIdMatcher.find()) continue;
                int typeId = Integer.parseInt(typeIdMatcher.group(1));
                JsonObject videoClass = new JsonObject();
                videoClass.addProperty(h.a(new byte[]{}, ""), typeId);
                videoClass.addProperty(h.a(new byte[]{}, ""), typeName);
                r.add(videoClass);
            }
            JsonObject videoClassList = new JsonObject();
            videoClassList.add(h.a(new byte[]{}, ""), r);
            sortCallback.listener.a(videoClassList.toString());
        } catch (Exception e) {
            e.printStackTrace();
            sortCallback.listener.onError(null);
        }
    }
}
