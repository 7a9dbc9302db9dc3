package androidx.base;

/** A video site's spider: each call answers its listener with JSON text, or onError. */
public interface wh {
    void init(en.g listener);

    void sort(en.g listener);

    void list(int id, int page, en.g listener);

    void detail(int id, en.g listener);

    void play(String id, en.g listener);

    void search(String wd, en.g listener);
}
