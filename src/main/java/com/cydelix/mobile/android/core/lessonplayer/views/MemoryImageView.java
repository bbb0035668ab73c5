/*
 * Lays out its child cards in a centred grid of equal-size cards. onMeasure picks the card size
 * and row count from the parent width, the device type and the wideCards flag. It then forces each
 * child and its image view to that size and reports the total height. onLayout places cards row by
 * row and centres a partly filled last row. moveChild reorders a child and uses needsLayout to
 * force a new layout pass.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;
import com.cydelix.mobile.android.da.R;

public class MemoryImageView extends ViewGroup {

    /**
     * Cached once at construction; it selects the sizing branch in onMeasure and the items per row
     * in onLayout.
     */
    private boolean isTablet;

    private boolean wideCards;
    private int spacing;
    /**
     * Starts as 5 in dp and is converted to pixels once by initDimensions; converting again would
     * scale it twice.
     */
    private int cardPadding = 5;
    private boolean needsLayout = false;
    /**
     * Set by onMeasure and reused by onLayout and layoutLastRow, so placement depends on the last
     * measure pass.
     */
    int cardHeight;
    int cardWidth;

    public MemoryImageView(Context context) {
        super(context);
        initDimensions();
    }

    public MemoryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions();
    }

    private void initDimensions() {
        isTablet = DeviceScreenUtils.isTablet(getContext());
        if (isTablet) {
            spacing = DensityUtils.toPixels(30, getContext());
        } else {
            spacing = DensityUtils.toPixels(10, getContext());
        }
        cardPadding = DensityUtils.toPixels(cardPadding, getContext());
    }

    public void setWideCards(boolean wideCards) {
        this.wideCards = wideCards;
    }

    public boolean getWideCards() {
        return wideCards;
    }

    /**
     * Tablet wide cards fit two per row at min(width/3, limit). Tablet square cards use one row
     * for up to four cards and two rows beyond that, at min(width/5, limit). Phone wide cards fill
     * the width, one per row and 100 dp high. Phone square cards fit two per row.
     */
    @Override
    protected void onMeasure(int parentSpecWidth, int parentSpecHeight) {
        int parentWidth = MeasureSpec.getSize(parentSpecWidth);
        int childCount = getChildCount();
        int rowCount;

        final boolean isTablet = DeviceScreenUtils.isTablet(getContext());

        // The branch follows the cached field, while the size limits inside read the local value
        // queried again above.
        if (this.isTablet) {
            if (wideCards) {
                rowCount = (int) Math.ceil(childCount / 2.0);

                int maxCardWidth = DensityUtils.toPixels(isTablet ? 300 : 400, getContext());
                int maxLCardHeight = DensityUtils.toPixels(isTablet ? 120 : 160, getContext());

                cardWidth = Math.min(parentWidth / 3, maxCardWidth);
                cardHeight = maxLCardHeight;
            } else {
                rowCount = childCount > 4 ? 2 : 1;

                int maxCardWidth = DensityUtils.toPixels(isTablet ? 150 : 200, getContext());

                cardWidth = Math.min(parentWidth / 5, maxCardWidth);
                cardHeight = cardWidth;
            }
        } else {
            if (wideCards) {
                cardWidth = parentWidth;
                cardHeight = DensityUtils.toPixels(100, getContext());
                rowCount = childCount;
            } else {
                rowCount = (int) Math.ceil(childCount / 2.0);

                // Two cards plus one spacing fill the width; for example, parent 1080 and spacing
                // 30 give cards of 525.
                cardWidth = (int) Math.floor(parentWidth / 2.0 - spacing / 2.0);
                cardHeight = cardWidth;
            }
        }

        //TODO REFACTOR: Layouting is not to be done in OnMeasure
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Fixed layout params make measureChild give each child an exact spec of the card
            // size, whatever parent specs are passed.
            child.setLayoutParams(new LayoutParams(cardWidth, cardHeight));
            child.setPadding(cardPadding, cardPadding, cardPadding, cardPadding);
            // Every child must contain a view with this id; wide cards get a square image as tall
            // as the card, and other cards get an image that fills the card, both inside the
            // padding.
            ViewGroup.LayoutParams cardImageParams = child.findViewById(R.id.memory_card_myImage).getLayoutParams();
            cardImageParams.width = (wideCards? cardHeight : cardWidth) - 2 * cardPadding;
            cardImageParams.height = cardHeight - 2 * cardPadding;
            measureChild(child, MeasureSpec.EXACTLY, MeasureSpec.EXACTLY);
        }

        // Don't forget this line - set the size
        setMeasuredDimension(parentWidth, cardHeight * rowCount + (rowCount -1 ) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!(changed || needsLayout)) {
            return;
        }
        needsLayout = false;

        int xPos = 0;
        int yPos = 0;
        int parentWidth = r - l;
        int childCount = getChildCount();

        int itemsPerRow = 2;
        if (isTablet) {
            if (wideCards) {
                itemsPerRow = 2;
            } else {
                // Tablet square cards are spread evenly over the rows chosen in onMeasure; six
                // cards give two rows of three, and three cards give one row of three.
                itemsPerRow = childCount > 4 ? 2 : 1;
                itemsPerRow = Math.max(1, (int) Math.ceil(childCount / (double) itemsPerRow));
            }
        } else {
            if (wideCards) {
                itemsPerRow = 1;
            }
        }
        // Left offset that centres a full row; width 1080, cards 525, spacing 30 and two per row
        // give (1080-1110+30)/2 = 0.
        xPos = (parentWidth - (cardWidth + spacing) * itemsPerRow + spacing) / 2;

        int initialXPos = xPos;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // A new row starts every itemsPerRow children, moving down one card height plus
            // spacing.
            if (i != 0 && i % itemsPerRow == 0) {
                yPos += cardHeight + spacing;
                xPos = initialXPos;
            }
            child.layout(xPos,
                         yPos,
                         xPos + cardWidth,
                         yPos + cardHeight);
            xPos += cardWidth + spacing;
        }

        // After the loop yPos is the last row's top, so the partial last row is placed again,
        // centred over its own card count.
        if (childCount % itemsPerRow > 0) {
            layoutLastRow(itemsPerRow, parentWidth, yPos);
        }
    }

    /**
     * center the last row
     */
    private void layoutLastRow(int itemsPerRow, int parentWidth, int yPos) {
        int childCount = getChildCount();
        int itemsInLastRow = childCount % itemsPerRow;
        // Example: five cards at two per row leave one card, centred at (1080-555+30)/2 = 277.
        int xPos = (parentWidth - (cardWidth + spacing) * itemsInLastRow + spacing) / 2;

        for (int i = childCount - itemsInLastRow; i < childCount; i++) {
            View child = getChildAt(i);
            child.layout(xPos,
                         yPos,
                         xPos + cardWidth,
                         yPos + cardHeight);
            xPos += cardWidth + spacing;
        }
    }

    public void moveChild(View child, int position) {

        // Out-of-range positions are ignored; the index applies after the child is removed, and
        // needsLayout makes onLayout run even though the bounds stay the same.
        if (position >= 0 && position < getChildCount()) {
            removeView(child);
            addView(child, position);
            needsLayout = true;
            invalidate();
            requestLayout();
        }
    }
}
