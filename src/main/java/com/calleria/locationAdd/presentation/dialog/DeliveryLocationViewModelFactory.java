/*
 * Supplies DeliveryLocationViewModel instances through Dagger's Factory interface from six
 * providers: delivery-location use case, geofencing use case, analytics sender, user store,
 * network status tracker and cart use case. get() draws one value from each provider and forwards
 * them to newInstance, which calls the view model constructor. The constructor, create, get and
 * newInstance all use that same six-argument order.
 */
package com.calleria.locationAdd.presentation.dialog;

import com.calleria.network.NetworkStatusTracker;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase;

import dagger.internal.Factory;

import domain.usecase.DeliveryLocationUseCase;

import javax.inject.Provider;

public final class DeliveryLocationViewModelFactory implements Factory<DeliveryLocationViewModel> {
  private final Provider<DeliveryLocationUseCase> useCaseProvider;

  private final Provider<GeofencingUseCase> geofencingUseCaseProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

    private final Provider<UserStore> storeProvider;

    private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

    private final Provider<CartUseCase> cartUseCaseProvider;

  /**
   * When adding a dependency, extend this constructor, create, get and newInstance together.
   * Otherwise create and get will not compile against the new signature.
   */
  public DeliveryLocationViewModelFactory(
          Provider<DeliveryLocationUseCase> useCase,
          Provider<GeofencingUseCase> geofencingUseCase,
          Provider<AnalyticsSender> analytics,
          Provider<UserStore> store,
          Provider<NetworkStatusTracker> networkStatusTracker,
          Provider<CartUseCase> cartUseCase
    ) {
        this.useCaseProvider = useCase;
        this.geofencingUseCaseProvider = geofencingUseCase;
        // These four assignments omit this. yet still set the fields, because no parameter shares
        // a field's name.
        analyticsProvider = analytics;
        storeProvider = store;
        networkStatusTrackerProvider = networkStatusTracker;
        cartUseCaseProvider = cartUseCase;
    }

  /**
   * Each call queries all six providers again and constructs a new view model, so repeated calls
   * never return the same instance.
   */
  @Override
  public DeliveryLocationViewModel get() {
      return newInstance(
              useCaseProvider.get(),
              geofencingUseCaseProvider.get(),
              analyticsProvider.get(),
              storeProvider.get(),
              networkStatusTrackerProvider.get(),
              cartUseCaseProvider.get()
      );
  }

  /**
   * Passes the providers straight to the constructor and reads none of them, so no dependency is
   * created until get() runs.
   */
  public static DeliveryLocationViewModelFactory create(
          Provider<DeliveryLocationUseCase> useCase,
          Provider<GeofencingUseCase> geofencingUseCase,
          Provider<AnalyticsSender> analytics,
          Provider<UserStore> store,
          Provider<NetworkStatusTracker> networkStatusTracker,
          Provider<CartUseCase> cartUseCase) {
    return new DeliveryLocationViewModelFactory(
            useCase,
            geofencingUseCase,
            analytics,
            store,
            networkStatusTracker,
            cartUseCase
    );
  }

  /**
   * Builds the view model from ready instances, bypassing the providers. Because the six types all
   * differ, a misordered argument fails to compile.
   */
  public static DeliveryLocationViewModel newInstance(
          DeliveryLocationUseCase useCase,
          GeofencingUseCase geofencingUseCase,
          AnalyticsSender analytics,
          UserStore store,
          NetworkStatusTracker networkStatusTracker,
          CartUseCase cartUseCase
    ) {
    return new DeliveryLocationViewModel(
            useCase,
            geofencingUseCase,
            analytics,
            store,
            networkStatusTracker,
            cartUseCase
    );
  }
}
