/*
 * Describes one image by its path; of sets the original and the compressed path to the same value,
 * which may be null.
 */
package com.ixriria.aumall.take_photo.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private String originalPath;
    private String compressPath;

    public static TImage of(String path) {
        TImage image = new TImage();
        image.originalPath = path;
        image.compressPath = path;
        return image;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
