/*
 * Builds ReviewItemsListViewModelImpl for Dagger from seventeen providers. create stores them, and
 * get delegates to newInstance. newInstance resolves every provider and passes the results to the
 * view model constructor in a fixed order. Nothing is cached, so each get call resolves all
 * providers again and returns a new view model; whether the dependencies themselves are shared
 * depends on the providers passed in.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.viewmodels;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.audio.SoundPlayer;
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
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.contentselection.statistics.StatisticsListener;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.adapters.ReviewItemsAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewItemsListViewModelFactory implements Factory<ReviewItemsListViewModelImpl> {
	/**
	 * Several provider names do not describe what they supply: audioUseCaseProvider holds a
	 * TrainerItemsUseCase, and imageLoaderProvider holds Analytics. Go by the declared types when
	 * tracing a dependency.
	 */
	private final Provider<android.content.Context> contextProvider;
	private final Provider<BackCommand> navigationHandlerProvider;
	private final Provider<StatisticsUseCase> languageUseCaseProvider;
	private final Provider<TrainerItemsUseCase> audioUseCaseProvider;
	private final Provider<ObserveReviewDownloadUseCase> profileUseCaseProvider;
	private final Provider<ObserveReviewDownloadProgressUseCase> trackingUseCaseProvider;
	private final Provider<UserInitiatedReviewDownloadUseCase> sessionUseCaseProvider;
	private final Provider<CancelReviewDownloadUseCase> courseUseCaseProvider;
	private final Provider<IsReviewSessionAvailableLocallyUseCase> settingsUseCaseProvider;
	private final Provider<DeleteReviewSessionUseCase> itemsUseCaseProvider;
	/**
	 * The adapter reaches the view model only through the ReviewItemsAdapter interface, and the
	 * provider decides which implementation arrives.
	 */
	private final Provider<ReviewItemsAdapter> adapterProvider;
	private final Provider<StatisticsListener> contentSelectionNavigatorProvider;
	private final Provider<NavigationEvents> appNavigatorProvider;
	private final Provider<VocabularyListEvents> reviewUseCaseProvider;
	private final Provider<VocabularyReviewEvents> progressUseCaseProvider;
	private final Provider<Analytics> imageLoaderProvider;
	/**
	 * Supplies the SoundPlayer, which is the last constructor argument.
	 */
	private final Provider<SoundPlayer> errorReporterProvider;

	/**
	 * Stores the providers without calling get, so building the factory creates no dependencies
	 * and cannot fail on them.
	 */
	public ReviewItemsListViewModelFactory(final Provider<android.content.Context> contextProvider,
										   final Provider<BackCommand> navigationHandlerProvider,
										   final Provider<StatisticsUseCase> languageUseCaseProvider,
										   final Provider<TrainerItemsUseCase> audioUseCaseProvider,
										   final Provider<ObserveReviewDownloadUseCase> profileUseCaseProvider,
										   final Provider<ObserveReviewDownloadProgressUseCase> trackingUseCaseProvider,
										   final Provider<UserInitiatedReviewDownloadUseCase> sessionUseCaseProvider,
										   final Provider<CancelReviewDownloadUseCase> courseUseCaseProvider,
										   final Provider<IsReviewSessionAvailableLocallyUseCase> settingsUseCaseProvider,
										   final Provider<DeleteReviewSessionUseCase> itemsUseCaseProvider,
										   final Provider<ReviewItemsAdapter> adapterProvider,
										   final Provider<StatisticsListener> contentSelectionNavigatorProvider,
										   final Provider<NavigationEvents> appNavigatorProvider,
										   final Provider<VocabularyListEvents> reviewUseCaseProvider,
										   final Provider<VocabularyReviewEvents> progressUseCaseProvider,
										   final Provider<Analytics> imageLoaderProvider,
										   final Provider<SoundPlayer> errorReporterProvider) {

		this.contextProvider = contextProvider;
		this.navigationHandlerProvider = navigationHandlerProvider;
		this.languageUseCaseProvider = languageUseCaseProvider;
		this.audioUseCaseProvider = audioUseCaseProvider;
		this.profileUseCaseProvider = profileUseCaseProvider;
		this.trackingUseCaseProvider = trackingUseCaseProvider;
		this.sessionUseCaseProvider = sessionUseCaseProvider;
		this.courseUseCaseProvider = courseUseCaseProvider;
		this.settingsUseCaseProvider = settingsUseCaseProvider;
		this.itemsUseCaseProvider = itemsUseCaseProvider;
		this.adapterProvider = adapterProvider;
		this.contentSelectionNavigatorProvider = contentSelectionNavigatorProvider;
		this.appNavigatorProvider = appNavigatorProvider;
		this.reviewUseCaseProvider = reviewUseCaseProvider;
		this.progressUseCaseProvider = progressUseCaseProvider;
		this.imageLoaderProvider = imageLoaderProvider;
		this.errorReporterProvider = errorReporterProvider;
	}

	/**
	 * Passes the stored providers, not resolved values, so resolution happens inside newInstance
	 * on every call.
	 */
	@Override
	public ReviewItemsListViewModelImpl get() {
		return newInstance(contextProvider,
				navigationHandlerProvider,
				languageUseCaseProvider,
				audioUseCaseProvider,
				profileUseCaseProvider,
				trackingUseCaseProvider,
				sessionUseCaseProvider,
				courseUseCaseProvider,
				settingsUseCaseProvider,
				itemsUseCaseProvider,
				adapterProvider,
				contentSelectionNavigatorProvider,
				appNavigatorProvider,
				reviewUseCaseProvider,
				progressUseCaseProvider,
				imageLoaderProvider,
				errorReporterProvider);
	}

	/**
	 * Static, so a caller holding only providers can build a view model without a factory object.
	 */
	public static ReviewItemsListViewModelImpl newInstance(final Provider<android.content.Context> contextProvider,
														   final Provider<BackCommand> navigationHandlerProvider,
														   final Provider<StatisticsUseCase> languageUseCaseProvider,
														   final Provider<TrainerItemsUseCase> audioUseCaseProvider,
														   final Provider<ObserveReviewDownloadUseCase> profileUseCaseProvider,
														   final Provider<ObserveReviewDownloadProgressUseCase> trackingUseCaseProvider,
														   final Provider<UserInitiatedReviewDownloadUseCase> sessionUseCaseProvider,
														   final Provider<CancelReviewDownloadUseCase> courseUseCaseProvider,
														   final Provider<IsReviewSessionAvailableLocallyUseCase> settingsUseCaseProvider,
														   final Provider<DeleteReviewSessionUseCase> itemsUseCaseProvider,
														   final Provider<ReviewItemsAdapter> adapterProvider,
														   final Provider<StatisticsListener> contentSelectionNavigatorProvider,
														   final Provider<NavigationEvents> appNavigatorProvider,
														   final Provider<VocabularyListEvents> reviewUseCaseProvider,
														   final Provider<VocabularyReviewEvents> progressUseCaseProvider,
														   final Provider<Analytics> imageLoaderProvider,
														   final Provider<SoundPlayer> errorReporterProvider) {

		// Java evaluates these arguments left to right, so the providers are resolved in this
		// order. If one throws, the later ones are never called and no view model is built.
		// Arguments are matched by position, so this order must follow the constructor's parameter
		// order.
		return new ReviewItemsListViewModelImpl(contextProvider.get(),
				navigationHandlerProvider.get(),
				languageUseCaseProvider.get(),
				audioUseCaseProvider.get(),
				profileUseCaseProvider.get(),
				trackingUseCaseProvider.get(),
				sessionUseCaseProvider.get(),
				courseUseCaseProvider.get(),
				settingsUseCaseProvider.get(),
				itemsUseCaseProvider.get(),
				adapterProvider.get(),
				contentSelectionNavigatorProvider.get(),
				appNavigatorProvider.get(),
				reviewUseCaseProvider.get(),
				progressUseCaseProvider.get(),
				imageLoaderProvider.get(),
				errorReporterProvider.get());
	}

	/**
	 * Only wraps the providers in a new factory; none of them is resolved here.
	 */
	public static ReviewItemsListViewModelFactory create(final Provider<android.content.Context> contextProvider,
														 final Provider<BackCommand> navigationHandlerProvider,
														 final Provider<StatisticsUseCase> languageUseCaseProvider,
														 final Provider<TrainerItemsUseCase> audioUseCaseProvider,
														 final Provider<ObserveReviewDownloadUseCase> profileUseCaseProvider,
														 final Provider<ObserveReviewDownloadProgressUseCase> trackingUseCaseProvider,
														 final Provider<UserInitiatedReviewDownloadUseCase> sessionUseCaseProvider,
														 final Provider<CancelReviewDownloadUseCase> courseUseCaseProvider,
														 final Provider<IsReviewSessionAvailableLocallyUseCase> settingsUseCaseProvider,
														 final Provider<DeleteReviewSessionUseCase> itemsUseCaseProvider,
														 final Provider<ReviewItemsAdapter> adapterProvider,
														 final Provider<StatisticsListener> contentSelectionNavigatorProvider,
														 final Provider<NavigationEvents> appNavigatorProvider,
														 final Provider<VocabularyListEvents> reviewUseCaseProvider,
														 final Provider<VocabularyReviewEvents> progressUseCaseProvider,
														 final Provider<Analytics> imageLoaderProvider,
														 final Provider<SoundPlayer> errorReporterProvider) {

		// Same argument order as this class's constructor, which assigns each provider to the
		// field of matching type.
		return new ReviewItemsListViewModelFactory(contextProvider,
				navigationHandlerProvider,
				languageUseCaseProvider,
				audioUseCaseProvider,
				profileUseCaseProvider,
				trackingUseCaseProvider,
				sessionUseCaseProvider,
				courseUseCaseProvider,
				settingsUseCaseProvider,
				itemsUseCaseProvider,
				adapterProvider,
				contentSelectionNavigatorProvider,
				appNavigatorProvider,
				reviewUseCaseProvider,
				progressUseCaseProvider,
				imageLoaderProvider,
				errorReporterProvider);

	}
}
