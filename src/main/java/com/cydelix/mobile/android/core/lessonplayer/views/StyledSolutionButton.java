/*
 * A composite button that inflates a layout with a letter text view and a number text view. Their
 * text comes from XML attributes or from a text token whose style ranges become italic or bold
 * spans. Selected, enabled and alpha changes are passed on to both inner views.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cydelix.mobile.android.core.lessonplayer.markup.StyleRange;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextToken;
import com.cydelix.mobile.android.da.R;

public class StyledSolutionButton extends RelativeLayout {

    /**
     * Token last given to setSolution; null until that is called.
     */
    private TextToken solution;
    private TextView letterView;
    private TextView numberView;

    public StyledSolutionButton(Context context) {
        super(context);
        init(null);
    }

    public StyledSolutionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StyledSolutionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.styled_solution_button, this);
        letterView = (TextView)findViewById(R.id.styled_solution_button_letter);
        numberView = (TextView)findViewById(R.id.styled_solution_button_number);

        // Attributes exist only when built from XML; without them both texts stay as the layout
        // defines them.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StyledSolutionButton);
            letterView.setText(ta.getString(R.styleable.StyledSolutionButton_text));
            numberView.setText(ta.getString(R.styleable.StyledSolutionButton_number));
        }
    }

    public String getText() {
        // Returns the letter text as a plain string, without the spans from setSolution.
        return letterView.getText().toString();
    }

    public String getNumber() {
        String number = numberView.getText().toString();
        // An empty number text is reported as null.
        return number.isEmpty() ? null : number;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        letterView.setSelected(selected);
        numberView.setSelected(selected);
    }

    public TextToken getSolution() {
        return solution;
    }

    /**
     * Shows the token's normalized text; ranges of type 1 become italic and any other type bold,
     * so type 1 from 0 to 3 italicises the first three characters. The token must not be null.
     */
    public void setSolution(TextToken solution) {
        this.solution = solution;
        SpannableStringBuilder ssb = new SpannableStringBuilder(solution.getNormalized());

        for (StyleRange range : solution.getTokens()) {
            StyleSpan span = (range.type == 1)? new StyleSpan(Typeface.ITALIC) : new StyleSpan(Typeface.BOLD);
            ssb.setSpan(span, range.start, range.end, 0);
        }
        letterView.setText(ssb);
    }

    @Override
    public boolean onSetAlpha(int alpha) {
        letterView.setTextColor(letterView.getTextColors().withAlpha(alpha));
        numberView.setTextColor(numberView.getTextColors().withAlpha(alpha));
        Drawable d = letterView.getBackground();
        d.setAlpha(alpha);
        letterView.setBackground(d);
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        letterView.setEnabled(enabled);
        numberView.setEnabled(enabled);
    }
}
