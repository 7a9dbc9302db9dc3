/*
 * Turns a spider's JSON replies into UI data. getList parses a list page and posts it, or null on
 * any failure, to listResult for an observer. play chains two spider calls, detail and then play,
 * to reach a playable address, and delivers it on the main thread. One spider instance, created
 * and initialised with the model, serves every call.
 */
package androidx.base;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import me.ywy.vod.gec.Safys;

/** The video view model: pages of the site's list, and the address that plays a video. */
public class VideoViewModel extends ViewModel {
    /** Runs the spider's parse tasks off the main thread. */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Carries a spider's reply: JSON text on success, or an error message that may be null.
     */
    public interface Listener {
        void onSuccess(String json);

        void onError(String msg);
    }

    /**
     * A list entry: the numeric id that play takes and the name the grid shows.
     */
    public static class Video {
        public final int id;
        public final String name;

        public Video(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * page is the number of this page and pageCount the total; GridPageObserver keeps loading more
     * on while page is below pageCount.
     */
    public static class Page {
        public int page;
        public int pageCount;
        public final List<Video> videos = new ArrayList<>();
    }

    /** A list page as read out of the spider's JSON; null for an error. */
    public final MutableLiveData<Page> listResult = new MutableLiveData<>();
    public final Spider spider = new Safys();

    public VideoViewModel() {
        // init receives a null listener, so nothing here learns when initialisation finishes or
        // fails.
        spider.init(null);
    }

    private static JsonObject read(String json) {
        // A fresh Gson is made per call. Malformed text throws JsonSyntaxException, a
        // RuntimeException that both callers catch. Null input gives null, so the caller's next
        // get throws NullPointerException, which is caught too.
        return new Gson().fromJson(json, JsonObject.class);
    }

    /**
     * id and page go straight to the spider. The result arrives later through listResult, not as a
     * return value.
     */
    public void getList(int id, int page) {
        spider.list(id, page, new Listener() {
            @Override
            public void onSuccess(String json) {
                Page result = new Page();
                // Any missing field or wrong type throws inside this try, so a half-read page is
                // never posted; the observer gets null instead.
                try {
                    JsonObject list = read(json);
                    result.page = list.get(StringDecryptor.decrypt(new byte[]{}, "")).getAsInt();
                    result.pageCount = list.get(StringDecryptor.decrypt(new byte[]{}, "")).getAsInt();
                    for (JsonElement item : list.get(StringDecryptor.decrypt(new byte[]{}, "")).getAsJsonArray()) {
                        JsonObject vod = item.getAsJsonObject();
                        result.videos.add(new Video(vod.get(StringDecryptor.decrypt(new byte[]{}, "")).getAsInt(), vod.get(StringDecryptor.decrypt(new byte[]{}, "")).getAsString()));
                    }
                } catch (RuntimeException e) {
                    result = null;
                }
                // postValue may be called from the spider's thread and hands the value to the main
                // thread. If several results post before it runs, only the last reaches the
                // observer.
                listResult.postValue(result);
            }

            @Override
            public void onError(String msg) {
                // To the observer, a spider error looks the same as a parse failure.
                listResult.postValue(null);
            }
        });
    }

    /** Finds the address that plays a video: the first play id of its first source, asked of the spider's play. */
    public void play(int id, Listener listener) {
        // Wrapped once up front, so every outcome of either spider call reaches the caller on the
        // main thread.
        final Listener main = onMainLooper(listener);
        spider.detail(id, new Listener() {
            @Override
            public void onSuccess(String json) {
                String playId;
                try {
                    // Only the first entry of the detail array is used. An empty array throws
                    // IndexOutOfBoundsException, which is caught below.
                    JsonObject vod = read(json).get(StringDecryptor.decrypt(new byte[]{}, "")).getAsJsonArray().get(0).getAsJsonObject();
                    String sources = vod.get(StringDecryptor.decrypt(new byte[]{}, "")).getAsString();
                    // Pattern.quote makes each separator literal, because split takes a regular
                    // expression. Keeping element 0 of both splits selects the first source and
                    // then its first episode.
                    String episodes = sources.split(Pattern.quote(StringDecryptor.decrypt(new byte[]{}, "")))[0];
                    String episode = episodes.split(Pattern.quote(StringDecryptor.decrypt(new byte[]{}, "")))[0];
                    String separator = StringDecryptor.decrypt(new byte[]{}, "");
                    // The play id is the text after the first separator; with a two-character
                    // separator found at index 5, the text from index 7 on is kept. If the
                    // separator is absent, indexOf gives -1 and the start becomes separator length
                    // minus one.
                    playId = episode.substring(episode.indexOf(separator) + separator.length());
                } catch (RuntimeException e) {
                    main.onError(null);
                    // Returning here means play is never asked without an id.
                    return;
                }
                // Reached only after a successful detail parse; this second call's outcomes also
                // go through main.
                spider.play(playId, new Listener() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            String url = read(json).get(StringDecryptor.decrypt(new byte[]{}, "")).getAsString();
                            // An empty address counts as failure, so the caller never tries to
                            // open one.
                            if (url.isEmpty()) main.onError(null);
                            else main.onSuccess(url);
                        } catch (RuntimeException e) {
                            main.onError(null);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Spider errors pass their message through, while parse failures send
                        // null.
                        main.onError(msg);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                main.onError(msg);
            }
        });
    }

    /**
     * Each callback is posted to the main looper, so it runs later on the UI thread even when the
     * spider already answered on that thread.
     */
    private static Listener onMainLooper(final Listener listener) {
        // Using Looper.getMainLooper makes this work whichever thread builds the wrapper.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Listener() {
            @Override
            public void onSuccess(final String json) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(json);
                    }
                });
            }

            @Override
            public void onError(final String msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(msg);
                    }
                });
            }
        };
    }
}
