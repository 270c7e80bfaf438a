/*
 * Sticker view that holds a TagInfoBean and reports touches to a TagTextView.TagGestureListener.
 * Touches outside mImgRect are refused. Release calls onUp, and after a drag it also checks
 * whether the sticker's center lies over the delete view and calls inDeleteRect. The inherited
 * mExpandListener, set in initView, calls onDown. The bean comes from the three-argument
 * constructor, so the chained initView call returns early and the later one does the setup.
 */
package com.ixriria.aumall.modules.home_found.seeding.red_tag;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TagTieZhiImageView extends ScaleSticker {
    private RectF deleteRect;

    private float percentX = 0;
    private float percentY = 0;
    private boolean isMoved;
    private boolean mCanMove = true;
    private boolean isMoveXY = false;

    private TagInfoBean mTagInfoBean;
    private TagTextView.TagGestureListener mTagGestureListener;
    private View deleteTag;

    private RectF mCenterRect;

    public TagInfoBean getTagInfoBean() {
        // Stored percentages replace the bean's coordinates only while isMoveXY is true; otherwise
        // the bean is returned as it was given.
        if(isMoveXY){
            mTagInfoBean.setX(percentX);
            mTagInfoBean.setY(percentY);
        }
        return mTagInfoBean;
    }


    public TagTieZhiImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagTieZhiImageView(Context context, TagInfoBean mTagInfoBean, View deleteTag) {
        this(context, null, 0);

        this.mTagInfoBean = mTagInfoBean;
        this.isSticker = mTagInfoBean.isSticker();
        this.deleteTag = deleteTag;
        // Runs again now that the bean is set; the call from the chained constructor saw a null
        // bean and returned.
        initView();
    }

    public TagTieZhiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (mTagInfoBean == null) {
            return;
        }

        mCenterRect = new RectF();
        mCenterRect.set(0, 0, mTagInfoBean.getWidth(), mTagInfoBean.getHeight());

        mExpandListener = event -> {
            if(mCanMove && mTagGestureListener != null){
                mTagGestureListener.onDown(this, mTagInfoBean);
            }
        };

        setMaxImgWidth(690);
    }

    public void setTagGestureListener(TagTextView.TagGestureListener mTagGestureListener) {
        this.mTagGestureListener = mTagGestureListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stops the parent from intercepting, so drags reach this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Returning false leaves touches outside the image unconsumed.
        if (!mImgRect.contains(x, y)) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                isMoved = true;
                break;
            case MotionEvent.ACTION_UP:
                if(mCanMove && mTagGestureListener != null){
                    mTagGestureListener.onUp(this, mTagInfoBean);
                }
                if(isMoved && mCanMove && mTagGestureListener != null){
                    // Built once from the delete view's layout bounds and reused, unless those
                    // bounds were empty.
                    if(deleteRect == null || deleteRect.isEmpty()){
                        deleteRect = new RectF(deleteTag.getLeft(), deleteTag.getTop(), deleteTag.getRight(), deleteTag.getBottom());
                    }
                    // Sticker dropped with its center over the delete area
                    float px = mImgRect.left + mImgRect.width() / 2;
                    float py = mImgRect.top + mImgRect.height() / 2;
                    // With mImgRect (100, 200, 300, 400) the center tested is (200, 300).
                    if (deleteRect.contains(px, py)){
                        mTagGestureListener.inDeleteRect(this, mTagInfoBean);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
