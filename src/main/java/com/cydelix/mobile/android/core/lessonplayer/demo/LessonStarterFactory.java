/*
 * Dagger factory with one shared instance; get and newStarter both build a new IntentLessonStarter
 * on every call and cache nothing.
 */
package com.cydelix.mobile.android.core.lessonplayer.demo;

import dagger.internal.Factory;

public final class LessonStarterFactory implements Factory<IntentLessonStarter> {
  private static final LessonStarterFactory instance = new LessonStarterFactory();

  @Override
  public IntentLessonStarter get() {
    return newStarter();
  }

  public static IntentLessonStarter newStarter() {
    return new IntentLessonStarter();
  }

  public static LessonStarterFactory getInstance() {
    return instance;
  }
}
