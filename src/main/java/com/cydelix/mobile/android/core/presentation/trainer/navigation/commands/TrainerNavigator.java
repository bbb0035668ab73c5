/*
 * Command interface for starting the trainer: a Consumer of TrainerRequest, which carries the
 * ActivityHost to start from in a package-private field that the implementation reads.
 */
package com.cydelix.mobile.android.core.presentation.trainer.navigation.commands;

import com.cydelix.mobile.android.core.appbase.host.ActivityHost;
import com.cydelix.mobile.android.core.common.command.Consumer;

public interface TrainerNavigator extends Consumer<TrainerNavigator.TrainerRequest> {
    class TrainerRequest {

        final ActivityHost activity;

        public TrainerRequest(ActivityHost activity) {

            this.activity = activity;
        }
    }
}
