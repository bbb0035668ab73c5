/*
 * Sits in front of another factory: it asks that factory for an adapter and wraps the RxJava type
 * that adapter returns, so that its errors pass through map. Only HttpException is converted, and
 * the original exception stays as the cause.
 */
package com.cydelix.mobile.android.core.domain.http

import com.cydelix.mobile.android.core.data.entities.toError
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Wraps a call adapter factory so that an HTTP error status reaches subscribers as
 * [ServerException.HttpError], carrying the error body the backend sent.
 */
class CallAdapterFactoryWrapper private constructor(
    private val factory: CallAdapter.Factory
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = factory.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return object : CallAdapter<Any, Any> {
            /**
             * The response type is the inner adapter's, so body conversion is unchanged.
             */
            override fun responseType(): Type = adapter.responseType()

            override fun adapt(call: Call<Any>): Any {
                // Each of the five RxJava types gets the same error mapping; any other adapted
                // object passes through unmapped.
                val mapError = { it: Throwable -> map(it, retrofit) }
                return when (val adapted = adapter.adapt(call)) {
                    is Single<*> -> adapted.onErrorResumeNext { t: Throwable -> Single.error(mapError(t)) }
                    is Observable<*> -> adapted.onErrorResumeNext { t: Throwable -> Observable.error(mapError(t)) }
                    is Maybe<*> -> adapted.onErrorResumeNext { t: Throwable -> Maybe.error(mapError(t)) }
                    is Completable -> adapted.onErrorResumeNext { t: Throwable -> Completable.error(mapError(t)) }
                    is Flowable<*> -> adapted.onErrorResumeNext { t: Throwable -> Flowable.error(mapError(t)) }
                    else -> adapted
                }
            }
        }
    }

    private fun map(throwable: Throwable, retrofit: Retrofit): Throwable =
        if (throwable is HttpException) {
            // The status code and the parsed error body are kept; for example, a 404 becomes
            // HttpError with code 404.
            ServerException.HttpError(throwable.code(), throwable.response()?.errorBody().toError(retrofit), throwable)
        } else {
            // I/O and other failures pass through unchanged.
            throwable
        }

    companion object {
        @JvmStatic
        fun wrap(factory: CallAdapter.Factory): CallAdapter.Factory = CallAdapterFactoryWrapper(factory)
    }
}
