package com.cydelix.mobile.android.core.domain.http

import com.cydelix.mobile.android.core.domain.DomainTestGraph
import com.cydelix.stub.backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * An error status of the backend reaches the caller as ServerException.HttpError, with the status
 * and the error the backend sent (what the login screen shows).
 */
@RunWith(RobolectricTestRunner::class)
class ServerErrorTest {

    @Test
    fun aRefusedLoginFailsWithTheBackendsError() {
        BackendStandIn.start().use { backend ->
            val graph = DomainTestGraph(backend.origin())

            val login = graph.authService.login("nobody@example.com", "wrong password", "en").test()

            // awaitTerminalEvent returns false on timeout, so this keeps the errors below from
            // being read off a login that never ended.
            assertTrue(login.awaitTerminalEvent(30, TimeUnit.SECONDS))
            val error = login.errors().single()
            // The message prints whatever error came back, which a bare type check would hide.
            assertTrue(error.toString(), error is ServerException.HttpError)
            error as ServerException.HttpError
            // 401 is the status the backend refuses these credentials with, and `error.error` is
            // its decoded error body.
            assertEquals(401, error.code)
            assertEquals("E-mail or password is wrong", error.error.detail)
        }
    }
}
