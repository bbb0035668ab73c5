/*
 * Contract for loading the user's graph as a single result.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Graph
import io.reactivex.Single

interface GetGraphUseCase {
    fun get(): Single<Graph>
}
