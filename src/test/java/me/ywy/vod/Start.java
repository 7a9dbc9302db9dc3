/*
 * The launch and settle helpers here are the starting point every UI test shares. print walks the
 * view tree depth first, skipping any branch that is not shown.
 */
package me.ywy.vod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric: launches the launcher activity named in the manifest, lets it settle and
 * prints each shown view. Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    /** The launcher activity from the manifest, started and settled. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package's launcher intent comes from the manifest; its component names the activity
        // class, loaded by name, hence the unchecked cast from Class.forName.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start, resume and becoming visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Settling before returning lets the first loads answer, so callers see their result
        // rather than a loading state.
        settle();
        return activity;
    }

    /** Runs the main looper until the background work it waits for has answered. */
    public static void settle() throws InterruptedException {
        // Ten rounds of running the main looper, then sleeping 50 ms, give background threads
        // about 500 ms to post their answers; each later round runs what was posted meanwhile, and
        // work answering later is still pending on return.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(View view, String indent) {
        // isShown is false if the view or any ancestor is not visible, so the whole branch is
        // skipped.
        if (!view.isShown()) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids not backed by a resource, such as generated ones, make this throw a
                // RuntimeException, and the raw number is printed with "#" instead.
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + view.getId();
            }
        }
        // Only TextViews and their subclasses, such as buttons and edit fields, get their text
        // printed.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " id=" + id + text + " visible");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of depth adds two spaces of indent.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
