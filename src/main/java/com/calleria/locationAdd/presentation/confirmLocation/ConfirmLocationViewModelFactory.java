/*
 * Builds ConfirmLocationViewModel instances through Dagger's Factory interface from five
 * providers: repository facade, user store, feature manager, analytics sender and geofencing use
 * case. get() draws one value from each provider and passes them by position to newInstance, which
 * calls the view model constructor. The static create method is a shortcut to this class's
 * constructor.
 */
package com.calleria.locationAdd.presentation.confirmLocation;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase;

import dagger.internal.Factory;

import data.repo.RepositoryFacade;

import javax.inject.Provider;

public final class ConfirmLocationViewModelFactory implements Factory<ConfirmLocationViewModel> {
  private final Provider<RepositoryFacade> sessionProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<GeofencingUseCase> geofencingUseCaseProvider;


  /**
   * The constructor, create, get and newInstance all take the five dependencies in the same order:
   * session, store, feature toggle, analytics, geofencing.
   */
  public ConfirmLocationViewModelFactory(
      Provider<RepositoryFacade> session,
      Provider<UserStore> store,
      Provider<FeatureManager>featureToggle,
      Provider<AnalyticsSender> analytics,
      Provider<GeofencingUseCase> geofencingUseCase) {
      this.sessionProvider = session;
      this.storeProvider = store;
      this.featureToggleProvider = featureToggle;
      this.analyticsProvider = analytics;
      this.geofencingUseCaseProvider = geofencingUseCase;

  }

  /**
   * Each call asks all five providers again and constructs a new view model, so whether the
   * dependencies are shared between view models depends on how those providers are scoped.
   */
  @Override
  public ConfirmLocationViewModel get() {
    return newInstance(sessionProvider.get(),
        storeProvider.get(), featureToggleProvider.get(), analyticsProvider.get(), geofencingUseCaseProvider.get());
  }

  public static ConfirmLocationViewModelFactory create(Provider<RepositoryFacade> session,
      Provider<UserStore> storeProvider,
                                                       Provider<FeatureManager> featureToggle,
                                                       Provider<AnalyticsSender> analytics,
                                                       Provider<GeofencingUseCase> geofencingUseCase) {
    return new ConfirmLocationViewModelFactory(session, storeProvider, featureToggle, analytics, geofencingUseCase);
  }

  /**
   * Takes ready instances rather than providers, so a view model can be built without going
   * through get(). Because the five parameter types all differ, passing them in the wrong order
   * fails to compile instead of wiring the wrong object.
   */
  public static ConfirmLocationViewModel newInstance(RepositoryFacade dependency,
                                                     UserStore userStore, FeatureManager featureManager,
                                                     AnalyticsSender analytics, GeofencingUseCase geofencingUseCase) {
    return new ConfirmLocationViewModel(dependency, userStore, featureManager, analytics, geofencingUseCase);
  }
}
