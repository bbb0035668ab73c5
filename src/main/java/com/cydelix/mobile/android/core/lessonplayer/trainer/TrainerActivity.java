/*
 * Base screen for the lesson player's trainer exercises. It builds a shared frame (title, progress
 * bar, counter, close and continue buttons, scroll and input areas) for subclasses to fill, and
 * keeps session state across recreation. onCreate looks up the player component, sets the
 * orientation and a SoundPool, restores or initialises the session fields, then builds the frame
 * in getComponent and registers itself on the flipper. Subclasses move the exercise on through
 * advance(), which the continue button calls, as does a long press on the dev button when allowed.
 * Errors they report collect in newErrors and are saved with the other fields in
 * onSaveInstanceState.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;
import com.cydelix.mobile.android.core.common.audio.SoundPlayer;
import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;
import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.domain.events.AppEventType;
import com.cydelix.mobile.android.core.domain.events.SessionType;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerActivity;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent;
import com.cydelix.mobile.android.core.lessonplayer.matching.BundleExtensionsKt;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;
import com.cydelix.mobile.android.da.R;

import io.reactivex.subjects.Subject;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TrainerActivity extends LessonPlayerActivity
    implements View.OnClickListener, LinearFlipper.TrainerChangedListener {
  protected ViewGroup superContainer;
  protected StyledTextView titleView;
  protected MediaRepository lessonComponent;
  protected Subject<AppEventType> eventSubject;
  /**
   * JSON objects appended by addError; a fresh start gives an empty array, recreation restores it
   * from the bundle.
   */
  protected JSONArray newErrors;
  /**
   * Only restored and saved here, so it stays null after a fresh start.
   */
  protected JSONArray purgeErrors;
  /**
   * Set from pixel sizes in getComponent and from the configuration in onConfigurationChanged.
   */
  protected boolean portrait;
  protected SessionType sessionType;
  protected ProgressBar progressBar;
  protected boolean demo = false;
  protected boolean review = false;
  private SoundPool soundPool;
  private TextView currentCountView;
  private String nextTitle;
  private SoundPlayer commonComponent;
  private LessonPlayerComponent playerComponent;
  private String sourceLanguage;
  private String targetLanguage;

  @Override
  @SuppressLint("WrongConstant")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Looked up under a custom service name; every later use of playerComponent depends on this
    // step.
    playerComponent = (LessonPlayerComponent) getSystemService("lesson.player.component");

    setRequestedOrientation(
        DeviceScreenUtils.getScreenType(this, playerComponent.getAppScheduler())
    );

    // With sound on, the pool allows one stream and plays each sample as soon as it has loaded;
    // otherwise no load listener is set, so nothing plays on load.
    final boolean isSoundEnabled = playerComponent.isSoundEnabled().get();
    if (isSoundEnabled) {
      soundPool =
          new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
      soundPool.setOnLoadCompleteListener((pool, soundId, status) -> playSound(pool, soundId, status));
    } else {
      soundPool =
          new SoundPool(0, AudioManager.STREAM_MUSIC, 0);
    }
    commonComponent = playerComponent.getPreferences();
    lessonComponent = playerComponent.getAnalytics();
    eventSubject = playerComponent.getLessonEventStream();

    // On a fresh start the flags derive from the intent's session type, e.g. REVIEW gives
    // review=true and demo=false.
    if (savedInstanceState == null) {
      newErrors = new JSONArray();
      sessionType = (SessionType)getIntent().getSerializableExtra("com.cydelix.mobile.android.session.type");
      review = sessionType == SessionType.REVIEW;
      demo = sessionType == SessionType.DEMO;
    } else {
      // Orientation is restored here, but getComponent() further down sets portrait again from
      // the display.
      portrait = savedInstanceState.getBoolean("IS_PORTRAIT");
      demo = savedInstanceState.getBoolean("IS_DEMO");
      review = savedInstanceState.getBoolean("IS_REVIEW_MANAGER");
      nextTitle = savedInstanceState.getString("NEXT_TITLE");
      // LESSON is passed as the fallback when no session type was saved.
      sessionType = BundleExtensionsKt.getEnum(savedInstanceState, "SESSION_TYPE", SessionType.LESSON,
          SessionType.class);
      sourceLanguage = savedInstanceState.getString("SOURCE_LANGUAGE_ALPHA3");
      targetLanguage = savedInstanceState.getString("TARGET_LANGUAGE_ALPHA2");
      purgeErrors = BundleExtensionsKt.getJsonArray(savedInstanceState, "PURGE_ERROR_JSON");
      newErrors = BundleExtensionsKt.getJsonArray(savedInstanceState, "NEW_ERRORS_JSON");
    }

    // setContentView happens inside getComponent, so the flipper lookup below only works after it;
    // shouldShowDevNavigation there also reads demo, which is set above.
    getComponent();

    ((LinearFlipper) findViewById(R.id.trainer_flipper)).setTrainerChangedListener(this);
  }

  private static void playSound(SoundPool pool, int soundId, int status) {
    // Near-full volume on both channels, priority 0, no loop, normal rate.
    pool.play(soundId, 0.99f, 0.99f, 0, 0, 1);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Applied again on every resume, not just once in onCreate.
    View decorView = getWindow().getDecorView();
    // Hide the status bar
    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Each key must match the one onCreate reads back.
    outState.putBoolean("IS_PORTRAIT", portrait);
    outState.putBoolean("IS_DEMO", demo);
    outState.putBoolean("IS_REVIEW_MANAGER", review);
    outState.putString("NEXT_TITLE", nextTitle);
    BundleExtensionsKt.putEnum(outState, "SESSION_TYPE", sessionType);
    outState.putString("SOURCE_LANGUAGE_ALPHA3", sourceLanguage);
    outState.putString("TARGET_LANGUAGE_ALPHA2", targetLanguage);

    BundleExtensionsKt.putJsonArray(outState, "PURGE_ERROR_JSON", purgeErrors);
    BundleExtensionsKt.putJsonArray(outState, "NEW_ERRORS_JSON", newErrors);
  }

  public String getSourceLanguage() {
    // Resolved lazily from the current language combination and cached.
    if (sourceLanguage == null) {
      sourceLanguage = playerComponent.getPlayerController().convert(
          playerComponent.getLessonRepository().fetchLanguageCombinations().blockingGet().getLocale()
      );
    }
    return sourceLanguage;
  }

  public String getTargetLanguage() {
    if (targetLanguage == null) {
      // Same lazy, cached lookup as the source language, but through convertUpper, and an "en_GB"
      // result is shortened to "en". The blocking repository call therefore runs at most once per
      // instance unless a value was restored.
      targetLanguage = playerComponent.getPlayerController().convertUpper(
          playerComponent.getLessonRepository().fetchLanguageCombinations().blockingGet().getLearnLanguageAlpha3()
      );
      if ("en_GB".equals(targetLanguage)) {
        targetLanguage = "en";
      }
    }
    return targetLanguage;
  }

  private void getComponent() {
    // set up interface
    superContainer = (ViewGroup) View.inflate(this, R.layout.trainer_super_container, null);
    // Keeps the display awake for as long as the trainer frame is shown.
    superContainer.setKeepScreenOn(true);
    setContentView(superContainer);

    // listen for clicks on the continue button
    findViewById(R.id.trainer_continue_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Hidden before advance runs, so a subclass that calls showContinueButton during advance
        // leaves it visible.
        hideContinueButton();
        advance();
      }
    });

    if (shouldShowDevNavigation()) {
      // This long press calls advance without hiding the continue button.
      findViewById(R.id.dev_navigation_next).setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          advance();
          return true;
        }
      });
    }

    titleView = (StyledTextView) findViewById(R.id.trainer_title);

    progressBar = (ProgressBar) findViewById(R.id.trainer_progressBar);
    // Must follow the progressBar lookup, since setupProgressBar writes to that field.
    setupProgressBar();

    currentCountView = (TextView) findViewById(R.id.trainer_count_current);

    ImageView closeButton = (ImageView) findViewById(R.id.trainer_topbar_close);
    closeButton.setColorFilter(
        ContextCompat.getColor(this, R.color.cydelix_grey));
    closeButton.setOnClickListener(this);

    // is the device is portrait?
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    // A square display counts as portrait. The flag always follows the current display, so a
    // restored value is replaced.
    portrait = dm.widthPixels <= dm.heightPixels;
  }

  private void setupProgressBar() {
    // A 2dp radius converted to pixels; all eight values (x and y for each corner) are equal.
    int cornerRadius = DensityUtils.toPixels(2.0f, this);

    float[] radiusesOuter =
        {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius};

    RoundRectShape shapeFilledHorizontal =
        new RoundRectShape(radiusesOuter, null, null);
    ShapeDrawable shapeDrawableProgress =
        new ShapeDrawable(shapeFilledHorizontal);
    shapeDrawableProgress.getPaint().setColor(
        ContextCompat.getColor(this, R.color.cydelix_orange)
    );
    // Clipped horizontally from the left by level, so the orange fill grows left to right as
    // progress rises.
    ClipDrawable clipDrawableProgress =
        new ClipDrawable(shapeDrawableProgress, Gravity.LEFT, ClipDrawable.HORIZONTAL);
    progressBar.setProgressDrawable(clipDrawableProgress);

    RoundRectShape shapeDrawableBackgroundShape =
        new RoundRectShape(radiusesOuter, null, null);
    ShapeDrawable shapeDrawableBackground =
        new ShapeDrawable(shapeDrawableBackgroundShape);
    shapeDrawableBackground.getPaint().setColor(
        ContextCompat.getColor(this, R.color.cydelix_beige));
    progressBar.setBackgroundDrawable(shapeDrawableBackground);
  }

  public void incrementProgress() {
    // The null check covers calls made before getComponent has found the bar; each call adds one
    // step.
    if (progressBar != null) {
      progressBar.incrementProgressBy(1);
    }
  }

  protected void setCurrentCount(int count) {
    currentCountView.setText(Integer.toString(count));
  }

  abstract protected void advance();

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    getApplication().onConfigurationChanged(newConfig);
    // Any value other than ORIENTATION_PORTRAIT gives false, unlike the pixel test in
    // getComponent, which counts a square display as portrait.
    portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
  }

  /**
   * @return the sound pool that should be used by the trainers.
   */
  public SoundPool getSoundPool() {
    return soundPool;
  }

  public void showContinueButton() {
    // The gap view is toggled together with the button, in both show and hide.
    superContainer.findViewById(R.id.trainer_continue_button).setVisibility(View.VISIBLE);
    superContainer.findViewById(R.id.trainer_gap).setVisibility(View.VISIBLE);
  }

  public void hideContinueButton() {
    superContainer.findViewById(R.id.trainer_continue_button).setVisibility(View.GONE);
    superContainer.findViewById(R.id.trainer_gap).setVisibility(View.GONE);
  }

  public String getNextTitle() {
    return nextTitle;
  }

  public void setNextTitle(String next) {
    nextTitle = next;
    // While the title is hidden, the text is only stored; showTitle applies it later.
    if (titleView.getVisibility() == View.VISIBLE) {
      titleView.setRawText(nextTitle);
    }
  }

  protected void showTitle() {
    titleView.setRawText(nextTitle);
    titleView.setVisibility(View.VISIBLE);
  }

  public ScrollView getScrollView() {
    return (ScrollView) superContainer.findViewById(R.id.trainer_scrollview);
  }

  public ViewGroup getInputView() {
    return (ViewGroup) superContainer.findViewById(R.id.trainer_input_view);
  }

  public SoundPlayer getCommonComponent() {
    return commonComponent;
  }

  @Override
  public void onTrainerChanged() {
    showTitle();
  }

  public void addError(JSONObject data) {
    // Null data is ignored; the same object added twice is appended twice.
    if (data == null) return;
    newErrors.put(data);
  }

  /**
   * @return is sound enabled?
   */
  public boolean isSoundEnabled() {
    return playerComponent.isHintsEnabled().get();
  }

  public void setSoundEnabled(boolean enabled) {
    playerComponent.isHintsEnabled().set(enabled);
  }

  /**
   * Checks run in order: auto-play turns it on even in demo, demo then turns it off, and otherwise
   * the user's developer flag decides.
   */
  private boolean shouldShowDevNavigation() {

    if (playerComponent.isAutoPlayEnabled().get()) {
      return true;
    }

    if (demo) {
      return false;
    }

    // Blocks the calling thread, which is the UI thread when reached from onCreate; a null user
    // gives false.
    User user = playerComponent.getLessonSettings().getUser().blockingGet();

    if (user == null) {
      return false;
    }

    return user.isDeveloper();
  }

}
