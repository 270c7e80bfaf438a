/*
 * Html.TagHandler that gives text wrapped in a custom size tag an absolute font size, set in dp
 * and turned into pixels. The opening tag records the current output length and the closing tag
 * spans from there to the new length.
 */
package com.ixriria.aumall.modules.home.goods_detail.v;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

import com.ixriria.aumall.base.MyAumallApp;

import org.xml.sax.XMLReader;

public class SizeLabel implements Html.TagHandler {
    //开始坐标
    private int startIndex = 0;
    //结束坐标
    private int stopIndex = 0;
    //字体大小
    private int size;

    public SizeLabel(int size) {
        this.size = size;
    }

    /**
     * Tag matching ignores case; other tags are left to the default handling.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output,
                          XMLReader xmlReader) {
        //判断是否为size标签
        if (tag.toLowerCase().equals("size")) {
            //获取长度
            int len = output.length();
            //判断开始标签还是结束标签
            if (opening) {
                //如果是开始标签则记录开始位置
                startIndex = len;
            } else {
                //否则记录结束位置
                stopIndex = len;
                //给相应文字设置字体大小
                output.setSpan(new AbsoluteSizeSpan(dip2px(size)), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Rounds to the nearest pixel: 14 dp at density 2.75 gives 38.5 + 0.5 = 39.
     */
    public static int dip2px(float dpValue) {
        Context context = MyAumallApp.getApplication();
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
