/*
 * Keeps survey ids, newest first, as one JSON array in private shared preferences. Every call
 * rereads the whole list and store also rewrites it, both on the IO scheduler rather than the
 * caller's thread.
 */
package com.cydelix.mobile.ethnioandroid.internal.local

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.cydelix.mobile.ethnioandroid.config.Config
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class StoreImpl(
        private val context: Context,
        private val config: Config,
        private val gson: Gson = Gson()
) : Store {

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("ethnio.prefs", Context.MODE_PRIVATE)
    }

    /**
     * A missing key falls back to "[]", an empty JSON array, so the list starts out empty.
     */
    private fun getStoredSurveys(): MutableList<String> = sharedPreferences
            .getString(KEY_SURVEYS, "[]")!!
            .let { gson.fromJson<MutableList<String>>(it, SurveyListType().type) }

    // Newest surveys are kept at the front, so the oldest one is dropped
    private fun <T> List<T>.dropLastIfExceeds(limit: Int): List<T> = if (size > limit) dropLast(1) else this

    @SuppressLint("ApplySharedPref")
    private fun save(list: List<String>): Boolean = sharedPreferences
            .edit()
            .putString(KEY_SURVEYS, gson.toJson(list))
            .commit()

    override fun isStored(surveyId: String): Single<Boolean> = Single
            .fromCallable { getStoredSurveys().contains(surveyId) }
            .subscribeOn(Schedulers.io())

    /**
     * Ids are not deduplicated. With limit 2 and stored [b, a], storing c gives [c, b, a], which
     * is trimmed to [c, b] and saved.
     */
    override fun store(surveyId: String): Completable = Completable
            .fromCallable { getStoredSurveys().apply { add(0, surveyId) }.dropLastIfExceeds(config.limit).also(this::save) }
            .subscribeOn(Schedulers.io())

    companion object {

        // The subclass keeps the generic list type at runtime so Gson can parse it.
        private class SurveyListType : TypeToken<MutableList<String>>()

        private const val KEY_SURVEYS = "surveys"
    }
}
