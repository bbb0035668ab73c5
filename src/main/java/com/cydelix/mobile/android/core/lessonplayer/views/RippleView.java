/*
 * Draws concentric orange rings that grow outward from the centre of the view and fade as they
 * widen. A Handler calls run every 50 ms. On each tick a new ring is spawned every spawnInterval
 * ticks while animating, every ring grows by a random step, rings beyond half the shorter side are
 * dropped, and the view is redrawn. The loop reschedules itself until animation is off and no
 * rings remain. Turning animation off clears the rings at once.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.lessonplayer.R;

import java.util.ArrayList;

public class RippleView extends View implements Runnable {
	private ArrayList<Float> radii;
	private boolean animating;
	Handler handler;
	private int frameCounter = 0;
	/**
	 * 12 ticks of 50 ms give a new ring about every 600 ms.
	 */
	public int spawnInterval = 12;
	private int initialRadius = 0;
	/**
	 * Each tick adds Math.random() times (int)(0.61 * 102) / 100.0, that is times 62 / 100, so a
	 * ring grows between 0 and 0.62 pixels per tick.
	 */
	public float growthRate = 0.61f;

	public RippleView(Context context) {
		super(context);
		initRadii();
	}

	private void initRadii() {
		radii = new ArrayList<>();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		Paint p = new Paint();
		p.setStyle(Paint.Style.STROKE);
		p.setColor(ContextCompat.getColor(getContext(), R.color.cydelix_orange));
		p.setAntiAlias(true);
		p.setStrokeWidth(DensityUtils.toPixels(2, getContext()));
		int width = getWidth();
		int height = getHeight();
		// Integer division runs before the subtraction: a 101 by 80 view gives 40 - 2 = 38.
		float maxRadius = Math.min(width, height) / 2 - 2;
		if (maxRadius <= 0) {
			return;
		}
		for (float r : radii) {
			if (r > maxRadius) {
				continue;
			}
			// rings fade out quadratically towards the edge
			float normalized = r / maxRadius;
			// A ring at half the maximum radius gets strength 1 - 0.25 = 0.75 and alpha 191.
			float strength = (float) Math.max(0, 1 - Math.pow(normalized, 2));
			int alpha = (int) (strength * 255);
			p.setAlpha(alpha);
			float cx = width / 2f;
			float cy = height / 2f;
			canvas.drawCircle(cx, cy, r, p);
		}
	}

	@Override
	public void run() {
		int width = getWidth();
		int height = getHeight();
		float maxRadius = Math.min(width, height) / 2;
		if (animating) {
			// setAnimating(true) resets the counter to 0, so the first tick spawns a ring
			// immediately.
			if (--frameCounter <= 0) {
				radii.add((float)initialRadius);
				frameCounter = spawnInterval;
			}
		}
		for (int i = 0; i < radii.size(); ++i) {
			double radius = radii.get(i);
			radius = (float) (radius + Math.random()
					* (int) (growthRate * 102) / 100.0);
			// A ring is removed and put back at the same index to keep the order; a ring past
			// maxRadius is not put back.
			radii.remove(i);
			if (radius <= maxRadius) {
				radii.add(i, (float) radius);
			}
		}
		invalidate();
		if (animating || radii.size() > 0) {
			handler.postDelayed(this, 50);
		}
	}

	public void setAnimating(boolean a) {
		animating = a;
		if (animating) {
			frameCounter = 0;
			if (handler == null) {
				// The no-argument Handler binds to the calling thread's Looper, so the first
				// setAnimating(true) must come from a looper thread such as the UI thread.
				handler = new Handler();
			}
			handler.postDelayed(this, 50);
		} else {
			radii.clear();
			if (handler != null) {
				// With the rings already cleared, this tick redraws once and does not reschedule
				// unless animation is back on.
				handler.post(this);
			}
		}
	}

	public void setInitialRadius(int initialRadius) {
		this.initialRadius = initialRadius;
	}

}
