/*
 * Pins the output of the signing interceptor by sending a request through an OkHttp client in
 * which it comes first. It is followed by an interceptor that keeps the signed request and answers
 * with an empty 200. A fixed clock and fixed credentials turn the X-Amz-Date and Authorization
 * headers into exact strings to compare.
 */
package com.cydelix.mobile.android.core.common.network

import com.cydelix.mobile.android.aws.signing.AwsSigningConfig
import com.cydelix.mobile.android.core.common.config.ClockImpl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AWS Signature V4 over the "get-vanilla" case of AWS's published signing test suite.
 */
@RunWith(RobolectricTestRunner::class)
class SigningInterceptorTest {

    @Test
    fun signsRequestAsAwsSignatureV4() {
        val credentials = object : ApiConfig {
            override fun getAccessKeyId() = "AKIDEXAMPLE"
            override fun getSecretAccessKey() = "wJalrXUtnFEMI/K7MDENG+bPxRfiCYEXAMPLEKEY"
            // With no session token, the expected SignedHeaders below list only host and
            // x-amz-date.
            override fun getSessionToken(): String? = null
        }
        val clock = ClockImpl()
        // The clock is set in milliseconds, and the expected X-Amz-Date below is this instant in
        // UTC, to the second.
        clock.systemCurrentTimeMillis = 1440938160000L // 2015-08-30T12:36:00Z
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(SigningInterceptor(credentials, AwsSigningConfig("us-east-1", "service"), clock))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build()
            }
            .build()

        // close releases the empty response body; the test needs only the request captured in
        // sent.
        client.newCall(Request.Builder().url("https://example.amazonaws.com/").build()).execute().close()

        assertEquals("20150830T123600Z", sent!!.header("X-Amz-Date"))
        assertEquals(
            "AWS4-HMAC-SHA256 Credential=AKIDEXAMPLE/20150830/us-east-1/service/aws4_request, " +
                "SignedHeaders=host;x-amz-date, " +
                "Signature=5fa00fa31553b73ebf1942676e86291e8372ff2a2260956d9b8aae1d763fbf31",
            sent!!.header("Authorization")
        )
    }
}
