/*
 * Computes a lesson's total points and mistakes once, in the constructor, by walking every
 * exercise, group and item; the getters only return the totals. Each item is counted or skipped by
 * a rule picked from the exercise type, plus mode or item kind for some types, and the count is
 * then weighted per type. When the learning text is Latin, every item's letters also go to the
 * shared LetterTracker. Each non-COUNTER exercise additionally gets its VOCABULARY_2 markup count
 * stored through setCount.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ItemKind;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.markup.LetterTracker;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;

import java.util.List;

/**
 * Helper class summing up points and mistakes over all {@link Exercise}s.
 */

public class ScoreCounter {

    /**
     * Summed over all exercises in the constructor and not changed afterwards.
     */
    private int points;
    private int mistakes;

    public ScoreCounter(List<Exercise> trainerData, boolean isLearnTextLatin) {

        for (Exercise trainer : trainerData) {

            TrainerType type = trainer.getType();
            List<ExerciseGroup> groups = trainer.getGroups();

            // Per exercise: items feeds the mistakes total, errors1 counts VOCABULARY_2 items with
            // markup.
            int items = 0;
            int errors1 = 0;
            for (ExerciseGroup group : groups) {
                for (TrainerItem2 item : group.getItems()) {
                    // Letters are recorded for every item of every type, COUNTER included, before
                    // any counting.
                    if (isLearnTextLatin) {
                        recordLetters(item, type);
                    }
                    if (type == TrainerType.MATCHING
                            || type == TrainerType.MEMORY
                            || type == TrainerType.SORTLIST
                            || type == TrainerType.GROUPSORT
                    ) {
                        // In these four types every item counts.
                        ++items;
                    } else if (type == TrainerType.VOCABULARY_2){
                        // Every VOCABULARY_2 item counts; one whose learning or reference phrase
                        // is not plain text also adds to errors1.
                        ++items;
                        String learnText = item.getLearningPhrase();
                        String refText = item.getReferencePhrase();
                        boolean isError = false;
                        if (learnText.length() > 0) {
                            isError = !new MarkupText(learnText).isPlainText();
                        }
                        if (refText != null && refText.length() > 0) {
                            isError |= !new MarkupText(refText).isPlainText();
                        }
                        if (isError) {
                            ++errors1;
                        }

                    } else if (type == TrainerType.DIALOG && trainer.getMode() == HintType.SPEAK) {
                        // Only a non-empty learning text that is not plain makes the item count.
                        String learnText = item.getLearningText();
                        if (!learnText.isEmpty()) {
                            if (!new MarkupText(learnText).isPlainText()) {
                                ++items;
                            }
                        }
                    } else if (type == TrainerType.COMPREHENSION && trainer.isMandatory()) {
                        // Mandatory comprehension counts only TASK items; a non-mandatory one
                        // falls to the last branch.
                        if (item.getType() == ItemKind.TASK) {
                            ++items;
                        }
                    } else {
                        // only items whose text is not plain are counted
                        boolean isError = false;
                        String learnText = item.getLearningText();
                        String refText = item.getReferenceText();
                        if (learnText.length() > 0) {
                            isError = !new MarkupText(learnText).isPlainText();
                        }
                        if (refText != null && refText.length() > 0) {
                            isError |= !new MarkupText(refText).isPlainText();
                        }
                        if (isError) {
                            ++items;
                        }
                    }
                }
            }
            // COUNTER exercises add nothing and get no setCount, though their items were still
            // walked.
            if (trainer.getType() != TrainerType.COUNTER) {
                int pointsPerItem = 1;
                int mistakesPerItem = 1;

                // Points are added once per exercise, not per item; only VOCABULARY multiplies
                // them, by the number of groups.
                if (trainer.getType() == TrainerType.VOCABULARY) {
                    if (trainer.getMode() == null || trainer.getMode() == HintType.NONE) {
                            pointsPerItem = 3;
                            mistakesPerItem = 3;
                    } else {
                        // With a mode set, at most one check below matches, so SHOW, SPEAK, CHOOSE
                        // or WRITE give weight 1 and any other mode 0; e.g. WRITE with 2 groups
                        // and 5 counted items adds 2 points and 5 mistakes.
                        pointsPerItem = 0;
                        mistakesPerItem = 0;
                            if (trainer.getMode() == HintType.SHOW) {
                                pointsPerItem++;
                                mistakesPerItem++;
                            }
                            if (trainer.getMode() == HintType.SPEAK) {
                                pointsPerItem++;
                                mistakesPerItem++;
                            }
                            if (trainer.getMode() == HintType.CHOOSE) {
                                pointsPerItem++;
                                mistakesPerItem++;
                            }
                            if (trainer.getMode() == HintType.WRITE) {
                                pointsPerItem++;
                                mistakesPerItem++;
                            }
                        }
                    points += pointsPerItem * groups.size();

                } else if (trainer.getType() == TrainerType.CONJUGATION) {
                    mistakesPerItem = 2;
                    pointsPerItem = 2;
                    points += pointsPerItem;
                } else if (trainer.getType() == TrainerType.VOCABULARY_2) {
                    // Example: 4 items, 1 with markup, gives points 3 + 1 = 4, mistakes 1 + 3 × 4
                    // = 13, and a stored count of 1.
                    pointsPerItem = 3;
                    mistakesPerItem = 3;
                    points += pointsPerItem;
                    if (errors1 > 0) {
                        points += 1;
                        mistakes += errors1;
                    }
                } else if (trainer.getType() == TrainerType.WRITINGEXERCISE) {
                    // Treated as one item whatever was counted, so it adds 1 point and 1 mistake.
                    items = 1;
                    pointsPerItem = 1;
                    points += pointsPerItem;
                } else {
                    points += pointsPerItem;
                }

                // E.g. CONJUGATION with 6 counted items adds 6 × 2 = 12 mistakes, beside its 2
                // points.
                mistakes += mistakesPerItem * items;
                // 0 unless the exercise is VOCABULARY_2 with items that are not plain.
                trainer.setCount(errors1);
            }
        }
    }

    /**
     * Uses the learning text, or the learning phrase when that is empty and the type is
     * VOCABULARY_2; otherwise nothing is recorded. Only letter characters of the normalized
     * non-hint segments reach the tracker.
     */
    private void recordLetters(TrainerItem2 item, TrainerType type) {
        List<TextSegment> segments = null;
        if (item.getLearningText().length() > 0) {
            segments = new MarkupText(item.getLearningText()).getNonHintSegments();
        } else if (type == TrainerType.VOCABULARY_2) {
            segments = new MarkupText(item.getLearningPhrase()).getNonHintSegments();
        }
        if(segments != null ) {
            for (TextSegment segment : segments) {
                char[] chars = segment.getNormalized().toCharArray();
                for (Character letter : chars ) {
                    if (Character.isLetter(letter)) {
                        LetterTracker.getInstance().addLetter(letter);
                    }
                }
            }
        }
    }

    public int getPoints() {
        return points;
    }

    public int getMistakes() {
        return mistakes;
    }

}
