/*
 * Marks a Consumer of LessonPlayerParams as the type that starts a lesson player.
 */
package com.cydelix.mobile.android.core.lessonplayer.demo;

import com.cydelix.mobile.android.core.common.command.Consumer;

public interface LessonStarter extends Consumer<LessonPlayerParams> { }
