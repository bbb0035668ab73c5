package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.domain.DomainTestGraph
import com.cydelix.mobile.android.core.domain.http.ServerException
import com.cydelix.stub.backend.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Relogin with the stored auth: the session use case gets a new session from the backend, whose
 * keys then sign the account's requests, so the user can be synced; without it the backend refuses.
 */
@RunWith(RobolectricTestRunner::class)
class ReloginSessionTest {

    @Test
    fun refreshedSessionSignsTheUserSync() {
        BackendStandIn.start().use { backend ->
            val graph = DomainTestGraph(backend.origin())
            val auth = graph.signIn("relogin@example.com", LanguageCombination("en", "SPA"))
            // On a Completable, blockingGet returns the error instead of throwing it, and null on
            // success, which would make the cast fail. Before the relogin the backend refuses the
            // sync with 401.
            val refused = graph.userService.syncUser("en").subscribeOn(Schedulers.io()).blockingGet()
            assertEquals(401, (refused as ServerException.HttpError).code)

            SessionUseCaseImpl_Factory.newInstance({ graph.localeProvider }, { graph.authService }, { graph.sessionRepository })
                .refresh().subscribeOn(Schedulers.io()).blockingAwait()

            // The refreshed session belongs to the same user as the original sign-in.
            assertEquals(auth.uuid, graph.sessionRepository.session.blockingGet().uuid)
            // blockingAwait throws if the backend still refuses, so passing here proves the new
            // session signs the request.
            graph.userService.syncUser("en").subscribeOn(Schedulers.io()).blockingAwait()
            val user = graph.userService.observeUser().blockingGet()
            assertNotNull(user)
            assertEquals("relogin@example.com", user.email)
            assertEquals(auth.uuid, user.uuid)
        }
    }
}
