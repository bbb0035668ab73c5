/*
 * Dagger factory that creates a new NavigateToLessonListCommand on every get, wiring in a
 * Navigator taken from the injected provider. Because it lives in the same package, it can reach
 * the command's package-private constructor.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.d;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LessonListCommandFactory implements Factory<NavigateToLessonListCommand> {
  private final Provider<Navigator> commandProvider;

  public LessonListCommandFactory(Provider<Navigator> commandProvider) {
    this.commandProvider = commandProvider;
  }

  @Override
  public NavigateToLessonListCommand get() {
    return newInstance(commandProvider);
  }

  public static NavigateToLessonListCommand newInstance(Provider<Navigator> commandProvider) {
    return new NavigateToLessonListCommand(commandProvider.get());
  }

  public static LessonListCommandFactory create(Provider<Navigator> commandProvider) {
    return new com.cydelix.mobile.android.core.presentation.lessonlist.d.LessonListCommandFactory(commandProvider);
  }
}
