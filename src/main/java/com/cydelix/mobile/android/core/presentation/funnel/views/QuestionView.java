/*
 * Compound view that shows a question and a list of answer options, both read from XML attributes
 * at construction. The constructor inflates the layout into itself and picks its two children by
 * position. The adapter is null until setQuestionnaireAdapter is called, so that call must come
 * before setOnQuestionClickedListener.
 */
package com.cydelix.mobile.android.core.presentation.funnel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.cydelix.mobile.android.core.common.observable.ItemClickListener;
import com.cydelix.mobile.android.core.presentation.base.adapters.BaseRecyclerAdapter;
import com.cydelix.mobile.android.core.presentation.funnel.adapters.QuestionnaireAdapter;
import com.cydelix.mobile.android.da.R;

import java.util.Arrays;

public class QuestionView extends ConstraintLayout {
    private final TextView questionText;
    private final RecyclerView optionList;
    private final CharSequence[] options;
    private BaseRecyclerAdapter<CharSequence, QuestionnaireAdapter.AnswerViewHolder> adapter;


    public QuestionView(Context context) {
        this(context, null);
    }

    public QuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater
                .from(context)
                .inflate(R.layout.funnel_questionnaire, this);

        // Children are taken by index, so the layout must keep the TextView first and the
        // RecyclerView second, or these casts throw ClassCastException.
        questionText = (TextView) getChildAt(0);
        optionList = (RecyclerView) getChildAt(1);

        String question;
        CharSequence[] options;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.QuestionView, 0, 0);
        //noinspection TryFinallyCanBeTryWithResources
        try {
            // These are raw indices into the QuestionView styleable array, with 1 read as the
            // question and 0 as the options, so they must follow that array's attribute order.
            question = typedArray.getString(1);
            options = typedArray.getTextArray(0);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle();
        }
        questionText.setText(question != null ? question : "");

        // Missing options become an empty array, so the adapter later gets an empty list instead
        // of null.
        this.options = options != null ? options : new CharSequence[0];
    }

    public void setQuestion(String question) {
        questionText.setText(question);
    }

    public void setOnQuestionClickedListener(OnQuestionClickedListener listener) {
        this.adapter.setOnItemClickListener(listener);
    }

    public void setQuestionnaireAdapter(BaseRecyclerAdapter<CharSequence, QuestionnaireAdapter.AnswerViewHolder> adapter) {
        this.adapter = adapter;
        this.optionList.setAdapter(adapter);
        // Arrays.asList wraps the options array as a fixed-size list; the items come from the XML
        // attribute.
        adapter.setItems(Arrays.asList(this.options));
    }


    public interface OnQuestionClickedListener extends ItemClickListener<CharSequence> {
    }

}
