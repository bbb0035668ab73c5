/*
 * Shows the lesson summary screen. On creation it reads the lesson and session extras from the
 * launching intent, draws the capped score with staged badge, shadow, label and cloud animations,
 * and publishes a FINISHED lesson event. For a first, non-review loop whose completion flag is
 * set, it also records the lesson as completed. When the score counter ends, the end-of-lesson
 * sound is loaded, and it plays only if sound was enabled. A survey is requested in the background
 * and shown on the main thread. Either button returns the received extras, updated for the next
 * loop, as the activity result and then finishes the activity.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.cydelix.mobile.android.core.appbase.host.ActivityHost;
import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.config.Constants.LessonEndPages;
import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;
import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer;
import com.cydelix.mobile.android.core.data.entities.Characters;
import com.cydelix.mobile.android.core.data.entities.ExerciseType;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.domain.events.AppEventType;
import com.cydelix.mobile.android.core.domain.events.LessonEventState;
import com.cydelix.mobile.android.core.domain.events.SessionType;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.domain.tracking.ActivityTrackingSource;
import com.cydelix.mobile.android.core.domain.utils.LanguageCombinationUseCasesKt;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerActivity;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.markup.LetterTracker;
import com.cydelix.mobile.android.core.lessonplayer.surveys.factory.DisplaySurveyCommandArgs;
import com.cydelix.mobile.ethnioandroid.entities.Survey;
import com.cydelix.rateus.Event;
import com.cydelix.rateus.EventType;
import com.cydelix.rateus.RateUs;

import io.reactivex.MaybeSource;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Displays lesson end animation and related data in form of internal app log event.
 */
public class LessonEndPageActivity extends LessonPlayerActivity implements View.OnClickListener, ActivityHost {

    /**
     * Receives the survey subscription through doOnSubscribe in loadSurvey; onPause calls clear on
     * it.
     */
    private final DisposingConsumer disposables = new DisposingConsumer();
    /**
     * Loop number of this session, defaulting to 1. The result intent carries sessionLoop + 1, and
     * completion is tracked only when it is 1.
     */
    private int sessionLoop;
    private TextView congratsLabel;
    private String demoType;
    private String chosenDemoType;
    /**
     * Not null after onCreate: a missing, empty or unparsable extra becomes an empty array, which
     * hides the purge-error button.
     */
    private org.json.JSONArray purgeErrors;
    private String lessonId;
    private String lessonIncludeId;
    /**
     * Not read here except to be forwarded unchanged in the result intent.
     */
    private LessonPayload tutorial;
    private SoundPool soundPool;
    private String courseUuid;
    private String lessonTitle;
    /**
     * Session manager taken from the component; used to report the score when the purge-error
     * button is tapped.
     */
    private ActivityTrackingSource lessonStore;
    /**
     * True only when the session-type extra is REVIEW; a null or any other type gives false.
     */
    private boolean reviewMode;
    /**
     * Both default to 0 when absent and feed the event result in onCreate and the score tracking
     * in onClick.
     */
    private int currentPage;
    private int pageCount;
    private String proficiency;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Activity activity = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The component is looked up through getSystemService under a custom name and cast;
        // onResume and loadSurvey repeat the same lookup.
        final LessonPlayerComponent LessonPlayerComponent = (LessonPlayerComponent) getSystemService("lesson.player.component");
        activity.setRequestedOrientation(DeviceScreenUtils.getScreenType(activity, LessonPlayerComponent.getAppScheduler()));
        lessonStore = LessonPlayerComponent.getSessionManager();

        timber.log.Timber.d("Created LessonEndPageActivity");

        final Intent activityIntent = getIntent();
        tutorial = activityIntent.getParcelableExtra("com.cydelix.mobile.android.TUTORIAL");
        courseUuid = activityIntent.getStringExtra("com.cydelix.mobile.android.course.uuid");
        lessonId = activityIntent.getStringExtra("com.cydelix.mobile.android.lesson.id");
        lessonIncludeId = activityIntent.getStringExtra("com.cydelix.mobile.android.LESSON_INCLUDE_ID");
        lessonTitle = activityIntent.getStringExtra("com.cydelix.mobile.android.lesson.title");

        final SessionType sessionType = (SessionType) activityIntent.getSerializableExtra("com.cydelix.mobile.android.session.type");
        reviewMode = sessionType == SessionType.REVIEW;
        demoType = activityIntent.getStringExtra("com.cydelix.mobile.android.demo.type");
        chosenDemoType = activityIntent.getStringExtra("com.cydelix.mobile.android.chosen.demo.type");
        sessionLoop = activityIntent.getIntExtra("com.cydelix.mobile.android.session.loop", 1);

        // Defaults to false when the extra is absent, which skips completion tracking below.
        final boolean lessonCompleted = activityIntent.getBooleanExtra("com.cydelix.mobile.android.lesson_not_completed_yet", false);
        proficiency = activityIntent.getStringExtra("proficiency");

        // Parsed before setupViews, because setupViews reads purgeErrors.length() to decide
        // whether the purge-error button is shown.
        final String errorDataString = activityIntent.getStringExtra("com.cydelix.mobile.android.purge.error");
        if (errorDataString == null || errorDataString.isEmpty()) {
            purgeErrors = new JSONArray();
        }
        else {
            try {
                purgeErrors = new JSONArray(errorDataString);
            }
            catch (JSONException e) {
                purgeErrors = new JSONArray();
            }
        }

        setContentView(R.layout.lesson_end_page);
        setupViews();

        //Last focused characters
        Characters lastErrorCharacters = Characters.EMPTY;
        // While LetterTracker is in its default state, the event reports Characters.EMPTY.
        if (!LetterTracker.getInstance().isDefault()) {
            lastErrorCharacters = LetterTracker.getInstance().getCurrent();
        }

        //Interaction type of exercise that finalizes the lesson end
        ExerciseType interactionType = (ExerciseType) activityIntent.getSerializableExtra("com.cydelix.mobile.android.interaction.type");
        // Defaulted so the event below never receives a null interaction type; statistics are
        // defaulted the same way.
        if (interactionType == null) {
            interactionType = ExerciseType.UNKNOWN;
        }


        Statistics statistics = activityIntent.getParcelableExtra("com.cydelix.mobile.android.statistics");
        if (statistics == null) {
            statistics = new Statistics();
        }

        currentPage = activityIntent.getIntExtra("com.cydelix.mobile.android.CURRENT_PAGE", 0);
        pageCount = activityIntent.getIntExtra("com.cydelix.mobile.android.PAGE_COUNT", 0);

        // The result combines session type, loop, target count and page position, so these must
        // all be read before this call.
        LessonPlayerComponent.getLessonEventStream().onNext(
                new AppEventType(courseUuid,
                        lessonId,
                        lessonIncludeId,
                        LessonEventState.FINISHED,
                        lessonTitle,
                        proficiency,
                        LearningStats.toUpdatedVocabulary(),
                        lastErrorCharacters,
                        LearningStats.createResult(sessionType, sessionLoop, LearningStats.getTargetCount(), currentPage, pageCount),
                        statistics,
                        interactionType
                )
        );

        RateUs.logEvent(new Event(EventType.USER_EVENT, "lesson completion"));

        // For example, a normal session on loop 1 with the flag true is tracked, while the same
        // lesson on loop 2, or any review, is not.
        if (!reviewMode && lessonCompleted && sessionLoop == 1) {
            LessonPlayerComponent.getLessonRouter()
                    .trackLessonCompleted(lessonIncludeId, lessonId);
        }

        if ((Boolean) LessonPlayerComponent.isSoundEnabled()
                .get()) {
            // One stream; the listener plays each loaded sample once at 0.99 volume on both
            // channels, with no loop and at normal rate.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                soundPool.play(sampleId, 0.99f, 0.99f, 0, 0, 1f);
            });
        }

        else {
            // No load-complete listener is attached here, so the sample loaded after the score
            // animation is not played by this code.
            soundPool = new SoundPool(0, AudioManager.STREAM_MUSIC, 0);
        }

        loadSurvey();
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onResume() {
        // Runs on every resume, including returns to this screen, not only on first display.
        super.onResume();
        ((LessonPlayerComponent) getSystemService("lesson.player.component"))
                .getActivityNavigator()
                .notifyLessonEndShown(courseUuid, lessonId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        disposables.clear();
    }

    private void setupViews() {
        final View nextBtn = findViewById(R.id.lesson_end_continue_button);
        // Clicks go to onClick, which tells this button apart from the purge-error button by view
        // id.
        nextBtn.setOnClickListener(this);

        final TextView tv = (TextView) findViewById(R.id.lesson_end_score);
        tv.setText("0"); // set for start animation

        final int score = LearningStats.getTargetCount(); // max success
        final int successCount = Math.min(LearningStats.getCorrectCount(), score); // successes in this loop. Maximum is max success.

        // Congratulation string
        congratsLabel = (TextView) findViewById(R.id.congratsLabel);
        // With a target of 20: 20 picks the 100 percent label, 10 to 19 the 50 to 99 label, 2 to 9
        // the 10 to 49 label, and 0 or 1 the lowest. With a target of 0 and a non-negative correct
        // count, successCount is 0 and equals the target, so the 100 percent label shows.
        if (successCount == score) {
            congratsLabel.setText(getResources().getString(R.string.lessonPlayer_summaryView_labels_reached100percent));
        }
        else if (successCount >= score / 2d) {
            congratsLabel.setText(getResources().getString(R.string.lessonPlayer_summaryView_labels_reached50to99percent));
        }
        else if (successCount >= score / 10d) {
            congratsLabel.setText(getResources().getString(R.string.lessonPlayer_summaryView_labels_reached10to49percent));
        }
        else {
            congratsLabel.setText(getResources().getString(R.string.lessonPlayer_summaryView_labels_reached0to9percent));
        }

        final TextView text2 = (TextView) findViewById(R.id.lesson_end_score_text);
        text2.setText(getResources().getText(R.string.lessonPlayer_summaryView_labels_maxPoints) + " " + LearningStats.getTargetCount());

        // if there are purged errors in lesson provide a Button to see them
        final TextView purgeErrorButton = (TextView) findViewById(R.id.lesson_end_purge_error_button);
        // The button is shown and clickable only when at least one purge error was passed in.
        if (purgeErrors.length() > 0) {
            purgeErrorButton.setVisibility(View.VISIBLE);
            purgeErrorButton.setOnClickListener(this);
        }
        else {
            purgeErrorButton.setVisibility(View.GONE);
        }

        // Timeline: badge and shadow move from 300 to 1300 ms, the label fades in from 1300 to
        // 2300 ms, and the counter starts at 1600 ms.
        animateScore(tv, successCount);
        startAnimations();
    }

    private void animateScore(final TextView tv, final int successCount) {
        // Counts the score text from 0 to successCount at 10 ms per point after a 1600 ms delay;
        // 25 points run from 1600 to 1850 ms. With 0 points the duration is 0, and the end
        // callback still fires after the delay.
        final ValueAnimator anim = ValueAnimator.ofInt(0, successCount);
        anim.addUpdateListener(animation -> tv.setText(animation.getAnimatedValue()
                .toString()));
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // soundPool is assigned later in onCreate than this listener, but the callback
                // runs on the main thread only after the delay, when onCreate has returned.
                soundPool.load(LessonEndPageActivity.this, R.raw.lessonend, 1);
            }
        });
        anim.setStartDelay(1600);
        anim.setDuration(successCount * 10);
        anim.start();
    }

    private void startAnimations() {
        final View badge = findViewById(R.id.badge);
        final View shadowImage = findViewById(R.id.shadowImage);

        // The badge falls from toPixels(-500) above its place to rest over 1000 ms after a 300 ms
        // offset, accelerating as it falls; fill-before keeps it raised during the offset.
        Animation badgeAnim = new TranslateAnimation(0, 0, DensityUtils.toPixels(-500, this), 0);
        badgeAnim.setFillBefore(true);
        badgeAnim.setDuration(1000);
        badgeAnim.setStartOffset(300);
        badgeAnim.setInterpolator(new AccelerateInterpolator());
        badgeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                // When the fall ends, the badge is squashed vertically to half height about a
                // pivot at its background's intrinsic height in pixels, then reversed once, giving
                // a 100 ms bounce.
                final Animation tipSqueezeAnim = new ScaleAnimation(1, 1, 1, 0.5f, 0, badge.getBackground()
                        .getIntrinsicHeight());
                tipSqueezeAnim.setDuration(50);
                tipSqueezeAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                tipSqueezeAnim.setRepeatMode(Animation.REVERSE);
                tipSqueezeAnim.setRepeatCount(1);

                badge.startAnimation(tipSqueezeAnim);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationStart(final Animation animation) {
            }
        });


        badge.startAnimation(badgeAnim);


        final AnimationSet scaleAnim;
        // The set shares its interpolator, and its 1000 ms duration and 300 ms offset match the
        // badge, so the shadow narrows from double width to normal around x = toPixels(75) while
        // fading in.
        scaleAnim = new AnimationSet(true);
        scaleAnim.setInterpolator(new AccelerateInterpolator());
        scaleAnim.setDuration(1000);
        scaleAnim.setStartOffset(300);
        scaleAnim.setFillBefore(true);

        final Animation shadowScale = new ScaleAnimation(2, 1, 1, 1, DensityUtils.toPixels(75, getBaseContext()), 0);
        final Animation fadeAnim = new AlphaAnimation(0, 1);
        scaleAnim.addAnimation(shadowScale);
        scaleAnim.addAnimation(fadeAnim);

        shadowImage.startAnimation(scaleAnim);
        final Animation fadeLabel = new AlphaAnimation(0, 1);
        fadeLabel.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeLabel.setDuration(1000);
        // The 1300 ms offset starts the label fade as the badge lands.
        fadeLabel.setStartOffset(1300);
        fadeLabel.setFillBefore(true);
        congratsLabel.startAnimation(fadeLabel);


        // cloudAnims
        final View cloud0 = findViewById(R.id.cloudView0);
        // Each cloud drifts sideways by a small offset and back, forever. The periods of 5500,
        // 5100 and 5000 ms differ, so the clouds move out of step.
        final Animation cloud0Anim = new TranslateAnimation(0, DensityUtils.toPixels(20, getBaseContext()),
                0, 0);
        cloud0Anim.setDuration(5500);
        cloud0Anim.setInterpolator(new AccelerateDecelerateInterpolator());
        cloud0Anim.setRepeatMode(Animation.REVERSE);
        cloud0Anim.setRepeatCount(Animation.INFINITE);
        cloud0.startAnimation(cloud0Anim);

        final View cloud1 = findViewById(R.id.cloudView1);
        final Animation cloud1Anim = new TranslateAnimation(0, DensityUtils.toPixels(-30, getBaseContext()),
                0, 0);
        cloud1Anim.setDuration(5100);
        cloud1Anim.setInterpolator(new AccelerateDecelerateInterpolator());
        cloud1Anim.setRepeatMode(Animation.REVERSE);
        cloud1Anim.setRepeatCount(Animation.INFINITE);
        cloud1.startAnimation(cloud1Anim);

        final View cloud2 = findViewById(R.id.cloudView2);
        final Animation cloud2Anim = new TranslateAnimation(0, DensityUtils.toPixels(-25, getBaseContext()),
                0, 0);
        cloud2Anim.setDuration(5000);
        cloud2Anim.setInterpolator(new AccelerateDecelerateInterpolator());
        cloud2Anim.setRepeatMode(Animation.REVERSE);
        cloud2Anim.setRepeatCount(Animation.INFINITE);
        cloud2.startAnimation(cloud2Anim);

    }

    @Override
    public Context getContext() {
        // Supplies this activity as the context for ActivityHost users.
        return this;
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        // Starts from a copy of every extra this activity received, then overwrites the session
        // fields. The loop number advances by one, and purge errors are written back as JSON text
        // under the key onCreate reads them from. The intent is only returned as result data; this
        // screen starts no activity itself.
        final Intent intent = new Intent(this, CydelixTrainerActivity.class).putExtras(getIntent())
                .putExtra("com.cydelix.mobile.android.TUTORIAL", tutorial)
                .putExtra("com.cydelix.mobile.android.LESSON_INCLUDE_ID", lessonIncludeId)
                .putExtra("com.cydelix.mobile.android.lesson.id", lessonId)
                .putExtra("com.cydelix.mobile.android.purge.error", purgeErrors.toString())
                .putExtra("com.cydelix.mobile.android.purge.review.mode", reviewMode)
                .putExtra("com.cydelix.mobile.android.session.loop", sessionLoop + 1)
                .putExtra("com.cydelix.mobile.android.demo.type", demoType)
                .putExtra("com.cydelix.mobile.android.chosen.demo.type", chosenDemoType)
                .putExtra("com.cydelix.mobile.android.lesson.title", lessonTitle)
                .putExtra("proficiency", proficiency);

        if (id == R.id.lesson_end_purge_error_button) {

            // Reports the score with the already advanced loop number before returning result code
            // 1.
            lessonStore.trackActivityScored(lessonId,
                    lessonIncludeId,
                    courseUuid,
                    LearningStats.getTotalCount(),
                    LearningStats.getCorrectCount(),
                    sessionLoop + 1,
                    LearningStats.getTargetCount(),
                    currentPage,
                    pageCount
            );

            // Send update before activity is finished
            setResult(1, intent);
            finish();
        }

        else if (id == R.id.lesson_end_continue_button) {
            // Continue returns RESULT_OK with the same intent. Any other clicked view id leaves
            // the screen open.
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @SuppressLint({ "CheckResult", "WrongConstant" })
    private void loadSurvey() {
        final LessonPlayerComponent component = (LessonPlayerComponent) getSystemService("lesson.player.component");

        // Combines language pairing and user, fetches a survey for them on the io scheduler and
        // shows it on the main thread, where the display command can use this activity. Errors are
        // only logged.
        LanguageCombinationUseCasesKt.languageCombinationAndUser(component.getUserSession(), component.getProgressTracker())
                .flatMap(languageAndUser -> fetchSurvey(component, languageAndUser))
                .doOnSubscribe(disposables)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(survey -> showSurvey(component, survey), LessonEndPageActivity::logSurveyError);
    }

    private MaybeSource<Survey> fetchSurvey(final LessonPlayerComponent component, final kotlin.Pair languageAndUser) throws Exception {
        final LanguageCombination languageCombination = (LanguageCombination) languageAndUser.getFirst();
        // The survey page id is chosen from the locale of the language combination.
        final String pageId = LessonEndPages.pageIdFor(languageCombination.getLocale());
        final User user = (User) languageAndUser.getSecond();
        final Clock configuration = component.getConfiguration();

        // The premium flag is fetched and passed on to the parameters under the name canLearn.
        return component.getReviewSession()
                .isPremium()
                .flatMapMaybe(canLearn -> buildSurveyParams(languageCombination, user, configuration, component, pageId, canLearn));
    }

    private MaybeSource<Survey> buildSurveyParams(final LanguageCombination languageCombination,
            final User user,
            final Clock configuration,
            final LessonPlayerComponent component,
            final String pageId,
            final Boolean canLearn) throws Exception {

        // All values are strings; booleans and day counts pass through String.valueOf, so a null
        // canLearn becomes the text "null".
        final Map<String, String> params = new HashMap<>();
        params.put("locale", languageCombination.getLocale());
        params.put("learnLanguageAlpha3", languageCombination.getLearnLanguageAlpha3());
        params.put("uuid", user.getUuid());
        params.put("isNewUser", String.valueOf(user.isNewUser(configuration)));
        params.put("userRegisteredDays", String.valueOf(user.getRegisteredDays(configuration)));
        params.put("canLearn", String.valueOf(canLearn));
        // lessonUuid carries lessonIncludeId, not lessonId.
        params.put("lessonUuid", this.lessonIncludeId);

        return component.getSurveyClient()
                .getSurvey(pageId, params);
    }

    private void showSurvey(final LessonPlayerComponent component, final Survey survey) throws Exception {
        // Wraps this activity and the survey into a display command and hands it to the survey
        // repository's accept.
        component.getSurveyRepository()
                .accept(new DisplaySurveyCommandArgs(this, survey));
    }

    /**
     * Static, so subscribe can take it as a method reference; the throwable is logged with its
     * stack trace.
     */
    private static void logSurveyError(final Throwable throwable) throws Exception {
        timber.log.Timber.e(throwable, "failed to display survey");
    }
}
