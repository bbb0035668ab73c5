/*
 * Parses literal JSON response bodies into the app's entity types through a Retrofit response-body
 * converter, the same path a real call's body takes, and checks the mapped fields. A single
 * Retrofit carries only the Moshi converter, and no request is ever sent. The parse helper asks
 * that Retrofit for a converter by the reified type and feeds it a body built from the string. The
 * error test hands its body to a toError extension instead.
 */
package com.cydelix.mobile.android.core.data.entities

import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ItemKind
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LearningData
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Response bodies of the main endpoints, read through the Moshi converter the app's Retrofit uses.
 */
@RunWith(RobolectricTestRunner::class)
class ApiPayloadsTest {

    /**
     * Retrofit.Builder requires a base URL even though nothing here sends a request, so the host
     * is never contacted.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://backend.test/")
        .addConverterFactory(MoshiConverterFactory.create())
        .build()

    /**
     * The function is inline with a reified T so that T::class.java exists at runtime. It passes
     * an empty annotation array, so the converter is chosen by type alone. The !! fails the test
     * if the converter returns null.
     */
    private inline fun <reified T> parse(json: String): T =
        retrofit.responseBodyConverter<T>(T::class.java, arrayOf()).convert(body(json))!!

    /**
     * The media type has no charset parameter, so OkHttp decodes the body as UTF-8.
     */
    private fun body(json: String) = ResponseBody.create(MediaType.parse("application/json"), json)

    @Test
    fun loginBodyGivesTokenAndUuid() {
        // The body also has expires_in, but the assertion compares only what the two-argument Auth
        // holds: token and uuid.
        val data = parse<AuthData>("""{"authentication":{"authentication_token":"t0k3n","uuid":"u-1","expires_in":3600}}""")

        assertEquals(Auth("t0k3n", "u-1"), data.authentication)
    }

    @Test
    fun userBodyKeepsNullsAndSubscription() {
        // displayname is an explicit JSON null and must map to null without failing. The nested
        // subscription object must map to its own entity.
        val data = parse<UserData>("""{"user":{"displayname":null,"email":"ana@mail.test","locale":"de",
            "learn_language_alpha3":"SPA","registration_date":"2019-03-01T10:00:00Z","uuid":"u-1",
            "authentication_token":"t0k3n","country_alpha3":"DEU","email_validated":true,
            "subscription":{"active":true},"privacy_policy":true,"terms_and_conditions":true,
            "firstname":"Ana","newsletter":false}}""")
        val user = data.user!!

        assertNull(user.displayName)
        assertEquals("ana@mail.test", user.email)
        assertEquals("SPA", user.learnLanguageAlpha3)
        assertEquals("DEU", user.countryAlpha3)
        assertTrue(user.isEmailValidated)
        assertTrue(user.subscription!!.active)
        assertEquals("Ana", user.firstName)
        // password is absent from the body. The entity is expected to give an empty string, not
        // null.
        assertEquals("", user.password)
    }

    @Test
    fun graphBodyNestsOverviewsCoursesAndLessons() {
        // Lesson l-1 is completed and has an image. Lesson l-2 is locked, has no completed field
        // and has an explicit null image. The counts and the null imageId below come from these
        // two lessons.
        val data = parse<LearnLanguageData>("""{"learn_language":{"id":"SPA","name":"Spanish","unlocked":true,
            "course_overviews":[{"id":"co-1","title":"Beginner","description":"First steps","unlocked":true,
              "image":{"id":"img-co-1"},
              "courses":[{"id":"c-1","title":"Greetings","description":"Say hello",
                "lessons":[
                  {"id":"l-1","title":"Hello","key":"1.1","unlocked":true,"completed":true,
                   "image":{"id":"img-l-1"},"include":{"id":"inc-1"}},
                  {"id":"l-2","title":"Goodbye","key":"1.2","unlocked":false,"image":null,"include":{"id":"inc-2"}}]}]}]}}""")
        val overview = data.learnLanguage!!.courseOverviews.single()
        val lessons = overview.courses.single().lessons

        assertTrue(data.learnLanguage!!.isUnlocked)
        assertEquals("img-co-1", overview.image!!.id)
        assertEquals(listOf("l-1", "l-2"), lessons.map { it.id })
        // includeId and imageId are flattened from the nested include and image objects of each
        // lesson.
        assertEquals("inc-1", lessons[0].includeId)
        assertEquals("img-l-1", lessons[0].imageId)
        assertTrue(lessons[0].isCompleted)
        assertFalse(lessons[1].isUnlocked)
        assertNull(lessons[1].imageId)
        // The body has no count fields, so both numbers are derived from the nested lessons: one
        // completed out of two.
        assertEquals(1, overview.numberOfCompletedLessons)
        assertEquals(2, overview.numberOfLessons)
    }

    @Test
    fun lessonBodyGivesTrainersWithGroupsAndItems() {
        // The second trainer omits description, title, image and translation_visibility and has an
        // empty item_groups. This shows which missing fields end up null.
        val data = parse<LearningData>("""{"lesson":{"id":"l-1","trainers":[
            {"type":"vocabulary","description":"Listen and repeat","interaction":"speak","puzzle_helper":false,
             "dictate":false,"translation_visibility":"full","title":"New words","image":{"id":"img-t"},
             "item_groups":[{"title":null,"image":null,"items":[
               {"id":"i-1","display_language_text":"Hallo","learn_language_text":"Hola","info_text":null,
                "image":{"id":"img-i-1"},"sound":{"id":"snd-i-1"},"speaker_role":null,"type":"word"}]}]},
            {"type":"groupsort","interaction":"sort","puzzle_helper":true,"dictate":true,
             "item_groups":[]}]}}""")
        val trainers = data.lesson!!.trainers
        val item = trainers[0].itemGroups.single().items.single()

        // Lower-case JSON strings such as vocabulary, groupsort and speak map to the upper-case
        // enum constants.
        assertEquals(listOf(TrainerType.VOCABULARY, TrainerType.GROUPSORT), trainers.map { it.type })
        assertEquals(HintType.SPEAK, trainers[0].interaction)
        assertEquals(TranslationVisibility.FULL, trainers[0].translationVisibility)
        // An absent translation_visibility gives null and not a default constant.
        assertNull(trainers[1].translationVisibility)
        assertTrue(trainers[1].puzzleHelper)
        assertEquals("Hola", item.learnLanguageText)
        assertEquals("snd-i-1", item.sound!!.id)
        assertEquals(ItemKind.WORD, item.type)
    }

    @Test
    fun reviewVocabularyBodyGivesPageAndNextUrl() {
        val data = parse<VocabularyData>("""{"vocabulary":{"remaining_item_count":42,
            "next_url":"/v1.2.0/de/accounts/u-1/learn_languages/SPA/vocabulary/?page=2",
            "trainers":[{"type":"flashcards","interaction":"show","item_groups":[{"items":[{"id":"i-9"}]}]}]}}""")
        val vocabulary = data.vocabulary!!

        assertEquals(42, vocabulary.remainingItemCount)
        assertTrue(vocabulary.nextUrl!!.endsWith("page=2"))
        assertEquals(TrainerType.FLASHCARDS, vocabulary.trainers.single().type)
        assertEquals("i-9", vocabulary.trainers.single().itemGroups.single().items.single().id)
    }

    @Test
    fun learnedItemsBodyGivesItemsAndPaging() {
        // The paging values under _params.next arrive as strings and stay strings in the map. prev
        // is an explicit null, the second item has a null times_reviewed, and it has no sound at
        // all.
        val data = parse<TrainerItemData>("""{"_params":{"next":{"page":"1","per_page":"2000"},"prev":null},
            "learned_items":[{"id":"ti-1","image":{"id":"img-1"},"display_language_text":"Hund",
              "learn_language_text":"perro","sound":{"id":"snd-1"},"times_reviewed":3,
              "last_reviewed_at":"2019-04-02T08:00:00Z"},
              {"id":"ti-2","display_language_text":"Katze","learn_language_text":"gato","times_reviewed":null}],
            "_meta":{"total_items":2}}""")

        assertEquals(mapOf("page" to "1", "per_page" to "2000"), data.params!!.next)
        assertNull(data.params!!.prev)
        assertEquals(listOf("perro", "gato"), data.trainerItems.map { it.learnLanguageText })
        assertEquals(3, data.trainerItems[0].timesReviewed)
        assertNull(data.trainerItems[1].sound)
        assertEquals(2, data.meta!!.totalItems)
    }

    @Test
    fun clientConfigBodyGivesAppStatus() {
        val data = parse<ClientConfigData>("""{"client_config":{"status":"must_update"}}""")

        // toClientConfig maps the raw must_update string to AppStatus.MUST_UPDATE.
        assertEquals(AppStatus.MUST_UPDATE, data.toClientConfig().status)
    }

    @Test
    fun errorBodyMapsToErrorWithFieldMessages() {
        // The error body goes through the same Retrofit via toError, with no HTTP response around
        // it.
        val error = body("""{"error":{"code":"validation_failed","title":"Invalid","detail":"Check the fields",
            "messages":[{"attribute":"email","message":"is already taken"}]}}""").toError(retrofit)

        assertEquals("validation_failed", error.code)
        // The one entry in messages is compared by attribute and message.
        assertEquals(Message("email", "is already taken"), error.messages.single())
    }
}
