/*
 * Describes what the home screen needs from its pager adapter: replacing or clearing the lesson
 * list, reading one lesson by position, and setting a HomeNavigator and a UiError consumer.
 */
package com.cydelix.mobile.android.core.presentation.home.adapters;

import com.cydelix.mobile.android.core.domain.models.LessonContextModel;
import com.cydelix.mobile.android.core.presentation.base.models.UiError;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;

import io.reactivex.functions.Consumer;

import java.util.List;

public interface HomeAdapterContract {
    void clear();

    LessonContextModel getLessonItem(int position);

    void setEventConsumer(Consumer<UiError> eventConsumer);

    void setItems(List<LessonContextModel> list);

    void setNavigator(HomeNavigator adapterNavigator);
}
