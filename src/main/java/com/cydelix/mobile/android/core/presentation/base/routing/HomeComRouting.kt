package com.cydelix.mobile.android.core.presentation.base.routing

import android.content.Intent
import android.content.IntentFilter
import com.cydelix.mobile.android.core.data.entities.User

/**
 * Web links into the content of the app, e.g.
 * "https://www.langapp.example/en/learn_languages/deu/course_overviews/<id>/courses/<id>": the host
 * as for [WebRouting], the path matched against [pathPattern].
 */
abstract class HomeComRouting : IntentRouting<Pair<CydelixRoutingEnv, User>, Pair<CydelixRoute, User>>() {

    /**
     * Matches http and https on langapp.example's subdomains at any port, because the port is
     * null. The filter leaves the path to pathPattern.
     */
    final override val filter = IntentFilter().apply {
        addDataScheme("https")
        addDataScheme("http")
        addDataAuthority("*.langapp.example", null)
    }

    protected abstract val pathPattern: Regex

    /**
     * The filter alone would accept any path on the host. Regex.matches needs the whole path to
     * match, and an intent with no path is tested as "".
     */
    final override fun has(path: Intent): Boolean =
        super.has(path) && pathPattern.matches(path.data?.path ?: "")

    final override fun active(env: Pair<CydelixRoutingEnv, User>): Boolean = active(env.first)

    protected abstract fun active(env: CydelixRoutingEnv): Boolean

    /**
     * The user passes through unchanged; only the route depends on the path and the environment.
     */
    final override fun route(path: Intent, env: Pair<CydelixRoutingEnv, User>): Pair<CydelixRoute, User> =
        onRoute(Params(path.data?.pathSegments ?: emptyList()), env.first) to env.second

    protected abstract fun onRoute(params: Params, env: CydelixRoutingEnv): CydelixRoute

    fun asRouting(): Routing<Intent, Pair<CydelixRoutingEnv, User>, Pair<CydelixRoute, User>> = this

    /**
     * The segments of a path "/<interface language>/<section>/<learn language>/course_overviews/
     * <course overview id>/courses/<course id>"; a segment the path does not have reads as "".
     */
    class Params(segments: List<String>) {
        /**
         * Indexes 1, 3 and 5 are skipped. Example:
         * /en/learn_languages/deu/course_overviews/A/courses/B gives sourceLanguage "en",
         * targetLanguage "deu", courseId "A" and lessonListId "B".
         */
        val sourceLanguage: String = segments.getOrElse(0) { "" }
        val targetLanguage: String = segments.getOrElse(2) { "" }
        val courseId: String = segments.getOrElse(4) { "" }
        val lessonListId: String = segments.getOrElse(6) { "" }
    }
}
