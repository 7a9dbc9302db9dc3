/*
 * Launcher activity that inflates the home layout and wires its settings button to start
 * SettingActivity; the grid and live fragments are found in that layout, and no code here adds
 * them.
 */
package me.ywy.vod.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import me.ywy.vod.R;

/** The launcher screen: the video grid above the live sources, and the way to the settings. */
public class HomeActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain explicit intent with no extras; the settings screen gets nothing from
                // home.
                startActivity(new Intent(HomeActivity.this, SettingActivity.class));
            }
        });
    }
}
