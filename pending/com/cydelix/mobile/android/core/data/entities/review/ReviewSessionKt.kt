package com.cydelix.mobile.android.core.data.entities.review

import com.cydelix.mobile.android.core.data.entities.InteractionTypeId
import com.cydelix.mobile.android.core.data.entities.ReviewSession
import com.cydelix.mobile.android.core.data.entities.Vocabulary

/**
 * The arguments are positional, so their order must match the ReviewSession constructor.
 */
fun Vocabulary.toReviewSession(interactionTypeId: InteractionTypeId): ReviewSession {
    return ReviewSession(
        this,
        interactionTypeId
    )
}
