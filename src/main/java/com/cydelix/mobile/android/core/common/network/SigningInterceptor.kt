/*
 * Signs outgoing requests with AWS Signature Version 4 before passing them on. intercept takes the
 * key id, secret and optional token from ApiConfig and builds the canonical request from the
 * method, path, sorted query, signed headers and body hash. It hashes that into the string to sign
 * and derives a signing key from the secret through date, region and service. The result travels
 * in the Authorization, X-Amz-Date and, with a token, X-Amz-Security-Token headers.
 */
package com.cydelix.mobile.android.core.common.network

import com.cydelix.mobile.android.aws.signing.AwsSigningConfig
import com.cydelix.mobile.android.aws.signing.hash
import com.cydelix.mobile.android.aws.signing.hmacSha256
import com.cydelix.mobile.android.aws.signing.toHexString
import com.cydelix.mobile.android.core.common.config.Clock
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Signs each request with AWS Signature Version 4, using the session's credentials and the time of
 * the app [Clock].
 */
class SigningInterceptor(
    private val session: ApiConfig,
    private val config: AwsSigningConfig,
    private val clock: Clock
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Without a session there are no credentials, and the request goes out unsigned.
        val accessKeyId = session.accessKeyId ?: return chain.proceed(request)
        // A key id without a secret also sends the request unsigned.
        val secretAccessKey = session.secretAccessKey ?: return chain.proceed(request)
        val sessionToken: String? = session.sessionToken

        // One instant feeds both stamps, so X-Amz-Date and the date in the scope always agree;
        // both are formatted in UTC.
        val now = Date(clock.currentTimeMillis())
        val amzDate = format("yyyyMMdd'T'HHmmss'Z'", now)
        val dateStamp = format("yyyyMMdd", now)

        // A sorted map keeps header names in the alphabetical lowercase order used for both the
        // canonical headers and the SignedHeaders list; host is computed from the url.
        val headers = sortedMapOf(
            "host" to hostHeader(request.url()),
            "x-amz-date" to amzDate
        )
        // The token is signed only when present, and is then also sent below with the same value.
        if (sessionToken != null) {
            headers["x-amz-security-token"] = sessionToken
        }
        val signedHeaders = headers.keys.joinToString(";")
        // Six parts joined by newlines; the header part ends with its own newline, so a blank line
        // follows it. The path is used as already encoded.
        val canonicalRequest = listOf(
            request.method(),
            request.url().encodedPath(),
            canonicalQuery(request.url()),
            headers.entries.joinToString("") { "${it.key}:${it.value}\n" },
            signedHeaders,
            hash(body(request))
        ).joinToString("\n")

        // For region eu-west-1 and service s3 the scope is dateStamp/eu-west-1/s3/aws4_request.
        val scope = "$dateStamp/${config.region}/${config.service}/aws4_request"
        val stringToSign = listOf(ALGORITHM, amzDate, scope, hash(canonicalRequest)).joinToString("\n")

        // Each HMAC keys the next, so the signing key depends on the secret, the day, the region
        // and the service.
        val dateKey = hmacSha256("AWS4$secretAccessKey", dateStamp)
        val regionKey = hmacSha256(dateKey, config.region)
        val serviceKey = hmacSha256(regionKey, config.service)
        val signingKey = hmacSha256(serviceKey, "aws4_request")
        val signature = hmacSha256(signingKey, stringToSign).toHexString()

        // header() replaces existing values, so a request that already carries these headers has
        // them overwritten, not doubled.
        val signed = request.newBuilder()
            .header("X-Amz-Date", amzDate)
            .header(
                "Authorization",
                "$ALGORITHM Credential=$accessKeyId/$scope, SignedHeaders=$signedHeaders, Signature=$signature"
            )
        if (sessionToken != null) {
            signed.header("X-Amz-Security-Token", sessionToken)
        }
        return chain.proceed(signed.build())
    }

    /**
     * A new formatter per call, since SimpleDateFormat instances hold mutable state; Locale.US
     * keeps digits ASCII and UTC matches the Z suffix.
     */
    private fun format(pattern: String, date: Date): String {
        val dateFormat = SimpleDateFormat(pattern, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(date)
    }

    /** The Host header as OkHttp will send it: the port only when it is not the scheme's default. */
    private fun hostHeader(url: HttpUrl): String =
        if (url.port() == HttpUrl.defaultPort(url.scheme())) url.host() else "${url.host()}:${url.port()}"

    /**
     * Names and values are encoded first, then sorted by name and then value; a parameter without
     * a value becomes "name=". For ?b=2&a=x y the result is a=x%20y&b=2.
     */
    private fun canonicalQuery(url: HttpUrl): String =
        (0 until url.querySize())
            .map { encode(url.queryParameterName(it)) to encode(url.queryParameterValue(it) ?: "") }
            .sortedWith(compareBy({ it.first }, { it.second }))
            .joinToString("&") { "${it.first}=${it.second}" }

    /**
     * URLEncoder does form encoding; the replacements give %20 for space, %2A for * and a literal
     * ~, so "a b*~" becomes "a%20b%2A~".
     */
    private fun encode(value: String): String =
        URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")

    /**
     * A request without a body hashes the empty string.
     */
    private fun body(request: Request): String {
        val body = request.body() ?: return ""
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    private companion object {
        const val ALGORITHM = "AWS4-HMAC-SHA256"
    }
}
