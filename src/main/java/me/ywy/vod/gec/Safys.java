/*
 * Scrapes one video website for the app's Spider interface. sort fetches the category menu, list
 * fetches a category page, detail fetches a title page and play fetches an episode page, each as a
 * GET with headers from buildHeaders and the same tag. Category and list parsing run in SortTask
 * and ListTask through their callbacks, while detail and play parse inline in anonymous callbacks
 * whose work runs on VideoViewModel.executor. init must run first, because detail and play read
 * the site table in config to pick, order and resolve play sources. Each result reaches the caller
 * through the listener, as a JSON string on success or onError(null) on failure.
 */
package me.ywy.vod.gec;

import android.text.TextUtils;

import androidx.base.GetRequest;
import androidx.base.HttpClient;
import androidx.base.HttpHeaders;
import androidx.base.LogUtils;
import androidx.base.Prefs;
import androidx.base.RequestCallback;
import androidx.base.RequestResult;
import androidx.base.Spider;
import androidx.base.StringDecryptor;
import androidx.base.VideoViewModel;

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

public class Safys implements Spider {
    /**
     * A shared tag attached to each of the four requests this spider sends.
     */
    public static final String requestTag = StringDecryptor.decrypt(new byte[]{}, "");
    /**
     * Every occurrence is removed from the request URL before that URL goes into one of the
     * headers.
     */
    public static final String stripToken = StringDecryptor.decrypt(new byte[]{}, "");
    /**
     * The site table, null until init runs and keyed by site id. detail reads a name string, a
     * boolean and an int used for ordering from each entry; play reads a prefix string and an int.
     */
    public JsonObject config;

    /**
     * Builds a fresh header set for each request; every value is a constant except one, which is
     * the request URL with stripToken removed.
     */
    public final HttpHeaders buildHeaders(String url) {
        HttpHeaders headers = new HttpHeaders();
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), url.replace(stripToken, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        headers.put(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
        return headers;
    }

    @Override
    public void init(VideoViewModel.Listener listener) {
        // Parses the built-in JSON text into config; init never calls the listener, so the caller
        // gets no completion signal from it.
        this.config = new Gson().fromJson(StringDecryptor.decrypt(new byte[]{}, ""), JsonObject.class);
    }

    @Override
    public void sort(VideoViewModel.Listener listener) {
        // The category menu comes from a fixed URL that takes no parameters.
        String url = StringDecryptor.decrypt(new byte[]{}, "");
        new GetRequest<>(url).headers(buildHeaders(url)).client(HttpClient.get()).tag(requestTag).execute(new SortCallback(this, listener));
    }

    @Override
    public void list(int id, int page, VideoViewModel.Listener listener) {
        // Category id and page are spliced between fixed parts: for example, id 5 and page 2 give
        // prefix + "5" + middle + "2" + suffix.
        String url = StringDecryptor.decrypt(new byte[]{}, "") + id + StringDecryptor.decrypt(new byte[]{}, "") + page + StringDecryptor.decrypt(new byte[]{}, "");
        // ListCallback keeps the page so that ListTask can report which page its result holds.
        new GetRequest<>(url).headers(buildHeaders(url)).client(HttpClient.get()).tag(requestTag).execute(new ListCallback(this, page, listener));
    }

    @Override
    public void detail(int id, VideoViewModel.Listener listener) {
        // The title URL is a fixed prefix, the numeric id and a fixed suffix.
        String url = StringDecryptor.decrypt(new byte[]{}, "") + id + StringDecryptor.decrypt(new byte[]{}, "");
        new GetRequest<>(url).headers(buildHeaders(url)).client(HttpClient.get()).tag(requestTag).execute(new RequestCallback() {
            @Override
            public Object convertResponse(Response response) throws IOException {
                // A missing body throws, so no null body is passed on as the converted result.
                if (response.body() == null) throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, ""));
                return response.body().string();
            }

            @Override
            public void onSuccess(RequestResult response) {
                // Parsing and the listener calls below run inside the Runnable handed to
                // VideoViewModel.executor.
                VideoViewModel.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Document html = Jsoup.parse((String) response.body());
                            JsonObject videoDetail = new JsonObject();
                            // The outer header is a constant 1 and four zeros; further down, a
                            // one-element list holding the title object r is added to it.
                            videoDetail.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), 1);
                            videoDetail.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), 0);
                            videoDetail.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), 0);
                            videoDetail.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), 0);
                            videoDetail.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), 0);
                            JsonObject r = new JsonObject();
                            // If any selectFirst here finds nothing, it returns null and the
                            // chained call throws; the catch then reports onError(null) for the
                            // whole title.
                            String vodName = html.selectFirst(StringDecryptor.decrypt(new byte[]{}, "")).attr(StringDecryptor.decrypt(new byte[]{}, ""));
                            String vodImg = html.selectFirst(StringDecryptor.decrypt(new byte[]{}, "")).text();
                            // The attribute value itself holds markup, so it is parsed a second
                            // time and only its text is kept.
                            String vodArea = Jsoup.parse(html.selectFirst(StringDecryptor.decrypt(new byte[]{}, "")).attr(StringDecryptor.decrypt(new byte[]{}, ""))).text();
                            // A field whose label does not appear on the page stays an empty
                            // string.
                            String vodDirector = "", vodActor = "", vodYear = "", vodLang = "", vodState = "", vodRemarks = "";
                            Elements nodes = html.select(StringDecryptor.decrypt(new byte[]{}, ""));
                            for (int i = 0; i < nodes.size(); i++) {
                                Element node = nodes.get(i);
                                String nodeText = node.text();
                                // A label's value is the text of its next sibling element. A label
                                // with no following sibling throws and fails the whole detail, and
                                // a repeated label keeps the last value found.
                                if (nodeText.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
                                    vodLang = node.nextElementSibling().text();
                                } else if (nodeText.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
                                    vodRemarks = node.nextElementSibling().text();
                                } else if (nodeText.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
                                    vodActor = node.nextElementSibling().text();
                                } else if (nodeText.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
                                    vodYear = node.nextElementSibling().text();
                                } else if (nodeText.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
                                    // For this label and the next, the value is every matching
                                    // element under the label's parent, joined with a fixed
                                    // separator; for example, two names A and B give A + sep + B.
                                    List<String> directors = new ArrayList<>();
                                    Elements aNodes = node.parent().select(StringDecryptor.decrypt(new byte[]{}, ""));
                                    for (int j = 0; j < aNodes.size(); j++) directors.add(aNodes.get(j).text());
                                    vodDirector = TextUtils.join(StringDecryptor.decrypt(new byte[]{}, ""), directors);
                                } else if (nodeText.equals(StringDecryptor.decrypt(new byte[]{}, ""))) {
                                    List<String> states = new ArrayList<>();
                                    Elements aNodes = node.parent().select(StringDecryptor.decrypt(new byte[]{}, ""));
                                    for (int j = 0; j < aNodes.size(); j++) states.add(aNodes.get(j).text());
                                    vodState = TextUtils.join(StringDecryptor.decrypt(new byte[]{}, ""), states);
                                }
                            }
                            // Most fields are fixed empty strings; only the page-derived
                            // variables, the id and, later, the two source lists carry data.
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), vodState);
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), vodActor);
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), vodLang);
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), vodArea);
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), vodDirector);
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            // The id passed to detail is echoed back as given, not read from the
                            // page.
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), id);
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), vodImg);
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), vodName);
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), vodYear);
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), vodRemarks);
                            // order sources by a numeric value from their site config; never reports equality
                            TreeMap<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
                                @Override
                                public int compare(String o1, String o2) {
                                    // Keys are config keys rather than page names, because spText
                                    // is replaced by entry.getKey() before put; a key missing from
                                    // config would throw here.
                                    int x1 = config.get(o1).getAsJsonObject().get(StringDecryptor.decrypt(new byte[]{}, "")).getAsInt();
                                    int x2 = config.get(o2).getAsJsonObject().get(StringDecryptor.decrypt(new byte[]{}, "")).getAsInt();
                                    // Ties return 1, so a key whose order equals an existing key's
                                    // is placed after it, keeping page order among ties. For
                                    // example, inserting order 1 after order 3 gives -2, which
                                    // returns -1, so the first key is the one with order 1.
                                    return x1 == x2 || x1 - x2 > 0 ? 1 : -1;
                                }
                            });
                            // Each source tab gives a display name in its text, and in an
                            // attribute a value used to find its episode list.
                            Elements spNodes = html.select(StringDecryptor.decrypt(new byte[]{}, ""));
                            Pattern vodCurNoPattern = Pattern.compile(StringDecryptor.decrypt(new byte[]{}, ""));
                            for (int i = 0; i < spNodes.size(); i++) {
                                Element node = spNodes.get(i);
                                String spText = node.text();
                                String spHref = node.attr(StringDecryptor.decrypt(new byte[]{}, ""));
                                boolean hasSp = false;
                                // the first configured site with this name decides whether the source is used
                                for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
                                    // A config entry matches only when its name string exactly
                                    // equals the tab text.
                                    String name = entry.getValue().getAsJsonObject().get(StringDecryptor.decrypt(new byte[]{}, "")).getAsString();
                                    if (!name.equals(spText)) continue;
                                    if (entry.getValue().getAsJsonObject().get(StringDecryptor.decrypt(new byte[]{}, "")).getAsJsonPrimitive().getAsBoolean()) {
                                        // On an enabled match the tab name is swapped for the
                                        // config key, which the comparator and the final source
                                        // list then use.
                                        spText = entry.getKey();
                                        hasSp = true;
                                    }
                                    break;
                                }
                                // A tab is left out when no config entry has its name, or when the
                                // first entry that does has the boolean set to false.
                                if (!hasSp) continue;
                                // The episode selector is built around the tab's attribute value,
                                // so each source's episodes are looked up separately.
                                Elements liNodes = html.select(StringDecryptor.decrypt(new byte[]{}, "") + spHref + StringDecryptor.decrypt(new byte[]{}, ""));
                                List<String> vodUrls = new ArrayList<>();
                                for (int j = 0; j < liNodes.size(); j++) {
                                    Element liNode = liNodes.get(j);
                                    // An episode whose attribute does not match the pattern is
                                    // skipped instead of failing the detail.
                                    Matcher vodCurNoMatcher = vodCurNoPattern.matcher(liNode.attr(StringDecryptor.decrypt(new byte[]{}, "")));
                                    if (vodCurNoMatcher.find()) {
                                        // The three captured groups are joined in order with fixed
                                        // separators; for example, groups a, b and c give a + sep
                                        // + b + sep + c.
                                        String urlInfo = vodCurNoMatcher.group(1)
                                                + StringDecryptor.decrypt(new byte[]{}, "")
                                                + vodCurNoMatcher.group(2)
                                                + StringDecryptor.decrypt(new byte[]{}, "")
                                                + vodCurNoMatcher.group(3);
                                        // Each episode entry is its visible text, a separator,
                                        // then urlInfo.
                                        vodUrls.add(liNode.text() + StringDecryptor.decrypt(new byte[]{}, "") + urlInfo);
                                    }
                                }
                                // An empty episode list becomes an empty string, which the next
                                // line uses to drop the source.
                                String vodUrl = vodUrls.size() > 0 ? TextUtils.join(StringDecryptor.decrypt(new byte[]{}, ""), vodUrls) : "";
                                // A source with no usable episode is never put, so it appears in
                                // neither joined list below.
                                if (vodUrl.length() != 0) treeMap.put(spText, vodUrl);
                            }
                            // keySet and values of the same TreeMap iterate in the same order, so
                            // the n-th source name lines up with the n-th episode list.
                            String allSp = TextUtils.join(StringDecryptor.decrypt(new byte[]{}, ""), treeMap.keySet());
                            String allUrl = TextUtils.join(StringDecryptor.decrypt(new byte[]{}, ""), treeMap.values());
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), allSp);
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), allUrl);
                            JsonArray videoList = new JsonArray();
                            // The detail result always holds exactly one title object.
                            videoList.add(r);
                            videoDetail.add(StringDecryptor.decrypt(new byte[]{}, ""), videoList);
                            // The listener receives the serialized outer object.
                            listener.onSuccess(videoDetail.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onError(null);
                        }
                    }
                });
            }

            @Override
            public void onError(RequestResult response) {
                super.onError(response);
                // A request failure reaches the listener only as onError(null).
                listener.onError(null);
            }
        });
    }

    @Override
    public void play(String id, VideoViewModel.Listener listener) {
        // The id must split into at least three parts; fewer throws ArrayIndexOutOfBoundsException
        // here, which is outside any try in this method.
        String[] ids = id.split(StringDecryptor.decrypt(new byte[]{}, ""));
        // The first three parts are appended straight after a fixed prefix with nothing between
        // them: for example, parts a, b and c give prefix + "abc". Any parts beyond the third are
        // ignored.
        String url = StringDecryptor.decrypt(new byte[]{}, "") + ids[0] + "" + ids[1] + "" + ids[2] + "";
        new GetRequest<>(url).headers(buildHeaders(url)).client(HttpClient.get()).tag(requestTag).execute(new RequestCallback() {
            @Override
            public Object convertResponse(Response response) throws IOException {
                // A missing body throws, so no null body is passed on as the converted result.
                if (response.body() == null) throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, ""));
                return response.body().string();
            }

            @Override
            public void onSuccess(RequestResult response) {
                VideoViewModel.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String html = (String) response.body;
                            Document doc = Jsoup.parse(html);
                            Elements scripts = doc.select(StringDecryptor.decrypt(new byte[]{}, ""));
                            JsonObject r = new JsonObject();
                            // The default result is -1 and a fixed string; it is still delivered
                            // as a success when no script matches or the site is not in config.
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), -1);
                            r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), StringDecryptor.decrypt(new byte[]{}, ""));
                            // only the first matching script is looked at
                            for (int i = 0; i < scripts.size(); i++) {
                                Element script = scripts.get(i);
                                // data() returns the raw script content, which jsoup's text()
                                // leaves out for script elements.
                                String scriptText = script.data().trim();
                                if (!scriptText.startsWith(StringDecryptor.decrypt(new byte[]{}, ""))) continue;
                                // This takes the span from the first '{' to the last '}'
                                // inclusive; for example, "var x = {a:{b:1}};" yields "{a:{b:1}}".
                                // With no '{', indexOf returns -1 and substring throws into the
                                // catch.
                                String json = scriptText.substring(scriptText.indexOf('{'), scriptText.lastIndexOf('}') + 1);
                                // Malformed JSON makes Gson throw, and the catch then reports
                                // onError(null).
                                JsonObject videoJson = new Gson().fromJson(json, JsonObject.class);
                                // The site key read from the page's JSON must exist in config;
                                // otherwise the default result stands.
                                if (config.has(videoJson.get(StringDecryptor.decrypt(new byte[]{}, "")).getAsString())) {
                                    JsonObject site = config.get(videoJson.get(StringDecryptor.decrypt(new byte[]{}, "")).getAsString()).getAsJsonObject();
                                    String sp = site.get(StringDecryptor.decrypt(new byte[]{}, "")).getAsString();
                                    // The playable address is the site's prefix string followed by
                                    // the URL value from the page JSON.
                                    String realUrl = sp + videoJson.get(StringDecryptor.decrypt(new byte[]{}, "")).getAsString();
                                    // These set 1, an empty string, the site's int and realUrl;
                                    // addProperty replaces any earlier value stored under the same
                                    // key.
                                    r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), 1);
                                    r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), "");
                                    r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), site.get(StringDecryptor.decrypt(new byte[]{}, "")).getAsInt());
                                    r.addProperty(StringDecryptor.decrypt(new byte[]{}, ""), realUrl);
                                }
                                break;
                            }
                            // The result is logged only when the preference checked in
                            // logIfEnabled is on.
                            logIfEnabled(Safys.this, r.toString());
                            listener.onSuccess(r.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onError(null);
                        }
                    }
                });
            }

            @Override
            public void onError(RequestResult response) {
                super.onError(response);
                // A request failure reaches the listener only as onError(null).
                listener.onError(null);
            }
        });
    }

    @Override
    public void search(String wd, VideoViewModel.Listener listener) {
        // Search sends no request and returns a fixed string at once.
        listener.onSuccess(StringDecryptor.decrypt(new byte[]{}, ""));
    }

    /**
     * Logs message at info level only when a boolean preference, which defaults to false, is set.
     */
    public static void logIfEnabled(Safys spider, String message) {
        if (Prefs.get(StringDecryptor.decrypt(new byte[]{}, ""), false)) {
            LogUtils.i(message);
        }
    }
}
