/*
 * RecyclerView adapter on top of BaseRecyclerAdapter that shows a list of CharSequence answers,
 * one text row per item. Both overridden hooks forward to protected methods, so a subclass can
 * change how rows are inflated or bound without touching the hooks.
 */
package com.cydelix.mobile.android.core.presentation.funnel.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.base.adapters.BaseRecyclerAdapter;
import com.cydelix.mobile.android.da.R;

public class QuestionnaireAdapter extends BaseRecyclerAdapter<CharSequence, QuestionnaireAdapter.AnswerViewHolder> {

    @Override
    protected AnswerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);

    }

    @Override
    protected void bindItemViewHolder(AnswerViewHolder holder, int position) {

        bindAnswer((AnswerViewHolder)holder, position);

    }

    protected AnswerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while
        // parent still supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.funnel_questionnaire_item, parent, false);

        return new AnswerViewHolder(view);

    }

    protected void bindAnswer(AnswerViewHolder holder, int position) {

        // Reads the base class items by position; the cast means each item must be a CharSequence.
        holder.answerText.setText((CharSequence) items.get(position));

    }

    public final static class AnswerViewHolder extends RecyclerView.ViewHolder {

        TextView answerText;

        public AnswerViewHolder(View itemView) {
            super(itemView);

            // The text view is looked up once per holder, so binding only sets text.
            answerText = itemView.findViewById(R.id.funnel_questionnaire_answer);

        }
    }
}
