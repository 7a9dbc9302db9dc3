package me.ywy.vod.gec;

import androidx.base.en;
import androidx.base.StringDecryptor;
import androidx.base.ra;
import androidx.base.y9;

import java.io.IOException;

import okhttp3.Response;

public class ListCallback extends y9 {
    public final int page;
    public final en.g listener;

    public ListCallback(Safys spider, int page, en.g listener) {
        this.page = page;
        this.listener = listener;
    }

    @Override
    public Object a(Response response) throws IOException {
        if (response.body() == null) throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, ""));
        return response.body().string();
    }

    @Override
    public void b(ra result) {
        en.f.execute(new ListTask(this, result));
    }

    @Override
    public void a(ra result) {
        super.a(result);
        listener.onError(null);
    }
}
