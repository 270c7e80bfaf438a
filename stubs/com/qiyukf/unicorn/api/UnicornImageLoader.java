// Plain stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served; an outside chat
// service). No chat is opened and nothing is sent: opening the service only shows a short notice.
// The image loader the app hands to init for the chat's pictures.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
