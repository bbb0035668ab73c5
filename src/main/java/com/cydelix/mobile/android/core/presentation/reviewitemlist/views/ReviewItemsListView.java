/*
 * Renders the review-items screen: a recycler list under a header, a globe showing due counts with
 * an error and retry state, a download panel, a player bar and a play-all button. On resume the
 * view hands a set of observers to the bound view model, and each observer pushes one state object
 * into its child views. On phones a one-shot global-layout pass caches the measured positions of
 * the header, statistics block and both globes. From then on the list moves only by translationY
 * between 0 and listTravelDistance, through taps, drags or play-all. One clamped fraction of that
 * travel drives the header, player and list translation, the globe's scale and position, and the
 * fades of the clouds and collapsed info. bindViewModel must run before the ON_RESUME event, and
 * setImageLoader before a player state with an image arrives.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydelix.mobile.android.audio.events.ImageDescriptor;
import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;
import com.cydelix.mobile.android.core.presentation.base.models.UiError;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.DownloadState;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.PlayerState;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.ReviewItemsListState;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.ReviewItemsState;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.viewmodels.ReviewItemsListViewModel;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.views.animation.CloudAnimations;
import com.cydelix.mobile.android.da.R;

import kotlin.jvm.functions.Function1;

/**
 * Fields are bound by ButterKnife in onFinishInflate, so the view has to be inflated from XML
 * before any observer or lifecycle method touches them.
 */
public class ReviewItemsListView extends ConstraintLayout implements BaseView<ReviewItemsListViewModel> {
    @BindView(R.id.review_item_list_recycler_view)
    RecyclerView reviewItemsRecyclerView;

    @BindView(R.id.review_items_list_header)
    View vocabularyListHeader;
    @BindView(R.id.review_items_list_header_text)
    TextView listHeaderText;
    @BindView(R.id.review_items_list_header_item_count)
    TextView listHeaderItemCount;
    @BindView(R.id.review_item_list_review_globe)
    View reviewGlobe;
    @BindView(R.id.review_item_list_info_globe_shadow)
    View reviewGlobeShadow;
    @BindView(R.id.review_item_list_info)
    View statisticsContainer;
    @BindView(R.id.review_item_list_info_due_vocabulary_text)
    TextView totalItemsForReviewText;
    @BindView(R.id.review_item_list_start_review_button)
    View startReviewButton;

    @BindView(R.id.review_item_list_info_due_items)
    TextView dueItemsForReview;
    @BindView(R.id.review_items_list_collapsed_info_icon)
    View collapsedInfoGlobe;
    @BindView(R.id.review_items_list_collapsed_info_text)
    TextView collapsedInfoText;
    @BindView(R.id.review_items_list_collapsed_info_overlay)
    View collapsedInfoOverlay;

    @BindView(R.id.review_items_list_toolbar)
    Toolbar toolbar;

    @BindView(R.id.review_item_list_download_review_sessions)
    View downloadLayout;
    @BindView(R.id.review_item_list_download_review_sessions_icon)
    View downloadReviewIcon;
    @BindView(R.id.review_item_list_download_review_sessions_download_button)
    TextView downloadReviewButton;
    @BindView(R.id.review_item_list_download_review_sessions_cancel_download)
    View cancelDownloadReviewButton;

    @BindView(R.id.review_item_list_download_review_sessions_progress)
    View progressLayout;
    @BindView(R.id.review_item_list_download_next_review_progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.review_items_list_player)
    View playerView;
    @BindView(R.id.review_items_list_player_image)
    ImageView playerImage;
    @BindView(R.id.review_items_list_player_learning_text)
    TextView playerLearningText;
    @BindView(R.id.review_items_list_player_reference_text)
    TextView playerReferenceText;
    @BindView(R.id.review_items_list_player_button)
    View playerButton;

    @BindView(R.id.review_item_list_info_top_left_cloud)
    View topLeftCloud;
    @BindView(R.id.review_item_list_info_bottom_left_cloud)
    View bottomLeftCloud;
    @BindView(R.id.review_item_list_info_bottom_right_cloud)
    View bottomRightCloud;

    @BindView(R.id.review_item_list_error_icon)
    View errorIcon;
    @BindView(R.id.review_item_list_retry_statistics_button)
    View retryButton;

    /**
     * Transparent layer that takes drag gestures over the list; updateDragHelperVisibility shows
     * it only while isListCollapsed is false.
     */
    @BindView(R.id.review_items_list_drag_view_helper)
    View listViewDragHelperLayer;

    @BindView(R.id.review_items_list_header_play_all)
    PlayAllButton playAllButton;
    @BindView(R.id.review_items_list_play_all_loading_group)
    View playAllLoadingContainer;

    /**
     * Supplied from outside through setImageLoader; playerObserver uses it for every player state
     * that carries an image descriptor.
     */
    private Images imageLoader;

    /**
     * Loaded once in onFinishInflate and reused, so startGlobeAnimation and resetGlobeAnimation
     * always act on the same instance and hasStarted reflects the current spin.
     */
    private Animation globeSpinAnimation;
    /**
     * Layout-derived values written only by cacheLayoutPositions after a global layout pass; until
     * then they are 0, and listTravelDistance of 0 would make every fraction a division by zero.
     */
    private float listCollapsedTop;
    private float listExpandedTop;
    private float listTravelDistance;
    private float globeStartScale;
    private float collapsedGlobeStartX;
    private float reviewGlobeStartX;
    private float collapsedGlobeStartY;
    private float reviewGlobeStartY;
    private float dueItemsStartX;
    private float dueItemsStartY;
    private float errorIconStartX;
    private float errorIconStartY;

    /**
     * Kept in a field so attachDragListeners and detachDragListeners set and clear the same
     * listener instance.
     */
    private final View.OnClickListener overlayClickListener = this::onOverlayClicked;
    private ReviewItemsListViewModel viewModel;
    /**
     * Applies the due and total counts, the loading spinner and the error/retry state; on phones
     * it also switches dragging on or off and can force a fresh layout pass.
     */
    private final ObservableFieldObserver<ReviewItemsState> itemsObserver = new ObservableFieldObserver<ReviewItemsState>() {
        @Override
        public void onValueChanged(final ObservableField<ReviewItemsState> observable, final ReviewItemsState newValue) {
            // On error the retry button is wired to the retry action carried by this particular
            // UiError, so each new error replaces the previous action.
            if (newValue.hasError()) {
                final UiError error = newValue.getError();
                retryButton.setOnClickListener(v -> error.getRetryAction().invoke());
                retryButton.setVisibility(View.VISIBLE);
                totalItemsForReviewText.setVisibility(View.INVISIBLE);
                // collapsedInfoText is null-checked here, so a layout variant without the
                // collapsed text still works on this path.
                if (!isTabletLayout() && collapsedInfoText != null) {
                    collapsedInfoText.setVisibility(View.INVISIBLE);
                }
                dueItemsForReview.setVisibility(View.INVISIBLE);
                errorIcon.setVisibility(View.VISIBLE);
            } else {
                retryButton.setVisibility(View.GONE);
                totalItemsForReviewText.setVisibility(View.VISIBLE);
                if (!isTabletLayout() && collapsedInfoText != null) {
                    collapsedInfoText.setVisibility(View.VISIBLE);
                }
                errorIcon.setVisibility(View.INVISIBLE);
                dueItemsForReview.setVisibility(View.VISIBLE);
            }

            // Runs after the error branch and overrides it: while loading, both count texts are
            // hidden even when there is no error, and dragging is disabled on phones so the list
            // cannot move while positions may change.
            if (newValue.isLoading()) {
                startGlobeAnimation();
                if (!isTabletLayout()) {
                    detachDragListeners();
                }
                dueItemsForReview.setVisibility(View.INVISIBLE);
                totalItemsForReviewText.setVisibility(View.INVISIBLE);
            } else {
                // When loading ends the spin is reset so the next loading state starts a fresh
                // rotation, and drag listeners are attached again on phones.
                resetGlobeAnimation();
                if (!isTabletLayout()) {
                    attachDragListeners();
                }
            }

            // Texts are written on every update, including hidden or error states, so they are
            // already correct when they become visible again.
            dueItemsForReview.setText(String.valueOf(newValue.getDueItemsCount()));
            totalItemsForReviewText.setText(getContext().getString(R.string.review_item_list_items_ready_for_review,
                                                                   newValue.getTotalItemsCount()));
            if (collapsedInfoText != null) {
                collapsedInfoText.setText(getContext().getString(R.string.review_item_list_collapsed_info_text,
                                                                 String.valueOf(newValue.getDueItemsCount())));
            }
            // Starting a review needs both flags; for example isStartEnabled true with isDataReady
            // false leaves the button disabled.
            startReviewButton.setEnabled(newValue.isStartEnabled() && newValue.isDataReady());
            if (isTabletLayout()) {
                return;
            }
            // && binds tighter than ||, so this reads error OR (zero due items AND not loading);
            // due 0 while loading does not match, due 0 after loading does. Re-arming
            // layoutPending makes setupLayoutListener recache positions after the download panel
            // is gone and snap the list to listTravelDistance.
            if (newValue.hasError() || newValue.getDueItemsCount() == 0 && !newValue.isLoading()) {
                downloadLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.INVISIBLE);
                layoutPending = true;
                setupLayoutListener();
            }
        }

    };
    /**
     * The label is fixed text; only the item count comes from the state.
     */
    private final ObservableFieldObserver<ReviewItemsListState> headerObserver = new ObservableFieldObserver<ReviewItemsListState>() {
        @Override
        public void onValueChanged(final ObservableField<ReviewItemsListState> observable, final ReviewItemsListState newValue) {
            listHeaderText.setText(getContext().getString(R.string.review_item_list_header_label));
            listHeaderItemCount.setText(getContext().getString(R.string.review_item_list_header_item_count,
                                                               newValue.getTotalNumberOfReviewItems()));
        }
    };
    /**
     * The state supplies raw View visibility constants and progress numbers, so this observer
     * copies them onto the panel without deciding anything.
     */
    private final ObservableFieldObserver<DownloadState> downloadObserver = new ObservableFieldObserver<DownloadState>() {
        @Override
        public void onValueChanged(final ObservableField<DownloadState> observable, final DownloadState newValue) {
            downloadLayout.setVisibility(newValue.getVisibility());
            downloadReviewIcon.setEnabled(newValue.isEnabled());
            downloadReviewButton.setEnabled(newValue.isEnabled());
            downloadReviewButton.setText(newValue.getButtonText());
            progressLayout.setVisibility(newValue.getProgressVisibility());
            progressBar.setMax(newValue.getProgressMax());
            progressBar.setProgress(newValue.getProgress());
        }
    };
    /**
     * Mirrors the player bar state; when there is no image descriptor the fallback drawable is
     * shown, so an older image does not stay on screen.
     */
    private final ObservableFieldObserver<PlayerState> playerObserver = new ObservableFieldObserver<PlayerState>() {
        @Override
        public void onValueChanged(final ObservableField<PlayerState> observable, final PlayerState newValue) {
            playerView.setVisibility(newValue.getVisibility());
            playerLearningText.setText(newValue.getLearningText());
            playerReferenceText.setText(newValue.getReferenceText());
            playerButton.setPressed(newValue.isPressed());

            final ImageDescriptor imageDescriptor = newValue.getImageDescriptor();
            if (imageDescriptor == null) {
                playerImage.setImageResource(R.drawable.fallback);
            } else {
                imageLoader
                        .load(imageDescriptor)
                        .onto(playerImage);
            }
        }
    };
    /**
     * The value is auto-unboxed, so a null Boolean would throw. Turning play-all on, on a phone,
     * animates the list to translation 0 over 300 ms.
     */
    private final ObservableFieldObserver<Boolean> playAllObserver = new ObservableFieldObserver<Boolean>() {
        @Override
        public void onValueChanged(final ObservableField<Boolean> observable, final Boolean newValue) {
            playAllButton.setChecked(newValue);
            if (newValue && !isTabletLayout()) {
                expandList(300);
            }
        }
    };
    /**
     * The Integer is passed straight to setVisibility, so it must be one of the View visibility
     * constants.
     */
    private final ObservableFieldObserver<Integer> playAllLoadingObserver = new ObservableFieldObserver<Integer>() {
        @Override
        public void onValueChanged(final ObservableField<Integer> observable, final Integer newValue) {
            playAllLoadingContainer.setVisibility(newValue);
        }
    };
    /**
     * Expects the recycler view to have a layout manager; scrollToPosition jumps without smooth
     * scrolling.
     */
    private final ObservableFieldObserver<Integer> scrollObserver = new ObservableFieldObserver<Integer>() {
        @Override
        public void onValueChanged(final ObservableField<Integer> observable, final Integer newValue) {
            reviewItemsRecyclerView.getLayoutManager().scrollToPosition(newValue);
        }
    };
    /**
     * Gate for setupLayoutListener: it starts true so the first resume caches positions, is
     * cleared when a listener is added, and is set again by itemsObserver when the layout changes.
     */
    private boolean layoutPending = true;
    /**
     * Typed as a Kotlin Function1 returning Void, so showLoadError must return null explicitly.
     */
    private Function1<Throwable, Void> errorHandler = this::showLoadError;
    /**
     * A single tap toggles the list; any other gesture moves it by the change in raw Y and snaps
     * it to one end on release.
     */
    private final View.OnTouchListener dragTouchListener = new View.OnTouchListener() {

        // Only onSingleTapUp is overridden to return true, so onTouchEvent reports true just for
        // the up event that ends a tap.
        private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(final MotionEvent e) {
                return true;
            }
        });
        private float lastY;

        @Override
        public boolean onTouch(final View view, final MotionEvent event) {
            final int action = event.getAction();
            // A tap is handled here and returns before the switch, so its ACTION_UP does not also
            // call settleListPosition.
            if (gestureDetector.onTouchEvent(event)) {
                toggleListPosition();
                return true;
            }

            // Raw screen Y is used because the touched header itself moves with translationY; a
            // view-relative Y would shift under the finger and distort the delta.
            final float currentY = event.getRawY();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    settleListPosition();
                    break;
                case MotionEvent.ACTION_DOWN:
                    lastY = currentY;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    settleListPosition();
                    break;
                // Incremental drag: with lastY 500 and currentY 520 the list moves 20 px further
                // down, then lastY becomes 520 for the next move event.
                case MotionEvent.ACTION_MOVE:
                    final float deltaY = currentY - lastY;
                    dragListBy(deltaY);
                    lastY = currentY;
                    break;
            }
            // Returning true for every event, ACTION_DOWN included, keeps the following move and
            // up events coming to this listener.
            return true;
        }
    };

    private void onOverlayClicked(final View view) {
        toggleListPosition();
    }

    /**
     * Shows a fixed dialog and ignores the throwable's details; the OK button only dismisses it.
     */
    private Void showLoadError(Throwable error) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.oops)
                .setMessage(R.string.review_item_list_review_not_downloaded)
                .setPositiveButton(R.string.button_label_ok, (dialog, which) -> {
                })
                .show();
        return null;
    }


    public ReviewItemsListView(final Context context) {
        super(context);
    }

    public ReviewItemsListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ReviewItemsListView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the reference; the view model is first used in onScreenResumed, so it must be
     * bound before that lifecycle event.
     */
    @Override
    public void bindViewModel(final ReviewItemsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        globeSpinAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.review_items_list_globe_spin);
    }

    /**
     * Observers and the error handler are set before loadItems, so state produced by the load
     * reaches the views. Phones then schedule position caching, while tablets hide the collapsed
     * info and never cache positions.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onScreenResumed() {
        startCloudAnimations();
        viewModel.observeItems(itemsObserver);
        viewModel.observeHeader(headerObserver);
        viewModel.observeScrollTarget(downloadObserver);
        viewModel.observeNavigation(playerObserver);
        viewModel.observeSelectedPosition(scrollObserver);
        viewModel.observeProgress(playAllLoadingObserver);
        viewModel.observeLoading(playAllObserver);
        reviewItemsRecyclerView.setAdapter(viewModel.getAdapter());
        startReviewButton.setOnClickListener(viewModel.getNavigateUpListener());
        downloadReviewIcon.setOnClickListener(viewModel.getAudioClickListener());
        downloadReviewButton.setOnClickListener(viewModel.getAudioClickListener());
        cancelDownloadReviewButton.setOnClickListener(viewModel.getItemClickListener());
        playAllButton.setOnClickListener(this::onPlayAllClicked);
        playerButton.setOnClickListener(viewModel.getRetryClickListener());
        viewModel.setItemsErrorHandler(errorHandler);
        viewModel.loadItems();
        if (!isTabletLayout()) {
            setupLayoutListener();
        } else {
            collapsedInfoText.setVisibility(View.GONE);
            collapsedInfoGlobe.setVisibility(View.GONE);
        }
    }

    private void onPlayAllClicked(final View view) {
        viewModel.onRetry();
    }

    /**
     * Stops the cloud animations and the globe spin, hands each observer to the view model and
     * sets both error handlers to null, so the view model no longer references showLoadError.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onScreenPaused() {
        clearCloudAnimations();
        resetGlobeAnimation();
        viewModel.observeItemsUpdate(itemsObserver);
        viewModel.observeHeaderUpdate(headerObserver);
        viewModel.observeScroll(downloadObserver);
        viewModel.observeNavigationUpdate(playerObserver);
        viewModel.observeError(scrollObserver);
        viewModel.observeTitle(playAllLoadingObserver);
        viewModel.observeEmpty(playAllObserver);
        viewModel.setItemsErrorHandler(null);
        viewModel.setHeaderErrorHandler(null);
        viewModel.refresh();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getToolbarTitle() {
        return getContext().getString(R.string.review_items_list_toolbar_title);
    }

    @Override
    public boolean isNavigationEnabled() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public int getMenuResource() {
        return 0;
    }

    @Override
    public void inflateMenu(final Menu menu) {

    }

    /**
     * Menu handling is left entirely to the view model; this view declares no menu of its own.
     */
    @Override
    public boolean onMenuItemSelected(final MenuItem item) {
        return viewModel.onMenuItemSelected(item);
    }

    public void setImageLoader(final Images imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Counterpart of startCloudAnimations; each cloud gets a fresh animation on every resume, so
     * the old ones are cleared on pause.
     */
    private void clearCloudAnimations() {
        topLeftCloud.clearAnimation();
        bottomLeftCloud.clearAnimation();
        bottomRightCloud.clearAnimation();
    }

    private void startCloudAnimations() {
        final Context context = getContext();
        topLeftCloud.startAnimation(CloudAnimations.createAnimation(CloudAnimations.CloudPosition.TOP_LEFT, context));
        bottomLeftCloud.startAnimation(CloudAnimations.createAnimation(CloudAnimations.CloudPosition.BOTTOM_LEFT, context));
        bottomRightCloud.startAnimation(CloudAnimations.createAnimation(CloudAnimations.CloudPosition.BOTTOM_RIGHT, context));
    }

    /**
     * After reset, START_ON_FIRST_FRAME makes the animation start timing again on its next drawn
     * frame, and hasStarted is false again, so startGlobeAnimation will restart it.
     */
    private void resetGlobeAnimation() {
        reviewGlobe.clearAnimation();
        globeSpinAnimation.reset();
        globeSpinAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
    }

    /**
     * The guard keeps repeated loading updates from restarting the spin from the beginning.
     */
    private void startGlobeAnimation() {
        if (globeSpinAnimation.hasStarted()) {
            return;
        }
        reviewGlobe.startAnimation(globeSpinAnimation);
    }

    /**
     * Must run after a layout pass because it reads measured sizes and positions. Example: overlay
     * at Y 100 with height 60 gives collapsed top 160, statistics at Y 0 with height 400 give
     * expanded top 400, so listTravelDistance is 240.
     */
    private void cacheLayoutPositions() {
        // Without the overlay, the header's own current Y serves as the collapsed top.
        if (collapsedInfoOverlay == null) {
            listCollapsedTop = vocabularyListHeader.getY();
        } else {
            listCollapsedTop = collapsedInfoOverlay.getY() + collapsedInfoOverlay.getMeasuredHeight();
        }
        listExpandedTop = statisticsContainer.getY() + statisticsContainer.getMeasuredHeight();
        listTravelDistance = listExpandedTop - listCollapsedTop;

        // Float ratio of the two globe heights, e.g. 48 / 192 = 0.25; a globe measured at height 0
        // would make it Infinity or NaN.
        globeStartScale = (float) collapsedInfoGlobe.getMeasuredHeight() / reviewGlobe.getMeasuredHeight();

        collapsedGlobeStartX = collapsedInfoGlobe.getX();
        collapsedGlobeStartY = collapsedInfoGlobe.getY();
        // Left and top are layout positions that ignore translation, so the target positions stay
        // fixed however far the globe has already moved.
        reviewGlobeStartX = reviewGlobe.getLeft();
        reviewGlobeStartY = reviewGlobe.getTop();
        dueItemsStartX = dueItemsForReview.getLeft();
        dueItemsStartY = dueItemsForReview.getTop();
        errorIconStartX = errorIcon.getLeft();
        errorIconStartY = errorIcon.getTop();
    }

    /**
     * translateY is an absolute target, not a delta. Only the fraction is clamped: with travel
     * 240, a target of 120 gives 0.5, and a target of 300 gives 1 while the header, player and
     * list still move the full 300 px.
     */
    private void animateListTo(final float translateY, final long duration) {
        final float fractionScrolled = clamp(0, translateY / listTravelDistance, 1);
        final Animator collapsedInfoAnimator = buildCollapsedInfoAnimator(fractionScrolled);
        final ObjectAnimator playerAnimator = ObjectAnimator.ofFloat(vocabularyListHeader, "translationY", translateY);
        final ObjectAnimator statusAnimator = ObjectAnimator.ofFloat(playerView, "translationY", translateY);
        final ObjectAnimator listViewAnimator = ObjectAnimator.ofFloat(reviewItemsRecyclerView, "translationY", translateY);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                updateDragHelperVisibility();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // The set's duration and interpolator apply to every child animator, nested sets included;
        // a duration of 0 makes drags jump straight to the target.
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(playerAnimator,
                                 statusAnimator,
                                 listViewAnimator,
                                 collapsedInfoAnimator,
                                 buildGlobeAnimator(translateY));
        animatorSet.start();
    }

    /**
     * The text fades over the first 5% of travel through fadeOutAlpha, while the small globe is
     * opaque only at fraction 0 and becomes transparent at any other fraction.
     */
    private Animator buildCollapsedInfoAnimator(final float fractionScrolled) {
        final float collapsedAlpha = fadeOutAlpha(fractionScrolled);
        final ObjectAnimator collapsedGlobeAnimator = ObjectAnimator.ofFloat(collapsedInfoGlobe,
                                                                             "alpha",
                                                                             getVisibilityForAlpha(fractionScrolled));
        final ObjectAnimator collapsedTextAnimator = ObjectAnimator.ofFloat(collapsedInfoText, "alpha", collapsedAlpha);
        final AnimatorSet collapsedInfoAnimator = new AnimatorSet();
        collapsedInfoAnimator.playTogether(collapsedGlobeAnimator, collapsedTextAnimator);
        return collapsedInfoAnimator;
    }

    /**
     * Complement of getVisibilityForAlpha: 0 at fraction 0, 1 at any fraction above 0.
     */
    private int getInverseAlpha(final float fractionScrolled) {
        return 1 - getVisibilityForAlpha(fractionScrolled);
    }

    // Fully opaque (1) only while the list is not scrolled at all, otherwise transparent (0).
    private int getVisibilityForAlpha(final float fractionScrolled) {
        return fractionScrolled <= 0 ? 1 : 0;
    }

    /**
     * Every value comes from the same clamped fraction, so the globe, the due-count text and the
     * error icon scale and move together. Example with start scale 0.25 at fraction 0.5: scale
     * 0.625, position halfway between the collapsed globe and the globe's own layout position.
     */
    private Animator buildGlobeAnimator(final float translateY) {
        final float fractionScrolled = clamp(0, translateY / listTravelDistance, 1);
        final float scale = interpolateScale(fractionScrolled);
        final float globeX = interpolateX(fractionScrolled);
        final float globeY = interpolateY(fractionScrolled);
        final float dueItemsForReviewX = interpolateDueX(fractionScrolled);
        final float dueItemsForReviewY = interpolateDueY(fractionScrolled);
        final float errorIconX = interpolateErrorX(fractionScrolled);
        final float errorIconY = interpolateErrorY(fractionScrolled);
        // fadeInAlpha stays at or below 0 until two thirds of the travel, so the clouds, shadow
        // and total-items text appear only in the last third.
        final float cloudAlpha = fadeInAlpha(fractionScrolled);
        final float reviewGlobeAlpha = getInverseAlpha(fractionScrolled);
        final ObjectAnimator globeAnimatorScaleX = ObjectAnimator.ofFloat(reviewGlobe, "scaleX", scale);
        final ObjectAnimator globeAnimatorScaleY = ObjectAnimator.ofFloat(reviewGlobe, "scaleY", scale);
        final ObjectAnimator dueItemsForReviewAnimatorScaleX = ObjectAnimator.ofFloat(dueItemsForReview, "scaleX", scale);
        final ObjectAnimator dueItemsForReviewAnimatorScaleY = ObjectAnimator.ofFloat(dueItemsForReview, "scaleY", scale);
        final ObjectAnimator errorIconAnimatorScaleX = ObjectAnimator.ofFloat(errorIcon, "scaleX", scale);
        final ObjectAnimator errorIconAnimatorScaleY = ObjectAnimator.ofFloat(errorIcon, "scaleY", scale);
        final ObjectAnimator globeAnimatorX = ObjectAnimator.ofFloat(reviewGlobe, "x", globeX);
        final ObjectAnimator globeAnimatorY = ObjectAnimator.ofFloat(reviewGlobe, "y", globeY);
        final ObjectAnimator dueItemsForReviewAnimatorX = ObjectAnimator.ofFloat(dueItemsForReview, "x", dueItemsForReviewX);
        final ObjectAnimator dueItemsForReviewAnimatorY = ObjectAnimator.ofFloat(dueItemsForReview, "y", dueItemsForReviewY);
        final ObjectAnimator errorIconAnimatorX = ObjectAnimator.ofFloat(errorIcon, "x", errorIconX);
        final ObjectAnimator errorIconAnimatorY = ObjectAnimator.ofFloat(errorIcon, "y", errorIconY);
        final ObjectAnimator topLeftCloudAnimator = ObjectAnimator.ofFloat(topLeftCloud, "alpha", cloudAlpha);
        final ObjectAnimator bottomLeftCloudAnimator = ObjectAnimator.ofFloat(bottomLeftCloud, "alpha", cloudAlpha);
        final ObjectAnimator bottomRightCloudAnimator = ObjectAnimator.ofFloat(bottomRightCloud, "alpha", cloudAlpha);
        final ObjectAnimator reviewGlobeShadowAnimator = ObjectAnimator.ofFloat(reviewGlobeShadow, "alpha", cloudAlpha);
        final ObjectAnimator horizontalBarAnimator = ObjectAnimator.ofFloat(totalItemsForReviewText, "alpha", cloudAlpha);
        // Animates reviewGlobe's alpha with the inverse value, so the large globe, due count and
        // error icon are hidden only at fraction 0.
        final ObjectAnimator dragHelperAnimator = ObjectAnimator.ofFloat(reviewGlobe, "alpha", reviewGlobeAlpha);
        final ObjectAnimator dueItemsForReviewAlphaAnimator = ObjectAnimator.ofFloat(dueItemsForReview, "alpha", reviewGlobeAlpha);
        final ObjectAnimator errorIconAlphaAnimator = ObjectAnimator.ofFloat(errorIcon, "alpha", reviewGlobeAlpha);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(globeAnimatorScaleX,
                                 globeAnimatorScaleY,
                                 dueItemsForReviewAnimatorScaleX,
                                 dueItemsForReviewAnimatorScaleY,
                                 errorIconAnimatorScaleX,
                                 errorIconAnimatorScaleY,
                                 globeAnimatorX,
                                 globeAnimatorY,
                                 dueItemsForReviewAnimatorX,
                                 dueItemsForReviewAnimatorY,
                                 errorIconAnimatorX,
                                 errorIconAnimatorY,
                                 topLeftCloudAnimator,
                                 bottomLeftCloudAnimator,
                                 bottomRightCloudAnimator,
                                 horizontalBarAnimator,
                                 reviewGlobeShadowAnimator,
                                 dragHelperAnimator,
                                 dueItemsForReviewAlphaAnimator,
                                 errorIconAlphaAnimator);
        return animatorSet;
    }

    /**
     * Called when a list animation ends, after the header has reached its final Y.
     */
    private void updateDragHelperVisibility() {
        if (isListCollapsed()) {
            listViewDragHelperLayer.setVisibility(View.GONE);
        } else {
            listViewDragHelperLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exact float comparison: true only when the header's current Y equals the cached collapsed
     * top, not merely when it is close to it.
     */
    private boolean isListCollapsed() {
        return listCollapsedTop == vocabularyListHeader.getY();
    }

    /**
     * One-shot listener: it removes itself on the first global layout, so positions are cached
     * once per request. cacheLayoutPositions must come before collapseList because the collapse
     * reads listTravelDistance.
     */
    private void setupLayoutListener() {
        if (layoutPending) {
            layoutPending = false;
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    cacheLayoutPositions();
                    collapseList(0);
                    // A pivot at the top-left corner keeps each scaled view anchored where its x/y
                    // animation puts it; with the default centre pivot, scaling would shift the
                    // views away from the interpolated positions.
                    reviewGlobe.setPivotX(0);
                    reviewGlobe.setPivotY(0);
                    dueItemsForReview.setPivotX(0);
                    dueItemsForReview.setPivotY(0);
                    errorIcon.setPivotX(0);
                    errorIcon.setPivotY(0);
                }
            });
        }
    }

    /**
     * amount is not clamped, so values outside 0..1 extrapolate past start or stop.
     */
    private float lerp(final float start, final float stop, final float amount) {
        return start + (stop - start) * amount;
    }

    /**
     * Reaches 0 at fraction 0.05; e.g. 0.025 gives 0.5, and any fraction above 0.05 gives a
     * negative value.
     */
    private float fadeOutAlpha(final float fraction) {
        return lerp(1, 0, (fraction / 0.05f));
    }

    /**
     * Maps fraction 2/3 to 0 and 1 to 1; e.g. 0.8 gives 0.4, and fractions below 2/3 give negative
     * values.
     */
    private float fadeInAlpha(final float fraction) {
        return lerp(0, 1, 3 * fraction - 2);
    }

    /**
     * Fraction 0 gives the small collapsed-globe scale and fraction 1 gives full size.
     */
    private float interpolateScale(final float fractionScrolled) {
        return lerp(globeStartScale, 1, fractionScrolled);
    }

    private float interpolateX(final float fractionScrolled) {
        return lerp(collapsedGlobeStartX, reviewGlobeStartX, fractionScrolled);
    }

    private float interpolateY(final float fractionScrolled) {
        return lerp(collapsedGlobeStartY, reviewGlobeStartY, fractionScrolled);
    }

    private float interpolateDueX(final float fractionScrolled) {
        return interpolateDueItemsPosition(dueItemsStartX, reviewGlobeStartX, fractionScrolled, collapsedGlobeStartX);
    }

    private float interpolateDueY(final float fractionScrolled) {
        return interpolateDueItemsPosition(dueItemsStartY, reviewGlobeStartY, fractionScrolled, collapsedGlobeStartY);
    }

    private float interpolateErrorX(final float fractionScrolled) {
        return interpolateErrorIconPosition(errorIconStartX, reviewGlobeStartX, fractionScrolled, collapsedGlobeStartX);
    }

    /**
     * Receives the clamped fraction, just like the other interpolate methods.
     */
    private float interpolateErrorY(final float translationY) {
        return interpolateErrorIconPosition(errorIconStartY, reviewGlobeStartY, translationY, collapsedGlobeStartY);
    }

    // Moves a view that sits on the globe from its scaled-down offset at the collapsed globe back to its own start position.
    private float interpolateDueItemsPosition(final float start,
                                              final float globeStart,
                                              final float fraction,
                                              final float collapsedGlobeStart) {
        // The start keeps the view's offset from the globe, scaled to the collapsed size: a label
        // 40 px right of the globe, with start scale 0.25 and the collapsed globe at x 20, starts
        // at 20 + 40 * 0.25 = 30.
        return lerp(collapsedGlobeStart + (start - globeStart) * interpolateScale(0), start, fraction);
    }

    /**
     * Same formula as interpolateDueItemsPosition, applied to the error icon's offset from the
     * globe.
     */
    private float interpolateErrorIconPosition(final float start,
                                               final float globeStart,
                                               final float fraction,
                                               final float collapsedGlobeStart) {
        return lerp(collapsedGlobeStart + (start - globeStart) * interpolateScale(0), start, fraction);
    }

    /**
     * Argument order is min, value, max; clamp(0, 1.3, 1) returns 1 and clamp(0, -0.2, 1) returns
     * 0.
     */
    private float clamp(final float min, final float toClamp, final float max) {
        return Math.min(Math.max(toClamp, min), max);
    }

    /**
     * The header, the overlay and the drag helper all share one touch listener, so its lastY
     * tracks whichever of them is being dragged.
     */
    private void attachDragListeners() {
        vocabularyListHeader.setOnTouchListener(dragTouchListener);
        collapsedInfoOverlay.setOnTouchListener(dragTouchListener);
        listViewDragHelperLayer.setOnTouchListener(dragTouchListener);
        collapsedInfoOverlay.setOnClickListener(overlayClickListener);
    }

    private void detachDragListeners() {
        vocabularyListHeader.setOnTouchListener(null);
        listViewDragHelperLayer.setOnTouchListener(null);
        collapsedInfoOverlay.setOnClickListener(null);
    }

    /**
     * Checked on every call instead of cached, so observers and lifecycle methods each ask the
     * device helper again.
     */
    private boolean isTabletLayout() {
        return DeviceScreenUtils.isTablet(getContext());
    }

    /**
     * Chooses the target from the exact isListCollapsed test, so a list resting between the two
     * ends counts as not collapsed; both branches animate over 300 ms.
     */
    private void toggleListPosition() {
        if (isListCollapsed()) {
            collapseList(300);
        } else {
            expandList(300);
        }
    }

    /**
     * Translation 0 gives fraction 0: the globe shrinks to the collapsed globe's position and the
     * collapsed info becomes visible.
     */
    private void expandList(final long duration) {
        animateListTo(0, duration);
    }

    /**
     * Translation listTravelDistance gives fraction 1: the globe returns to full size at its
     * layout position and the clouds fade in.
     */
    private void collapseList(final long duration) {
        animateListTo(listTravelDistance, duration);
    }

    /**
     * Snaps to the nearer end around the midpoint of the travel: with travel 240 the threshold is
     * 120, so a translation of 100 expands to 0 and 150 collapses to 240.
     */
    private void settleListPosition() {
        final float lowerBound = (listExpandedTop - listCollapsedTop) / 2;
        if (vocabularyListHeader.getTranslationY() < lowerBound) {
            expandList(300);
        } else {
            collapseList(300);
        }
    }

    /**
     * Adds the finger's delta to the header's current translation and applies it at once with
     * duration 0; the translation itself is not clamped, only the fraction derived from it.
     */
    private void dragListBy(final float changeY) {
        animateListTo(changeY + vocabularyListHeader.getTranslationY(), 0);
    }
}
