/*
 * Reads a photo's EXIF orientation and, when it says the picture is turned by 90, 180 or 270
 * degrees, decodes the file, rotates the pixels by that angle and writes them back as JPEG over
 * the same path. getBitmapDegree is the only check, so correctImage leaves upright and unreadable
 * files untouched.
 */
package com.ixriria.aumall.take_photo.uitl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileOutputStream;

/**
 * Turns a photo upright according to its EXIF orientation, rewriting the file in place.
 */
public class ImageRotateUtil {

    public static ImageRotateUtil of() {
        return new ImageRotateUtil();
    }

    public void correctImage(Context context, String path) {
        int degree = getBitmapDegree(path);
        if (degree == 0) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering smooths the rotated pixels, and for 90 or 270 degrees the new bitmap has width
        // and height swapped.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception ignored) {
        }
    }

    private int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations also land here and get no rotation.
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
