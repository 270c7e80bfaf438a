/*
 * Quantity stepper widget: a minus button, a digit-only count field and a plus button, inflated
 * from a layout, that keep the count between minMum and the smaller of the purchase cap and the
 * stock level. Button clicks step the count by offNum and rewrite the text, and every non-empty
 * text change runs a check that pulls values above the cap back down and reports which limit was
 * hit through OnWarnListener. The minTag and maxTag flags record whether each button is in its
 * greyed state, so the opposite button can restore it on its next click. Owners get the resulting
 * count from OnTextNumChangeListener after each click and on the keyboard's done action.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class NumberButton extends LinearLayout implements
        View.OnClickListener, TextWatcher {
    /*减少按钮的状态标记*/
    public static final int MIN_AMOUNT_TAG = 0;
    /*增加按钮的状态标记*/
    public static final int MAX_AMOUNT_TAG = 1;
    private EditText mCount;
    private TextView subButton, addButton;
    private int mInventory = Integer.MAX_VALUE; // 可供购买的最大库存量。默认值为Integer.MAX_VALUE
    private int mBuyMax = Integer.MAX_VALUE; //最多可买的数量
    private OnWarnListener mOnWarnListener; //数量到达上限时的监听者
    /**
     * Lower bound for the minus button; reaching or passing it greys that button.
     */
    private int minMum = 1;
    /**
     * Step added or removed per button click; the minus side stops at minMum, while the plus side
     * relies on the text-change check to stop at the cap.
     */
    private int offNum = 1;
    private OnTextNumChangeListener mOnTextNumChangeListener;
    /**
     * Set when the plus button has been disabled at the cap; the next minus click re-enables it.
     */
    private boolean maxTag;
    /**
     * Set when the minus button shows its greyed look; the next plus click restores it.
     */
    private boolean minTag;
    private int textColor;
    private int initialSubButtonTextColor;
    /**
     * 购买的数量是否是置灰状态, 默认为置灰状态(true);
     */
    private boolean isGray = true;

    /**
     * Read by onInterceptTouchEvent; when false, touches never reach the buttons or the field.
     */
    private boolean supportChangeNumber = true;//是否支持改变购买数量

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public int getMinMum() {
        return minMum;
    }

    public void setMinMum(int minMum) {
        this.minMum = minMum;
    }

    public int getOffNum() {
        return offNum;
    }

    public void setOffNum(int offNum) {
        this.offNum = offNum;
    }

    public boolean isGray() {
        return isGray;
    }

    public void setGray(boolean isGray) {
        this.isGray = isGray;
        if (!this.isGray) {
            recoverBackground(MIN_AMOUNT_TAG);
        }
    }

    public void setSubButtonGray() {
        // subButton is assigned in init, so after construction this returns only if subButton is
        // somehow null while isGray is also true; otherwise the listener is called.
        if (subButton == null && isGray) {
            return;
        }
        if (subButtonClickListener != null) {
            subButtonClickListener.subButtonListener();
        }
    }

    public void setSubButtonClickListener(SubButtonClickListener subButtonClickListener) {
        this.subButtonClickListener = subButtonClickListener;
    }

    private SubButtonClickListener subButtonClickListener;

    private void init(Context context, AttributeSet attrs) {
        // Children must be inflated before the lookups below, or findViewById returns null and the
        // listener setup fails.
        LayoutInflater.from(context).inflate(R.layout.layout_number_button, this, true);
        addButton = (TextView) findViewById(R.id.button_add);
        addButton.setOnClickListener(this);
        subButton = (TextView) findViewById(R.id.button_sub);
        subButton.setOnClickListener(this);
        mCount = (EditText) findViewById(R.id.text_count);
        mCount.addTextChangedListener(this);
        mCount.setOnClickListener(this);

        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.NumberButton);
        // Attributes are read by raw index within the NumberButton styleable; -1 marks sizes that
        // were not given, and the size checks below skip them.
        boolean editable = attributes.getBoolean(1, true);
        int buttonWidth = attributes.getDimensionPixelSize(0, -1);
        int editWidth = attributes.getDimensionPixelSize(4, -1);
        int tvTextSize = attributes.getDimensionPixelSize(3, -1);
        textColor = attributes.getColor(2, 0xff666666);
        // Both colors read index 2, so they differ only in their defaults when that attribute is
        // absent.
        initialSubButtonTextColor = attributes.getColor(2, 0xffd9d9d9);
        attributes.recycle();

        setEditable(editable);
        mCount.setTextColor(textColor);
        subButton.setTextColor(initialSubButtonTextColor);
        addButton.setTextColor(textColor);
        minTag = true;
        if (tvTextSize > 0) {
            mCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
        if (buttonWidth > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            subButton.setLayoutParams(params);
            addButton.setLayoutParams(params);
        }
        if (editWidth > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    editWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            mCount.setLayoutParams(params);
        }
        mCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mOnTextNumChangeListener != null) {
                        mOnTextNumChangeListener.onTextNumChange(getNumber());
                    }
                }
                // Returning false leaves the done action to the editor's default handling after
                // the count is reported.
                return false;
            }
        });

        // Sets the minus button's initial look from whatever count the layout's text yields.
        if (getNumber() <= minMum) {
            changeBackground(MIN_AMOUNT_TAG);
        } else {
            recoverBackground(MIN_AMOUNT_TAG);
        }
    }

    public int getNumber() {
        // Fallback when the text is empty, non-numeric or too large for an int; for example,
        // 99999999999 fails to parse and is treated as 1.
        int number = 1;
        try {
            number = Integer.parseInt(mCount.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return number;
    }

    /**
     * For the minimum, only the minus button's color and background change, so it still receives
     * clicks; for the maximum, the plus button is disabled outright.
     */
    public void changeBackground(int flag) {
        switch (flag) {
            case MIN_AMOUNT_TAG:
                minTag = true;
                subButton.setTextColor(getResources().getColor(R.color.divider_light));
                subButton.setBackgroundResource(R.drawable.coloreded_fill_2dp);
                break;
            case MAX_AMOUNT_TAG:
                maxTag = true;
                addButton.setTextColor(getResources().getColor(R.color.divider_light));
                addButton.setEnabled(false);
                break;
        }
    }

    public void recoverBackground(int flag) {
        switch (flag) {
            case MIN_AMOUNT_TAG:
                subButton.setTextColor(textColor);
                subButton.setBackgroundResource(R.drawable.bg_button_left);
                minTag = false;
                break;
            case MAX_AMOUNT_TAG:
                addButton.setTextColor(textColor);
                addButton.setEnabled(true);
                maxTag = false;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The same handler serves the minus button, the plus button and taps on the count field,
        // told apart by view id.
        int id = v.getId();
        int numbertext = getNumber();
        if (id == R.id.button_sub) {
            if (maxTag) {
                recoverBackground(MAX_AMOUNT_TAG);
            }
            if (numbertext > minMum) {
                // Example: count 5, offNum 3, minMum 1 gives max(1, 2) = 2, so a large step lands
                // on the minimum instead of going below it.
                numbertext = Math.max(minMum, numbertext - offNum);
                mCount.setText("" + numbertext);
            } else if (numbertext == minMum) {
                // Pressing minus at the minimum produces no text change; only the sub-button
                // callback fires.
                setSubButtonGray();
            }
            // Reparses the text after the update so a step that just landed on minMum greys the
            // button in the same click.
            if (getNumber() <= minMum) {
                changeBackground(MIN_AMOUNT_TAG);
            }
        } else if (id == R.id.button_add) {
            if (minTag) {
                recoverBackground(MIN_AMOUNT_TAG);
            }
            // There is no upper clamp here: count 9, offNum 5 and cap 10 write 14, and the
            // resulting text change clamps it back to 10 and issues the warning.
            if (numbertext < Math.min(mBuyMax, mInventory)) {
                numbertext += offNum;
                mCount.setText("" + numbertext);
            } else if (mInventory < mBuyMax) {
                warningForInventory();
                changeBackground(MAX_AMOUNT_TAG);
            } else {
                warningForBuyMax();
                changeBackground(MAX_AMOUNT_TAG);
            }
        } else if (id == R.id.text_count) {
            // Moves the cursor to the end of the digits when the field is tapped.
            mCount.setSelection(mCount.getText().toString().length());
        }

        // Fires on every click, including field taps and clicks that change nothing, with the
        // reparsed count.
        if (mOnTextNumChangeListener != null) {
            mOnTextNumChangeListener.onTextNumChange(getNumber());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /*
     * 判断输入数量是否大于上限
     * 在onTextChanged中被调用
     */
    private void onNumberInput() {
        int number = getNumber();
        // Zero, and any text getNumber cannot parse, produce no clamp and no warning.
        if (number <= 0) {
            return;
        }//忽略空输入及零输入
        int max = Math.min(mBuyMax, mInventory);
        if (number > max) {//已经到达最大库存或最大可购买值
            // This setText triggers onTextChanged again, but the new value equals max, so the
            // second pass stops without another warning.
            mCount.setText("" + max);
            if (mInventory < mBuyMax) {
                warningForInventory();
            } else {
                warningForBuyMax();
            }
        }

    }

    private void warningForInventory() {
        if (mOnWarnListener != null) {
            mOnWarnListener.onWarningForInventory(mInventory);
        }
    }

    private void warningForBuyMax() {
        if (mOnWarnListener != null) {
            mOnWarnListener.onWarningForBuyMax(mBuyMax);
        }
    }

    /**
     * DigitsKeyListener limits typing to digits; with no key listener and no focus, the count
     * changes only through the buttons or setCurrentNumber.
     */
    private void setEditable(boolean editable) {
        if (editable) {
            mCount.setFocusable(true);
            mCount.setKeyListener(new DigitsKeyListener());
        } else {
            mCount.setFocusable(false);
            mCount.setKeyListener(null);
        }
    }

    /**
     * Unlike getNumber, this has no fallback and throws NumberFormatException for empty or
     * non-numeric text.
     */
    public int getCurrentNumber() {
        return Integer.parseInt(mCount.getText().toString());
    }

    /**
     * Clamps the written value into [1, min(buyMax, inventory)], so setInventory and setBuyMax
     * must be called first for their limits to apply here.
     */
    public NumberButton setCurrentNumber(int number) {
        if (number < 1) {
            number = 1;
        }
        mCount.setText("" + Math.min(Math.min(mBuyMax, mInventory), number));
        // The minus button's look is chosen from the requested number before the upper clamp.
        if (number <= minMum) {
            changeBackground(MIN_AMOUNT_TAG);
        } else {
            recoverBackground(MIN_AMOUNT_TAG);
        }
        return this;
    }

    public int getInventory() {
        return mInventory;
    }

    public NumberButton setInventory(int inventory) {
        // Changes only the limit; the current text is not re-checked until it next changes.
        mInventory = inventory;
        return this;
    }

    public int getBuyMax() {
        return mBuyMax;
    }

    public NumberButton setBuyMax(int buyMax) {
        mBuyMax = buyMax;
        return this;
    }

    public NumberButton setOnWarnListener(OnWarnListener warnListener) {
        mOnWarnListener = warnListener;
        return this;
    }

    public void setmOnTextNumChangeListener(OnTextNumChangeListener mOnTextNumChangeListener) {
        this.mOnTextNumChangeListener = mOnTextNumChangeListener;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, for example after deleting every digit, is skipped, so the field may stay
        // blank.
        if (!TextUtils.isEmpty(s)) {
            onNumberInput();
        }
    }

    public void isSupportChangeNumber(boolean isSupportChangeNumber){
        this.supportChangeNumber = isSupportChangeNumber;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true when changes are turned off keeps every touch from reaching the child
        // buttons and the field.
        return !supportChangeNumber;
    }

    public interface OnTextNumChangeListener {
        void onTextNumChange(int itemCount);
    }

    public interface SubButtonClickListener {
        void subButtonListener();
    }

    /**
     * 数量到达上限时的监听器
     *
     */
    public interface OnWarnListener {
        /**
         * 到达库存最大值警告
         */
        void onWarningForInventory(int inventory);

        /**
         * 到达购买最大值警告
         */
        void onWarningForBuyMax(int max);
    }
}
