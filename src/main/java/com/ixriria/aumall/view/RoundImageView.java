/*
 * Clips the image through an outline provider installed once in the shared three-argument
 * constructor, with outline clipping switched on. The provider reads type and borderRadius each
 * time the outline is computed. Each setter therefore only has to invalidate the outline.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a circle (type TYPE_CIRCLE) or to a rectangle with rounded corners of
 * borderRadius dp (type TYPE_ROUND, the default).
 */
public class RoundImageView extends AppCompatImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int type = TYPE_ROUND;
    private int borderRadius = 10;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Any type value other than TYPE_CIRCLE gets the rounded rectangle.
                if (type == TYPE_CIRCLE) {
                    // The smaller side is the diameter and the circle is anchored at the top-left.
                    // A 200x100 view gets a 100x100 circle over its left half, not a centred one.
                    int size = Math.min(view.getWidth(), view.getHeight());
                    outline.setOval(0, 0, size, size);
                } else {
                    // borderRadius is in dp and is converted here, so the default 10 becomes 30 px
                    // at density 3.
                    float radius = borderRadius * getResources().getDisplayMetrics().density;
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            }
        });
        setClipToOutline(true);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        invalidateOutline();
    }

    public int getBorderRadius() {
        return borderRadius;
    }

    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        invalidateOutline();
    }
}
