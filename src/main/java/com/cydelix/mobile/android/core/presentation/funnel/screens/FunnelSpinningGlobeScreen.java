/*
 * Runs a language-learning onboarding sequence on one screen. A globe first shrinks into view. A
 * three-page ViewPager then spins it through numbered drawable frames while a flags panel and a
 * pin slide and rotate. Settling on the last page shrinks the globe into a draggable ball on a
 * "highway" layout. There the user drags the ball, or taps labels, onto a beginner or advanced
 * circle, and an orange dashed path grows to match the choice. The start button launches a demo
 * lesson at the chosen difficulty. When the lesson returns, the learn language is fetched off the
 * main thread and the result is either handed to the funnel navigator or tracked as an abort.
 */
package com.cydelix.mobile.android.core.presentation.funnel.screens;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Keep;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.appbase.component.InjectorKt;
import com.cydelix.mobile.android.core.appbase.host.ActivityHost;
import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.common.util.StringInterpolationKt;
import com.cydelix.mobile.android.core.data.entities.Difficulty;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.lessonplayer.demo.LessonLaunchRequest;
import com.cydelix.mobile.android.core.lessonplayer.demo.LessonStarter;
import com.cydelix.mobile.android.core.lessonplayer.demo.StartDemoLessonPlayerCommand;
import com.cydelix.mobile.android.core.lessonplayer.matching.PopupDragListener;
import com.cydelix.mobile.android.core.lessonplayer.trainer.LearningStats;
import com.cydelix.mobile.android.core.lessonplayer.trainer.ScoreCounter;
import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.di.AppComponent;
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigator;
import com.cydelix.mobile.android.core.presentation.utils.widgets.SpinnerButton;
import com.cydelix.mobile.android.da.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The fragment is its own page-change, click, drag-state and drop-target listener, so every
 * gesture reads and writes the same instance fields: currentPage, selectedLevel, userInteracted
 * and dashOffset.
 */
public class FunnelSpinningGlobeScreen extends BaseFragment<BaseViewModel> implements ViewPager.OnPageChangeListener, View.OnClickListener, ActivityHost, PopupDragListener.DragStateListener, PopupDragListener.DropTargetListener {
    /**
     * Extra key read from the result Intent in onActivityResult; when the extra is absent, the
     * screen index defaults to -1.
     */
    private static final String CURRENT_PAGE = "com.cydelix.mobile.android.CURRENT_PAGE";
    /**
     * Extra key for the LessonPayload parcelable read in onActivityResult; startLesson calls
     * getTrainers on that payload before it looks at the result code.
     */
    private static final String TUTORIAL = "com.cydelix.mobile.android.TUTORIAL";
    /**
     * onActivityResult acts only on results whose request code equals this value and that carry a
     * data Intent.
     */
    static final int INTENT_LESSON = 64206;
    /**
     * Each prefix is prepended to the advanced description text by getDemoPrefix, which picks one
     * by the learn-language alpha-3 code; the trailing space separates the prefix from the
     * existing text.
     */
    private final static String PREFIX_ENGLISH = "Great. ";
    private final static String PREFIX_FRENCH = "Bien. ";
    private final static String PREFIX_SPANISH = "Bueno. ";
    private final static String PREFIX_PORTUGUESE = "Bom. ";
    private final static String PREFIX_ITALIAN = "Bene. ";
    // sv
    private final static String PREFIX_SWEDISH = "Jättebra. ";
    // no
    private final static String PREFIX_NORWEGIE = "God. ";
    /**
     * Holds the same text as PREFIX_NORWEGIE; getDemoPrefix maps "DAN" here and "NOR" to the other
     * constant.
     */
    private final static String PREFIX_DANISH = "God. ";
    private final static String PREFIX_TURKISH = "Tamam. ";

    private final static String PREFIX_DUTCH = "Goed. ";
    private final static String PREFIX_POLISH = "Dobro. ";
    private final static String PREFIX_INDONESIAN = "Baik. ";

    // de
    private final static String PREFIX_GERMAN = "Gut. ";
    // ru
    private final static String PREFIX_RUSSIAN = "Хорошо. ";

    /**
     * Shadow under the globe; it is made visible after the intro, bobs with the globe, and fades
     * out in transitionToPinPage.
     */
    private ImageView earthShadowView;
    /**
     * Receives a new drawable frame from setGlobeFrame on every pager scroll callback, and is the
     * view that all globe animations run on.
     */
    private ImageView earthView;
    private SpinningEarthPagerAdapter pagerAdapter;

    private FrameLayout flagsContainer;
    private FrameLayout pinContainer;
    private ViewPager globePager;
    private View rootView;
    /**
     * Last page index reported by onPageSelected, reset to 0 when the intro ends;
     * onPageScrollStateChanged reads it to decide whether to leave the pager.
     */
    private int currentPage;
    /**
     * Counts the bounce hints shown by cycleDragHint; when it reaches 2, the beginner level is
     * selected automatically three seconds later.
     */
    private int hintCycleCount = 0;
    /**
     * Set by the first drag or hint tap; once true, cycleDragHint stops rescheduling itself and
     * the queued auto-select does nothing.
     */
    private boolean userInteracted = false;
    private SpinnerButton startButton;
    /**
     * Holds the language fetch started in onActivityResult; onPause clears it, which disposes a
     * fetch still in flight so startLesson does not run while paused.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * No code in this class assigns these collaborators. initViews already calls
     * languageCombinationProvider, so they must be set before onCreateView runs.
     */
    RegistrationNavigator funnelNavigator;
    LanguageCombinationUseCase languageCombinationProvider;
    com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackingSource progressTracker;
    LessonRepository tutorialRepository;
    LessonStarter lessonPlayerNavigator;
    StartDemoLessonPlayerCommand lessonStarter;


    /**
     * Ensures the intro layout listener is registered only once per fragment instance, even though
     * onResume runs again after each return from the lesson.
     */
    private boolean firstLayoutPending = true;

    public static FunnelSpinningGlobeScreen newInstance()
    {
        return new FunnelSpinningGlobeScreen();
    }


    /**
     * The layout is inflated directly in onCreateView below rather than from this resource id.
     */
    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The view is inflated once and cached. A later onCreateView returns the same view with
        // its animated state, and initViews with its listeners runs only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.spinning_earth_screen, container, false);
            initViews(rootView);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // earthView has zero width and height until its first layout pass, and animateGlobeIn uses
        // both for the scale pivot, so the intro waits for a global layout callback.
        if (firstLayoutPending) {
            firstLayoutPending = false;
            this.earthView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself first, so later layout passes (margin
                            // changes, visibility toggles) do not restart the intro.
                            earthView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            animateGlobeIn();
                        }
                    });
        }
        // Resets the start button, whose spinner onClick starts before launching the lesson, each
        // time the screen comes back to the foreground.
        startButton.stopSpinning();
    }

    @Override
    public void onPause() {
        super.onPause();
        disposables.clear();
    }

    private void initViews(View rootView) {
        earthView = (ImageView) rootView.findViewById(R.id.earthView);
        // Frame 0 resolves to drawable "globe_00000", the unrotated globe shown during the intro
        // scale.
        setGlobeFrame(0);

        earthShadowView = (ImageView) rootView.findViewById(R.id.earthViewShadow);

        // The flags container and the pin stay invisible until showScreenViews runs at the end of
        // the intro, so neither appears over the magnified globe.
        flagsContainer = findFlagsContainer(rootView);
        flagsContainer.setVisibility(View.INVISIBLE);

        pinContainer = (FrameLayout) rootView.findViewById(R.id.pinView);
        pinContainer.setVisibility(View.INVISIBLE);

        globePager = (ViewPager) rootView.findViewById(R.id.spinningEarthScrollView);
        pagerAdapter = new SpinningEarthPagerAdapter(getChildFragmentManager());
        globePager.setAdapter(pagerAdapter);

        // Routes scroll, selection and scroll-state events to onPageScrolled, onPageSelected and
        // onPageScrollStateChanged on this fragment.
        globePager.setOnPageChangeListener(this);

        startButton = (SpinnerButton) rootView.findViewById(R.id.demoStartStartButton);
    }

    private FrameLayout findFlagsContainer(View rootView) {
        // fetchLanguageCombinations().blockingGet() returns the learn language synchronously on the main
        // thread. The flags container id is built from it in lower case, for example "flags_" +
        // language.
        String languageCombination = languageCombinationProvider.fetchLanguageCombinations().blockingGet().getLearnLanguageAlpha3().toLowerCase(Locale.US);

        // For learn language "DEU" the id name is "flags_deu". getIdentifier returns 0 when no id
        // of that name exists in the package.
        String flagsContainerId = "flags_" + languageCombination;
        int resourceId = getResources().getIdentifier(flagsContainerId, "id", getContext().getPackageName());

        FrameLayout container = (FrameLayout) rootView.findViewById(resourceId);

        return container;
    }

    /**
     * Called on every scroll-state change. The transition starts only when the pager comes to rest
     * (idle) and the last selected page is index 2, the third page.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (currentPage == 2) {
                transitionToPinPage();
            }
        }
    }

    /**
     * The intro runs once, from the one-time layout listener. On completion it resets the pager to
     * page 0 and reveals the rest of the screen.
     */
    private void animateGlobeIn() {
        View rootView = getView();

        if (rootView == null) {
            return;
        }
        // Scales from 100x down to 1x over one second, so the globe appears to fall in from very
        // close. The pivot is the view's center shifted 20 dp right, converted to pixels for the
        // device.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(100f, 1.0f, 100f, 1.0f, earthView.getWidth() / 2 + DensityUtils.toPixels(20, getContext()), earthView.getHeight() / 2);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Selecting page 0 here keeps currentPage and the pager in step before the other
                // views appear.
                currentPage = 0;
                globePager.setCurrentItem(currentPage);

                showScreenViews();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        earthView.startAnimation(scaleAnimation);
    }

    /**
     * Reveals the clouds, pager, indicator, flags, pin and shadow once the intro scale has
     * finished.
     */
    private void showScreenViews() {
        View rootView = getView();

        if (rootView == null) {
            return;
        }

        // Show clouds
        rootView.findViewById(R.id.cloudView0).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.cloudView1).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.cloudView2).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.cloudView3).setVisibility(View.VISIBLE);

        rootView.findViewById(R.id.spinningEarthScrollView).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.spinningEarthPageIndicator).setVisibility(View.VISIBLE);

        // Show first page view
        flagsContainer.setVisibility(View.VISIBLE);
        pinContainer.setVisibility(View.VISIBLE);

        earthShadowView.setVisibility(View.VISIBLE);

        // Called by hand with offset 0 so the flags and pin get their page-0 positions (flags one
        // full height above, pin shifted and rotated 45 degrees) before the user scrolls.
        onPageScrolled(0, 0.0f, 0);

        // Queued with post so the cloud animations are built after this call returns; their travel
        // distances depend on each cloud's measured width.
        rootView.findViewById(R.id.spinningEarthPageIndicator).post(() -> startCloudAnimations());
    }

    /**
     * Every cloud drifts a quarter of its own width and back forever, in alternating directions
     * and with different durations, so the four never move in step. For example, a 200 px cloud
     * travels 50 px over 6000 ms.
     */
    private void startCloudAnimations() {
        View rootView = getView();

        if (rootView == null) {
            return;
        }

        // Start animation cloud 0 to right
        View cloudView0 = rootView.findViewById(R.id.cloudView0);
        Animation cloudAnimation0 = new TranslateAnimation(0.0f, cloudView0.getWidth() / 4, 0.0f, 0.0f);
        cloudAnimation0.setDuration(6000);
        cloudAnimation0.setRepeatCount(Animation.INFINITE);
        cloudAnimation0.setRepeatMode(Animation.REVERSE);
        cloudAnimation0.setFillAfter(true);
        cloudView0.startAnimation(cloudAnimation0);

        // Start animation cloud 1 to left
        View cloudView1 = rootView.findViewById(R.id.cloudView1);
        Animation cloudAnimation1 = new TranslateAnimation(0.0f, -cloudView1.getWidth() / 4, 0.0f, 0.0f);
        cloudAnimation1.setDuration(4000);
        cloudAnimation1.setRepeatCount(Animation.INFINITE);
        cloudAnimation1.setRepeatMode(Animation.REVERSE);
        cloudAnimation1.setFillAfter(true);
        cloudView1.startAnimation(cloudAnimation1);

        // Start animation cloud 2 to left
        View cloudView2 = rootView.findViewById(R.id.cloudView2);
        Animation cloudAnimation2 = new TranslateAnimation(0.0f, -cloudView2.getWidth() / 4, 0.0f, 0.0f);
        cloudAnimation2.setDuration(3700);
        cloudAnimation2.setRepeatCount(Animation.INFINITE);
        cloudAnimation2.setRepeatMode(Animation.REVERSE);
        cloudAnimation2.setFillAfter(true);
        cloudView2.startAnimation(cloudAnimation2);

        // Start animation cloud 3 to right
        View cloudView3 = rootView.findViewById(R.id.cloudView3);
        Animation cloudAnimation3 = new TranslateAnimation(0.0f, cloudView3.getWidth() / 4, 0.0f, 0.0f);
        cloudAnimation3.setDuration(4200);
        cloudAnimation3.setRepeatCount(Animation.INFINITE);
        cloudAnimation3.setRepeatMode(Animation.REVERSE);
        cloudAnimation3.setFillAfter(true);
        cloudView3.startAnimation(cloudAnimation3);
        
        // The globe bob starts together with the clouds; startAnimation on earthView replaces the
        // finished intro scale.
        startGlobeFloating();
    }

    /**
     * The globe moves 15 dp down and back every 2000 ms. The shadow narrows to 80% width about its
     * horizontal center over the same period, so the two stay in phase. Called again whenever page
     * 0 is reselected.
     */
    private void startGlobeFloating() {
        Animation emptyAnimation = new TranslateAnimation(0, 0, 0, DensityUtils.toPixels(15, getContext()));
        emptyAnimation.setDuration(2000);
        emptyAnimation.setRepeatMode(Animation.REVERSE);
        emptyAnimation.setRepeatCount(Animation.INFINITE);
        earthView.startAnimation(emptyAnimation);


        Animation emptyShadowAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 1.0f, earthShadowView.getWidth() / 2, 1.0f);
        emptyShadowAnimation.setDuration(2000);
        emptyShadowAnimation.setRepeatMode(Animation.REVERSE);
        emptyShadowAnimation.setRepeatCount(Animation.INFINITE);
        earthShadowView.startAnimation(emptyShadowAnimation);
    }

    /**
     * Used when page 1 is selected so the globe holds still while the pager drives its rotation
     * frames.
     */
    private void stopGlobeAnimations() {
        earthShadowView.clearAnimation();
        earthView.clearAnimation();
    }

    /**
     * Zero-pads the frame number to five digits after "globe_": 5 gives "globe_00005", 32 gives
     * "globe_00032", 150 gives "globe_00150".
     */
    private void setGlobeFrame(int frameId) {
        String drawableIdentifier = "globe_";

        if (frameId > 99) {
            drawableIdentifier += "00" + frameId;
        }
        else if (frameId > 9) {
            drawableIdentifier += "000" + frameId;
        }
        else {
            drawableIdentifier += "0000" + frameId;
        }

        String packageName = getContext().getPackageName();
        // The name is fully qualified as "package:drawable/name", so the type and package
        // arguments can be null.
        int resourceId = this.getResources().getIdentifier(packageName + ":drawable/" + drawableIdentifier, null, null);

        earthView.setImageResource(resourceId);
    }

    /**
     * Angle last applied to the pin, used as the start angle of the next rotation so each update
     * continues from where the previous one left the pin.
     */
    private float currentRotation = 0.0f;

    /**
     * A zero-length RotateAnimation with fillAfter acts as a setter: the pin jumps to the new
     * angle and holds it. Attaching it with setAnimation applies it on the view's next draw.
     */
    private void rotatePin(float degree, int pivotX, int pivotY) {
        Animation anim = new RotateAnimation(currentRotation, degree, pivotX, pivotY);
        currentRotation = degree;

        anim.setDuration(0);
        anim.setRepeatCount(0);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setFillAfter(true);

        pinContainer.setAnimation(anim);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // On page 0 the offset from 0 to just under 1 maps to frames 0 through 32; offset 0.5
        // gives (int)(16.5) = 16. Pages 1 and 2 hold frame 32.
        setGlobeFrame(position == 0 ? (int)(positionOffset * 33) : 32 );

        int animatedTopMargin;

        if(position == 0) {
            // On page 0 the flags sit one full height above their slot, and the pin is shifted up
            // by a sixth of its height, until the offset reaches 0.8.
            animatedTopMargin = -flagsContainer.getHeight();
            int pinTopMargin = -pinContainer.getHeight()/6;

            if(positionOffset >= 0.8f) {
                // Over the last fifth of the swipe, percentage rises from 0 to about 1. Offset 0.9
                // gives 0.5, so 200 px flags move from -200 to -100, and a 120 px pin moves from
                // -20 to -10.
                float percentage = (positionOffset - 0.8f) / 0.19999999f;
                animatedTopMargin += flagsContainer.getHeight() * percentage;
                pinTopMargin = -(int)((pinContainer.getHeight()/6) * (1.0f - percentage));
            }

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) flagsContainer.getLayoutParams();
            params.topMargin = animatedTopMargin;
            flagsContainer.requestLayout();


            FrameLayout.LayoutParams pinParams = (FrameLayout.LayoutParams) pinContainer.getLayoutParams();
            pinParams.topMargin = pinTopMargin;
            // leftMargin mirrors the negative top margin as a positive value, so the pin drifts
            // down-left into place while the flags slide in.
            pinParams.leftMargin = -pinTopMargin;
            pinContainer.requestLayout();

            rotatePin(45, pinContainer.getWidth()/2, pinContainer.getHeight()/2);
        }
        else if(position == 1) {
            // Page 1 pushes the flags back up as the swipe continues: offset 0.25 on a 200 px
            // panel gives a top margin of -50.
            animatedTopMargin = -(int)(flagsContainer.getHeight() * positionOffset);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) flagsContainer.getLayoutParams();
            params.topMargin = animatedTopMargin;
            flagsContainer.requestLayout();

            FrameLayout.LayoutParams pinParams = (FrameLayout.LayoutParams) pinContainer.getLayoutParams();
            pinParams.topMargin = 0;
            pinParams.leftMargin = 0;
            pinContainer.requestLayout();

            // The pin turns from 45 degrees to 0 across page 1; offset 0.5 gives 22.5 degrees. Its
            // margins are zeroed because page 0's slide-in has finished.
            rotatePin((1 - positionOffset) * 45, pinContainer.getWidth()/2, pinContainer.getHeight()/2);

        }
        else if(position == 2) {
            rotatePin(0, pinContainer.getWidth()/2, pinContainer.getHeight()/2);
        }

    }

    /**
     * Paints all three indicators beige, then paints the selected one orange. Page 0 restarts the
     * globe bob and page 1 stops it; page 2 leaves any running animation alone.
     */
    @Override
    public void onPageSelected(int position) {
        View rootView = getView();

        if (rootView == null) {
            return;
        }

        // Look up the 3 indicator views
        View indicator0 = rootView.findViewById(R.id.spinningEarthPageIndicator0);
        View indicator1 = rootView.findViewById(R.id.spinningEarthPageIndicator1);
        View indicator2 = rootView.findViewById(R.id.spinningEarthPageIndicator2);

        currentPage = position;

        Context context = getContext();

        indicator0.setBackgroundColor(ContextCompat.getColor(context, R.color.cydelix_beige));
        indicator1.setBackgroundColor(ContextCompat.getColor(context, R.color.cydelix_beige));
        indicator2.setBackgroundColor(ContextCompat.getColor(context, R.color.cydelix_beige));

        if (currentPage == 0) {
            startGlobeFloating();
            indicator0.setBackgroundColor(ContextCompat.getColor(context, R.color.cydelix_orange));
        }
        else if (currentPage == 1) {
            stopGlobeAnimations();
            indicator1.setBackgroundColor(ContextCompat.getColor(context, R.color.cydelix_orange));
        }
        else if (currentPage == 2) {
            indicator2.setBackgroundColor(ContextCompat.getColor(context, R.color.cydelix_orange));
        }
    }

    /**
     * Shrinks the globe and pin to the size of the drag-drop ball and moves them onto its
     * position, fading the shadow at the same time. The globe's final translation then opens the
     * highway layout.
     */
    private void transitionToPinPage() {
        final View rootView = getView();

        if (rootView == null) {
            return;
        }

        // Make the globe page view invisible
        rootView.findViewById(R.id.spinningEarthScrollView).setVisibility(View.GONE);
        rootView.findViewById(R.id.spinningEarthPageIndicator).setVisibility(View.GONE);

        final View dragDropView = rootView.findViewById(R.id.dragDropEarth);
        final FrameLayout.LayoutParams dragDropParams = (android.widget.FrameLayout.LayoutParams) dragDropView.getLayoutParams();

        // The drag-drop view's tag must hold a plain integer diameter in dp, because
        // Integer.parseInt throws on anything else. Diameter 100 at density 2 gives 200 px; with
        // an 800 px globe, scale is 0.25.
        final int dragDropDiameter = Integer.parseInt(dragDropView.getTag().toString());
        final float scale = (float)DensityUtils.toPixels(dragDropDiameter, getContext()) / earthView.getWidth();
        final FrameLayout.LayoutParams earthLayoutParams = (android.widget.FrameLayout.LayoutParams) earthView.getLayoutParams();

        // Distance to move down after scaling. It is the difference between the two top margins,
        // less half the height lost when the globe's width becomes the ball's width. Example: 600
        // - 100 - (800 - 200) / 2 = 200.
        final float translationY = dragDropParams.topMargin - earthLayoutParams.topMargin - (earthLayoutParams.height - dragDropParams.width) / 2;

        // Globe animation: scale down, switch width, move down
        final ScaleAnimation scaleEarthAnimation = new ScaleAnimation(1.0f, scale, 1.0f, scale, earthView.getWidth() / 2, earthView.getHeight() / 2);
        scaleEarthAnimation.setDuration(500);
        // fillAfter keeps the shrunken size on screen until the layout width is changed in the end
        // listener.
        scaleEarthAnimation.setFillAfter(true);
        scaleEarthAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // First switch to the "final" width
                earthLayoutParams.width = dragDropParams.width;
                earthView.requestLayout();

                // Translate globe to align it in the correct position
                Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, translationY); //X axis, Y axis
                // Only this globe translation has an end listener, so showHighwayScreen runs once,
                // about 1000 ms after the transition starts.
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                translateAnimation.setDuration(500);

                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Make the pin page view invisible
                        showHighwayScreen();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                earthView.startAnimation(translateAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        earthView.startAnimation(scaleEarthAnimation);

        // Pin animation: scale down, resize, move down
        ScaleAnimation scalePinViewAnimation = new ScaleAnimation(1.0f, scale, 1.0f, scale, pinContainer.getWidth() / 2, pinContainer.getHeight() / 2);
        scalePinViewAnimation.setDuration(500);
        scalePinViewAnimation.setFillAfter(true);
        scalePinViewAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                View pinViewPin = rootView.findViewById(R.id.pinViewPin);
                FrameLayout.LayoutParams pinPinViewParams = (android.widget.FrameLayout.LayoutParams) pinViewPin.getLayoutParams();
                FrameLayout.LayoutParams pinContainerParams = (android.widget.FrameLayout.LayoutParams) pinContainer.getLayoutParams();

                // The pin image and its container are resized by the same scale the animation
                // used, so the view does not jump back to full size when the scale animation is
                // replaced.
                pinPinViewParams.width = (int) (pinPinViewParams.width * scale);
                pinPinViewParams.height = (int) (pinPinViewParams.height * scale);
                pinPinViewParams.topMargin = (int) (pinPinViewParams.topMargin * scale);

                pinViewPin.requestLayout();

                // The top margin recenters the shrunken container inside its old height. Height
                // 400 at scale 0.25 gives 400 * 0.75 / 2 = 150.
                pinContainerParams.topMargin = (int) (pinContainerParams.height * (1.0f - scale) / 2);
                pinContainerParams.width = (int) (pinContainerParams.width * scale);
                pinContainerParams.height = (int) (pinContainerParams.height * scale);

                pinContainer.requestLayout();

                // Moves the pin down by the same translationY as the globe so the two stay
                // aligned.
                Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, translationY); //X axis, Y axis
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                translateAnimation.setDuration(500);


                pinContainer.startAnimation(translateAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        pinContainer.startAnimation(scalePinViewAnimation);

        // Globe shadow animation: Fade out (only thing to be faded out)
        final AlphaAnimation fadeAlphaAnimation = new AlphaAnimation(1f, 0f);
        fadeAlphaAnimation.setDuration(500);
        fadeAlphaAnimation.setFillAfter(true);
        earthShadowView.startAnimation(fadeAlphaAnimation);
    }

    /**
     * Swaps the globe scene for the level-choice scene. It wires the click and drag listeners,
     * prefixes the advanced text, draws the hidden path, and starts the hint timer.
     */
    private void showHighwayScreen() {
        View rootView = getView();

        if (rootView == null) {
            return;
        }

        // Hide the earth view
        earthView.setVisibility(View.GONE);

        // Hide the flags Container
        flagsContainer.setVisibility(View.GONE);

        // Hide the pin view
        pinContainer.setVisibility(View.GONE);
        View pinViewPin = rootView.findViewById(R.id.pinViewPin);
        pinViewPin.setVisibility(View.GONE);

        // Show the highway view
        View highwayLayout = rootView.findViewById(R.id.highwayLayout);
        highwayLayout.setVisibility(View.VISIBLE);

        // Fade out the clouds
        View cloudView = rootView.findViewById(R.id.cloudViews);
        // Fade out cloud background and turn them off using an animation
        AlphaAnimation cloudAlpha = new AlphaAnimation(1f, 0f);
        cloudAlpha.setDuration(1000);
        cloudAlpha.setFillAfter(true);
        cloudAlpha.setFillEnabled(true);
        // The four cloud drifts repeat forever, so they are cleared once the fade ends, and the
        // container is then set to GONE.
        cloudAlpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootView.findViewById(R.id.cloudView0).clearAnimation();
                rootView.findViewById(R.id.cloudView1).clearAnimation();
                rootView.findViewById(R.id.cloudView2).clearAnimation();
                rootView.findViewById(R.id.cloudView3).clearAnimation();
                rootView.findViewById(R.id.cloudViews).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cloudView.startAnimation(cloudAlpha);

        // Fade in highway background
        View highwayImage = rootView.findViewById(R.id.highwayImage);
        AlphaAnimation rockAlpha = new AlphaAnimation(0f, 1f);
        rockAlpha.setDuration(1000);
        highwayImage.startAnimation(rockAlpha);

        // Fade in the hint Labels
        View hintLabels = rootView.findViewById(R.id.hintLabels);
        AlphaAnimation labelsAlpha = new AlphaAnimation(0f, 1f);
        labelsAlpha.setDuration(1000);
        hintLabels.startAnimation(labelsAlpha);
        // The hint labels and the dummy views below are clickable only from this point on; onClick
        // routes them to the level selection.
        rootView.findViewById(R.id.beginnerHintLabel).setOnClickListener(this);
        rootView.findViewById(R.id.advancedHintLabel).setOnClickListener(this);

        // Fade in dragDrop Text
        View dragDropText = rootView.findViewById(R.id.dragDropTextContainer);
        AlphaAnimation dragDropTextAlpha = new AlphaAnimation(0f, 1f);
        dragDropTextAlpha.setDuration(1000);
        dragDropText.startAnimation(dragDropTextAlpha);

        // Show dragDrop Text
        dragDropText.setVisibility(View.VISIBLE);

        rootView.findViewById(R.id.demoStartStartButton).setOnClickListener(this);

        // Make the dummy views clickable
        rootView.findViewById(R.id.advancedDummy).setOnClickListener(this);
        rootView.findViewById(R.id.beginnerDummy).setOnClickListener(this);

        TextView advancedText = (TextView) rootView.findViewById(R.id.demoAdvancedText);
        // The prefix comes first: with learn language "FRA" the advanced text becomes "Bien. "
        // followed by its layout text.
        String text = getDemoPrefix();
        text += advancedText.getText();

        advancedText.setText(text);

        beginnerCircleView = (ImageView) rootView.findViewById(R.id.beginnerCircle);
        advancedCircleView = (ImageView) rootView.findViewById(R.id.advancedCircle);

        // Create a list of drag drop views, namely the two circles
        List<View> dropTargets = new ArrayList<>();
        // The drop targets are the circles' parent views, and onDrop and onEnter compare against
        // these same parents.
        dropTargets.add((View)beginnerCircleView.getParent());
        dropTargets.add((View)advancedCircleView.getParent());

        View dragDropEarthView = rootView.findViewById(R.id.dragDropEarth);
        dragDropEarthView.setVisibility(View.VISIBLE);

        this.dragDropEarthView = (ImageView) dragDropEarthView;
        // One PopupDragListener handles touches on the ball and reports both drag-state and drop
        // events back to this fragment.
        PopupDragListener popupDragListener = new PopupDragListener(getActivity(), dropTargets);
        this.dragDropEarthView.setOnTouchListener(popupDragListener);
        popupDragListener.addDropTargetListener(this);
        popupDragListener.addDragListener(this);

        // Level 0 means nothing is chosen yet. The path is then drawn with a zero-length dash, so
        // no orange segment shows until a level is previewed or chosen.
        selectedLevel = 0;
        drawDashedPath();

        // The Handler is created on the main thread here, so the first hint runs there three
        // seconds after the highway appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cycleDragHint();
            }
        }, 3000);

    }

    /**
     * Draws the path between the levels; its visible length is set through the dash interval (see setDash).
     */
    private void drawDashedPath() {
        // The path's coordinates are in dp converted to pixels. It is drawn in a 640 x 270 dp
        // shape space, which PathShape scales to the container's bounds.
        View rootView = getView();

        if (rootView == null) {
            return;
        }

        Context context = getContext();
        ImageView pathContainer = (ImageView) rootView.findViewById(R.id.pathContainer);

        Path p = new Path();
        p.moveTo(-DensityUtils.toPixels(15, context), DensityUtils.toPixels(190.5f, context));
        p.cubicTo(
                DensityUtils.toPixels(65.85f, context),
                DensityUtils.toPixels(191.76f, context),
                DensityUtils.toPixels(120.20f, context),
                DensityUtils.toPixels(211.55f, context),
                DensityUtils.toPixels(140.34f, context),
                DensityUtils.toPixels(218.47f, context)
        );
        p.cubicTo(
                DensityUtils.toPixels(160.48f, context),
                DensityUtils.toPixels(225.39f, context),
                DensityUtils.toPixels(210.12f, context),
                DensityUtils.toPixels(242.71f, context),
                DensityUtils.toPixels(246.69f, context),
                DensityUtils.toPixels(231.31f, context)
        );
        p.cubicTo(
                DensityUtils.toPixels(295.14f, context),
                DensityUtils.toPixels(216.21f, context),
                DensityUtils.toPixels(303.96f, context),
                DensityUtils.toPixels(145.89f, context),
                DensityUtils.toPixels(339.2f, context),
                DensityUtils.toPixels(99.16f, context)
        );
        p.cubicTo(
                DensityUtils.toPixels(374.00f, context),
                DensityUtils.toPixels(53.00f, context),
                DensityUtils.toPixels(470.50f, context),
                DensityUtils.toPixels(68.00f, context),
                DensityUtils.toPixels(470.50f, context),
                DensityUtils.toPixels(68.00f, context)
        );

        // The path is wrapped in a PathShape with the 640 x 270 dp reference size and set as the
        // container's background drawable.
        PathShape pathShape = new PathShape(p, DensityUtils.toPixels(640, context), DensityUtils.toPixels(270, context));
        ShapeDrawable quadShape = new ShapeDrawable(pathShape);
        dashPaint = new Paint();
        dashPaint.setColor(ContextCompat.getColor(getContext(), R.color.cydelix_orange));
        dashPaint.setStrokeWidth(DensityUtils.toPixels(15, context));
        dashPaint.setStrokeCap(Paint.Cap.ROUND);
        dashPaint.setStyle(Paint.Style.STROKE);
        // The dash pattern sets how much of the path is stroked from its start. Here the
        // on-interval is 0 with a gap of Float.MAX_VALUE; setDash later raises the on-interval.
        dashPaint.setPathEffect(new DashPathEffect(new float[] { 0, Float.MAX_VALUE }, 0));

        // Paint.set copies these settings into the drawable's own paint. dashPaint is kept in a
        // field so setDash can rebuild its path effect and copy it over again.
        quadShape.getPaint().set(dashPaint);

        pathContainer.setBackgroundDrawable(quadShape);
    }

    /**
     * A 300 ms fade with fillAfter leaves the labels at full alpha; their visibility flag itself
     * is not changed.
     */
    private void showHintLabels() {
        View rootView = getView();

        if (rootView == null) {
            return;
        }

        Animation labelsAlpha = new AlphaAnimation(0f, 1f);
        labelsAlpha.setDuration(300);
        labelsAlpha.setFillAfter(true);

        View hintLabels = rootView.findViewById(R.id.hintLabels);
        hintLabels.startAnimation(labelsAlpha);
    }

    /**
     * The counterpart of showHintLabels. The labels stay at alpha 0 after the fade but remain laid
     * out and clickable.
     */
    private void hideHintLabels() {
        View rootView = getView();

        if (rootView == null) {
            return;
        }

        Animation labelsAlpha = new AlphaAnimation(1f, 0f);
        labelsAlpha.setDuration(300);
        labelsAlpha.setFillAfter(true);

        View hintLabels = rootView.findViewById(R.id.hintLabels);
        hintLabels.startAnimation(labelsAlpha);
    }

    private ImageView beginnerCircleView;
    private ImageView advancedCircleView;
    /**
     * 0 means no level, 1 beginner, 2 advanced. Only onDrop changes it after the highway screen
     * sets it to 0.
     */
    private int selectedLevel;
    private ImageView dragDropEarthView;
    private Paint dashPaint;
    /**
     * The dash length currently shown, in pixels. animateDashTo starts from this value, so
     * consecutive animations continue smoothly.
     */
    private float dashOffset;

    /**
     * Sets the circle states and dash length for a level. Level 1 selects the beginner circle and
     * draws 130 dp of path; level 2 selects both circles and draws 800 dp. Any other value changes
     * nothing.
     */
    private void updateSelectionState(int level) {
        if (level == 0) {
            beginnerCircleView.setSelected(false);
            advancedCircleView.setSelected(false);

            animateDashTo(0);
        } else if (level == 1) {
            beginnerCircleView.setSelected(true);
            advancedCircleView.setSelected(false);

            animateDashTo(DensityUtils.toPixels(130, getContext()));

        } else if (level == 2) {
            beginnerCircleView.setSelected(true);
            advancedCircleView.setSelected(true);

            animateDashTo(DensityUtils.toPixels(800, getContext()));
        }
    }

    public void animateDashTo(float newDash) {
        // ObjectAnimator finds setDash by reflection from the property name "dash" and calls it
        // with each animated value over 150 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "dash", dashOffset, newDash);
        animator.setDuration(150);
        animator.start();
    }

    @SuppressLint("AnimatorKeep")
    @Keep
    public void setDash(float dash) {
        View rootView = getView();

        if (rootView == null) {
            return;
        }

        // The value is stored before drawing, so an animation started mid-way begins from the
        // length currently on screen.
        dashOffset = dash;
        // A DashPathEffect's intervals are fixed when it is constructed, so each frame builds a
        // new one with the current on-length.
        dashPaint.setPathEffect(new DashPathEffect(new float[] { dash, Float.MAX_VALUE }, 0));
        ImageView pathContainer = (ImageView) rootView.findViewById(R.id.pathContainer);
        ShapeDrawable shapeDrawable = (ShapeDrawable) pathContainer.getBackground();
        shapeDrawable.getPaint().set(dashPaint);
        pathContainer.invalidate();
        pathContainer.requestLayout();
    }


    /**
     * Moves the ball onto the chosen circle and plays the text and title swap for the newly chosen
     * level. Every view slides by the full screen width, so each leaves the screen completely.
     */
    public void showSelectedLevel() {
        final View rootView = getView();

        if (rootView == null) {
            return;
        }

        if (selectedLevel == 1) {
            FrameLayout.LayoutParams dragDropParams = (android.widget.FrameLayout.LayoutParams) dragDropEarthView.getLayoutParams();

            float startMargin = ((RelativeLayout.LayoutParams)beginnerCircleView.getLayoutParams()).leftMargin;
            FrameLayout.LayoutParams dropTargetParams = (android.widget.FrameLayout.LayoutParams) ((View)beginnerCircleView.getParent()).getLayoutParams();

            // The ball's bottom edge lands on the circle's vertical center, and it is centered
            // horizontally. With target top 300, circle margin 20, circle height 80 and ball
            // height 60: 300 + 20 + 40 - 60 = 300.
            dragDropParams.topMargin = (int) (dropTargetParams.topMargin + startMargin + beginnerCircleView.getHeight() / 2 - dragDropEarthView.getHeight());
            dragDropParams.leftMargin = (int) (dropTargetParams.leftMargin + startMargin + beginnerCircleView.getWidth() / 2 - dragDropEarthView.getWidth() / 2);
            dragDropEarthView.requestLayout();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int screenWidth = displayMetrics.widthPixels;

            final View demoSelectText0 = rootView.findViewById(R.id.demoSelectText);
            final View demoSelectText1 = rootView.findViewById(R.id.demoAdvancedText);
            final View demoSelectText2 = rootView.findViewById(R.id.advancedTitle);

            final View demoSelectText3 = rootView.findViewById(R.id.demoBeginnerText);
            final View demoSelectText4 = rootView.findViewById(R.id.beginnerTitle);

            final View startButtonContainer = rootView.findViewById(R.id.demoStartStartButton);

            // If the start button is already visible, a slide out to the right is started on it,
            // ending with it set to GONE.
            if (startButtonContainer.getVisibility() == View.VISIBLE) {
                Animation outAnimation = new TranslateAnimation(0.0f, screenWidth, 0.0f, 0.0f);
                outAnimation.setDuration(300);
                outAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        startButtonContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                startButtonContainer.startAnimation(outAnimation);
            }

            // First, move the previous text out to the right.
            final View previousText = demoSelectText1.getVisibility() == View.VISIBLE ? demoSelectText1 : demoSelectText0;
            Animation outAnimation0 = new TranslateAnimation(0.0f, screenWidth, 0.0f, 0.0f);
            outAnimation0.setDuration(300);
            outAnimation0.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    previousText.setVisibility(View.GONE);
                    // Then move the beginner text in from the right
                    Animation inAnimation0 = new TranslateAnimation(screenWidth, 0.0f, 0.0f, 0.0f);
                    inAnimation0.setDuration(300);
                    inAnimation0.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            demoSelectText3.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    demoSelectText3.startAnimation(inAnimation0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            previousText.startAnimation(outAnimation0);

            // Move the advanced title away to the left, then the beginner title in from the left
            Animation outAnimation1 = new TranslateAnimation(0.0f, -screenWidth, 0.0f, 0.0f);
            outAnimation1.setDuration(300);
            outAnimation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    demoSelectText2.setVisibility(View.GONE);

                    Animation inAnimation1 = new TranslateAnimation(-screenWidth, 0.0f, 0.0f, 0.0f);
                    inAnimation1.setDuration(300);
                    inAnimation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            demoSelectText4.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    demoSelectText4.startAnimation(inAnimation1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            demoSelectText2.startAnimation(outAnimation1);

            // Finally move the start button down and pop it up again.
            final Animation inAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, startButtonContainer.getHeight() * 2);
            inAnimation.setDuration(300);
            inAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation popUpAnimation = new TranslateAnimation(0.0f, 0.0f, startButtonContainer.getHeight() * 2, 0.0f);
                    popUpAnimation.setDuration(300);
                    popUpAnimation.setStartOffset(300);
                    popUpAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            startButtonContainer.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    startButtonContainer.startAnimation(popUpAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            startButtonContainer.startAnimation(inAnimation);
        }
        else if (selectedLevel == 2) {
            FrameLayout.LayoutParams dragDropParams = (android.widget.FrameLayout.LayoutParams) dragDropEarthView.getLayoutParams();

            View dropView = ((View)advancedCircleView.getParent());
            float startMargin = ((RelativeLayout.LayoutParams)advancedCircleView.getLayoutParams()).leftMargin;
            FrameLayout.LayoutParams dropTargetParams = (android.widget.FrameLayout.LayoutParams) dropView.getLayoutParams();

            dragDropParams.topMargin = (int) (dropTargetParams.topMargin + startMargin + advancedCircleView.getHeight() / 2 - dragDropEarthView.getHeight());
            dragDropParams.leftMargin = (int) (dropTargetParams.leftMargin + startMargin + advancedCircleView.getWidth() / 2 - dragDropEarthView.getWidth() / 2);
            dragDropEarthView.requestLayout();


            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int screenWidth = displayMetrics.widthPixels;

            final View demoSelectText0 = rootView.findViewById(R.id.demoSelectText);
            final View demoSelectText1 = rootView.findViewById(R.id.demoAdvancedText);
            final View demoSelectText2 = rootView.findViewById(R.id.advancedTitle);

            final View demoSelectText3 = rootView.findViewById(R.id.demoBeginnerText);
            final View demoSelectText4 = rootView.findViewById(R.id.beginnerTitle);

            final View startButtonContainer = rootView.findViewById(R.id.demoStartStartButton);

            if (startButtonContainer.getVisibility() == View.VISIBLE) {
                Animation outAnimation = new TranslateAnimation(0.0f, screenWidth, 0.0f, 0.0f);
                outAnimation.setDuration(300);
                outAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        startButtonContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                startButtonContainer.startAnimation(outAnimation);
            }

            // First, move the previous text out to the right.
            final View previousText = demoSelectText3.getVisibility() == View.VISIBLE ? demoSelectText3 : demoSelectText0;
            Animation outAnimation0 = new TranslateAnimation(0.0f, screenWidth, 0.0f, 0.0f);
            outAnimation0.setDuration(300);
            outAnimation0.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    previousText.setVisibility(View.GONE);
                    // Then move the advanced text in from the right
                    Animation inAnimation0 = new TranslateAnimation(screenWidth, 0.0f, 0.0f, 0.0f);
                    inAnimation0.setDuration(300);
                    inAnimation0.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            demoSelectText1.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    demoSelectText1.startAnimation(inAnimation0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            previousText.startAnimation(outAnimation0);

            // Move the beginner title away to the left, then the advanced title in from the left
            Animation outAnimation1 = new TranslateAnimation(0.0f, -screenWidth, 0.0f, 0.0f);
            outAnimation1.setDuration(300);
            outAnimation1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    demoSelectText4.setVisibility(View.GONE);

                    Animation inAnimation1 = new TranslateAnimation(-screenWidth, 0.0f, 0.0f, 0.0f);
                    inAnimation1.setDuration(300);
                    inAnimation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            demoSelectText2.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    demoSelectText2.startAnimation(inAnimation1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            demoSelectText4.startAnimation(outAnimation1);

            // Finally move the start button down and pop it up again.
            final Animation inAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, startButtonContainer.getHeight() * 2);
            inAnimation.setDuration(300);
            inAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation popUpAnimation = new TranslateAnimation(0.0f, 0.0f, startButtonContainer.getHeight() * 2, 0.0f);
                    popUpAnimation.setDuration(300);
                    popUpAnimation.setStartOffset(300);
                    popUpAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            startButtonContainer.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    startButtonContainer.startAnimation(popUpAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            startButtonContainer.startAnimation(inAnimation);
        }
    }

    @Override
    public void onDrop(View draggedView, View targetView) {
        // A drop on the target that is already chosen leaves selectedLevel unchanged and replays
        // no transition. A drop outside both targets keeps the previous level.
        if (targetView == (View)beginnerCircleView.getParent()) {
            if (selectedLevel != 1) {
                selectedLevel = 1;

                showSelectedLevel();
            }
        }
        else if (targetView == (View)advancedCircleView.getParent()) {
            if (selectedLevel != 2) {
                selectedLevel = 2;

                showSelectedLevel();
            }
        }

        // Based on what they dropped:
        updateSelectionState(selectedLevel);
    }

    @Override
    public void onEnter(View draggedView, View targetView) {
        // Hovering previews a level's circles and path without committing it; onLeave or onDrop
        // restores the committed state.
        if (targetView == (View)beginnerCircleView.getParent()) {
            updateSelectionState(1);
        }
        else if (targetView == (View)advancedCircleView.getParent()) {
            updateSelectionState(2);
        }

    }

    @Override
    public void onLeave(View draggedView, View targetView) {
        updateSelectionState(selectedLevel);
    }

    @Override
    public void onDragStart(View draggedView) {
        View rootView = getView();

        if (rootView == null) {
            return;
        }

        // The first drag ends the hint cycle, including an auto-select that is already queued.
        userInteracted = true;

        // Hint labels fade back in during a drag only after a level has been chosen; they had
        // faded out when the previous drag ended.
        if (selectedLevel > 0) {
            showHintLabels();
        }

        View shadowView = rootView.findViewById(R.id.dragDropShadow);

        shadowView.setVisibility(View.GONE);
    }

    @Override
    public void onDragEnd() {
        View rootView = getView();

        if (rootView == null) {
            return;
        }

        // With nothing chosen, the ball's shadow returns so it again looks like it rests in place;
        // otherwise the labels fade out.
        if (selectedLevel == 0) {
            View shadowView = rootView.findViewById(R.id.dragDropShadow);

            shadowView.setVisibility(View.VISIBLE);
        }
        else {
            hideHintLabels();
        }
    }

    @Override
    public void onClick(View view) {
        View rootView = getView();

        if (rootView == null) {
            return;
        }

        switch(view.getId()) {
            case R.id.demoStartStartButton: {
                startButton.startSpinning();
                // Only level 2 maps to HARD. Level 1, and level 0 when nothing has been chosen,
                // both start an EASY lesson.
                Difficulty difficulty = selectedLevel == 2 ? Difficulty.HARD : Difficulty.EASY;
                lessonStarter.execute(new LessonLaunchRequest(this, difficulty));
                break;
            }
            case R.id.advancedDummy:
            case R.id.advancedHintLabel: {
                userInteracted = true;

                View shadowView = rootView.findViewById(R.id.dragDropShadow);

                shadowView.setVisibility(View.GONE);

                // The advancedDummy view is passed as the drop target, so it selects advanced only
                // when that view is the advanced circle's parent in the layout.
                onDrop(dragDropEarthView, rootView.findViewById(R.id.advancedDummy));
                break;
            }
            case R.id.beginnerDummy:
            case R.id.beginnerHintLabel: {
                userInteracted = true;

                showBeginnerHint();
                break;
            }
        }
    }

    private void cycleDragHint() {
        // The first drag or hint tap sets userInteracted, which ends the cycle chain. The
        // auto-select that is already queued checks the flag too, so it is skipped as well.
        if (userInteracted) {
            return;
        }

        // First call, three seconds after the highway appears: the count becomes 1 and another
        // cycle is scheduled. Second call: the count reaches 2 and the beginner auto-select is
        // scheduled three seconds later. That gives two bounces before the choice is made.
        hintCycleCount++;

        if (hintCycleCount >= 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!userInteracted) {
                        showBeginnerHint();
                    }
                }
            }, 3000);

        }
        else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    cycleDragHint();
                }
            }, 3000);
        }

        // Each bounce lifts the ball 50 px (not dp) over 300 ms and reverses once, 600 ms in
        // total.
        Animation animation = new TranslateAnimation(0, 0, 0, -50);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(300);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(1);

        dragDropEarthView.startAnimation(animation);
    }

    /**
     * Simulates a drop on the beginner target, hiding the ball's shadow first and fading out the
     * hint labels afterwards. Used by taps on the beginner views and by the timed auto-select.
     */
    private void showBeginnerHint() {
        View rootView = getView();

        if (rootView == null) {
            return;
        }

        View shadowView = rootView.findViewById(R.id.dragDropShadow);
        shadowView.setVisibility(View.GONE);

        // As with the advanced tap, this selects beginner only when beginnerDummy is the beginner
        // circle's parent.
        onDrop(dragDropEarthView, rootView.findViewById(R.id.beginnerDummy));

        hideHintLabels();
    }

    /**
     * Supplies three title pages built with the child fragment manager. Only their scroll
     * positions drive the globe, flags and pin.
     */
    private class SpinningEarthPagerAdapter extends FragmentPagerAdapter {

        SpinningEarthPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(final int position) {
            return SpinningEarthPageFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * A static nested class with a no-argument constructor and a "page" argument, so the framework
     * can recreate a page from its arguments alone.
     */
    public static class SpinningEarthPageFragment extends Fragment {
        private LanguageCombinationUseCase languageCombinationUseCase;

        private int pageIndex = 0;

        public static SpinningEarthPageFragment newInstance(final int pageIndex) {
            final Bundle bundle = new Bundle();
            bundle.putInt("page", pageIndex);

            final SpinningEarthPageFragment spinningEarthPageFragment = new SpinningEarthPageFragment();
            spinningEarthPageFragment.setArguments(bundle);

            return spinningEarthPageFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            pageIndex = getArguments().getInt("page");
            AppComponent component = (AppComponent) InjectorKt.obtainDaggerComponent(getContext());
            // The language use case is taken from the Dagger component here, because onCreateView
            // needs it for page 1.
            languageCombinationUseCase = component.getCoreService();
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            View page = inflater.inflate(R.layout.spinning_earth_screen_item, container, false);

            String text = "";

            // Page 0 shows a fixed title, page 1 a title filled with the learn language's alpha-3
            // code, and page 2 an empty string.
            if (pageIndex == 0) {
                text = getResources().getString(R.string.funnel_globe_first_page_title);
            }
            else if (pageIndex == 1) {
                // A blocking fetch on the calling thread; its result is the only placeholder value
                // given to the page 1 title string.
                String language = languageCombinationUseCase.fetchLanguageCombinations().blockingGet().getLearnLanguageAlpha3();
                text = StringInterpolationKt.interpolateResource(getContext(), R.string.funnel_globe_second_page_title, new String[]{language});
            }

            TextView spinningTextView = (TextView) page.findViewById(R.id.spinningTextView);
            spinningTextView.setText(text);

            return page;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == INTENT_LESSON && data != null) {

            // The level name and the three LearningStats counters are captured now, before the
            // asynchronous language fetch, and passed to startLesson as plain values.
            String demoType = selectedLevel == 2 ? "advanced" : "beginner";
            int iTryLanguage = LearningStats.getTargetCount();
            int iTryTheme = LearningStats.getCorrectCount();
            int iTryNative = LearningStats.getTotalCount();


            int iCurrentScreen = data.getIntExtra(CURRENT_PAGE, -1);

            final LessonPayload tutorial = data.getParcelableExtra(TUTORIAL);

            // The fetch is subscribed on the io scheduler and observed on the main thread.
            // doOnSubscribe adds it to disposables, so onPause clears it, and a failed fetch is
            // only logged.
            languageCombinationProvider.fetchLanguageCombinations().doOnSubscribe(disposables::add).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(language -> startLesson(tutorial, resultCode, demoType, iTryNative, iTryTheme, iTryLanguage, iCurrentScreen, language), FunnelSpinningGlobeScreen::logLanguageError);

        }
    }

    private void startLesson(LessonPayload tutorial, int resultCode, String demoType, int iTryNative, int iTryTheme, int iTryLanguage, int iCurrentScreen, LanguageCombination languageCombination) throws Exception {
        // The ScoreCounter is built from the lesson's trainers before the result code is checked;
        // its boolean is true only when the learn language is "RUS".
        ScoreCounter scoreCounter = new ScoreCounter(tutorial.getTrainers(), "RUS".equals(languageCombination.getLearnLanguageAlpha3()));

        // RESULT_OK hands off to the funnel navigator. RESULT_CANCELED tracks the aborted demo
        // with the captured counts, the scored points and a constant 1. Any other code does
        // nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                funnelNavigator.run();
                break;
            case Activity.RESULT_CANCELED:
                progressTracker.trackDemoLessonAborted(demoType, iTryNative, iTryTheme, iTryLanguage, iCurrentScreen, scoreCounter.getPoints(), 1);
                break;
        }
    }

    private static void logLanguageError(Throwable t) throws Exception {
        Timber.e(t, "Failed to get language combination in funnel");
    }

    private String getDemoPrefix() {
        String demoPrefix = "";
        // A blocking fetch of the learn language code. The null check matters because a switch on
        // a null String throws NullPointerException.
        String currentLearningLanguage = languageCombinationProvider.fetchLanguageCombinations().blockingGet().getLearnLanguageAlpha3();
        if(currentLearningLanguage == null) return demoPrefix;
        // Codes with no case, for example "JPN", fall through and return the empty prefix, leaving
        // the advanced text unchanged.
        switch (currentLearningLanguage) {

            case "ENG":
                demoPrefix = PREFIX_ENGLISH;
                break;
            case "FRA":
                demoPrefix = PREFIX_FRENCH;
                break;
            case "SPA":
                demoPrefix = PREFIX_SPANISH;
                break;
            case "POR":
                demoPrefix = PREFIX_PORTUGUESE;
                break;
            case "ITA":
                demoPrefix = PREFIX_ITALIAN;
                break;
            case "SWE":
                demoPrefix = PREFIX_SWEDISH;
                break;
            case "NOR":
                demoPrefix = PREFIX_NORWEGIE;
                break;
            case "TUR":
                demoPrefix = PREFIX_TURKISH;
                break;
            case "DAN":
                demoPrefix = PREFIX_DANISH;
                break;
            case "NLD":
                demoPrefix = PREFIX_DUTCH;
                break;
            case "POL":
                demoPrefix = PREFIX_POLISH;
                break;
            case "IND":
                demoPrefix = PREFIX_INDONESIAN;
                break;
            case "DEU":
                demoPrefix = PREFIX_GERMAN;
                break;
            case "RUS":
                demoPrefix = PREFIX_RUSSIAN;
                break;
        }
        return demoPrefix;
    }

    @Override
    public String getScreenName() {
        // The fixed name this fragment reports through getScreenName.
        return "SpinningEarthView";
    }

    @Override
    public Intent getIntent() {
        // This host supplies no Intent, so any caller of getIntent receives null.
        return null;
    }
}
