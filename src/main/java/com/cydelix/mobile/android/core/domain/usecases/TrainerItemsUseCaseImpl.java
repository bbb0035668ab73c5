/*
 * Loads the trainer items for the current language combination and the user from AuthService.
 * fetchTrainerItems resolves combination and auth together through the shared
 * languageCombinationAndAuth helper. It then flat-maps the pair into the repository's trainer item
 * stream.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.TrainerItem;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.TrainerItemsRepository;
import com.cydelix.mobile.android.core.domain.lessons.download.LanguageCombinationAndAuth;
import com.cydelix.mobile.android.core.domain.utils.LanguageCombinationUseCasesKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

public class TrainerItemsUseCaseImpl implements TrainerItemsUseCase {

    private final LanguageCombinationSource languageCombinationSource;
    private final AuthService authService;
    private final TrainerItemsRepository trainerItemsRepository;

    TrainerItemsUseCaseImpl(LanguageCombinationSource languageCombinationSource,
                            AuthService authService, TrainerItemsRepository trainerItemsRepository) {
        this.languageCombinationSource = languageCombinationSource;
        this.authService = authService;
        this.trainerItemsRepository = trainerItemsRepository;
    }

    @Override
    public Observable<List<TrainerItem>> fetchTrainerItems() {
        // Because of flatMapObservable, the result emits whatever the repository stream emits,
        // possibly several lists. It fails if the combination-and-auth lookup fails.
        return LanguageCombinationUseCasesKt.languageCombinationAndAuth(languageCombinationSource, authService)
                .flatMapObservable((languageCombinationAndAuth) -> {
                    return fetchTrainerItemsFor(languageCombinationAndAuth);
                });
    }

    private ObservableSource fetchTrainerItemsFor(LanguageCombinationAndAuth languageCombinationAndAuth) throws Exception {
        // Arguments go in the order locale, user id, learn language. The statistics repository
        // takes the same values in a different order.
        return trainerItemsRepository.getTrainerItemData(languageCombinationAndAuth.getLocale(),
                languageCombinationAndAuth.getUserId(),
                languageCombinationAndAuth.getLearnLanguage());
    }

}
