/*
 * Button layout built entirely in code, with a logo ImageView on the left and a TextView filling
 * the rest. The constructor creates both children with generated ids, adds them, then builds and
 * applies a ConstraintSet keyed on those ids, so the ids must exist before the constraints are
 * built. The logo comes from the android:src attribute, or a fallback drawable when none is set.
 * The TextView parses the same attributes and style as the button. Finally the whole button
 * receives an elevation of 2.0 passed through DensityUtils.toPixels.
 */
package com.cydelix.mobile.android.core.presentation.utils.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.da.R;

@SuppressWarnings({"AccessStaticViaInstance", "SpellCheckingInspection", "unused"})
public class AccountButton
    extends ConstraintLayout {

  public AccountButton(Context context) {this(context, null, 0);}

  public AccountButton(Context context, AttributeSet attrs) {this(context, attrs, 0);}

  public AccountButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    ImageView image = createLogo(context);
    // Passing the button's attrs and defStyleAttr lets text attributes written on AccountButton in
    // XML style the inner TextView.
    TextView text = createText(context, attrs, defStyleAttr);

    addViews(image, text);
    ConstraintSet set = buildConstraints(context, image, text);

    // The constraints are applied after the views have been added.
    set.applyTo(this);

    // Only android:src is requested, so the logo can be set in XML the way it is on a plain
    // ImageView.
    int[] attr = {android.R.attr.src};
    TypedArray typedArray = null;
    try {
      typedArray = context.obtainStyledAttributes(attrs, attr);
      // Index 0 because only one attribute is requested.
      Drawable drawable = typedArray.getDrawable(0);

      // When no src attribute resolves to a drawable, the fallback resource is shown instead.
      image.setImageDrawable(drawable != null
                                 ? drawable
                                 : ContextCompat.getDrawable(context, R.drawable.fallback));
    } finally {
      // Recycling in finally returns the TypedArray even if getDrawable throws; the null check
      // covers obtainStyledAttributes itself failing.
      if (typedArray != null) {
        typedArray.recycle();
      }
    }

    ViewCompat.setElevation(this, DensityUtils.toPixels(2.0F, context));
  }

  private void addViews(View... views) {
    for (final View view : views) {
      addView(view);
    }
  }

  // Logo: a square of account_button_logo_size, pinned to the parent's left and start by the logo
  // margin and to its top and bottom. Text: wrap-content height, width 0, and starts
  // textMarginLeft after the logo. It is aligned to the logo's top and bottom and ends the logo
  // margin before the parent's right and end edges.
  @SuppressWarnings("WeakerAccess")
  private ConstraintSet buildConstraints(Context context, ImageView image, TextView text) {
    ConstraintSet set = new ConstraintSet();

    // The same logo margin is reused as the text's right and end inset, so both outer edges of the
    // button share one spacing value.
    final int marginLeft =
        context.getResources().getDimensionPixelSize(R.dimen.login_register_buttons_logo_margin);
    final int textMarginLeft =
        context.getResources().getDimensionPixelSize(R.dimen.account_button_logo_text_margin);

    set.constrainHeight(image.getId(), context.getResources()
        .getDimensionPixelSize(R.dimen.account_button_logo_size));
    set.constrainHeight(text.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);

    set.constrainWidth(image.getId(), context.getResources()
        .getDimensionPixelSize(R.dimen.account_button_logo_size));
    // Width 0 means match constraints, so the text stretches between the logo and the parent's
    // right edge.
    set.constrainWidth(text.getId(), 0);
    set.constrainWidth(text.getId(), 0);
    set.constrainHeight(text.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);

    // The image on the left, centered.
    set.connect(image.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, marginLeft);
    set.connect(image.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginLeft);
    set.connect(image.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
    set.connect(image.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

    // The text on the right, centered.
    set.connect(text.getId(), ConstraintSet.LEFT, image.getId(), ConstraintSet.RIGHT, textMarginLeft);
    set.connect(text.getId(), ConstraintSet.START, image.getId(), ConstraintSet.END, textMarginLeft);
    // Anchoring the text's top and bottom to the logo rather than the parent centres the text on
    // the logo's vertical midline.
    set.connect(text.getId(), ConstraintSet.TOP, image.getId(), ConstraintSet.TOP, 0);
    set.connect(text.getId(), ConstraintSet.BOTTOM, image.getId(), ConstraintSet.BOTTOM, 0);
    set.connect(text.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, marginLeft);
    set.connect(text.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, marginLeft);

    return set;
  }

  private ImageView createLogo(Context context) {
    ImageView image = new ImageView(context);
    // ConstraintSet addresses views by id, so each child needs a generated unique id before
    // buildConstraints runs.
    image.setId(View.generateViewId());
    return image;
  }

  private TextView createText(Context context, AttributeSet attrs, int defStyleAttr) {
    // Built from the button's own attribute set, so a background declared on the button would be
    // drawn by the text as well; the background is cleared right after.
    TextView text = new TextView(context, attrs, defStyleAttr);
    text.setId(View.generateViewId());

    // Clear the TextView's default background.
    text.setBackground(null);
    return text;
  }
}
