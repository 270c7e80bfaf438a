/*
 * Draws the list's children into an offscreen layer opened in onDraw, then in onDrawOver erases
 * the top of that layer with a gradient before compositing it back.
 */
package com.ixriria.aumall.modules.Live.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fades out the top edge of the live chat list once it is scrolled, so old messages melt away
 * instead of being cut off.
 */
public class GradualItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayoutManager layoutManager;
    private int layerId;

    public GradualItemDecoration() {
        this(null);
    }

    public GradualItemDecoration(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // DST_IN keeps what is already drawn, scaled by the paint's alpha, so the transparent end
        // of the gradient erases and the black end keeps.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // RecyclerView calls onDraw before drawing the children and onDrawOver after, so the
        // children land in this layer; the two calls must stay paired.
        layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean scrolled = layoutManager != null ? layoutManager.findFirstVisibleItemPosition() > 0 : parent.canScrollVertically(-1);
        if (scrolled) {
            // A quarter of the height: an 800 pixel tall list gets a 200 pixel fade band.
            float fade = parent.getHeight() / 4f;
            paint.setShader(new LinearGradient(0, 0, 0, fade, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
            c.drawRect(0, 0, parent.getWidth(), fade, paint);
        }
        // Runs whether or not the fade was drawn, so the layer is always closed.
        c.restoreToCount(layerId);
    }
}
