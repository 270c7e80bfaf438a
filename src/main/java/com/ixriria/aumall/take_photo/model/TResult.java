/*
 * Carries the single TImage that TakePhotoImpl reports to the listener.
 */
package com.ixriria.aumall.take_photo.model;

public class TResult {
    private TImage image;

    public static TResult of(TImage image) {
        TResult result = new TResult();
        result.image = image;
        return result;
    }

    public TImage getImage() {
        return image;
    }
}
