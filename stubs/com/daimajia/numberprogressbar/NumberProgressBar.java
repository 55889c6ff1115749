// Stand-in for the NumberProgressBar library's view: a bar with its percent text; it ships only as an AAR.
package com.daimajia.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    private final Paint reached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        reached.setColor(0xFFFF3D7F);
        unreached.setColor(0xFFCCCCCC);
        text.setColor(0xFFFF3D7F);
        text.setTextSize(10 * density);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (progress >= 0 && progress <= max) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int wanted = (int) (text.descent() - text.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(wanted, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String label = (progress * 100 / max) + "%";
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f, half = 1.5f * density, gap = 3 * density;
        float textWidth = text.measureText(label);
        float usable = Math.max(0, right - left - textWidth - 2 * gap);
        float reachedEnd = left + usable * progress / max;
        if (progress > 0) canvas.drawRect(left, cy - half, reachedEnd, cy + half, reached);
        float textStart = (progress > 0 ? reachedEnd + gap : left);
        canvas.drawText(label, textStart, cy - (text.descent() + text.ascent()) / 2, text);
        float unreachedStart = textStart + textWidth + gap;
        if (unreachedStart < right) canvas.drawRect(unreachedStart, cy - half, right, cy + half, unreached);
    }
}
