/*
 * Provides the list of warmable sources for dependency injection. resolve reads the user alphabet
 * repository, the trainer items repository and the next-review-session download use case from
 * their providers. SourcesModule.listSources then packs them into a list in that order. A null
 * list is rejected with NullPointerException, and each call builds a new list from whatever the
 * providers return.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.domain.repositories.UserAlphabetRepository;
import com.cydelix.mobile.android.core.domain.repositories.TrainerItemsRepository;
import com.cydelix.mobile.android.core.domain.repositories.warmable.Warmable;
import com.cydelix.mobile.android.core.domain.usecases.AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SourcesListFactory implements Factory {

    /**
     * The three providers map one-to-one to list positions: this one first, then
     * secondSourceProvider, then thirdSourceProvider.
     */
    private final Provider<UserAlphabetRepository> firstSourceProvider;
    private final Provider<TrainerItemsRepository> secondSourceProvider;
    private final Provider<AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase> thirdSourceProvider;

    public SourcesListFactory(
            Provider<UserAlphabetRepository> firstSourceProvider,
            Provider<TrainerItemsRepository> secondSourceProvider,
            Provider<AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase> thirdSourceProvider) {
        this.firstSourceProvider = firstSourceProvider;
        this.secondSourceProvider = secondSourceProvider;
        this.thirdSourceProvider = thirdSourceProvider;
    }

    @Override
    public Object get() {
        return resolve();
    }

    public List<? extends Warmable> resolve() {
        return resolveFrom(firstSourceProvider, secondSourceProvider, thirdSourceProvider);
    }

    /**
     * All three providers are queried on each call; if any get throws, no list is built.
     */
    public static List<? extends Warmable> resolveFrom(
            Provider<UserAlphabetRepository> firstSourceProvider,
            Provider<TrainerItemsRepository> secondSourceProvider,
            Provider<AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase> thirdSourceProvider) {
        return provideValue(
                firstSourceProvider.get(),
                secondSourceProvider.get(),
                thirdSourceProvider.get());
    }

    public static SourcesListFactory create(
            Provider<UserAlphabetRepository> firstSourceProvider,
            Provider<TrainerItemsRepository> secondSourceProvider,
            Provider<AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase> thirdSourceProvider) {
        return new SourcesListFactory(
                firstSourceProvider,
                secondSourceProvider,
                thirdSourceProvider);
    }

    /**
     * Parameter order fixes the list order: lessons at index 0, trainer items at index 1 and the
     * download use case at index 2.
     */
    public static List<? extends Warmable> provideValue(
            UserAlphabetRepository lessons,
            TrainerItemsRepository trainerItems,
            AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase downloadNextReviewSession) {
        return Preconditions.checkNotNull(
                SourcesModule.listSources(
                        lessons,
                        trainerItems,
                        downloadNextReviewSession),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
