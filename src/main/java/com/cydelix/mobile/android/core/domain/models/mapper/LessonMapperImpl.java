package com.cydelix.mobile.android.core.domain.models.mapper;

import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.Image;
import com.cydelix.mobile.android.core.data.entities.Vocabulary;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.Item;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ItemGroup;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LearningData;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.Lesson;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.Trainer;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps API lesson and vocabulary entities to the lesson player models, formatting each learning
 * text along the way.
 */
public class LessonMapperImpl implements LessonMapper {

    private final TextFormatter formatter;

    LessonMapperImpl(TextFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * Transform an API response to a continue learning session into a Lesson SESSION.
     *
     * @param data API data model.
     * @return Lesson payload data model
     */
    @Override
    public LessonPayload learningDataToLesson(LearningData data, String imageUrl) {
        // Assumes that data and its lesson are not null.
        Lesson lesson = data.getLesson();
        LessonPayload payload = new LessonPayload();
        payload.setTitle(lesson.getTitle());
        // A null URL is replaced by "" so that the image is never built from null.
        payload.setImage(new Image(imageUrl == null ? "" : imageUrl));
        payload.setTrainers(toTrainers(lesson.getTrainers()));
        return payload;
    }

    @Override
    public LessonPayload vocabularyToLesson(Vocabulary vocabulary) {
        LessonPayload payload = new LessonPayload();
        payload.setTrainers(toTrainers(vocabulary.getTrainers()));
        return payload;
    }

    /**
     * Transform all trainers of lesson into the app's TRAINER Data Model.
     *
     * @param trainers List of all trainers of one lesson from API response.
     * @return List of all trainers of one lesson.
     */
    private List<Exercise> toTrainers(List<Trainer> trainers) {
        List<Exercise> list = new ArrayList<>();
        // Keeps the API order of trainers, and an empty list maps to an empty list.
        for (Trainer trainer : trainers) {
            Exercise exercise = new Exercise();
            exercise.setType(trainer.getType());
            exercise.setTitle(trainer.getTitle());
            // The exercise fields take trainer fields with other names (identifier from
            // description, mode from interaction, difficulty from translation visibility, shuffled from
            // puzzle helper, mandatory from dictate), so keep each pairing as it stands.
            exercise.setIdentifier(trainer.getDescription());
            exercise.setImage(trainer.getImage());
            exercise.setMode(trainer.getInteraction());
            exercise.setDifficulty(trainer.getTranslationVisibility());
            exercise.setGroups(toItemGroups(trainer));
            exercise.setShuffled(trainer.getPuzzleHelper());
            exercise.setMandatory(trainer.getDictate());
            list.add(exercise);
        }
        return list;
    }

    /**
     * Transform item groups within trainer.
     *
     * @param trainer Current trainer within the lesson.
     * @return List of all item groups within trainer as app model ITEM_GROUP.
     */
    private List<ExerciseGroup> toItemGroups(Trainer trainer) {
        List<ItemGroup> itemGroups = trainer.getItemGroups();
        List<ExerciseGroup> list = new ArrayList<>();
        for (ItemGroup itemGroup : itemGroups) {
            ExerciseGroup exerciseGroup = new ExerciseGroup();
            exerciseGroup.setTitle(itemGroup.getTitle());
            exerciseGroup.setItems(toItems(itemGroup.getItems(), trainer));
            // Every group takes the trainer's image, not an image of its own.
            exerciseGroup.setImage(trainer.getImage());
            list.add(exerciseGroup);
        }
        return list;
    }

    /**
     * Transform all trainer items within on item group.
     *
     * @param items Item array within item group
     * @return List of all trainer items within item group.
     */
    private List<TrainerItem2> toItems(List<Item> items, Trainer trainer) {
        List<TrainerItem2> list = new ArrayList<>();
        for (Item item : items) {
            TrainerItem2 items2 = new TrainerItem2();
            // An empty learning text is replaced by "" before formatting.
            String source = StringUtils.defaultIfEmpty(item.getLearnLanguageText(), "");
            // Formatting depends on the trainer type, so the same text can come out differently in
            // different trainers.
            items2.setLearningText(formatter.format(source, trainer.getType()));
            items2.setImage(item.getImage());
            items2.setReferenceText(item.getDisplayLanguageText());
            items2.setInfoText(item.getInfoText());
            items2.setSpeakerRole(item.getSpeakerRole());
            items2.setSound(item.getSound());
            items2.setUuid(item.getId());
            items2.setType(item.getType());
            list.add(items2);
        }
        return list;
    }
}
