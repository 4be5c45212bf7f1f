/*
 * Assembles the car-plate feature's object graph from one CarPlateDependencies object and injects
 * view-model factories into four fragments. builder() returns a factory whose create rejects null
 * dependencies and builds CarPlateComponentImpl, whose constructor runs initialize once to wire
 * every provider. Five nested provider classes each read one getter on the dependencies on every
 * get(). The wiring combines them into builders for the add-plate, saved-cars, car-model and
 * car-details screens. Within this class DoubleCheck wraps only the ContentStore provider, so the
 * three screens that use it share one store per component. Each inject method hands its fragment
 * whatever its provider returns at that moment.
 */
package com.obnerel.albevo.feature_car_plate.di;

import app.presentation.ContentStore;
import dagger.internal.DoubleCheck;
import com.obnerel.albevo.feature_car_plate.presentation.add_car.AddCarPlateFragment;
import com.obnerel.albevo.feature_car_plate.presentation.add_car.AddCarPlateFragmentMembersInjector;
import com.obnerel.albevo.feature_car_plate.presentation.add_car.AddCarPlateViewModelBuilder;
import com.obnerel.albevo.feature_car_plate.presentation.add_car.AddCarPlateViewModelFactory;
import com.obnerel.albevo.feature_car_plate.presentation.add_car.AddCarPlateViewModelFactoryImpl;
import com.obnerel.albevo.feature_car_plate.presentation.car_details.CarDetailsFragment;
import com.obnerel.albevo.feature_car_plate.presentation.car_details.CarDetailsFragmentMembersInjector;
import com.obnerel.albevo.feature_car_plate.presentation.car_details.CarDetailsViewModelBuilder;
import com.obnerel.albevo.feature_car_plate.presentation.car_details.CarDetailsViewModelFactoryImpl;
import com.obnerel.albevo.feature_car_plate.presentation.car_details.CarDetailsViewModelOwner;
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelFragment;
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelFragmentMembersInjector;
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelViewModelBuilder;
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelViewModelFactoryImpl;
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelViewModelHost;
import com.obnerel.albevo.feature_car_plate.presentation.car_model.CarModelMapper;
import com.obnerel.albevo.feature_car_plate.presentation.car_model.CarModelRepositoryFactory;
import com.obnerel.albevo.feature_car_plate.presentation.saved_cars.SavedCarsFragment;
import com.obnerel.albevo.feature_car_plate.presentation.saved_cars.SavedCarsFragmentMembersInjector;
import com.obnerel.albevo.feature_car_plate.presentation.saved_cars.SavedCarsViewModelBuilder;
import com.obnerel.albevo.feature_car_plate.presentation.saved_cars.SavedCarsViewModelFactoryImpl;
import com.obnerel.albevo.feature_car_plate.presentation.saved_cars.SavedCarsViewModelProvider;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.calleria.store.UserStore;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taldeTec.TaldeTecCarModelsUseCase;
import merchant.review.TorneNixRepository;

public final class CarPlateComponent2 {
  private CarPlateComponent2() {
  }

  /**
   * Only entry point: the outer class has just a private constructor, so callers obtain the
   * factory here and then call create.
   */
  public static CarPlateComponent.Factory builder() {
    return new CarPlateComponentBuilder();
  }

  private static final class CarPlateComponentBuilder implements CarPlateComponent.Factory {
    @Override
    public CarPlateComponent create(CarPlateDependencies carPlateDependencies) {
      // Throws a NullPointerException at once for null dependencies, before any provider is wired.
      Preconditions.checkNotNull(carPlateDependencies);
      return new CarPlateComponentImpl(carPlateDependencies);
    }
  }

  private static final class CarPlateComponentImpl implements CarPlateComponent {
    private final CarPlateComponentImpl component = this;

    /**
     * Reads getPlatformConfig() on each get(); it is used only by the ContentStore lambda below.
     */
    private Provider<TorneNixRepository> carDaoProviderField;

    private Provider<ContentStore> carsLocalSourceProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    /**
     * The builder fields (addCarHelper, savedCarsHelper, carModelFactory, carDetailsHelper) are
     * created once in initialize, and each is then passed to a createProvider call.
     */
    private AddCarPlateViewModelBuilder addCarHelper;

    private Provider<AddCarPlateViewModelFactory> addCarViewModelProvider;

    private Provider<FeatureManager> featureToggleProviderField;

    private Provider<UserStore> storeProviderField;

    private SavedCarsViewModelBuilder savedCarsHelper;

    private Provider<SavedCarsViewModelProvider> savedCarsViewModelProvider;

    private Provider<TaldeTecCarModelsUseCase> kmmUseCaseProviderField;

    /**
     * Shared by the car-model and car-details builders; CarModelRepositoryFactory builds it from
     * the store provider.
     */
    private Provider<CarModelMapper> carModelHelper;

    private AddCarModelViewModelBuilder carModelFactory;

    private Provider<AddCarModelViewModelHost> carModelViewModelProvider;

    private CarDetailsViewModelBuilder carDetailsHelper;

    private Provider<CarDetailsViewModelOwner> carDetailsViewModelProvider;

    /**
     * Wiring runs once, here. Nothing is fetched from the dependencies until some provider's get()
     * runs.
     */
    private CarPlateComponentImpl(CarPlateDependencies carPlateDependencies) {

      initialize(carPlateDependencies);
    }

    /**
     * Order matters. Each builder receives the provider objects held in the fields at the moment
     * it is created, so every field must be assigned before the line that passes it on. For
     * example, assigning carsLocalSourceProvider after the add-plate builder would hand that
     * builder null.
     */
    private void initialize(final CarPlateDependencies carPlateDependencies) {
      this.carDaoProviderField = new CarDaoProvider(carPlateDependencies);
      // DoubleCheck makes the first get() build one ContentStore and return that same store on
      // every later get(), even across threads. The lambda reads carDaoProviderField when it runs,
      // not when it is created. The cast gives the lambda its Provider target type.
      this.carsLocalSourceProvider = DoubleCheck.provider((Provider<ContentStore>) () -> new ContentStore(carDaoProviderField.get()));
      this.analyticsProvider = new AnalyticsProvider2(carPlateDependencies);
      // The add-plate builder takes only the shared store and analytics.
      this.addCarHelper = AddCarPlateViewModelBuilder.create(carsLocalSourceProvider, analyticsProvider);
      this.addCarViewModelProvider = AddCarPlateViewModelFactoryImpl.createProvider(addCarHelper);
      this.featureToggleProviderField = new FeatureToggleProvider(carPlateDependencies);
      this.storeProviderField = new StoreProvider(carPlateDependencies);
      // The saved-cars builder adds the feature manager and UserStore to the shared store and
      // analytics.
      this.savedCarsHelper = SavedCarsViewModelBuilder.create(carsLocalSourceProvider, analyticsProvider, featureToggleProviderField, storeProviderField);
      this.savedCarsViewModelProvider = SavedCarsViewModelFactoryImpl.createProvider(savedCarsHelper);
      // One use-case provider is shared by the car-model and car-details builders.
      this.kmmUseCaseProviderField = new UseCaseProvider(carPlateDependencies);
      this.carModelHelper = CarModelRepositoryFactory.create(storeProviderField);
      this.carModelFactory = AddCarModelViewModelBuilder.create(kmmUseCaseProviderField, carModelHelper);
      this.carModelViewModelProvider = AddCarModelViewModelFactoryImpl.createProvider(carModelFactory);
      // The car-details builder combines the shared store, the use case, the car-model mapper and
      // analytics.
      this.carDetailsHelper = CarDetailsViewModelBuilder.create(carsLocalSourceProvider, kmmUseCaseProviderField, carModelHelper, analyticsProvider);
      this.carDetailsViewModelProvider = CarDetailsViewModelFactoryImpl.createProvider(carDetailsHelper);
    }

    /**
     * Each public inject method delegates to a private helper that writes one view-model factory
     * into the fragment and returns the fragment; the return value is discarded here.
     */
    @Override
    public void injectSavedCars(SavedCarsFragment fragment) {
      injectSavedCarsFragment(fragment);
    }

    @Override
    public void injectCarDetails(CarDetailsFragment fragment) {
      injectCarDetailsFragment(fragment);
    }

    @Override
    public void injectAddCarPlate(AddCarPlateFragment fragment) {
      injectCarPlateFragment(fragment);
    }

    @Override
    public void injectAddCarModel(AddCarModelFragment fragment) {
      injectCarModelFragment(fragment);
    }

    /**
     * get() runs at injection time, so a fragment injected twice receives whatever the provider
     * returns on each call.
     */
    private AddCarModelFragment injectCarModelFragment(AddCarModelFragment instance) {
      AddCarModelFragmentMembersInjector.injectViewModelFactory(instance, carModelViewModelProvider.get());
      return instance;
    }

    private AddCarPlateFragment injectCarPlateFragment(AddCarPlateFragment instance) {
      AddCarPlateFragmentMembersInjector.injectViewModelFactory(instance, addCarViewModelProvider.get());
      return instance;
    }

    private CarDetailsFragment injectCarDetailsFragment(CarDetailsFragment instance) {
      CarDetailsFragmentMembersInjector.injectViewModelFactory(instance, carDetailsViewModelProvider.get());
      return instance;
    }

    private SavedCarsFragment injectSavedCarsFragment(SavedCarsFragment instance) {
      SavedCarsFragmentMembersInjector.injectViewModelFactory(instance, savedCarsViewModelProvider.get());
      return instance;
    }

    /**
     * Each nested provider keeps the dependencies object and calls one getter on every get(), with
     * no caching. A null result throws a NullPointerException through checkNotNullFromComponent.
     */
    private static final class CarDaoProvider implements Provider<TorneNixRepository> {
      private final CarPlateDependencies component;

      CarDaoProvider(CarPlateDependencies component) {
        this.component = component;
      }

      @Override
      public TorneNixRepository get() {
        // Returns getPlatformConfig() typed as TorneNixRepository; this supplies the car
        // source scoped above.
        return Preconditions.checkNotNullFromComponent(component.getPlatformConfig());
      }
    }

    /**
     * Maps getAnalytics(); used by the add-plate, saved-cars and car-details builders.
     */
    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final CarPlateDependencies component;

      AnalyticsProvider2(CarPlateDependencies component) {
        this.component = component;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(component.getAnalytics());
      }
    }

    /**
     * Maps getFeatureToggles(); only the saved-cars builder receives it.
     */
    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final CarPlateDependencies component;

      FeatureToggleProvider(CarPlateDependencies component) {
        this.component = component;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(component.getFeatureToggles());
      }
    }

    /**
     * Maps getStore(); it feeds the saved-cars builder and CarModelRepositoryFactory.
     */
    private static final class StoreProvider implements Provider<UserStore> {
      private final CarPlateDependencies component;

      StoreProvider(CarPlateDependencies component) {
        this.component = component;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(component.getStore());
      }
    }

    /**
     * Maps getUseCases(); used by the car-model and car-details builders.
     */
    private static final class UseCaseProvider implements Provider<TaldeTecCarModelsUseCase> {
      private final CarPlateDependencies component;

      UseCaseProvider(CarPlateDependencies component) {
        this.component = component;
      }

      @Override
      public TaldeTecCarModelsUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getUseCases());
      }
    }
  }
}
