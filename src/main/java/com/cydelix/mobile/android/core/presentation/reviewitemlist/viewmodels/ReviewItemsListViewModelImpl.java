/*
 * Drives the review items list screen. loadItems fetches the learned items and the statistics on
 * the io scheduler, delivers them on the main thread, follows the review session download and
 * binds the play-all service; refresh undoes all of this. Results go into seven ObservableFields,
 * which the view watches through the observe methods, and into the adapter, which also reports
 * item taps. Each Rx subscription is collected in one DisposingConsumer through doOnSubscribe,
 * while the service's event stream is held apart in playAllEvents and disposed by
 * disconnectPlayAll.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.viewmodels;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.cydelix.mobile.android.audio.events.ImageDescriptor;
import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.audio.SoundPlayer;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer;
import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.data.entities.TrainerItem;
import com.cydelix.mobile.android.core.domain.download.DownloadDataEventType;
import com.cydelix.mobile.android.core.domain.download.DownloadProgress;
import com.cydelix.mobile.android.core.domain.events.Analytics;
import com.cydelix.mobile.android.core.domain.tracking.VocabularyListEvents;
import com.cydelix.mobile.android.core.domain.tracking.VocabularyReviewEvents;
import com.cydelix.mobile.android.core.domain.usecases.CancelReviewDownloadUseCase;
import com.cydelix.mobile.android.core.domain.usecases.DeleteReviewSessionUseCase;
import com.cydelix.mobile.android.core.domain.usecases.IsReviewSessionAvailableLocallyUseCase;
import com.cydelix.mobile.android.core.domain.usecases.ObserveReviewDownloadProgressUseCase;
import com.cydelix.mobile.android.core.domain.usecases.ObserveReviewDownloadUseCase;
import com.cydelix.mobile.android.core.domain.usecases.StatisticsUseCase;
import com.cydelix.mobile.android.core.domain.usecases.TrainerItemsUseCase;
import com.cydelix.mobile.android.core.domain.usecases.UserInitiatedReviewDownloadUseCase;
import com.cydelix.mobile.android.core.domain.utils.ContextExtensionsKt;
import com.cydelix.mobile.android.core.presentation.base.models.UiError;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.contentselection.statistics.StatisticsListener;
import com.cydelix.mobile.android.core.presentation.playall.PlayAllService;
import com.cydelix.mobile.android.core.presentation.playall.ReviewItemPlayAllService;
import com.cydelix.mobile.android.core.presentation.playall.ReviewPlayEvent;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.adapters.ReviewItemsAdapter;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.DownloadState;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.PlayerState;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.ReviewItem;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.ReviewItemsListState;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.ReviewItemsState;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * The review items list: the learned items (a tap plays an item's sound), the review statistics
 * with the start of a review (through the statistics listener), the download of the next review
 * session, and play all through the bound {@link ReviewItemPlayAllService}.
 */
public class ReviewItemsListViewModelImpl implements ReviewItemsListViewModel {

	private final Context context;
	private final BackCommand backCommand;
	private final StatisticsUseCase statisticsUseCase;
	private final TrainerItemsUseCase trainerItemsUseCase;
	private final ObserveReviewDownloadUseCase observeReviewDownloadUseCase;
	private final ObserveReviewDownloadProgressUseCase observeReviewDownloadProgressUseCase;
	private final UserInitiatedReviewDownloadUseCase reviewDownloadUseCase;
	private final CancelReviewDownloadUseCase cancelReviewDownloadUseCase;
	private final IsReviewSessionAvailableLocallyUseCase isReviewSessionAvailableLocallyUseCase;
	private final DeleteReviewSessionUseCase deleteReviewSessionUseCase;
	private final ReviewItemsAdapter adapter;
	private final StatisticsListener statisticsListener;
	private final NavigationEvents navigationEvents;
	private final VocabularyListEvents vocabularyListEvents;
	private final VocabularyReviewEvents vocabularyReviewEvents;
	private final Analytics analytics;
	private final SoundPlayer soundPlayer;

	/**
	 * Each field starts from a default state, so the view has a value before any load finishes:
	 * selectedPosition starts at 0 and the play-all spinner starts hidden.
	 */
	private final ObservableField<ReviewItemsListState> header = new ObservableField<>(ReviewItemsListState.builder().build());
	private final ObservableField<ReviewItemsState> items = new ObservableField<>(new ReviewItemsState());
	private final ObservableField<DownloadState> download = new ObservableField<>(new DownloadState());
	private final ObservableField<PlayerState> player = new ObservableField<>(new PlayerState());
	private final ObservableField<Integer> selectedPosition = new ObservableField<>(0);
	private final ObservableField<Integer> playAllLoadingVisibility = new ObservableField<>(View.GONE);
	private final ObservableField<Boolean> playingAll = new ObservableField<>(false);
	/**
	 * Collects each subscription that starts with doOnSubscribe(disposables); refresh calls
	 * clear() on it.
	 */
	private final DisposingConsumer disposables = new DisposingConsumer();

	/**
	 * Set by the view and possibly never set, so each use checks for null first.
	 */
	private Function1<Throwable, Void> itemsErrorHandler;
	private Function1<Throwable, Void> headerErrorHandler;
	/**
	 * The last statistics loaded, empty at first; the start-review click reports this value and
	 * passes it on.
	 */
	private Statistics statistics = new Statistics();
	private List<TrainerItem> trainerItems = new ArrayList<>();

	/**
	 * Null until the service connects, and null again after a disconnect or a refresh. Each caller
	 * checks it, and startPlayAll is reached only on paths where it has been set.
	 */
	private PlayAllService playAllService;
	private Disposable playAllEvents;
	/**
	 * Set when play all was asked for before the service was bound; it plays once bound.
	 */
	private boolean playAllRequested;

	/**
	 * Links binding to playback: on connect it takes the service from the binder, listens to the
	 * service's events on the main thread, reads whether it is playing, and runs any play-all
	 * request that was waiting.
	 */
	private final ServiceConnection playAllConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(final ComponentName name, final IBinder service) {
			// The cast assumes that binding ReviewItemPlayAllService hands back its
			// ReviewItemPlayAllServiceBinder; any other binder would throw a ClassCastException.
			playAllService = ((ReviewItemPlayAllService.ReviewItemPlayAllServiceBinder) service).getService();
			playAllEvents = playAllService.getEvents()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(ReviewItemsListViewModelImpl.this::onPlayEvent, e -> Timber.e(e, "Play all failed"));
			// Sets the play-all flag from the service before any event arrives; for example, it is
			// true when the service is already playing.
			playingAll.setValue(!playAllService.isStopped());
			// The flag is cleared before starting, so a request is carried out once and not again
			// on a later connect.
			if (playAllRequested) {
				playAllRequested = false;
				startPlayAll();
			}
		}

		@Override
		public void onServiceDisconnected(final ComponentName name) {
			// The system calls this when the service is lost, and the binding stays registered, so
			// the service can connect again later.
			disconnectPlayAll();
		}
	};
	/**
	 * True only after a successful bindService and until refresh unbinds. It guards unbindService,
	 * which throws for a connection that is not bound.
	 */
	private boolean playAllBound;

	ReviewItemsListViewModelImpl(final Context context,
								 final BackCommand backCommand,
								 final StatisticsUseCase statisticsUseCase,
								 final TrainerItemsUseCase trainerItemsUseCase,
								 final ObserveReviewDownloadUseCase observeReviewDownloadUseCase,
								 final ObserveReviewDownloadProgressUseCase observeReviewDownloadProgressUseCase,
								 final UserInitiatedReviewDownloadUseCase reviewDownloadUseCase,
								 final CancelReviewDownloadUseCase cancelReviewDownloadUseCase,
								 final IsReviewSessionAvailableLocallyUseCase isReviewSessionAvailableLocallyUseCase,
								 final DeleteReviewSessionUseCase deleteReviewSessionUseCase,
								 final ReviewItemsAdapter adapter,
								 final StatisticsListener statisticsListener,
								 final NavigationEvents navigationEvents,
								 final VocabularyListEvents vocabularyListEvents,
								 final VocabularyReviewEvents vocabularyReviewEvents,
								 final Analytics analytics,
								 final SoundPlayer soundPlayer) {
		this.context = context;
		this.backCommand = backCommand;
		this.statisticsUseCase = statisticsUseCase;
		this.trainerItemsUseCase = trainerItemsUseCase;
		this.observeReviewDownloadUseCase = observeReviewDownloadUseCase;
		this.observeReviewDownloadProgressUseCase = observeReviewDownloadProgressUseCase;
		this.reviewDownloadUseCase = reviewDownloadUseCase;
		this.cancelReviewDownloadUseCase = cancelReviewDownloadUseCase;
		this.isReviewSessionAvailableLocallyUseCase = isReviewSessionAvailableLocallyUseCase;
		this.deleteReviewSessionUseCase = deleteReviewSessionUseCase;
		this.adapter = adapter;
		this.statisticsListener = statisticsListener;
		this.navigationEvents = navigationEvents;
		this.vocabularyListEvents = vocabularyListEvents;
		this.vocabularyReviewEvents = vocabularyReviewEvents;
		this.analytics = analytics;
		this.soundPlayer = soundPlayer;
		// Taps from the adapter arrive in onItemClicked with the tapped item and its position.
		adapter.setItemClickListener(this::onItemClicked);
	}

	/**
	 * Loads the learned items and the statistics, follows the review session download and binds
	 * the play-all service, whose state the list shows.
	 */
	@Override
	public void loadItems() {
		vocabularyListEvents.vocabularyListShown();
		navigationEvents.onScreenResumed();
		// Items load on io and arrive on the main thread, where the adapter and the header are
		// updated.
		trainerItemsUseCase.fetchTrainerItems()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposables)
				.subscribe(this::onItemsLoaded, this::onItemsError);
		loadStatistics();
		observeDownload();
		// BIND_AUTO_CREATE creates the service if needed. The result is kept so that refresh
		// unbinds only a binding that succeeded.
		playAllBound = context.bindService(new Intent(context, ReviewItemPlayAllService.class), playAllConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Stops what loadItems started: the loads, the download observation and the service binding.
	 */
	@Override
	public void refresh() {
		// Ends every subscription started through doOnSubscribe(disposables): the loads, the
		// download observers, any download or cancel request, and the session delete.
		disposables.clear();
		// Stops a single item's sound. A play all started with startService keeps running after
		// the unbind below.
		soundPlayer.stop();
		if (playAllBound) {
			context.unbindService(playAllConnection);
			playAllBound = false;
		}
		// Needed here as well, because unbinding does not call onServiceDisconnected.
		disconnectPlayAll();
	}

	private void disconnectPlayAll() {
		if (playAllEvents != null) {
			playAllEvents.dispose();
			playAllEvents = null;
		}
		playAllService = null;
	}

	/**
	 * Maps each TrainerItem to a ReviewItem in the same order, hands the list to the adapter, and
	 * writes the count into the header while clearing any earlier error; for example, 12 loaded
	 * items give totalNumberOfReviewItems 12.
	 */
	private void onItemsLoaded(final List<TrainerItem> loaded) {
		trainerItems = loaded;
		final List<ReviewItem> reviewItems = new ArrayList<>();
		for (final TrainerItem item : loaded) {
			reviewItems.add(toReviewItem(item));
		}
		adapter.submitList(reviewItems);
		header.setValue(header.getValue().toBuilder().totalNumberOfReviewItems(reviewItems.size()).error(UiError.NONE).build());
	}

	private void onItemsError(final Throwable error) {
		Timber.e(error, "Failed to load the review items");
		// The error carries retryItems, so a retry runs all of loadItems again and not just the
		// item fetch.
		header.setValue(header.getValue().toBuilder().error(UiError.fromThrowable(error, this::retryItems)).build());
		if (headerErrorHandler != null) {
			headerErrorHandler.invoke(error);
		}
	}

	private Unit retryItems() {
		loadItems();
		return Unit.INSTANCE;
	}

	/**
	 * A missing image or sound becomes an empty id, which onItemClicked treats as no sound to
	 * play.
	 */
	private static ReviewItem toReviewItem(final TrainerItem item) {
		return new ReviewItem(item.getId(),
				item.getLearnLanguageText(),
				item.getDisplayLanguageText(),
				item.getImage() == null ? "" : item.getImage().getId(),
				item.getSound() == null ? "" : item.getSound().getId());
	}

	/**
	 * The statistics, and whether a review session is on the device: a review starts only with
	 * due items and a stored session; without due items a stored session is out of date and is
	 * deleted.
	 */
	private void loadStatistics() {
		// Marks the block as loading while keeping the last counts, and disables start until the
		// new result arrives.
		items.setValue(new ReviewItemsState(items.getValue().getDueItemsCount(), items.getValue().getTotalItemsCount(),
				true, false, false, UiError.NONE));
		// Zips the statistics with the session check. A failing check counts as no stored session,
		// but a failing statistics fetch fails the whole zip and goes to onStatisticsError.
		statisticsUseCase.fetchStatistics()
				.zipWith(isReviewSessionAvailableLocallyUseCase.available().onErrorReturnItem(false), StatisticsAndSession::new)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposables)
				.subscribe(this::onStatisticsLoaded, this::onStatisticsError);
	}

	/**
	 * Start is enabled whenever items are due, and the download offer shows only when items are
	 * due and no session is stored. For example, 5 due with no session gives start on, isDataReady
	 * false and the offer shown; 0 due with a stored session deletes that session and hides the
	 * offer.
	 */
	private void onStatisticsLoaded(final StatisticsAndSession loaded) {
		statistics = loaded.statistics;
		final int due = statistics.getDueVocabularyCount();
		items.setValue(new ReviewItemsState(due, statistics.getTotalVocabularyCount(), false, due > 0, loaded.available, UiError.NONE));
		if (due == 0 && loaded.available) {
			// Not moved to the main thread, because the delete's result is only logged.
			deleteReviewSessionUseCase.delete()
					.subscribeOn(Schedulers.io())
					.doOnSubscribe(disposables)
					.subscribe(() -> { }, e -> Timber.e(e, "Failed to delete the review session"));
		}
		download.setValue(downloadOffer(due > 0 && !loaded.available));
	}

	private void onStatisticsError(final Throwable error) {
		Timber.e(error, "Failed to load the statistics");
		// Sets the counts to zero and disables start; the error carries retryStatistics.
		items.setValue(new ReviewItemsState(0, 0, false, false, false, UiError.fromThrowable(error, this::retryStatistics)));
	}

	private Unit retryStatistics() {
		loadStatistics();
		return Unit.INSTANCE;
	}

	/**
	 * The download button, shown when a review is due but its session is not on the device.
	 */
	private DownloadState downloadOffer(final boolean shown) {
		// The button is enabled with its download text, and the progress bar is hidden and set to
		// zero; shown false gives View.GONE.
		return new DownloadState(shown ? View.VISIBLE : View.GONE, true,
				context.getString(R.string.review_item_list_download_review_session), View.INVISIBLE, 0, 0);
	}

	/**
	 * Follows the review session download, whether the list or the warm-up job started it: its
	 * progress while it runs, and the statistics again once it has ended.
	 */
	private void observeDownload() {
		observeReviewDownloadUseCase.observe()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposables)
				.subscribe(this::onDownloadEvent, e -> Timber.e(e, "Failed to observe the review download"));
		observeReviewDownloadProgressUseCase.observe()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposables)
				.subscribe(this::onDownloadProgress, e -> Timber.e(e, "Failed to observe the review download"));
	}

	/**
	 * DOWNLOAD_STARTED shows the progress bar at zero. Every other event reloads the statistics,
	 * which then set the download block from the due count and the session state. DOWNLOAD_ERROR
	 * also reports to the items error handler first.
	 */
	private void onDownloadEvent(final DownloadDataEventType event) {
		switch (event) {
			case DOWNLOAD_STARTED:
				download.setValue(downloading(0, 0));
				break;
			case DOWNLOAD_ERROR:
				if (itemsErrorHandler != null) {
					itemsErrorHandler.invoke(new IllegalStateException("The review session was not downloaded"));
				}
				loadStatistics();
				break;
			default:
				loadStatistics();
				break;
		}
	}

	private void onDownloadProgress(final DownloadProgress progress) {
		download.setValue(downloading(progress.getCurrent(), progress.getMax()));
	}

	/**
	 * DownloadState takes max before progress, so downloading(3, 10) shows 3 of 10 with the button
	 * disabled.
	 */
	private DownloadState downloading(final int progress, final int max) {
		return new DownloadState(View.VISIBLE, false,
				context.getString(R.string.review_item_list_downloading_review_session), View.VISIBLE, max, progress);
	}

	/**
	 * The item is selected in the adapter in every case. While play all is running, a tap makes
	 * play all jump to that item; otherwise the item's own sound plays if it has one.
	 */
	private void onItemClicked(final ReviewItem item, final int position) {
		vocabularyListEvents.vocabularyItemPlayed(item.getId());
		adapter.setSelectedId(item.getId());
		if (playAllService != null && !playAllService.isStopped()) {
			playAllService.skipTo(item.getId());
			return;
		}
		if (!item.getSoundUuid().isEmpty()) {
			soundPlayer.play(new SoundDescriptor(item.getSoundUuid()));
		}
	}

	/**
	 * Play all on, or off when it is on.
	 */
	@Override
	public void onRetry() {
		// Before the service connects, the request is remembered, and onServiceConnected starts
		// play all once connected.
		if (playAllService == null) {
			playAllRequested = true;
			return;
		}
		if (playAllService.isStopped()) {
			startPlayAll();
		} else {
			playAllService.stop();
		}
	}

	private void startPlayAll() {
		// Stops a single item's sound so it does not overlap with play all.
		soundPlayer.stop();
		// started as well as bound, so that it plays on when the list is left
		context.startService(new Intent(context, ReviewItemPlayAllService.class));
		playAllService.play(null);
	}

	/**
	 * LOADING shows the spinner; PLAYING hides it and shows the item. PAUSED and RESUMED only
	 * change the pressed flag of the current player bar. STOPPED and PLAYER_ERROR reset the player
	 * bar and the selection, and DOWNLOAD_ERROR is only logged.
	 */
	private void onPlayEvent(final ReviewPlayEvent event) {
		switch (event.getState()) {
			case LOADING:
				playAllLoadingVisibility.setValue(View.VISIBLE);
				playingAll.setValue(true);
				break;
			case PLAYING:
				playAllLoadingVisibility.setValue(View.GONE);
				playingAll.setValue(true);
				showPlaying(event.getTrainerItem());
				break;
			case PAUSED:
				// Kotlin's copy is called from Java with all five arguments, since its default
				// arguments are not available here; only isPressed changes.
				player.setValue(player.getValue().copy(player.getValue().getVisibility(), player.getValue().getLearningText(),
						player.getValue().getReferenceText(), false, player.getValue().getImageDescriptor()));
				break;
			case RESUMED:
				player.setValue(player.getValue().copy(player.getValue().getVisibility(), player.getValue().getLearningText(),
						player.getValue().getReferenceText(), true, player.getValue().getImageDescriptor()));
				break;
			case STOPPED:
			case PLAYER_ERROR:
				playAllLoadingVisibility.setValue(View.GONE);
				playingAll.setValue(false);
				player.setValue(new PlayerState());
				adapter.clearSelection();
				break;
			case DOWNLOAD_ERROR:
				Timber.e(event.getError(), "A review item's media was not downloaded");
				break;
		}
	}

	/**
	 * A null item leaves the player bar and the selection unchanged. The image descriptor is made
	 * only when the item has an image, and selectedPosition changes only for a non-negative
	 * adapter position.
	 */
	private void showPlaying(final TrainerItem item) {
		if (item == null) {
			return;
		}
		final ImageDescriptor image = item.getImage() == null ? null
				: ImageDescriptor.createLessonImage(item.getImage().getId(), ContextExtensionsKt.isTablet(context));
		player.setValue(new PlayerState(View.VISIBLE, item.getLearnLanguageText(), item.getDisplayLanguageText(), true, image));
		adapter.setSelectedId(item.getId());
		final int position = adapter.positionOf(item.getId());
		if (position >= 0) {
			selectedPosition.setValue(position);
		}
	}

	/**
	 * The player bar's button pauses play all, or resumes it when paused.
	 */
	private void onPlayerButtonClicked(final View view) {
		// Does nothing when the service is not connected or play all has stopped.
		if (playAllService == null || playAllService.isStopped()) {
			return;
		}
		if (playAllService.isPlaying()) {
			playAllService.pause();
		} else {
			playAllService.resume();
		}
	}

	/**
	 * A review starts from the selection of its content type, with the statistics; without a
	 * review session on the device the error handler tells so.
	 */
	private void onStartReviewClicked(final View view) {
		// The event is tracked before the check, so a tap made without a stored session is tracked
		// too.
		vocabularyReviewEvents.reviewStarted(statistics.getTotalVocabularyCount(), statistics.getDueVocabularyCount());
		if (!items.getValue().isDataReady()) {
			if (itemsErrorHandler != null) {
				itemsErrorHandler.invoke(new IllegalStateException("No review session on the device"));
			}
			return;
		}
		statisticsListener.accept(statistics);
	}

	private void onDownloadClicked(final View view) {
		// Shows progress at zero straight away, before the use case reports anything.
		download.setValue(downloading(0, 0));
		reviewDownloadUseCase.download()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposables)
				.subscribe(() -> { }, this::onDownloadFailed);
	}

	private void onDownloadFailed(final Throwable error) {
		Timber.e(error, "Failed to download the review session");
		// Brings the download button back so the download can be asked for again.
		download.setValue(downloadOffer(true));
		if (itemsErrorHandler != null) {
			itemsErrorHandler.invoke(error);
		}
	}

	private void onCancelDownloadClicked(final View view) {
		// The offer shows again only after the cancel completes; a failed cancel leaves the
		// download block as it was.
		cancelReviewDownloadUseCase.cancel()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposables)
				.subscribe(() -> download.setValue(downloadOffer(true)), e -> Timber.e(e, "Failed to cancel the review download"));
	}

	@Override
	public void observeHeader(final ObservableFieldObserver<ReviewItemsListState> observer) {
		header.addObserver(observer);
	}

	/**
	 * Removes the observer from the header field, undoing observeHeader.
	 */
	@Override
	public void observeHeaderUpdate(final ObservableFieldObserver<ReviewItemsListState> observer) {
		header.deleteObserver(observer);
	}

	@Override
	public void setHeaderErrorHandler(final Function1<Throwable, Void> errorHandler) {
		headerErrorHandler = errorHandler;
	}

	@Override
	public void observeItems(final ObservableFieldObserver<ReviewItemsState> observer) {
		items.addObserver(observer);
	}

	@Override
	public void observeItemsUpdate(final ObservableFieldObserver<ReviewItemsState> observer) {
		items.deleteObserver(observer);
	}

	@Override
	public void setItemsErrorHandler(final Function1<Throwable, Void> errorHandler) {
		itemsErrorHandler = errorHandler;
	}

	/**
	 * Adds the observer to the play-all flag, which is true while play all is loading or playing.
	 */
	@Override
	public void observeLoading(final ObservableFieldObserver<Boolean> observer) {
		playingAll.addObserver(observer);
	}

	/**
	 * Removes the observer from the play-all flag.
	 */
	@Override
	public void observeEmpty(final ObservableFieldObserver<Boolean> observer) {
		playingAll.deleteObserver(observer);
	}

	/**
	 * Adds the observer to the player bar state.
	 */
	@Override
	public void observeNavigation(final ObservableFieldObserver<PlayerState> observer) {
		player.addObserver(observer);
	}

	@Override
	public void observeNavigationUpdate(final ObservableFieldObserver<PlayerState> observer) {
		player.deleteObserver(observer);
	}

	/**
	 * Adds the observer to the View visibility of the play-all spinner.
	 */
	@Override
	public void observeProgress(final ObservableFieldObserver<Integer> observer) {
		playAllLoadingVisibility.addObserver(observer);
	}

	/**
	 * Removes the observer from the play-all spinner visibility.
	 */
	@Override
	public void observeTitle(final ObservableFieldObserver<Integer> observer) {
		playAllLoadingVisibility.deleteObserver(observer);
	}

	/**
	 * Adds the observer to the adapter position of the item play all is on.
	 */
	@Override
	public void observeSelectedPosition(final ObservableFieldObserver<Integer> observer) {
		selectedPosition.addObserver(observer);
	}

	/**
	 * Removes the observer from the selected position.
	 */
	@Override
	public void observeError(final ObservableFieldObserver<Integer> observer) {
		selectedPosition.deleteObserver(observer);
	}

	/**
	 * Adds the observer to the download block state.
	 */
	@Override
	public void observeScrollTarget(final ObservableFieldObserver<DownloadState> observer) {
		download.addObserver(observer);
	}

	/**
	 * Removes the observer from the download block state.
	 */
	@Override
	public void observeScroll(final ObservableFieldObserver<DownloadState> observer) {
		download.deleteObserver(observer);
	}

	@Override
	public RecyclerView.Adapter<?> getAdapter() {
		// The cast assumes the adapter is a RecyclerView.Adapter; if it is not, this throws a
		// ClassCastException.
		return (RecyclerView.Adapter<?>) adapter;
	}

	@Override
	public boolean onMenuItemSelected(final MenuItem item) {
		// Only the home item is handled, returning the back command's result; any other item
		// returns false.
		if (item.getItemId() == android.R.id.home) {
			return backCommand.get();
		}
		return false;
	}

	@Override
	public View.OnClickListener getNavigateUpListener() {
		// The listener starts a review.
		return this::onStartReviewClicked;
	}

	@Override
	public View.OnClickListener getAudioClickListener() {
		// The listener starts the review session download.
		return this::onDownloadClicked;
	}

	@Override
	public View.OnClickListener getItemClickListener() {
		// The listener cancels the review session download.
		return this::onCancelDownloadClicked;
	}

	@Override
	public View.OnClickListener getRetryClickListener() {
		// The listener pauses or resumes play all from the player bar.
		return this::onPlayerButtonClicked;
	}

	/**
	 * Pairs the statistics with whether a session is stored, for the zip in loadStatistics; the
	 * Boolean is unboxed when the pair is constructed.
	 */
	private static final class StatisticsAndSession {
		final Statistics statistics;
		final boolean available;

		StatisticsAndSession(final Statistics statistics, final Boolean available) {
			this.statistics = statistics;
			this.available = available;
		}
	}
}
