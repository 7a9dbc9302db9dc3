// Stand-in for the library code the app carries under the short name d: e parses HTML (over jsoup), a tracks a click.
package androidx.base;

import android.view.View;

import org.jsoup.Jsoup;

public class d {
    public static po e(String html) {
        return new po(Jsoup.parse(html));
    }

    public static void a(View view) {
        ClickUtils.trackClick(view);
    }
}
