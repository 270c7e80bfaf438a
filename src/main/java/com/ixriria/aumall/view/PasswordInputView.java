/*
 * Six-digit numeric PIN field drawn by hand: the EditText background is removed and onDraw paints
 * a rounded border, vertical dividers between slots and one filled dot per entered character,
 * without drawing the digits themselves. Width and height come from onSizeChanged and set the slot
 * spacing, and one Paint is shared by the three drawing steps, each of which sets its own style
 * and color first. Each text change redraws the field and, once the length reaches passwordLength,
 * passes the full text to OnTextEndListener.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class PasswordInputView extends EditText {
    private static final String TAG = "PasswordInputView";
    private Context mContext;
    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 外边框颜色（默认灰）
     */
    private int borderColor = Color.parseColor("#dddddd");
    /**
     * 外边框圆角（默认5）
     */
    private int borderCircle = 5;
    /**
     * 外边框粗细
     */
    private int borderWidth = 1;
    /**
     * 分割线宽度
     */
    private int dividerWidth = 1;
    /**
     * 分割线颜色
     */
    private int dividerColor = borderColor;
    /**
     * 输入框长度
     */
    private int passwordLength = 6;
    /**
     * 整个输入框长度
     */
    private int width = 0;
    /**
     * 整个输入框高度
     */
    private int height = 0;
    /**
     * 圆圈的颜色（默认： 黑色）
     */
    private int centerColor = Color.BLACK;
    private OnTextEndListener onTextEndListener;


    public PasswordInputView(Context context) {
        super(context);
        init(context);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public interface OnTextEndListener{
        void onTextEndListener(String text);
    }

    public void setOnTextEndListener(OnTextEndListener onTextEndListener) {
        this.onTextEndListener = onTextEndListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for drawing; both stay 0 until the first layout, so nothing is visible before
        // then.
        width = getWidth();
        height = getHeight();
    }

    private void init(Context context) {
        mContext = context;
        //背景设置成透明
        setBackground(null);
        //输入类型为纯数字
        setInputType(InputType.TYPE_CLASS_NUMBER);
        //输入的最大位数
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});

        mPaint = new Paint();

        //把dp单位的值转化为px单位值
        borderCircle = dp2px(mContext, borderCircle);
        // Sizes are converted once in init, so they must be given in dp in the field initializers;
        // borderCircle goes through the same conversion on the line above.
        borderWidth = dp2px(mContext, borderWidth);
        dividerWidth = dp2px(mContext, dividerWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the typed digits never appear; only the border, the
        // dividers and the dots are painted.
        drawBorder(canvas);
        drawDivider(canvas);
        drawCircle(canvas);
    }

    private void drawCircle(Canvas canvas) {
        //每个圆圈的圆心的间隔
        int centerInterval = width / passwordLength;
        //设置画笔的风格以及颜色
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(centerColor);
        //当前所要绘制的圆圈的圆心的x坐标
        int centerX = centerInterval / 2;
        //圆圈的圆心的y坐标
        int centerY = height / 2;
        //获取输入框的密码
        String inputPassword = this.getText().toString().trim();
        //得到输入的密码的长度
        int passLength = inputPassword.length();
        // Example: width 300 px with 6 slots gives an interval of 50, so dots sit at x = 25, 75,
        // 125 for three entered digits.
        for (int i = 0; i < passLength; i++) {
            //画圆
            canvas.drawCircle(centerX, centerY, dp2px(mContext, 3), mPaint);
            centerX += centerInterval;
        }
    }

    /**
     * 画分割线
     */
    private void drawDivider(Canvas canvas) {
        //画笔颜色
        mPaint.setColor(dividerColor);
        //画笔风格是填充（所谓填充，就是画的时实心图）
        mPaint.setStyle(Paint.Style.FILL);
        //画笔的宽度
        mPaint.setStrokeWidth(dividerWidth);
        //两个分割线的间隔
        float dividerInterval = width / passwordLength;
        //开始画线的Y坐标
        float startY = borderWidth / 2;
        //结束的Y坐标
        float stopY = height - borderWidth / 2;
        //开始画线的X坐标
        float startX = dividerInterval;
        //画最里面的5条线
        for (int i = 1; i < passwordLength; i++) {
            // With width 300 and 6 slots, the five lines fall at x = 50, 100, 150, 200, 250;
            // borderWidth / 2 is integer division, so a 3 px border starts each line at y = 1.
            canvas.drawLine(startX, startY, startX, stopY, mPaint);
            startX += dividerInterval;
        }
    }

    /**
     * 画外面的边框
     */
    private void drawBorder(Canvas canvas) {
        //画笔宽度
        mPaint.setStrokeWidth(borderWidth);
        //画笔颜色
        mPaint.setColor(borderColor);
        //画笔的风格是空心的
        mPaint.setStyle(Paint.Style.STROKE);
        // Anti-aliasing stays on for the dividers and dots drawn after the border, because the
        // same Paint is reused.
        mPaint.setAntiAlias(true);//抗锯齿
        RectF rectF = new RectF(0, 0, width, height);
        //画矩形外边框，圆角
        canvas.drawRoundRect(rectF, borderCircle, borderCircle, mPaint);
    }

    /**
     * 把dp单位的值转化为px单位的值
     *
     * @param dpValue dp数值
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 1.5 gives 2.0,
        // so 2 px, and 3 dp at density 2.0 gives 6.5, so 6 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 清空内容
     */
    public void clear() {
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Redraws so the dot count follows each insertion or deletion.
        invalidate();
        // The listener fires each time the text reaches exactly passwordLength, so deleting one
        // digit and typing it again fires it again.
        if (text.length()==passwordLength && onTextEndListener!=null){
            onTextEndListener.onTextEndListener(text.toString());
        }
    }
}
