/*
 * Draws a circular badge: a white disc, a 5px orange outline and a bitmap centered on top. The
 * radius is the bitmap's larger side, and onMeasure fixes the view to that diameter plus the
 * stroke width, regardless of the parent's constraints.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.cydelix.mobile.android.da.R;


public class HighlightView extends View {

    private float radius;
    private Paint paint;
    private Bitmap bitmap;

    public HighlightView(Context context, BitmapDrawable drawable) {
        super(context);
        bitmap = drawable.getBitmap();
        paint = new Paint();
        // The radius equals the bitmap's larger side, so a 48x32 bitmap gives radius 48 and a
        // requested size of 48*2+5 = 101.
        radius = Math.max(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // half of the 5px stroke width
        float offset = 2.5f;
        // Shifting the center by half the stroke keeps the outline's outer half inside the view:
        // 48+2.5 = 50.5, so the outer edge lands at 50.5+48+2.5 = 101.
        float basePosition = radius + offset;

        // white background
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(basePosition, basePosition, radius, paint);

        // orange line
        paint.setColor(ContextCompat.getColor(getContext(), R.color.cydelix_orange));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        canvas.drawCircle(basePosition, basePosition, radius, paint);

        // draw bitmap centered
        canvas.drawBitmap(bitmap, basePosition - bitmap.getWidth() / 2, basePosition - bitmap.getHeight() / 2, null);
    }

    /**
     * View is always forced to specified radius
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.makeMeasureSpec((int) (radius * 2 + 5.0f), MeasureSpec.EXACTLY);
        setMeasuredDimension(size, size);
    }
}
