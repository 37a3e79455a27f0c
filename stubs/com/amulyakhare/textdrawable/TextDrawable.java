// Stand-in for TextDrawable (com.amulyakhare.textdrawable.TextDrawable), which no Maven registry serves: a round or
// square shape in one colour with a short text (a letter) drawn in its centre.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public class TextDrawable extends ShapeDrawable {

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Here the text colour is always white and bold. The library's builder can also set text
     * colour, font, size, border and case through beginConfig(), which this stub does not offer.
     */
    private TextDrawable(Shape shape, String text, int color) {
        super(shape);
        this.text = text;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return getPaint().getColor();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        int width = r.width() > 0 ? r.width() : getIntrinsicWidth();
        int height = r.height() > 0 ? r.height() : getIntrinsicHeight();
        textPaint.setTextSize(Math.min(width, height) / 2f);
        float y = r.top + height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, r.left + width / 2f, y, textPaint);
    }

    public static class Builder {

        private Shape shape = new RectShape();

        public Builder round() {
            shape = new OvalShape();
            return this;
        }

        public Builder rect() {
            shape = new RectShape();
            return this;
        }

        public TextDrawable build(String text, int color) {
            return new TextDrawable(shape, text, color);
        }
    }
}
