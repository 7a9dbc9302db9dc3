/*
 * A callback-based contract for a video site's operations. Callers should not assume which thread
 * the listener runs on; VideoViewModel moves results to the main thread itself.
 */
package androidx.base;

/** A video site's spider: each call answers its listener with JSON text, or onError. */
public interface Spider {
    void init(VideoViewModel.Listener listener);

    void sort(VideoViewModel.Listener listener);

    void list(int id, int page, VideoViewModel.Listener listener);

    void detail(int id, VideoViewModel.Listener listener);

    void play(String id, VideoViewModel.Listener listener);

    void search(String wd, VideoViewModel.Listener listener);
}
