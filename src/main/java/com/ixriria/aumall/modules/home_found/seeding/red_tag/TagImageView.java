/*
 * Keeps each tag twice, as a TagInfoBean in mTags and as a child view in mTagsGroup, and each add
 * and remove path updates both. Stickers become full-size TagTieZhiImageView children and text
 * tags become TagTextView children; this view is the TagGestureListener of both, showing the
 * delete area while a tag is held and, when a tag reports it landed there, dropping it and telling
 * mDeleteTagListener. Text tags are positioned after layout, and again whenever the group changes
 * size, from their stored fractions.
 */
package com.ixriria.aumall.modules.home_found.seeding.red_tag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixriria.aumall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays tags and stickers over a picture. Text tags sit at their x and y fractions of the view;
 * stickers cover the view and draw their picture where the user drags it. A tag that can move is
 * deleted by dropping it on the delete area at the bottom.
 */
public class TagImageView extends FrameLayout implements TagTextView.TagGestureListener {

    public interface DeleteTagListener {
        void remove(String tagType, TagInfoBean tagInfoBean);
    }

    public interface ClickTagListener {
        void click(TagInfoBean tagInfoBean);
    }

    private final RelativeLayout mTagsGroup;
    private final View mDeleteView;
    /**
     * getTags returns this list itself, not a copy, so callers see and can change the live list.
     */
    private final List<TagInfoBean> mTags = new ArrayList<>();
    private DeleteTagListener mDeleteTagListener;
    private ClickTagListener mClickTagListener;

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view, so the layout must contain tagsGroup and tag_delete or the
        // lookups below return null.
        LayoutInflater.from(context).inflate(R.layout.view_tag_image, this, true);
        mTagsGroup = findViewById(R.id.tagsGroup);
        mDeleteView = findViewById(R.id.tag_delete);
        // Only a change of width or height re-places text tags, since their positions are
        // fractions of the size; posting runs the placement after the current layout pass.
        mTagsGroup.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                v.post(this::placeTextTags);
            }
        });
    }

    public void setDeleteTagListener(DeleteTagListener deleteTagListener) {
        mDeleteTagListener = deleteTagListener;
    }

    public void setClickTagListener(ClickTagListener clickTagListener) {
        mClickTagListener = clickTagListener;
    }

    public List<TagInfoBean> getTags() {
        return mTags;
    }

    /**
     * A null tag is ignored.
     */
    public void addTag(TagInfoBean tagInfoBean) {
        if (tagInfoBean == null) {
            return;
        }
        // Added to the list before any view exists, so getTags includes a sticker even while its
        // picture is still loading.
        mTags.add(tagInfoBean);
        if (tagInfoBean.isSticker()) {
            TagTieZhiImageView sticker = new TagTieZhiImageView(getContext(), tagInfoBean, mDeleteView);
            sticker.setTagGestureListener(this);
            mTagsGroup.addView(sticker, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A bitmap already on the bean is used at once; otherwise the picture is loaded from
            // its path and stored on the bean, so a later addTag of the same bean skips the load.
            // With neither, the sticker view is added but stays blank.
            if (tagInfoBean.getBitmap() != null) {
                sticker.setBitmap(tagInfoBean.getBitmap());
            } else if (!TextUtils.isEmpty(tagInfoBean.getBitmapPath())) {
                Glide.with(getContext()).asBitmap().load(tagInfoBean.getBitmapPath()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        tagInfoBean.setBitmap(resource);
                        sticker.setBitmap(resource);
                    }
                });
            }
        } else {
            TagTextView tagTextView = new TagTextView(getContext(), tagInfoBean);
            tagTextView.setTagGestureListener(this);
            tagTextView.setOnClickListener(v -> {
                if (mClickTagListener != null) {
                    mClickTagListener.click(tagInfoBean);
                }
            });
            mTagsGroup.addView(tagTextView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Placed after a post because the tag's own width and height are needed to keep it
            // inside the group, and they are known only once it has been laid out.
            tagTextView.post(() -> placeTextTag(tagTextView));
        }
    }

    /**
     * Removes every tag whose notes tag id equals id.
     */
    public void removeTag(Integer id) {
        if (id == null) {
            return;
        }
        // Walks backwards so removing a child does not shift the indexes still to visit.
        for (int i = mTagsGroup.getChildCount() - 1; i >= 0; i--) {
            // Stickers and text tags are matched alike, since beanOf handles both view types.
            TagInfoBean bean = beanOf(mTagsGroup.getChildAt(i));
            if (bean != null && id.equals(bean.getNotesTagId())) {
                mTagsGroup.removeViewAt(i);
                mTags.remove(bean);
            }
        }
    }

    /**
     * Hides the text tags, so that a drawing of this view holds only the stickers.
     */
    public void clearTagsTextView() {
        setTextTagsVisibility(View.INVISIBLE);
    }

    public void showTagsTextView() {
        setTextTagsVisibility(View.VISIBLE);
    }

    private void setTextTagsVisibility(int visibility) {
        for (int i = 0; i < mTagsGroup.getChildCount(); i++) {
            View child = mTagsGroup.getChildAt(i);
            if (child instanceof TagTextView) {
                child.setVisibility(visibility);
            }
        }
    }

    boolean isInDeleteArea(float x, float y) {
        // Uses the delete view's bounds relative to its parent, so callers must pass x and y in
        // that parent's coordinates.
        RectF rect = new RectF(mDeleteView.getLeft(), mDeleteView.getTop(), mDeleteView.getRight(), mDeleteView.getBottom());
        return rect.contains(x, y);
    }

    private void placeTextTags() {
        for (int i = 0; i < mTagsGroup.getChildCount(); i++) {
            View child = mTagsGroup.getChildAt(i);
            if (child instanceof TagTextView) {
                placeTextTag((TagTextView) child);
            }
        }
    }

    private void placeTextTag(TagTextView tagTextView) {
        int w = mTagsGroup.getWidth();
        int h = mTagsGroup.getHeight();
        TagInfoBean bean = tagTextView.getTagInfoBean();
        // Example: x 0.9 on a 1000 px wide group with a 200 px tag gives 900, clamped to 800 so
        // the tag stays fully inside.
        float x = (float) (bean.getX() * w);
        float y = (float) (bean.getY() * h);
        // If a tag is wider than the group, the group width minus the tag width is negative and
        // the outer max pins the tag to 0.
        tagTextView.setTranslationX(Math.max(0, Math.min(x, w - tagTextView.getWidth())));
        tagTextView.setTranslationY(Math.max(0, Math.min(y, h - tagTextView.getHeight())));
    }

    private static TagInfoBean beanOf(View view) {
        if (view instanceof TagTextView) {
            return ((TagTextView) view).getTagInfoBean();
        }
        if (view instanceof TagTieZhiImageView) {
            return ((TagTieZhiImageView) view).getTagInfoBean();
        }
        // Any other child yields null, which removeTag skips.
        return null;
    }

    @Override
    public void onDown(View view, TagInfoBean tagInfoBean) {
        // Shown while any tag is held and hidden again in onUp.
        mDeleteView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUp(View view, TagInfoBean tagInfoBean) {
        mDeleteView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void inDeleteRect(View view, TagInfoBean tagInfoBean) {
        // Removes both the view and the list entry before telling the listener, so the listener
        // already finds the tag gone from getTags.
        mTagsGroup.removeView(view);
        mTags.remove(tagInfoBean);
        if (mDeleteTagListener != null) {
            // The tag's own type is passed with it so the listener can tell which kind of tag was
            // dropped.
            mDeleteTagListener.remove(tagInfoBean.getType(), tagInfoBean);
        }
    }
}
