/*
 * Receives the category-menu response, reads its body as text and passes it, together with this
 * callback, to a SortTask on VideoViewModel.executor. That task reports to the listener held here.
 */
package me.ywy.vod.gec;

import androidx.base.RequestCallback;
import androidx.base.RequestResult;
import androidx.base.StringDecryptor;
import androidx.base.VideoViewModel;

import java.io.IOException;

import okhttp3.Response;

public class SortCallback extends RequestCallback {
    public final VideoViewModel.Listener listener;

    public SortCallback(Safys spider, VideoViewModel.Listener listener) {
        this.listener = listener;
    }

    @Override
    public Object convertResponse(Response response) throws IOException {
        // A missing body throws, so no null string is passed on as the converted result.
        if (response.body() == null) throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, ""));
        return response.body().string();
    }

    @Override
    public void onSuccess(RequestResult result) {
        VideoViewModel.executor.execute(new SortTask(this, result));
    }

    @Override
    public void onError(RequestResult result) {
        super.onError(result);
        // A failure reaches the listener only as null.
        listener.onError(null);
    }
}
