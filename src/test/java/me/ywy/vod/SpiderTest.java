/*
 * Robolectric tests of the Spider that a new VideoViewModel carries. Each spider call answers its
 * listener exactly once, and the view model's list path posts a single null Page to listResult.
 */
package me.ywy.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.base.Spider;
import androidx.base.VideoViewModel;
import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.ywy.vod.gec.Safys;

@RunWith(RobolectricTestRunner.class)
public class SpiderTest {
    /** Records each answer as "name: text" or "name: error". */
    private static VideoViewModel.Listener recorder(final List<String> answers, final String name) {
        return new VideoViewModel.Listener() {
            @Override
            public void onSuccess(String json) {
                answers.add(name + ": " + json);
            }

            @Override
            public void onError(String msg) {
                answers.add(name + ": error");
            }
        };
    }

    @Test
    public void eachCallOfTheViewModelsSpiderAnswers() throws Exception {
        Spider spider = new VideoViewModel().spider;
        // The cast fails unless the spider is a Safys, and a fresh model leaves its config null.
        assertNull(((Safys) spider).config);
        List<String> answers = new ArrayList<>();
        spider.sort(recorder(answers, "sort"));
        spider.list(1, 1, recorder(answers, "list"));
        spider.detail(1, recorder(answers, "detail"));
        spider.play("1-2-3", recorder(answers, "play"));
        spider.search("word", recorder(answers, "search"));
        // Lets answers posted from background work reach the main looper before the check.
        Start.settle();
        // search answers with empty text and comes first; the four errors follow in the order of
        // the calls.
        assertEquals(List.of("search: ", "sort: error", "list: error", "detail: error", "play: error"), answers);
    }

    @Test
    public void listPathPostsNullForTheHiddenSite() throws Exception {
        VideoViewModel model = new VideoViewModel();
        final List<VideoViewModel.Page> posted = new ArrayList<>();
        model.listResult.observeForever(new Observer<VideoViewModel.Page>() {
            @Override
            public void onChanged(VideoViewModel.Page page) {
                posted.add(page);
            }
        });
        model.getList(0, 1);
        Start.settle();
        assertEquals(1, posted.size());
        // Exactly one post, and it is null, which GridFragmentTest shows the grid treating as a
        // failed load.
        assertNull(posted.get(0));
    }
}
