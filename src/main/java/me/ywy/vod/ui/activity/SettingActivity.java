/*
 * Settings activity that only inflates its layout, which holds the settings fragment.
 */
package me.ywy.vod.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import me.ywy.vod.R;

/** The settings screen. */
public class SettingActivity extends FragmentActivity {
    public interface Callback {
    }

    /**
     * Static, so it outlives any one activity instance, and it stays null until some code assigns
     * it.
     */
    public static Callback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }
}
