package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for LabelTextView: a TextView with a coloured label drawn over its top-left corner.
 */
public class LabelTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String labelText = "";
    private int labelBackgroundColor = Color.GRAY;

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    public void setLabelBackgroundColor(int labelBackgroundColor) {
        this.labelBackgroundColor = labelBackgroundColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(getTextSize());
        float width = paint.measureText(labelText) + getTextSize();
        paint.setColor(labelBackgroundColor);
        // Draws a flat box at the top-left, unlike LabelTextView, which draws a slanted strip
        // across a corner.
        canvas.drawRect(0, 0, width, getTextSize() * 1.5f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(labelText, getTextSize() / 2, getTextSize() * 1.1f, paint);
    }
}
