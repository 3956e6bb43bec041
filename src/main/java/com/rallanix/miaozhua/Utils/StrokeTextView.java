/*
 * Draws outlined text with a second TextView, built from the same attributes, whose paint strokes
 * in white. Each text change, layout-params change, measure and layout is mirrored onto that twin.
 * The twin is drawn first on this view's canvas, beneath the normal text. It is not added to the
 * view hierarchy, so it only appears through this view's onDraw.
 */
package com.rallanix.miaozhua.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * TextView whose text has a white outline: a twin TextView with a stroking paint is measured,
 * laid out and drawn under the text.
 */
public class StrokeTextView extends TextView {

    private TextView outline;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline = new TextView(context, attrs);
        outline.setBackground(null);
        outline.setTextColor(Color.WHITE);
        outline.getPaint().setStyle(Paint.Style.STROKE);
        outline.getPaint().setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        outline.setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The TextView super constructor already calls setText before outline is assigned, so the
        // null check is needed. The constructor then copies that early text with
        // outline.setText(getText()).
        if (outline != null) {
            outline.setText(text, type);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outline.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The twin is measured with the same specs, so its stroke text wraps the same way as the
        // filled text.
        outline.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outline.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first so that the filled glyphs paint over the inner half of the
        // stroke.
        outline.draw(canvas);
        super.onDraw(canvas);
    }
}
