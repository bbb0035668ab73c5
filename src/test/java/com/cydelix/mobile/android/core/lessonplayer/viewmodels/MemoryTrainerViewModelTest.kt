/*
 * A Robolectric test that plays one round of the memory trainer through MemoryTrainerViewModelImpl
 * and checks the listener calls it makes. setUp makes the computation scheduler a TestScheduler,
 * so timed work runs only when the test moves it forward, and makes IO and main-thread work run at
 * once on the calling thread; tearDown puts the schedulers back. player() builds a real trainer
 * activity from a lesson holding the same two items, and the view model gets its image loader from
 * that activity's component. RecordingListener turns each callback into one string in events, and
 * take() hands over and clears them, so each assertion sees exactly what one click produced.
 */
package com.cydelix.mobile.android.core.lessonplayer.viewmodels

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.core.common.media.utils.ImageLoader
import com.cydelix.mobile.android.core.domain.DomainTestGraph
import com.cydelix.mobile.android.core.domain.events.SessionType
import com.cydelix.mobile.android.core.domain.lesson.Exercise
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2
import com.cydelix.mobile.android.core.domain.models.LessonPayload
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent
import com.cydelix.mobile.android.core.lessonplayer.R
import com.cydelix.mobile.android.core.lessonplayer.matching.ImageLoaderProviderImpl
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity
import com.cydelix.mobile.android.core.presentation.BaseApplication
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The memory trainer's view model in the lesson player: given the page's items it lays out the
 * cards and asks for one learning text at a time; a wrong card counts a mistake, the right one
 * solves the item and asks for the next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MemoryTrainerViewModelTest {

    /**
     * Installed as the computation scheduler in setUp, so delayed work in the view model waits
     * until advanceTimeBy; the test only moves it 10 ms, and anything due later stays pending.
     */
    private val time = TestScheduler()
    /**
     * Filled by RecordingListener in call order and emptied by take(); the assertions compare
     * whole lists, so an extra or missing callback fails the test.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // The handlers apply to work scheduled after they are set, so they must be in place before
        // init starts the round.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        // Trampoline runs work at once on the calling thread, so IO and main-thread callbacks are
        // already in events when take() is called.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resetting the plugins stops the test clock and trampolines from leaking into other tests
        // in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        DomainTestGraph.dropAppState()
    }

    @Test
    fun aWrongCardCountsAMistakeAndTheRightOneMovesOn() {
        val player = player()
        // The activity hands out its LessonPlayerComponent as a system service under this key; the
        // view model reaches the component's mediaPlayer only through the image loader provider.
        val images = (player.getSystemService("lesson.player.component") as LessonPlayerComponent).mediaPlayer
        val viewModel = MemoryTrainerViewModelImpl(ImageLoaderProviderImpl(images))
        viewModel.listener = RecordingListener()

        // The items go in as dog, then cat; the cards come out in the same order, and the first
        // learning text asked is the first item's.
        viewModel.init(player, "", listOf(item("dog", "Hund", "the dog"), item("cat", "Katze", "the cat")), false, false)
        // Runs any computation work due within 10 ms, so the start of the round has happened
        // before the first events are read.
        time.advanceTimeBy(10, TimeUnit.MILLISECONDS)

        // Each card line reads uuid, reference text, learning text; input is enabled last, after
        // the question is set.
        assertEquals(listOf("padding 10", "setup false", "card dog the dog Hund", "card cat the cat Katze",
                "ask Hund", "input true"), take())

        // Picking cat while Hund is asked plays the wrong sound, turns that card red and logs the
        // failed attempt against the asked item, dog.
        viewModel.polaroidClicked("cat", "Hund")
        assertEquals(listOf("sound ${R.raw.cydelix_wrong}", "background cat ${R.color.cydelix_red}", "wrong cat",
                "result dog Hund false"), take())

        // The right card after a mistake first shows dog's retry and then marks it solved; input
        // goes off, one item remains, Katze is asked, input comes back on, and the attempt is
        // logged last.
        viewModel.polaroidClicked("dog", "Hund")
        assertEquals(listOf("retry dog", "solved dog", "sound ${R.raw.cydelix_correct}",
                "background dog ${R.color.cydelix_green}", "input false", "remaining dog 1", "ask Katze",
                "input true", "result dog Hund true"), take())
        // One of the lesson's two items is solved, so the bar shows 1.
        assertEquals(1, player.findViewById<ProgressBar>(R.id.trainer_progressBar).progress)

        viewModel.polaroidClicked("cat", "Katze")
        // With nothing left, the summary and the mistakes hint come instead of another question;
        // cat had no mistake, so it gets no retry.
        assertEquals(listOf("solved cat", "sound ${R.raw.cydelix_correct}", "background cat ${R.color.cydelix_green}",
                "input false", "remaining cat 0", "summary", "mistakes hint", "result cat Katze true"), take())
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.trainer_continue_button).visibility)
    }

    /**
     * Copies the events before clearing them, so the returned list keeps them.
     */
    private fun take(): List<String> = events.toList().also { events.clear() }

    /**
     * setup() runs the activity through its lifecycle up to visible, so its views, such as the
     * progress bar and continue button, can be read.
     */
    private fun player(): CydelixTrainerActivity {
        val lesson = LessonPayload()
        // the lesson holds the trainer's two items, so the progress bar counts up to 2
        lesson.trainers = listOf(Exercise().apply {
            title = "Memory"
            groups = listOf(ExerciseGroup().apply { items = listOf(item("dog", "Hund", "the dog"), item("cat", "Katze", "the cat")) })
        })
        // The activity reads the lesson and session type from these extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), CydelixTrainerActivity::class.java)
                .putExtra("com.cydelix.mobile.android.TUTORIAL", lesson)
                .putExtra("com.cydelix.mobile.android.session.type", SessionType.LESSON)
        return Robolectric.buildActivity(CydelixTrainerActivity::class.java, intent).setup().get()
    }

    /**
     * The uuid is the card's id in every listener call, and the first word after the event name in
     * the log.
     */
    private fun item(uuid: String, learning: String, reference: String) = TrainerItem2().apply {
        this.uuid = uuid
        learningText = learning
        referenceText = reference
    }

    /**
     * The expected lists hold no "learning text" or "audio" lines, so the round never calls those
     * two methods.
     */
    private inner class RecordingListener : MemoryTrainerListener {
        override fun setPaddingLeftRight(padding: Int) { events += "padding $padding" }
        override fun setupView(wideCards: Boolean) { events += "setup $wideCards" }
        override fun addCard(uuid: String, referenceText: String, learningText: String, image: ImageLoader, showImage: Boolean) {
            events += "card $uuid $referenceText $learningText"
        }
        override fun setBottomText(text: String) { events += "ask $text" }
        /**
         * Left out, so changes of the bottom text's visibility never show up in the expected
         * lists.
         */
        override fun setBottomTextVisibility(visibility: Int) {}
        override fun setInputEnabled(enabled: Boolean) { events += "input $enabled" }
        override fun markCardSolved(uuid: String) { events += "solved $uuid" }
        override fun showLearningTextFor(uuid: String) { events += "learning text $uuid" }
        override fun setCardBackground(uuid: String, color: Int) {
            // the card's colour goes back to beige two seconds later
            if (color != R.color.cydelix_beige) events += "background $uuid $color"
        }
        override fun showWrongAnswer(uuid: String) { events += "wrong $uuid" }
        override fun showRetry(item: TrainerItem2) { events += "retry ${item.uuid}" }
        override fun logAttemptResult(item: TrainerItem2, attemptText: String, referenceText: String, correct: Boolean) {
            events += "result ${item.uuid} $attemptText $correct"
        }
        override fun showRemainingCount(uuid: String, remaining: Int) { events += "remaining $uuid $remaining" }
        override fun playSound(sound: Int) { events += "sound $sound" }
        override fun playAudio(sound: SoundDescriptor) { events += "audio" }
        override fun showSummary() { events += "summary" }
        override fun showMistakesHint() { events += "mistakes hint" }
    }
}
