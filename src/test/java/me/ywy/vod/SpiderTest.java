package me.ywy.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.base.en;
import androidx.base.wh;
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
    private static en.g recorder(final List<String> answers, final String name) {
        return new en.g() {
            @Override
            public void a(String json) {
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
        wh spider = new en().spider;
        assertNull(((Safys) spider).config);
        List<String> answers = new ArrayList<>();
        spider.sort(recorder(answers, "sort"));
        spider.list(1, 1, recorder(answers, "list"));
        spider.detail(1, recorder(answers, "detail"));
        spider.play("1-2-3", recorder(answers, "play"));
        spider.search("word", recorder(answers, "search"));
        Start.settle();
        assertEquals(List.of("search: ", "sort: error", "list: error", "detail: error", "play: error"), answers);
    }

    @Test
    public void listPathPostsNullForTheHiddenSite() throws Exception {
        en model = new en();
        final List<en.Page> posted = new ArrayList<>();
        model.b.observeForever(new Observer<en.Page>() {
            @Override
            public void onChanged(en.Page page) {
                posted.add(page);
            }
        });
        model.a(0, 1);
        Start.settle();
        assertEquals(1, posted.size());
        assertNull(posted.get(0));
    }
}
