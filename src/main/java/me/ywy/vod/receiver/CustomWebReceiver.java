/*
 * Broadcast receiver that turns an ACTION_ADD_LIVE intent's name and url extras into a LiveSource.
 * It appends the source to the shared LiveConfig list and then tells every registered Callback,
 * passing the action and the new source.
 */
package me.ywy.vod.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.base.LiveConfig;
import androidx.base.LiveSource;

import java.util.ArrayList;
import java.util.List;

/** Takes in a live source sent as ACTION_ADD_LIVE (from the add dialog, or from outside the app). */
public class CustomWebReceiver extends BroadcastReceiver {
    public static final String ACTION_ADD_LIVE = "me.ywy.vod.ADD_LIVE";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_URL = "url";

    public interface Callback {
        void onChange(String message, Object obj);
    }

    /**
     * Static and shared across the process; entries stay until some code removes them.
     */
    public static List<Callback> callbacks = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents carrying any other action are ignored, so nothing is added for them.
        if (!ACTION_ADD_LIVE.equals(intent.getAction())) return;
        // A missing extra reads as null, so the source can carry a null name or url.
        LiveSource source = new LiveSource(intent.getStringExtra(EXTRA_NAME), intent.getStringExtra(EXTRA_URL));
        LiveConfig.getInstance().sources.add(source);
        // Iterating a copy lets a callback register or unregister during onChange without a
        // ConcurrentModificationException.
        for (Callback callback : new ArrayList<>(callbacks)) callback.onChange(ACTION_ADD_LIVE, source);
    }
}
