/*
 * Re-launches the trainer from the ActivityHost given in a TrainerRequest.
 */
package com.cydelix.mobile.android.core.presentation.trainer.navigation.commands;

import android.content.Intent;

import com.cydelix.mobile.android.core.appbase.host.ActivityHost;
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity;

/**
 * Starts CydelixTrainerActivity again with the host's own intent, so that all of its extras are
 * passed on.
 */
public class TrainerNavigatorImpl implements TrainerNavigator {

    TrainerNavigatorImpl() {}

    @Override
    public void accept(TrainerRequest request) {

        // A null host is rejected before any intent work; a null request itself would throw
        // NullPointerException on this line.
        if (request.activity == null) throw new IllegalArgumentException("Cannot start lesson player without a proper calling context");

        ActivityHost activity = request.activity;
        Intent intent = activity.getIntent();
        intent.setClass(activity.getContext(), CydelixTrainerActivity.class);
        // setFlags replaces any flags the intent already had with FLAG_ACTIVITY_FORWARD_RESULT, so
        // the host's result target passes on to the started activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
    }
}
