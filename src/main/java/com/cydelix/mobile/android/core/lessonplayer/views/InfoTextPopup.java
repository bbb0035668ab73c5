/*
 * Shows an info text panel as an overlay over the whole view. The panel is either centered on a
 * translucent background, or placed beside a highlighted copy of an image with a speech-bubble
 * graphic between them. The show methods inflate the panel into this group and set hasHighlight
 * and needsLayout. onLayout then measures and places the children, using the image's centre point
 * and a corner chosen by which screen quadrant that point lies in. A tap anywhere on the overlay
 * removes every child, hides the view and notifies the dismiss listener.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;
import com.cydelix.mobile.android.da.R;

public class InfoTextPopup extends ViewGroup implements View.OnClickListener {

    /**
     * Screen quadrant that holds the anchor point; it picks how the bubble image is mirrored and
     * whether the bubble hangs near the left or right edge of the panel.
     */
    private enum Corner {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }

    /**
     * Notified from onClick; the reference is cleared before the call, so it must be set again for
     * each popup.
     */
    public interface DismissListener {
        void popupDismissed();
    }

    /**
     * Recomputed by createBubble for each highlighted popup; onLayout reads it only when
     * hasHighlight is true.
     */
    private Corner arrowCorner = Corner.TOP_LEFT;
    /**
     * Window coordinates of the image centre, set in showAtHighlight; onLayout centres the
     * highlight on it and computeArrowCorner classifies it.
     */
    private Point anchorPoint;
    private View highlightView;
    private View bubbleView;
    /**
     * Root of the most recently inflated panel; onLayout measures and places it on every pass that
     * runs, so a show method must be called before layout.
     */
    private View textPopupView;

    /**
     * Pixel values filled in by inflateTextPopup from 50 dp and 15 dp.
     */
    private int bubbleOffset;
    private int margin;

    private DismissListener dismissListener;
    private boolean hasHighlight = false;
    /**
     * Forces onLayout to run after new content is shown, because adding children does not change
     * this view's bounds and so does not set the changed flag.
     */
    private boolean needsLayout = false;

    public InfoTextPopup(Context context) {
        super(context);
    }

    public InfoTextPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfoTextPopup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /// shows the text with the default icon.
    public void show(String text) {
        showText(text, false);
    }

    /// shows the text, optionally with the translation icon.
    public void showText(String text, boolean useTranlationIcon) {
        // Without a highlight, onLayout centres the panel on the overlay.
        hasHighlight = false;
        inflateTextPopup(text, useTranlationIcon);
        setBackgroundColor(0x2A000000);
    }

    /**
     * The anchor is the image centre in window coordinates; for example, an image at (100, 200)
     * that is 80 by 40 gives (140, 220). Only a bitmap drawable leads to the highlight and text,
     * while the darker background is set in either case.
     */
    public void showAtImage(int textId, ImageView image) {
        int[] viewCoords = new int[2];
        image.getLocationInWindow(viewCoords);
        Point start = new Point();
        start.x = viewCoords[0] + image.getWidth() / 2;
        start.y = viewCoords[1] + image.getHeight() / 2;

        Drawable imageDrawable = image.getDrawable();
        if (imageDrawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)imageDrawable;
            showAtHighlight(textId, bitmapDrawable, start);
        }
        setBackgroundColor(0xE6343434);
    }

    /**
     * Children are added as highlight, then panel, then bubble, so in the default drawing order
     * the bubble draws on top of the panel edge it overlaps.
     */
    private void showAtHighlight(int textId, BitmapDrawable image, Point start) {
        hasHighlight = true;
        anchorPoint = start;
        highlightView = new HighlightView(getContext(), image);
        addView(highlightView);
        inflateTextPopup(getResources().getString(textId), false);
        createBubble();
    }

    private void inflateTextPopup(String message, boolean useTranlationIcon) {
        // Inflating with this group as root attaches the layout as its last child, which is why
        // the newest child is taken as the panel.
        inflate(getContext(), R.layout.infotext_popupwindow, this);
        textPopupView = getChildAt(getChildCount() - 1);

        StyledTextView infoText = (StyledTextView)findViewById(R.id.popup_info_text);
        infoText.setRawText(message);

        ImageView infoImage = (ImageView)findViewById(R.id.popup_info_image);
        if (useTranlationIcon) {
            infoImage.setImageResource(R.drawable.icon_translation);
        }

        infoImage.setColorFilter(getResources().getColor(R.color.cydelix_grey50));

        margin = DensityUtils.toPixels(15, getContext());
        bubbleOffset = DensityUtils.toPixels(50, getContext());

        // The listener sits on the overlay itself, so a tap anywhere on it dismisses the popup.
        setOnClickListener(this);
        setVisibility(View.VISIBLE);
        needsLayout = true;
    }

    @Override
    public void onClick(View view) {
        // removeAllViews drops the panel, highlight and bubble, so the next show starts with an
        // empty group.
        setOnClickListener(null);
        setVisibility(View.GONE);
        removeAllViews();
        notifyDismissed();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout is skipped unless the bounds changed or a show method set needsLayout.
        if (!(needsLayout || changed)) {
            return;
        }
        needsLayout = false;
        final boolean isTablet = DeviceScreenUtils.isTablet(getContext());
        int infoWidthSpec;
        if (isTablet) {
            infoWidthSpec = MeasureSpec.makeMeasureSpec(
                DensityUtils.toPixels(650, getContext()),
                MeasureSpec.AT_MOST
            );
        } else {
            // On phones the panel spans the width less both margins, using r as the width; for
            // example, r 1080 and margin 45 give exactly 990.
            infoWidthSpec = MeasureSpec.makeMeasureSpec(r - 2 * margin, MeasureSpec.EXACTLY);
        }

        // A height spec of 0 is UNSPECIFIED with size 0, so the panel takes its full content
        // height.
        textPopupView.measure(infoWidthSpec, 0);
        int infoLeft;
        int infoTop;
        int infoRight;
        int infoBottom;

        if (hasHighlight) {
            highlightView.measure(0, 0);
            // The highlight is centred on the anchor, and ceil on the right and bottom keeps odd
            // sizes intact; a width of 101 spans x-50 to x+51.
            highlightView.layout(
                anchorPoint.x - highlightView.getMeasuredWidth() / 2,
                anchorPoint.y - highlightView.getMeasuredHeight() / 2,
                anchorPoint.x + (int) Math.ceil(highlightView.getMeasuredWidth() / 2f),
                anchorPoint.y + (int) Math.ceil(highlightView.getMeasuredHeight() / 2f)
            );

            bubbleView.measure(0, 0);
            int bubbleLeft;
            int bubbleTop;
            int bubbleRight;
            int bubbleBottom;


            // The panel goes on the side of the highlight with more free space, above it when the
            // top gap is larger and below otherwise.
            int heightBottom = b - highlightView.getBottom();
            int heightTop = highlightView.getTop() - t;

            // the bubble overlaps the text popup by one pixel
            if (heightTop > heightBottom) {
                // Example: highlight top 600, margin 45, bubble 60 high and panel 300 high give a
                // panel from 195 to 495, with the bubble at 494 to 554.
                infoBottom = highlightView.getTop() - margin - bubbleView.getMeasuredHeight();
                infoTop = infoBottom - textPopupView.getMeasuredHeight();
                bubbleTop = infoBottom - 1;
                bubbleBottom = bubbleTop + bubbleView.getMeasuredHeight();
            } else {
                bubbleTop = highlightView.getBottom() + margin;
                infoTop = bubbleTop + bubbleView.getMeasuredHeight();
                // This uses the popup's own measured height, not the overlay's.
                infoBottom = infoTop + textPopupView.getMeasuredHeight();
                bubbleBottom = infoTop + 1;
                // The bubble top is recomputed from the overlapping bottom, so below the highlight
                // the bubble moves down one pixel and its bottom row covers the panel's top edge.
                bubbleTop = bubbleBottom - bubbleView.getMeasuredHeight();
            }

            int widthRight = r - highlightView.getRight();
            int widthLeft = highlightView.getLeft() - l;

            if (isTablet) {
                if (widthRight > widthLeft) {
                    // On tablets the panel begins at about the highlight's horizontal centre and
                    // extends toward the wider side, keeping its measured width.
                    infoLeft = highlightView.getRight() - (int) (highlightView.getMeasuredWidth() / 2f);
                    infoRight = infoLeft + textPopupView.getMeasuredWidth();
                } else {
                    infoRight = highlightView.getLeft() + (int) (highlightView.getMeasuredWidth() / 2f);
                    infoLeft = infoRight - textPopupView.getMeasuredWidth();
                }
            } else {
                infoLeft = margin;
                infoRight = r - margin;
            }


            // The bubble is inset bubbleOffset from the panel's left edge for left corners and
            // from its right edge for right corners.
            switch (arrowCorner) {
                case TOP_LEFT:
                case BOTTOM_LEFT:
                    bubbleLeft = infoLeft + bubbleOffset;
                    bubbleRight = bubbleLeft + bubbleView.getMeasuredWidth();
                    break;

                case TOP_RIGHT:
                case BOTTOM_RIGHT:
                    bubbleRight = infoRight - bubbleOffset;
                    bubbleLeft = bubbleRight - bubbleView.getMeasuredWidth();
                    break;

                default:
                    bubbleLeft = 0;
                    bubbleRight = 0;
                    break;
            }
            bubbleView.layout(bubbleLeft, bubbleTop, bubbleRight, bubbleBottom);
        } else {
            // Without a highlight the panel is centred using r and b as the overlay size; for
            // example, b 1920 and a panel height of 400 give top 760 and bottom 1160.
            infoTop = (int) ((b - textPopupView.getMeasuredHeight()) / 2f);
            infoBottom = (int) ((b + textPopupView.getMeasuredHeight()) / 2f);
            infoLeft = (int) ((r - textPopupView.getMeasuredWidth()) / 2f);
            infoRight = (int) ((r + textPopupView.getMeasuredWidth()) / 2f);
        }

        textPopupView.layout(infoLeft, infoTop, infoRight, infoBottom);
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    private void notifyDismissed() {
        // The listener is cleared before it runs, so a listener the callback sets, for example for
        // a new popup, is not wiped afterwards.
        DismissListener listener = dismissListener;
        setDismissListener(null);
        if (null != listener) {
            listener.popupDismissed();
        }
    }

    private void createBubble() {
        // The corner must be known before the matrix is built, and it depends on anchorPoint
        // already being set.
        arrowCorner = computeArrowCorner();
        ImageView bubble = new ImageView(getContext());
        bubble.setImageResource(R.drawable.speech_bubble);
        bubble.setColorFilter(Color.WHITE);
        // MATRIX scale type makes the image view draw the drawable through the mirroring matrix
        // set below.
        bubble.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix bubbleMatrix = createBubbleMatrix(bubble.getDrawable());
        bubble.setImageMatrix(bubbleMatrix);
        addView(bubble);
        bubbleView = bubble;
    }

    /**
     * Mirrors the bubble about its own centre, so it stays within its intrinsic bounds. The
     * drawable is used unflipped for BOTTOM_RIGHT, flipped vertically for TOP_RIGHT, flipped
     * horizontally for BOTTOM_LEFT, and flipped both ways for TOP_LEFT.
     */
    private Matrix createBubbleMatrix(Drawable figure) {
        Matrix matrix = new Matrix();

        switch (arrowCorner) {
            case BOTTOM_RIGHT:
                matrix.postScale(1f, 1f, figure.getIntrinsicWidth() / 2f, figure.getIntrinsicHeight() / 2f);
                break;

            case TOP_RIGHT:
                matrix.postScale(1f, -1f, figure.getIntrinsicWidth() / 2f, figure.getIntrinsicHeight() / 2f);
                break;

            case BOTTOM_LEFT:
                matrix.postScale(-1f, 1f, figure.getIntrinsicWidth() / 2f, figure.getIntrinsicHeight() / 2f);
                break;

            case TOP_LEFT:
                matrix.postScale(-1f, -1f, figure.getIntrinsicWidth() / 2f, figure.getIntrinsicHeight() / 2f);
                break;
        }

        return matrix;
    }

    /**
     * Compares the anchor with half the display size, and points exactly on a midline count as
     * left or top; with a 1080 by 1920 display, anchor (540, 1000) gives BOTTOM_LEFT.
     */
    private Corner computeArrowCorner() {
        Point screenSize = getSizeOfDisplay();
        Corner corner;

        if (anchorPoint.x > screenSize.x / 2) {
            if (anchorPoint.y > screenSize.y / 2) {
                corner = Corner.BOTTOM_RIGHT;
            } else {
                corner = Corner.TOP_RIGHT;
            }
        } else {
            if (anchorPoint.y > screenSize.y / 2) {
                corner = Corner.BOTTOM_LEFT;
            } else {
                corner = Corner.TOP_LEFT;
            }
        }
        return corner;
    }

    private Point getSizeOfDisplay() {
        WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

}
