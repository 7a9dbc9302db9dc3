/*
 * Robolectric tests of the grid fragment on the launcher screen. They cover the error view and its
 * tap to retry, paging driven by the view model's listResult up to the last page, the toast an
 * item click ends in, and focus scaling with D-pad handling at the grid's borders. The tests read
 * the fragment's public fields and swap its view model to record the pages it asks for.
 */
package me.ywy.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.base.VideoViewModel;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.ywy.vod.ui.fragment.GridFragment;

@RunWith(RobolectricTestRunner.class)
public class GridFragmentTest {
    private static GridFragment grid() throws Exception {
        FragmentActivity activity = (FragmentActivity) Start.launch();
        return (GridFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_grid);
    }

    /**
     * Video ids are number * 10 + i, so page(2, 2, 2) yields ids 20 and 21; ids stay distinct
     * across pages while a page has at most ten videos.
     */
    private static VideoViewModel.Page page(int number, int count, int videos) {
        VideoViewModel.Page page = new VideoViewModel.Page();
        page.page = number;
        page.pageCount = count;
        for (int i = 0; i < videos; i++) page.videos.add(new VideoViewModel.Video(number * 10 + i, "video " + i));
        return page;
    }

    /** The shown state view of the grid (loading or error), or null while the grid shows. */
    private static View stateView(GridFragment grid) {
        // current is whatever view the load service shows; when it is the grid itself, the content
        // is showing.
        View current = grid.mLoadService.current;
        return current == grid.recyclerView ? null : current;
    }

    @Test
    public void hiddenSiteAddressShowsErrorViewAndTapRetries() throws Exception {
        GridFragment grid = grid();
        View error = stateView(grid);
        // Launch has already settled with a failed first load, so the error text shows and the
        // grid is hidden.
        assertEquals("Loading failed. Tap to retry.", ((TextView) error).getText().toString());
        assertEquals(View.GONE, grid.recyclerView.getVisibility());
        error.performClick();
        // Right after the tap the state view is no longer the error text; once the retried load
        // fails again, the error text is back.
        assertFalse(stateView(grid) instanceof TextView);
        Start.settle();
        assertTrue(stateView(grid) instanceof TextView);
    }

    @Test
    public void pagesLoadUntilTheLastAndClickEndsInToast() throws Exception {
        GridFragment grid = grid();
        VideoViewModel model = grid.viewModel;
        final List<Integer> asked = new ArrayList<>();
        // The fragment still observes the original model's listResult, so results pushed through
        // model reach it, while its next-page calls land in this recorder.
        grid.viewModel = new VideoViewModel() {
            @Override
            public void getList(int id, int page) {
                asked.add(page);
            }
        };
        model.listResult.setValue(page(1, 2, 3));
        Start.settle();
        assertEquals(null, stateView(grid));
        assertEquals(3, grid.adapter.data.size());
        // Binding the last item of page 1 of 2 triggers load more, which asks exactly once for
        // page 2.
        assertEquals(List.of(2), asked);

        model.listResult.setValue(page(2, 2, 2));
        Start.settle();
        // 3 + 2 = 5: page 2 is appended to page 1, not swapped in for it.
        assertEquals(5, grid.adapter.getItemCount());
        assertEquals(2, grid.currentPage);
        grid.recyclerView.scrollToPosition(4);
        Start.settle();
        // Page 2 of 2 is the last one, so reaching its last item asks for nothing more and the
        // list is still [2].
        assertEquals(List.of(2), asked);

        grid.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        Start.settle();
        assertEquals("This video can't be played", ShadowToast.getTextOfLatestToast());

        // A null result counts as a failed load, and the error view returns even with items
        // already shown.
        model.listResult.setValue(null);
        assertTrue(stateView(grid) instanceof TextView);
    }

    @Test
    public void focusGrowsTheItemAndKeysAtTheSideBordersStayInTheGrid() throws Exception {
        GridFragment grid = grid();
        grid.viewModel.listResult.setValue(page(1, 1, 2));
        Start.settle();
        View first = grid.recyclerView.getChildAt(0);
        View second = grid.recyclerView.getChildAt(1);
        first.requestFocus();
        // Idling a second lets the focus scale animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1.05f, first.getScaleX(), 0.001f);
        second.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1.0f, first.getScaleX(), 0.001f);
        assertEquals(1.05f, second.getScaleX(), 0.001f);
        first.requestFocus();
        // LEFT on the first item is consumed and focus stays put, while UP returns false, leaving
        // the key unhandled by the grid.
        assertTrue(grid.recyclerView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertTrue(first.hasFocus());
        assertFalse(grid.recyclerView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)));
    }
}
