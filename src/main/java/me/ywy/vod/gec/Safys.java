package me.ywy.vod.gec;

import android.text.TextUtils;

import androidx.base.en;
import androidx.base.h;
import androidx.base.na;
import androidx.base.Prefs;
import androidx.base.qm;
import androidx.base.ra;
import androidx.base.sa;
import androidx.base.sm;
import androidx.base.wh;
import androidx.base.y9;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

public class Safys implements wh {
    public static final String requestTag = h.a(new byte[]{}, "");
    public static final String stripToken = h.a(new byte[]{}, "");
    public JsonObject config;

    public final na buildHeaders(String url) {
        na headers = new na();
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), url.replace(stripToken, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        headers.put(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
        return headers;
    }

    @Override
    public void init(en.g listener) {
        this.config = new Gson().fromJson(h.a(new byte[]{}, ""), JsonObject.class);
    }

    @Override
    public void sort(en.g listener) {
        String url = h.a(new byte[]{}, "");
        ((sa) ((sa) ((sa) new sa<>(url).headers(buildHeaders(url))).client(sm.a())).tag(requestTag)).execute(new SortCallback(this, listener));
    }

    @Override
    public void list(int id, int page, en.g listener) {
        String url = h.a(new byte[]{}, "") + id + h.a(new byte[]{}, "") + page + h.a(new byte[]{}, "");
        ((sa) ((sa) ((sa) new sa<>(url).headers(buildHeaders(url))).client(sm.a())).tag(requestTag)).execute(new ListCallback(this, page, listener));
    }

    @Override
    public void detail(int id, en.g listener) {
        String url = h.a(new byte[]{}, "") + id + h.a(new byte[]{}, "");
        ((sa) ((sa) ((sa) new sa<>(url).headers(buildHeaders(url))).client(sm.a())).tag(requestTag)).execute(new y9() {
            @Override
            public Object a(Response response) throws IOException {
                if (response.body() == null) throw new IllegalStateException(h.a(new byte[]{}, ""));
                return response.body().string();
            }

            @Override
            public void b(ra response) {
                en.f.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Document html = Jsoup.parse((String) response.a());
                            JsonObject videoDetail = new JsonObject();
                            videoDetail.addProperty(h.a(new byte[]{}, ""), 1);
                            videoDetail.addProperty(h.a(new byte[]{}, ""), 0);
                            videoDetail.addProperty(h.a(new byte[]{}, ""), 0);
                            videoDetail.addProperty(h.a(new byte[]{}, ""), 0);
                            videoDetail.addProperty(h.a(new byte[]{}, ""), 0);
                            JsonObject r = new JsonObject();
                            String vodName = html.selectFirst(h.a(new byte[]{}, "")).attr(h.a(new byte[]{}, ""));
                            String vodImg = html.selectFirst(h.a(new byte[]{}, "")).text();
                            String vodArea = Jsoup.parse(html.selectFirst(h.a(new byte[]{}, "")).attr(h.a(new byte[]{}, ""))).text();
                            String vodDirector = "", vodActor = "", vodYear = "", vodLang = "", vodState = "", vodRemarks = "";
                            Elements nodes = html.select(h.a(new byte[]{}, ""));
                            for (int i = 0; i < nodes.size(); i++) {
                                Element node = nodes.get(i);
                                String nodeText = node.text();
                                if (nodeText.equals(h.a(new byte[]{}, ""))) {
                                    vodLang = node.nextElementSibling().text();
                                } else if (nodeText.equals(h.a(new byte[]{}, ""))) {
                                    vodRemarks = node.nextElementSibling().text();
                                } else if (nodeText.equals(h.a(new byte[]{}, ""))) {
                                    vodActor = node.nextElementSibling().text();
                                } else if (nodeText.equals(h.a(new byte[]{}, ""))) {
                                    vodYear = node.nextElementSibling().text();
                                } else if (nodeText.equals(h.a(new byte[]{}, ""))) {
                                    List<String> directors = new ArrayList<>();
                                    Elements aNodes = node.parent().select(h.a(new byte[]{}, ""));
                                    for (int j = 0; j < aNodes.size(); j++) directors.add(aNodes.get(j).text());
                                    vodDirector = TextUtils.join(h.a(new byte[]{}, ""), directors);
                                } else if (nodeText.equals(h.a(new byte[]{}, ""))) {
                                    List<String> states = new ArrayList<>();
                                    Elements aNodes = node.parent().select(h.a(new byte[]{}, ""));
                                    for (int j = 0; j < aNodes.size(); j++) states.add(aNodes.get(j).text());
                                    vodState = TextUtils.join(h.a(new byte[]{}, ""), states);
                                }
                            }
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), vodState);
                            r.addProperty(h.a(new byte[]{}, ""), vodActor);
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), vodLang);
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), vodArea);
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), vodDirector);
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), id);
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), vodImg);
                            r.addProperty(h.a(new byte[]{}, ""), vodName);
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), vodYear);
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), "");
                            r.addProperty(h.a(new byte[]{}, ""), vodRemarks);
                            // order sources by a numeric value from their site config; never reports equality
                            TreeMap<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
                                @Override
                                public int compare(String o1, String o2) {
                                    int x1 = config.get(o1).getAsJsonObject().get(h.a(new byte[]{}, "")).getAsInt();
                                    int x2 = config.get(o2).getAsJsonObject().get(h.a(new byte[]{}, "")).getAsInt();
                                    return x1 == x2 || x1 - x2 > 0 ? 1 : -1;
                                }
                            });
                            Elements spNodes = html.select(h.a(new byte[]{}, ""));
                            Pattern vodCurNoPattern = Pattern.compile(h.a(new byte[]{}, ""));
                            for (int i = 0; i < spNodes.size(); i++) {
                                Element node = spNodes.get(i);
                                String spText = node.text();
                                String spHref = node.attr(h.a(new byte[]{}, ""));
                                boolean hasSp = false;
                                // the first configured site with this name decides whether the source is used
                                for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
                                    String name = entry.getValue().getAsJsonObject().get(h.a(new byte[]{}, "")).getAsString();
                                    if (!name.equals(spText)) continue;
                                    if (entry.getValue().getAsJsonObject().get(h.a(new byte[]{}, "")).getAsJsonPrimitive().getAsBoolean()) {
                                        spText = entry.getKey();
                                        hasSp = true;
                                    }
                                    break;
                                }
                                if (!hasSp) continue;
                                Elements liNodes = html.select(h.a(new byte[]{}, "") + spHref + h.a(new byte[]{}, ""));
                                List<String> vodUrls = new ArrayList<>();
                                for (int j = 0; j < liNodes.size(); j++) {
                                    Element liNode = liNodes.get(j);
                                    Matcher vodCurNoMatcher = vodCurNoPattern.matcher(liNode.attr(h.a(new byte[]{}, "")));
                                    if (vodCurNoMatcher.find()) {
                                        String urlInfo = vodCurNoMatcher.group(1)
                                                + h.a(new byte[]{}, "")
                                                + vodCurNoMatcher.group(2)
                                                + h.a(new byte[]{}, "")
                                                + vodCurNoMatcher.group(3);
                                        vodUrls.add(liNode.text() + h.a(new byte[]{}, "") + urlInfo);
                                    }
                                }
                                String vodUrl = vodUrls.size() > 0 ? TextUtils.join(h.a(new byte[]{}, ""), vodUrls) : "";
                                if (vodUrl.length() != 0) treeMap.put(spText, vodUrl);
                            }
                            String allSp = TextUtils.join(h.a(new byte[]{}, ""), treeMap.keySet());
                            String allUrl = TextUtils.join(h.a(new byte[]{}, ""), treeMap.values());
                            r.addProperty(h.a(new byte[]{}, ""), allSp);
                            r.addProperty(h.a(new byte[]{}, ""), allUrl);
                            JsonArray videoList = new JsonArray();
                            videoList.add(r);
                            videoDetail.add(h.a(new byte[]{}, ""), videoList);
                            listener.a(videoDetail.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onError(null);
                        }
                    }
                });
            }

            @Override
            public void a(ra response) {
                super.a(response);
                listener.onError(null);
            }
        });
    }

    @Override
    public void play(String id, en.g listener) {
        String[] ids = id.split(h.a(new byte[]{}, ""));
        String url = h.a(new byte[]{}, "") + ids[0] + "" + ids[1] + "" + ids[2] + "";
        ((sa) ((sa) ((sa) new sa<>(url).headers(buildHeaders(url))).client(sm.a())).tag(requestTag)).execute(new y9() {
            @Override
            public Object a(Response response) throws IOException {
                if (response.body() == null) throw new IllegalStateException(h.a(new byte[]{}, ""));
                return response.body().string();
            }

            @Override
            public void b(ra response) {
                en.f.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String html = (String) response.a;
                            Document doc = Jsoup.parse(html);
                            Elements scripts = doc.select(h.a(new byte[]{}, ""));
                            JsonObject r = new JsonObject();
                            r.addProperty(h.a(new byte[]{}, ""), -1);
                            r.addProperty(h.a(new byte[]{}, ""), h.a(new byte[]{}, ""));
                            // only the first matching script is looked at
                            for (int i = 0; i < scripts.size(); i++) {
                                Element script = scripts.get(i);
                                String scriptText = script.data().trim();
                                if (!scriptText.startsWith(h.a(new byte[]{}, ""))) continue;
                                String json = scriptText.substring(scriptText.indexOf('{'), scriptText.lastIndexOf('}') + 1);
                                JsonObject videoJson = new Gson().fromJson(json, JsonObject.class);
                                if (config.has(videoJson.get(h.a(new byte[]{}, "")).getAsString())) {
                                    JsonObject site = config.get(videoJson.get(h.a(new byte[]{}, "")).getAsString()).getAsJsonObject();
                                    String sp = site.get(h.a(new byte[]{}, "")).getAsString();
                                    String realUrl = sp + videoJson.get(h.a(new byte[]{}, "")).getAsString();
                                    r.addProperty(h.a(new byte[]{}, ""), 1);
                                    r.addProperty(h.a(new byte[]{}, ""), "");
                                    r.addProperty(h.a(new byte[]{}, ""), site.get(h.a(new byte[]{}, "")).getAsInt());
                                    r.addProperty(h.a(new byte[]{}, ""), realUrl);
                                }
                                break;
                            }
                            logIfEnabled(Safys.this, r.toString());
                            listener.a(r.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onError(null);
                        }
                    }
                });
            }

            @Override
            public void a(ra response) {
                super.a(response);
                listener.onError(null);
            }
        });
    }

    @Override
    public void search(String wd, en.g listener) {
        listener.a(h.a(new byte[]{}, ""));
    }

    public static void logIfEnabled(Safys spider, String message) {
        if (Prefs.get(h.a(new byte[]{}, ""), false)) {
            qm.b(message);
        }
    }
}
