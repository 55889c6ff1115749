// Stand-in for AppCompat's DrawerArrowDrawable; AndroidX ships only as an AAR.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Three bars that turn into a left arrow as the progress goes from 0 to 1. */
public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public DrawerArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Fixed white 2dp stroke; AppCompat reads colour and thickness from the theme.
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    /** Sets the progress (0 hamburger, 1 arrow) and redraws. */
    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float w = r.width() * 0.75f, left = r.left + r.width() * 0.125f, cy = r.exactCenterY();
        float gap = r.height() * 0.25f;
        // Middle bar shortens a little; the outer bars swing their right ends in to the arrow tip.
        canvas.drawLine(left, cy, left + w, cy, paint);
        float endX = left + w - progress * w * 0.5f, endY = gap - progress * gap * 0.5f;
        canvas.drawLine(left, cy - gap + progress * gap, endX, cy - endY, paint);
        canvas.drawLine(left, cy + gap - progress * gap, endX, cy + endY, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
