/*
 * Hosts a free-text writing field as the single child that fills this view, and builds a
 * horizontal bar of word items that a KeyboardContainerView shows in an external layout. setup
 * creates that container, hidden, from the bar and the solution and reference texts. reset then
 * points it at the text field, shows it and activates the keyboard, so setup must come first.
 * addKeyboardItems fills the bar: tapping an item appends its word, and tapping its icon switches
 * that item between learning text and reference text. After each edit the WritingListener learns
 * whether the field holds any text.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.trainer.DisplayUtils;

import java.util.List;

public class WritingExerciseTextLayout extends DelegatingViewGroup implements TextWatcher, View.OnClickListener {

    private SolutionEditText editText;
    private KeyboardContainerView popup;
    private LinearLayout keyboardBar;
    private WritingListener writingListener;

    public WritingExerciseTextLayout(Context context) {
        super(context);
        applyAttributes(null);
    }

    public WritingExerciseTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passes null instead of attrs, so this constructor always takes the default size and
        // colour branch.
        applyAttributes(null);
    }

    public WritingExerciseTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {

        int textSize;
        int color;
        // Left alignment stays in effect when no attributes are given.
        int gravity = Gravity.LEFT;

        if(attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextLayout);
            textSize = DisplayUtils.scale((int) typedArray.getDimension(R.styleable.TextLayout_textSize, 15));
            color = typedArray.getColor(R.styleable.TextLayout_textColor, getResources().getColor(R.color.cydelix_fontDarkGrey));

            if((typedArray.getInt(R.styleable.TextLayout_gravity, 0) & 3) == 3) {
                gravity = Gravity.RIGHT;
            } else if ((typedArray.getInt(R.styleable.TextLayout_gravity, 0) & 1) == 1) {
                gravity = Gravity.LEFT;
            } else if ((typedArray.getInt(R.styleable.TextLayout_gravity, 0) & 2) == 2) {
                gravity = Gravity.CENTER;
            } else {
                // Any gravity value with bits 1 and 2 both clear leaves the text without gravity.
                gravity = Gravity.NO_GRAVITY;
            }
        } else {
            // The default size comes from a dimension resource and is scaled like the attribute
            // value.
            textSize = DisplayUtils.scale((int)getResources().getDimension(R.dimen.trainer_text_size_normal));
            color = getResources().getColor(R.color.cydelix_fontDarkGrey);
        }

        editText = new SolutionEditText(getContext(),true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        editText.setTextColor(color);
        editText.setGravity(gravity);
        editText.setHint(R.string.writing_trainer_text);
        editText.setHintTextColor(getResources().getColor(R.color.cydelix_fontGrey));
        editText.addTextChangedListener(this);
        // The field shows at least four lines even when empty.
        editText.setMinLines(4);

        // Only the text field is a child here; keyboardBar is handed to the popup in setup.
        addView(editText);

        keyboardBar = new LinearLayout(getContext());
        keyboardBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        keyboardBar.setOrientation(LinearLayout.HORIZONTAL);
        keyboardBar.setBackgroundColor(getResources().getColor(R.color.writing_trainer_button_bar));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an UNSPECIFIED height the text field gets no height limit; otherwise it may grow up
        // to the height measured by the superclass.
        int maxHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : getMeasuredHeight();
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);

        editText.measure(widthMeasureSpec, childHeightMeasureSpec);

        // This view takes exactly the text field's measured size.
        setMeasuredDimension(editText.getMeasuredWidth(), editText.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child is laid out only when the bounds change; it fills this view, in this view's
        // own coordinates.
        if (changed) {
            editText.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public MarkupText getPhrase() {
        return null;
    }

    @Override
    public void setPhrase(MarkupText phrase, String solutionText, boolean showScoring) {
        // no-op
    }

    @Override
    public void reset() {
        // Before setup the popup is null and reset does nothing.
        if(popup != null) {
            popup.setTargetView(editText);
            popup.setVisibility(View.VISIBLE);
            popup.activateKeyboard();
        }
    }

    @Override
    public void setup(ViewGroup mainLayout, String solutionText, String referenceText, boolean showScoring) {
        // Each setup call builds a new container around the same bar.
        popup = new KeyboardContainerView(getContext(), keyboardBar, solutionText, referenceText);
        popup.setMainLayout(mainLayout);
        popup.setVisibility(View.GONE);
    }

    public void addKeyboardItems(List<TrainerItem2> trainerItems) {
        for (TrainerItem2 trainerItem : trainerItems) {
            // The plain display text of the learning text serves as both the label and the tag
            // appended on tap.
            String keyboardText = new MarkupText(trainerItem.getLearningText()).getDisplayText();

            // inflate with the bar as root attaches the item and returns the bar, so the new item
            // is taken as its last child.
            inflate(getContext(), R.layout.writingexercise_keyboard_item, keyboardBar);
            View keyboardItem = keyboardBar.getChildAt(keyboardBar.getChildCount() - 1);
            keyboardItem.setTag(keyboardText);
            keyboardItem.setOnClickListener(this);

            TextView keyboardItemText = (TextView) keyboardItem.findViewById(R.id.writingexercise_keyboard_item_learn_text);
            keyboardItemText.setText(keyboardText);

            keyboardItemText = (TextView) keyboardItem.findViewById(R.id.writingexercise_keyboard_item_ref_text);
            keyboardItemText.setText(trainerItem.getReferenceText());

            ImageView zoomIcon = (ImageView) keyboardItem.findViewById(R.id.writingexercise_keyboard_item_image);
            // The tag tracks the zoom state and starts false.
            zoomIcon.setTag(false);
            zoomIcon.setOnClickListener(this);
            zoomIcon.setColorFilter(getResources().getColor(R.color.cydelix_fontGrey));
        }
    }

    @Override
    public void onClick(View item) {
        int itemId = item.getId();
        if (itemId == R.id.writingexercise_keyboard_item) {
            // Tagging an item with a word appends that word plus a space; the change reaches
            // afterTextChanged and so onTextEntered.
            editText.append(item.getTag() + " ");
        }
        else if (itemId == R.id.writingexercise_keyboard_item_image) {
            // On the first tap the tag is false: it becomes true, the learning text is hidden and
            // the reference text shown; the next tap reverses this.
            boolean isZoomedIn = (Boolean)item.getTag();
            item.setTag(!isZoomedIn);
            ViewGroup parent = (ViewGroup)item.getParent();
            View learnText = parent.findViewById(R.id.writingexercise_keyboard_item_learn_text);
            View refText = parent.findViewById(R.id.writingexercise_keyboard_item_ref_text);
            learnText.setVisibility(isZoomedIn ? VISIBLE : GONE);
            refText.setVisibility(isZoomedIn ? GONE : VISIBLE);
        }
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setWritingListener(WritingListener listener) {
        this.writingListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Without a listener, edits are not reported.
        if (writingListener == null) {
            return;
        }

        // Any non-empty text counts as entered; clearing the field down to length 0 reports it as
        // cleared.
        if (s.length() > 0) {
            writingListener.onTextEntered();
        } else {
            writingListener.onTextCleared();
        }
    }

    public interface WritingListener {
        void onTextEntered();

        void onTextCleared();
    }
}
