/*
 * Builds LessonListViewModelImpl instances from twenty injected providers, as a Dagger Factory.
 * The static create method or the constructor only stores the providers, and nothing is resolved
 * until get() or createViewModel() runs. Those pass the providers to newInstance, which calls
 * get() once on each provider and hands the results to the view model constructor in a fixed
 * order. Each get() therefore builds a new view model, while whether its dependencies are shared
 * or new depends on how each provider is scoped. The constructor, create and newInstance list the
 * parameters in the same order, and that order must stay aligned with the view model's
 * constructor.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels;

import android.content.Context;

import com.cydelix.mobile.android.core.domain.usecases.UpdateActiveCourseUseCase;
import com.cydelix.mobile.android.core.domain.usecases.CancelLessonDownloadUseCase;
import com.cydelix.mobile.android.core.domain.usecases.CheckCourseDownloadStateUseCase;
import com.cydelix.mobile.android.core.domain.usecases.CheckIfCourseIsDownloadingUseCase;
import com.cydelix.mobile.android.core.domain.usecases.DownloadLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetCourseUseCase;
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase;
import com.cydelix.mobile.android.core.domain.usecases.ObserveCourseDownloadProgressUseCase;
import com.cydelix.mobile.android.core.domain.usecases.ObserveCourseDownloadUseCase;
import com.cydelix.mobile.android.core.domain.usecases.SetCurrentLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.StartCourseDownloadUseCase;
import com.cydelix.mobile.android.core.domain.usecases.StopCourseDownloadUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.base.navigation.DisplayAlertCommand;
import com.cydelix.mobile.android.core.presentation.lessonlist.adapters.LessonListAdapterView;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator;
import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.di.PerformanceTraceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one factory can serve any number of get() calls, each
 * producing an independent view model.
 */
public final class LessonListViewModelImpl_Factory
    implements Factory{
  /**
   * Each field holds a provider rather than a resolved dependency, so a provider's get() runs only
   * when a view model is built, once per build; the fields are final and set only by the
   * constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetCourseUseCase> getCourseUseCaseProvider;

  /**
   * Supplies the SetCurrentLessonUseCase, passed third to the view model.
   */
  private final Provider<SetCurrentLessonUseCase> lessonProgressRepositoryProvider;

  private final Provider<UpdateActiveCourseUseCase> activeCourseUpdaterProvider;

  private final Provider<CheckCourseDownloadStateUseCase> checkCourseDownloadStateUseCaseProvider;

  private final Provider<CheckIfCourseIsDownloadingUseCase> checkIfCourseIsDownloadingUseCaseProvider;

  private final Provider<BackCommand> backCommandProvider;

  /**
   * Supplies the LessonListAdapterView, passed eighth to the view model.
   */
  private final Provider<LessonListAdapterView> lessonListRepositoryProvider;

  private final Provider<StartCourseDownloadUseCase> startCourseDownloadUseCaseProvider;

  private final Provider<StopCourseDownloadUseCase> stopCourseDownloadUseCaseProvider;

  private final Provider<DownloadLessonUseCase> downloadLessonUseCaseProvider;

  private final Provider<CancelLessonDownloadUseCase> cancelLessonDownloadUseCaseProvider;

  private final Provider<ObserveCourseDownloadUseCase> observeCourseDownloadUseCaseProvider;

  private final Provider<ObserveCourseDownloadProgressUseCase> observeCourseDownloadProgressUseCaseProvider;

  /**
   * Supplies the HomePresenter, passed fifteenth to the view model.
   */
  private final Provider<HomePresenter> homeRepositoryProvider;

  /**
   * Supplies the NavigationEvents, passed sixteenth to the view model.
   */
  private final Provider<NavigationEvents> appBaseProvider;

  private final Provider<PurchaseNavigator> purchaseProvider;

  private final Provider<IsUserPremiumUseCase> isUserPremiumUseCaseProvider;

  /**
   * Supplies the DisplayAlertCommand, passed nineteenth to the view model.
   */
  private final Provider<DisplayAlertCommand> baseViewProvider;

  /**
   * Supplies the PerformanceTraceFactory, passed last to the view model.
   */
  private final Provider<PerformanceTraceFactory> analyticsProvider;

  /**
   * Because Factory is implemented without a type argument, this returns Object, so callers that
   * need the typed view model use createViewModel directly; every call builds a new instance.
   */
  @Override
  public Object get() {
    return createViewModel();
    }

  /**
   * Stores the providers without calling any of them and without null checks, so a null provider
   * fails with a NullPointerException only later, when newInstance calls get() on it.
   */
  public LessonListViewModelImpl_Factory(Provider<Context> contextProvider,
      Provider<GetCourseUseCase> getCourseUseCaseProvider,
      Provider<SetCurrentLessonUseCase> lessonProgressRepositoryProvider,
      Provider<UpdateActiveCourseUseCase> activeCourseUpdaterProvider,
      Provider<CheckCourseDownloadStateUseCase> checkCourseDownloadStateUseCaseProvider,
      Provider<CheckIfCourseIsDownloadingUseCase> checkIfCourseIsDownloadingUseCaseProvider,
      Provider<BackCommand> backCommandProvider,
      Provider<LessonListAdapterView> lessonListRepositoryProvider,
      Provider<StartCourseDownloadUseCase> startCourseDownloadUseCaseProvider,
      Provider<StopCourseDownloadUseCase> stopCourseDownloadUseCaseProvider,
      Provider<DownloadLessonUseCase> downloadLessonUseCaseProvider,
      Provider<CancelLessonDownloadUseCase> cancelLessonDownloadUseCaseProvider,
      Provider<ObserveCourseDownloadUseCase> observeCourseDownloadUseCaseProvider,
      Provider<ObserveCourseDownloadProgressUseCase> observeCourseDownloadProgressUseCaseProvider,
      Provider<HomePresenter> homeRepositoryProvider,
      Provider<NavigationEvents> appBaseProvider,
      Provider<PurchaseNavigator> purchaseProvider, Provider<IsUserPremiumUseCase> isUserPremiumUseCaseProvider,
      Provider<DisplayAlertCommand> baseViewProvider,
      Provider<PerformanceTraceFactory> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.getCourseUseCaseProvider = getCourseUseCaseProvider;
    this.lessonProgressRepositoryProvider = lessonProgressRepositoryProvider;
    this.activeCourseUpdaterProvider = activeCourseUpdaterProvider;
    this.checkCourseDownloadStateUseCaseProvider = checkCourseDownloadStateUseCaseProvider;
    this.checkIfCourseIsDownloadingUseCaseProvider = checkIfCourseIsDownloadingUseCaseProvider;
    this.backCommandProvider = backCommandProvider;
    this.lessonListRepositoryProvider = lessonListRepositoryProvider;
    this.startCourseDownloadUseCaseProvider = startCourseDownloadUseCaseProvider;
    this.stopCourseDownloadUseCaseProvider = stopCourseDownloadUseCaseProvider;
    this.downloadLessonUseCaseProvider = downloadLessonUseCaseProvider;
    this.cancelLessonDownloadUseCaseProvider = cancelLessonDownloadUseCaseProvider;
    this.observeCourseDownloadUseCaseProvider = observeCourseDownloadUseCaseProvider;
    this.observeCourseDownloadProgressUseCaseProvider = observeCourseDownloadProgressUseCaseProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.appBaseProvider = appBaseProvider;
    this.purchaseProvider = purchaseProvider;
    this.isUserPremiumUseCaseProvider = isUserPremiumUseCaseProvider;
    this.baseViewProvider = baseViewProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Typed build path: forwards the stored providers to newInstance in the order the constructor
   * took them, so each call gets freshly resolved dependencies.
   */
  public LessonListViewModelImpl createViewModel() {
    return newInstance(contextProvider, getCourseUseCaseProvider, lessonProgressRepositoryProvider, activeCourseUpdaterProvider, checkCourseDownloadStateUseCaseProvider, checkIfCourseIsDownloadingUseCaseProvider, backCommandProvider, lessonListRepositoryProvider, startCourseDownloadUseCaseProvider, stopCourseDownloadUseCaseProvider, downloadLessonUseCaseProvider, cancelLessonDownloadUseCaseProvider, observeCourseDownloadUseCaseProvider, observeCourseDownloadProgressUseCaseProvider, homeRepositoryProvider, appBaseProvider, purchaseProvider, isUserPremiumUseCaseProvider, baseViewProvider, analyticsProvider);
  }

  /**
   * Static builder usable without a factory instance. Java evaluates the get() calls left to
   * right, contextProvider first and analyticsProvider last; if one throws, the exception
   * propagates, the later providers are never called and no view model is created.
   */
  public static LessonListViewModelImpl newInstance(
      Provider<Context> contextProvider,
      Provider<GetCourseUseCase> getCourseUseCaseProvider,
      Provider<SetCurrentLessonUseCase> lessonProgressRepositoryProvider,
      Provider<UpdateActiveCourseUseCase> activeCourseUpdaterProvider,
      Provider<CheckCourseDownloadStateUseCase> checkCourseDownloadStateUseCaseProvider,
      Provider<CheckIfCourseIsDownloadingUseCase> checkIfCourseIsDownloadingUseCaseProvider,
      Provider<BackCommand> backCommandProvider,
      Provider<LessonListAdapterView> lessonListRepositoryProvider,
      Provider<StartCourseDownloadUseCase> startCourseDownloadUseCaseProvider,
      Provider<StopCourseDownloadUseCase> stopCourseDownloadUseCaseProvider,
      Provider<DownloadLessonUseCase> downloadLessonUseCaseProvider,
      Provider<CancelLessonDownloadUseCase> cancelLessonDownloadUseCaseProvider,
      Provider<ObserveCourseDownloadUseCase> observeCourseDownloadUseCaseProvider,
      Provider<ObserveCourseDownloadProgressUseCase> observeCourseDownloadProgressUseCaseProvider,
      Provider<HomePresenter> homeRepositoryProvider,
      Provider<NavigationEvents> appBaseProvider,
      Provider<PurchaseNavigator> purchaseProvider, Provider<IsUserPremiumUseCase> isUserPremiumUseCaseProvider,
      Provider<DisplayAlertCommand> baseViewProvider,
      Provider<PerformanceTraceFactory> analyticsProvider) {
    // The argument positions here decide which dependency fills each constructor parameter, so
    // keep them in step with the parameter lists above when adding or removing a dependency.
    return new LessonListViewModelImpl(contextProvider.get(), getCourseUseCaseProvider.get(), lessonProgressRepositoryProvider.get(), activeCourseUpdaterProvider.get(), checkCourseDownloadStateUseCaseProvider.get(), checkIfCourseIsDownloadingUseCaseProvider.get(), backCommandProvider.get(), lessonListRepositoryProvider.get(), startCourseDownloadUseCaseProvider.get(), stopCourseDownloadUseCaseProvider.get(), downloadLessonUseCaseProvider.get(), cancelLessonDownloadUseCaseProvider.get(), observeCourseDownloadUseCaseProvider.get(), observeCourseDownloadProgressUseCaseProvider.get(), homeRepositoryProvider.get(), appBaseProvider.get(), purchaseProvider.get(), isUserPremiumUseCaseProvider.get(), baseViewProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; like it, it resolves nothing, so building
   * the factory is cheap and dependency failures surface only when a view model is requested.
   */
  public static LessonListViewModelImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<GetCourseUseCase> getCourseUseCaseProvider,
      Provider<SetCurrentLessonUseCase> lessonProgressRepositoryProvider,
      Provider<UpdateActiveCourseUseCase> activeCourseUpdaterProvider,
      Provider<CheckCourseDownloadStateUseCase> checkCourseDownloadStateUseCaseProvider,
      Provider<CheckIfCourseIsDownloadingUseCase> checkIfCourseIsDownloadingUseCaseProvider,
      Provider<BackCommand> backCommandProvider,
      Provider<LessonListAdapterView> lessonListRepositoryProvider,
      Provider<StartCourseDownloadUseCase> startCourseDownloadUseCaseProvider,
      Provider<StopCourseDownloadUseCase> stopCourseDownloadUseCaseProvider,
      Provider<DownloadLessonUseCase> downloadLessonUseCaseProvider,
      Provider<CancelLessonDownloadUseCase> cancelLessonDownloadUseCaseProvider,
      Provider<ObserveCourseDownloadUseCase> observeCourseDownloadUseCaseProvider,
      Provider<ObserveCourseDownloadProgressUseCase> observeCourseDownloadProgressUseCaseProvider,
      Provider<HomePresenter> homeRepositoryProvider,
      Provider<NavigationEvents> appBaseProvider,
      Provider<PurchaseNavigator> purchaseProvider, Provider<IsUserPremiumUseCase> isUserPremiumUseCaseProvider,
      Provider<DisplayAlertCommand> baseViewProvider,
      Provider<PerformanceTraceFactory> analyticsProvider) {
    return new LessonListViewModelImpl_Factory(contextProvider, getCourseUseCaseProvider, lessonProgressRepositoryProvider, activeCourseUpdaterProvider, checkCourseDownloadStateUseCaseProvider, checkIfCourseIsDownloadingUseCaseProvider, backCommandProvider, lessonListRepositoryProvider, startCourseDownloadUseCaseProvider, stopCourseDownloadUseCaseProvider, downloadLessonUseCaseProvider, cancelLessonDownloadUseCaseProvider, observeCourseDownloadUseCaseProvider, observeCourseDownloadProgressUseCaseProvider, homeRepositoryProvider, appBaseProvider, purchaseProvider, isUserPremiumUseCaseProvider, baseViewProvider, analyticsProvider);
  }
}
