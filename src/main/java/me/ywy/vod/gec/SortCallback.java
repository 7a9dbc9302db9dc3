package me.ywy.vod.gec;

import androidx.base.en;
import androidx.base.StringDecryptor;
import androidx.base.RequestCallback;
import androidx.base.RequestResult;

import java.io.IOException;

import okhttp3.Response;

public class SortCallback extends RequestCallback {
    public final en.g listener;

    public SortCallback(Safys spider, en.g listener) {
        this.listener = listener;
    }

    @Override
    public Object convertResponse(Response response) throws IOException {
        if (response.body() == null) throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, ""));
        return response.body().string();
    }

    @Override
    public void onSuccess(RequestResult result) {
        en.f.execute(new SortTask(this, result));
    }

    @Override
    public void onError(RequestResult result) {
        super.onError(result);
        listener.onError(null);
    }
}
