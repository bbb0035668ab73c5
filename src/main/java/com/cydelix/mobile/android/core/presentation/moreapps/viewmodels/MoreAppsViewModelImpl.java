/*
 * Builds the More Apps screen state. Loading fetches the current language combination on an IO
 * thread and handles the result on the main thread. It publishes a formatted UI model through an
 * observable field and fills the adapter with every single-language app entry except the one for
 * the learned language. Adapter item clicks, routed here because this object registers itself as
 * the adapter's listener, and the multi-language entry both become OpenStoreAction dispatches
 * carrying a package name. Subscriptions are collected in a CompositeDisposable that dispose
 * clears, so loading can run again after a dispose.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.viewmodels;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.config.Constants;
import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher;
import com.cydelix.mobile.android.core.common.observable.ItemClickListener;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.moreapps.adapters.OlasAdapter;
import com.cydelix.mobile.android.core.presentation.moreapps.models.MoreAppsItem;
import com.cydelix.mobile.android.core.presentation.moreapps.models.MoreAppsUiModel;
import com.cydelix.mobile.android.da.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MoreAppsViewModelImpl implements ItemClickListener, MoreAppsViewModel {

  // Single-language apps keyed by language code
  static final Map<String, MoreAppsItem> appsByCode = new HashMap<>();

  static {
    // The map is static, so all instances share its 14 entries. Its values come back in HashMap
    // order, not in the order they are put here.
    appsByCode.put("ENG", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.eng")
        .title(R.string.langvar0_eng)
        .icon(R.drawable.ola_eng)
        .build());
    appsByCode.put("SPA", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.es")
        .title(R.string.langvar0_spa)
        .icon(R.drawable.ola_spa)
        .build());
    appsByCode.put("FRA", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.fr")
        .title(R.string.langvar0_fra)
        .icon(R.drawable.ola_fra)
        .build());
    appsByCode.put("DEU", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.de")
        .title(R.string.langvar0_deu)
        .icon(R.drawable.ola_deu)
        .build());
    appsByCode.put("ITA", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.it")
        .title(R.string.langvar0_ita)
        .icon(R.drawable.ola_ita)
        .build());
    appsByCode.put("POR", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.pt")
        .title(R.string.langvar0_por)
        .icon(R.drawable.ola_por)
        .build());
    appsByCode.put("SWE", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.sv")
        .title(R.string.langvar0_swe)
        .icon(R.drawable.ola_swe)
        .build());
    appsByCode.put("POL", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.pl")
        .title(R.string.langvar0_pol)
        .icon(R.drawable.ola_pol)
        .build());
    appsByCode.put("TUR", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.tr")
        .title(R.string.langvar0_tur)
        .icon(R.drawable.ola_tur)
        .build());
    appsByCode.put("NLD", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.nl")
        .title(R.string.langvar0_nld)
        .icon(R.drawable.ola_nld)
        .build());
    appsByCode.put("IND", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.id")
        .title(R.string.langvar0_ind)
        .icon(R.drawable.ola_ind)
        .build());
    appsByCode.put("DAN", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.da")
        .title(R.string.langvar0_dan)
        .icon(R.drawable.ola_dan)
        .build());
    appsByCode.put("NOR", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.no")
        .title(R.string.langvar0_nor)
        .icon(R.drawable.ola_nor)
        .build());
    appsByCode.put("RUS", MoreAppsItem.builder()
        .packageName("com.cydelix.mobile.android.ru")
        .title(R.string.langvar0_rus)
        .icon(R.drawable.ola_rus)
        .build());
  }

  /**
   * Holds the latest UI model and notifies observers registered through addObserver; it starts
   * from a default-constructed model until the first load succeeds.
   */
  private final ObservableField<MoreAppsUiModel> observable;
  private final Context context;

  private final OlasAdapter adapter;
  private final LanguageCombinationUseCase combinationsUseCase;
  private final BackCommand navigator;
  private final CompositeDisposable disposables;
  private final ActionDispatcher tracker;
  /**
   * Only used to signal onScreenResumed at the start of each load.
   */
  private final NavigationEvents base;

  /**
   * Package-private, so instances come from the factory in this package rather than from other
   * packages.
   */
  MoreAppsViewModelImpl(Context context,
      OlasAdapter adapter,
      LanguageCombinationUseCase combinationsUseCase,
      BackCommand navigator,
      ActionDispatcher tracker,
      NavigationEvents base) {
    this.observable = new ObservableField<>(new MoreAppsUiModel());
    disposables = new CompositeDisposable();
    this.context = context;
    this.adapter = adapter;
    this.combinationsUseCase = combinationsUseCase;
    this.navigator = navigator;
    this.tracker = tracker;
    this.base = base;
  }

  @Override
  public void loadLanguageCombinations() {
    // Runs on every load, which the view triggers on each resume, so the resume signal fires once
    // per resume.
    base.onScreenResumed();
    // Re-registering on each load keeps item clicks routed to onItemClicked.
    adapter.setListener(this);

    // The fetch runs on the IO scheduler, while both callbacks run on the main thread, because
    // they touch the adapter and observers that feed views.
    final Disposable disposable = combinationsUseCase.fetchLanguageCombinations()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onCombinationsLoaded, MoreAppsViewModelImpl::logError);

    // Tracking the subscription lets dispose cancel an in-flight fetch so no callback reaches the
    // UI after pause.
    disposables.add(disposable);
  }

  private void onCombinationsLoaded(LanguageCombination combination) throws Exception {
    // The text is formatted with the number of fallback locales listed for Locale.UK; for example,
    // three entries produce the string resource with 3 substituted.
    final MoreAppsUiModel uiModel = new MoreAppsUiModel(context.getString(R.string.ola_more_languages_screen_multi_language_app_text,
        Constants.Locales.localeFallbacks.get(Locale.UK).size()));
    observable.setValue(uiModel);
    // The app for the language currently being learned is not offered
    final Map<String, MoreAppsItem> apps = new HashMap<>(appsByCode);
    // Removing from a copy leaves the shared static map intact. With learn code "SPA" the adapter
    // gets 13 items, and with a code absent from the map it gets all 14.
    apps.remove(combination.getLearnLanguageAlpha3());
    adapter.setItems(new ArrayList<>(apps.values()));
  }

  /**
   * Failures are only logged, so the observable and adapter keep whatever they last held.
   */
  private static void logError(Throwable throwable) throws Exception {
    timber.log.Timber.e(throwable, "failed to load language combinations");
  }

  @Override
  public void dispose() {
    // clear, unlike CompositeDisposable.dispose, cancels current subscriptions but accepts new
    // ones, which the next load adds.
    disposables.clear();
  }

  @Override
  public void addObserver(ObservableFieldObserver<MoreAppsUiModel> observer) {
    observable.addObserver(observer);
  }

  @Override
  public void removeObserver(ObservableFieldObserver<MoreAppsUiModel> observer) {
    observable.deleteObserver(observer);
  }

  @Override
  public boolean handleMenuItem(MenuItem item) {
    // Only the toolbar home/up item is handled. The navigator's result becomes the return value,
    // and any other item returns false so the caller may handle it.
    if (item.getItemId() == android.R.id.home) {
      return navigator.get();
    }
    return false;
  }

  @Override
  public RecyclerView.Adapter<?> getAdapter() {
    return (RecyclerView.Adapter<?>) adapter;
  }

  @Override
  public void onItemClicked(Object item, int position) {
    // The adapter must pass MoreAppsItem instances; any other type throws ClassCastException here.
    openApp((MoreAppsItem) item, position);
  }

  public void openApp(MoreAppsItem item, int position) {
    // The store action carries the item's own package name from the map.
    final ActionDispatcher.OpenStoreAction action = new ActionDispatcher.OpenStoreAction(item.getPackageName());
    tracker.dispatch(action);
  }

  @Override
  public void onMultiLanguageAppClicked() {
    // Uses a fixed package name, not one of the map's entries.
    final ActionDispatcher.OpenStoreAction action = new ActionDispatcher.OpenStoreAction("com.cydelix.mobile.android.en");
    tracker.dispatch(action);
  }
}
