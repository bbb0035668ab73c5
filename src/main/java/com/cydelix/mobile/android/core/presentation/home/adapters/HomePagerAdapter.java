/*
 * Feeds a fragment pager with one HomePageFragment per lesson model, built on demand from the
 * current list. The navigator and error consumer stored by the setters are handed to each page
 * when it is created, so they must be set before pages are requested; pages built earlier keep the
 * values they were given.
 */
package com.cydelix.mobile.android.core.presentation.home.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cydelix.mobile.android.core.domain.models.LessonContextModel;
import com.cydelix.mobile.android.core.presentation.base.models.UiError;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;
import com.cydelix.mobile.android.core.presentation.home.screen.HomePageFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter implements HomeAdapterContract {
    private Consumer<UiError> eventConsumer;
    private List<LessonContextModel> items = new ArrayList<>();
    private HomeNavigator navigator;

    HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside zero to getCount minus one throws IndexOutOfBoundsException from the
        // list.
        HomePageFragment homePageFragment = HomePageFragment.newInstance(this.items.get(position));
        homePageFragment.setOnLessonReadyCallbacks(this.navigator);
        homePageFragment.setOnNetworkErrorConsumer(this.eventConsumer);
        return homePageFragment;
    }

    @Override
    public LessonContextModel getLessonItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public void setItems(List<LessonContextModel> items) {
        // Keeps the caller's list itself, not a copy, so later changes to that list, and calls to
        // clear, act on the same object.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void setNavigator(HomeNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void setEventConsumer(Consumer<UiError> eventConsumer) {
        this.eventConsumer = eventConsumer;
    }

    // POSITION_NONE: pages are always recreated after a data change
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
