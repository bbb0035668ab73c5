package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.cydelix.mobile.android.core.lessonplayer.R;

/**
 * Round audio button of the speak and listen trainers. Its state (idle, playing, recording) sets
 * its colour; while recording, a ring around it grows with the microphone level.
 */
public class AudioButton extends AppCompatImageView {

    public enum AudioButtonState {
        IDLE,
        PLAY,
        RECORD
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AudioButtonState state = AudioButtonState.IDLE;
    private float percentage = 0f;

    public AudioButton(Context context) {
        super(context);
    }

    public AudioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setState(AudioButtonState state) {
        this.state = state;
        // A new state starts without a level ring.
        percentage = 0f;
        // Only RECORD sets the view activated; every other state clears it.
        setActivated(state == AudioButtonState.RECORD);
        invalidate();
    }

    /**
     * The recording level, 0 to 1; values outside are clamped.
     */
    public void setPercentage(float percentage) {
        this.percentage = Math.max(0f, Math.min(1f, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // E.g. a 100 x 80 view gives radius 40 and a button of 28. The ring at level 0.5 is 28 +
        // 12 * 0.5 = 34, and at 1 it reaches 40, the view's edge.
        float buttonRadius = radius * 0.7f;

        // Nothing is drawn at level 0, so a fresh RECORD state has no ring.
        if (state == AudioButtonState.RECORD && percentage > 0f) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.cydelix_red));
            // Alpha 80 of 255 keeps the ring translucent; the button drawn next covers its inner
            // part.
            paint.setAlpha(80);
            canvas.drawCircle(cx, cy, buttonRadius + (radius - buttonRadius) * percentage, paint);
        }

        int color;
        switch (state) {
            case PLAY:
                color = R.color.cydelix_green;
                break;
            case RECORD:
                color = R.color.cydelix_red;
                break;
            default:
                color = R.color.cydelix_orange;
                break;
        }
        // setColor also sets the alpha, so the ring's translucency does not carry over to the
        // button.
        paint.setColor(ContextCompat.getColor(getContext(), color));
        canvas.drawCircle(cx, cy, buttonRadius, paint);

        // The icon is drawn on top of the circle.
        super.onDraw(canvas);
    }
}
