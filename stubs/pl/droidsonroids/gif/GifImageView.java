// Plain stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif; its GIF decoder is native code that
// cannot load on the test host), written from this app's caller, MyRefreshHeader.
// It decodes nothing: a plain ImageView that shows the image as it is (a GIF as a still picture).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
}
