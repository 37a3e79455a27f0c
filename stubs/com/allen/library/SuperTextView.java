// Stand-in for lygttpod SuperTextView (com.allen.library.SuperTextView), which no Maven registry serves:
// a bar with a left text and icon, a centre text, a right text and icon, and click listeners. Only the
// members the app calls; the layouts' sLeftTextString / sCenterTextString / sRightTextString set the texts,
// sLeftIconRes the left icon.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnLeftImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    private final ImageView leftIconIV;
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final ImageView rightIconIV;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        leftIconIV = new ImageView(context);
        leftTextView = new TextView(context);
        left.addView(leftIconIV);
        left.addView(leftTextView);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(left, leftParams);

        centerTextView = new TextView(context);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView = new TextView(context);
        rightIconIV = new ImageView(context);
        right.addView(rightTextView);
        right.addView(rightIconIV);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(right, rightParams);

        // Only the three text attributes and sLeftIconRes are read, each looked up by name. The
        // real SuperTextView also reads its colour, size, divider and other attributes from the
        // layout, and this stub ignores all of those.
        TextView[] views = {leftTextView, centerTextView, rightTextView};
        String[] names = {"sLeftTextString", "sCenterTextString", "sRightTextString"};
        for (int i = 0; i < views.length; i++) {
            int attr = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
            if (attrs == null || attr == 0) continue;
            TypedArray values = context.obtainStyledAttributes(attrs, new int[] {attr});
            views[i].setText(values.getText(0));
            values.recycle();
        }
        int iconAttr = context.getResources().getIdentifier("sLeftIconRes", "attr", context.getPackageName());
        if (attrs != null && iconAttr != 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[] {iconAttr});
            leftIconIV.setImageDrawable(values.getDrawable(0));
            values.recycle();
        }
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftTextView.setText(text);
        return this;
    }

    public String getLeftString() {
        return leftTextView.getText().toString();
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerTextView.setText(text);
        return this;
    }

    public String getCenterString() {
        return centerTextView.getText().toString();
    }

    public SuperTextView setRightString(CharSequence text) {
        rightTextView.setText(text);
        return this;
    }

    public String getRightString() {
        return rightTextView.getText().toString();
    }

    public SuperTextView setLeftIcon(int resId) {
        leftIconIV.setImageResource(resId);
        return this;
    }

    public SuperTextView setLeftIcon(Drawable drawable) {
        leftIconIV.setImageDrawable(drawable);
        return this;
    }

    public SuperTextView setRightIcon(int resId) {
        rightIconIV.setImageResource(resId);
        return this;
    }

    public SuperTextView setLeftTextColor(int color) {
        leftTextView.setTextColor(color);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        centerTextView.setTextColor(color);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        rightTextView.setTextColor(color);
        return this;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getLeftIconIV() {
        return leftIconIV;
    }

    public ImageView getRightIconIV() {
        return rightIconIV;
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onClickListener(this));
        return this;
    }

    public SuperTextView setRightTvClickListener(OnRightTvClickListener listener) {
        rightTextView.setOnClickListener(listener == null ? null : v -> listener.onClickListener());
        return this;
    }

    public SuperTextView setLeftImageViewClickListener(OnLeftImageViewClickListener listener) {
        leftIconIV.setOnClickListener(listener == null ? null : v -> listener.onClickListener(leftIconIV));
        return this;
    }

    public SuperTextView setLeftTextIsBold(boolean bold) {
        leftTextView.getPaint().setFakeBoldText(bold);
        return this;
    }

    public SuperTextView setCenterTextIsBold(boolean bold) {
        centerTextView.getPaint().setFakeBoldText(bold);
        return this;
    }

    public SuperTextView setRightTextIsBold(boolean bold) {
        rightTextView.getPaint().setFakeBoldText(bold);
        return this;
    }

    public SuperTextView setLeftTvSelected(boolean selected) {
        leftTextView.setSelected(selected);
        return this;
    }

    public SuperTextView setCenterTvSelected(boolean selected) {
        centerTextView.setSelected(selected);
        return this;
    }

    public SuperTextView setRightTvSelected(boolean selected) {
        rightTextView.setSelected(selected);
        return this;
    }

    /** Draws the bar with a rounded outline instead of a flat background. */
    public SuperTextView setUseShape(boolean useShape) {
        if (useShape) {
            android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
            shape.setCornerRadius(getResources().getDisplayMetrics().density * 8);
            shape.setStroke(Math.round(getResources().getDisplayMetrics().density), leftTextView.getCurrentTextColor());
            setBackground(shape);
        }
        return this;
    }
}
