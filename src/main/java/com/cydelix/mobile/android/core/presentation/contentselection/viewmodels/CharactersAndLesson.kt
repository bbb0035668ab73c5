package com.cydelix.mobile.android.core.presentation.contentselection.viewmodels

import com.cydelix.mobile.android.core.data.entities.Characters
import com.cydelix.mobile.android.core.domain.models.LessonPayload

/**
 * The user's characters together with the review lesson they are loaded for.
 */
data class CharactersAndLesson(val characters: Characters, val lesson: LessonPayload)
