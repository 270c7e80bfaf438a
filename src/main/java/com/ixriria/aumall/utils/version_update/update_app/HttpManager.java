package com.ixriria.aumall.utils.version_update.update_app;

import java.io.File;
import java.util.Map;

/**
 * The network calls of the update check and download; the app gives its own (OkGoUpdateHttpUtil).
 */
public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callback);

    void asyncPost(String url, Map<String, String> params, Callback callback);

    /**
     * Downloads url into the file fileName of the folder path.
     */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
