/*
 * Lets the user drag a view with a finger. On touch down the view is hidden, and a bitmap snapshot
 * of it floats in a PopupWindow that follows the pointer; on release the snapshot is removed and
 * the view is shown again. A list of target views is hit-tested against the raw screen position on
 * each move and on release. Registered listeners hear about drag start and end, entering and
 * leaving a target, and dropping onto one. The popup, the touch offset and the hovered index are
 * per-drag state that ACTION_DOWN must set up before any move or release arrives.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PopupDragListener implements View.OnTouchListener {
    private Activity activity;
    private float touchOffsetX;
    private float touchOffsetY;
    private List<View> views;
    private PopupWindow dragPopup;
    /**
     * Index into views of the target currently under the pointer, or -1 when there is none.
     */
    private int hoveredIndex = -1;

    private List<DropTargetListener> dropTargetListeners = new ArrayList<>();
    private List<DragStateListener> dragListeners = new ArrayList<>();

    public PopupDragListener(final Activity activity, View v) {
        this.activity = activity;
        List<View> iv = new ArrayList<>();
        iv.add(v);
        // Wrapped in a new list so that the single view is the only drop target.
        this.views = iv;
    }

    public PopupDragListener(Activity activity, List<View> views) {
        this.activity = activity;
        // The caller's list is kept by reference, so later changes to it change which views are
        // hit-tested.
        this.views = views;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent viewParent = v.getParent();
                // Stops scrolling parents from intercepting the gesture during the drag; the
                // request is undone on up or cancel.
                viewParent.requestDisallowInterceptTouchEvent(true);
                v.setVisibility(View.INVISIBLE);

                // create a bitmap of the touched view
                Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                v.draw(canvas);

                // draw it in a new view
                BitmapDrawable d = new BitmapDrawable(activity.getResources(), bitmap);
                View tv = new View(activity);
                tv.setBackgroundDrawable(d);
                dragPopup = new PopupWindow(tv);
                dragPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, (int) event.getRawX(), (int) event.getRawY());
                // Offset of the finger inside the view, kept so the snapshot's corner stays at the
                // same distance from the finger while it moves.
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();

                // calculate the real view size

                tv.measure(0, 0);
                // Moves the popup so its top-left corner matches the view's; e.g. a raw touch at
                // (300, 500) with local coordinates (40, 10) puts it at (260, 490).
                dragPopup.update((int) (event.getRawX() - touchOffsetX), (int) (event.getRawY() - touchOffsetY), v.getMeasuredWidth(), v.getMeasuredHeight());
                notifyDragStart(tv);
                break;

            case MotionEvent.ACTION_UP:
            // Cancel is handled like a release, so a cancelled gesture still ends in a drop if the
            // pointer is over a target.
            case MotionEvent.ACTION_CANCEL:
                v.setVisibility(View.VISIBLE);
                dragPopup.dismiss();
                // The drop target is chosen from the release point, not from hoveredIndex; drag
                // end is notified whether or not a drop happened.
                int index = indexAt((int) event.getRawX(), (int) event.getRawY());
                if (index > -1 && index < views.size()) {
                    notifyDrop(v, views.get(index));
                }
                notifyDragEnd();
                ViewParent v2 = v.getParent();
                v2.requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_MOVE:
                dragPopup.update((int) (event.getRawX() - touchOffsetX), (int) (event.getRawY() - touchOffsetY), v.getWidth(), v.getHeight());
                int index2 = indexAt((int) event.getRawX(), (int) event.getRawY());

                // Over a target, each move sends leave for the previously hovered view and then
                // enter for the current one, even when both are the same view. Moving off all
                // targets sends only leave and resets the index to -1.
                if (index2 != -1 && hoveredIndex != -1) {
                    notifyLeave(v, views.get(hoveredIndex));
                    notifyEnter(v, views.get(index2));
                    hoveredIndex = index2;
                } else if (index2 != -1 && hoveredIndex == -1) {
                    hoveredIndex = index2;
                    notifyEnter(v, views.get(index2));
                } else if (index2 == -1 && hoveredIndex != -1) {
                    notifyLeave(v, views.get(hoveredIndex));
                    hoveredIndex = index2;
                }
                break;
        }

        return true;
    }

    /**
     * Returns the first view, in list order, whose on-screen rectangle strictly contains the
     * point, or -1 if none does; e.g. a view at x 100 with width 50 matches x from 101 to 149
     * only.
     */
    private int indexAt(int x, int y) {
        int index = -1;

        int[] l = new int[2];

        for (int i = 0; i < this.views.size(); i++) {
            View v = this.views.get(i);
            v.getLocationOnScreen(l);

            // strictly inside the view's bounds on screen
            if (l[0] < x && l[0] + v.getWidth() > x && l[1] < y && l[1] + v.getHeight() > y) {
                return i;
            }
        }

        return index;
    }


    private void notifyDrop(View from, View destination) {
        // Listeners are called in the order they were added.
        for (DropTargetListener listener : dropTargetListeners) {
            listener.onDrop(from, destination);
        }
    }

    private void notifyEnter(View from, View destination) {
        for (DropTargetListener listener : dropTargetListeners) {
            listener.onEnter(from, destination);
        }
    }

    private void notifyLeave(View from, View destination) {
        for (DropTargetListener listener : dropTargetListeners) {
            listener.onLeave(from, destination);
        }
    }

    public void addDropTargetListener(DropTargetListener dropTargetListener) {
        dropTargetListeners.add(dropTargetListener);
    }

    private void notifyDragStart(View view) {
        for (DragStateListener listener : dragListeners) {
            listener.onDragStart(view);
        }
    }

    private void notifyDragEnd() {
        for (DragStateListener listener : dragListeners) {
            listener.onDragEnd();
        }
    }

    public void addDragListener(DragStateListener listener) {
        dragListeners.add(listener);
    }

    public interface DragStateListener {
        void onDragStart(View view);

        void onDragEnd();
    }

    public interface DropTargetListener {
        void onDrop(View from, View destination);

        void onEnter(View from, View destination);

        void onLeave(View from, View destination);
    }
}
