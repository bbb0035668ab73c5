package com.cydelix.mobile.android.core.presentation.reviewitemlist.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CompoundButton;

import com.cydelix.mobile.android.da.R;

import kotlin.jvm.functions.Function1;

public class PlayAllButton extends CompoundButton {

    public PlayAllButton(Context context) {
        super(context);
    }

    public PlayAllButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayAllButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Checked shows white text and unchecked shows cydelix_orange. CompoundButton's constructor
        // may call setChecked before this class finishes constructing, so the colour follows the
        // initial state too.
        setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.white : R.color.cydelix_orange));
    }

    public void setCheckableListener(Function1<Checkable, Void> kotlinLambda) {
        // The cast holds because the clicked view is always this CompoundButton. The callback's
        // return value is ignored.
        super.setOnClickListener(view -> kotlinLambda.invoke((Checkable) view));
    }
}
