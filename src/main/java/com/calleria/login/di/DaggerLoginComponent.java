/*
 * Builds the login feature's object graph from a LoginDependencies and a CoreLocationDependencies
 * object and uses it to fill the fields of the login, code-entry, registration and country-code
 * screens. factory() returns a ComponentFactory whose create rejects a null argument, then
 * constructs LoginComponentImpl, which wires every provider field once in initialize. Adapter
 * classes at the end turn single getters on the two dependency objects into providers that throw a
 * NullPointerException when the getter returns null. The inject methods mix these providers with
 * values read straight from LoginDependencies at injection time.
 */
package com.calleria.login.di;

import android.content.Context;

import app.address.data.AddressRepository;
import app.injection.ShopFacade;
import app.mapper.ClockFactory;
import app.session.factory.ProfileResultMapper;
import app.session.factory.TokenFactory;

import com.calleria.login.data.LoginRepositoryImpl;
import com.calleria.login.data.LoginRepositoryImplFactory;
import com.calleria.login.data.RegistrationApi;
import com.calleria.login.data.RegistrationRepositoryImpl;
import com.calleria.login.data.RegistrationRepositoryImplFactory;
import com.calleria.login.domain.usecase.LoginUseCase;
import com.calleria.login.domain.usecase.LoginUseCaseFactory;
import com.calleria.login.domain.usecase.RegistrationUseCase;
import com.calleria.login.domain.usecase.RegistrationUseCaseFactory;
import com.calleria.login.presentation.countryCode.CountryCodeBottomSheet;
import com.calleria.login.presentation.countryCode.CountryCodeBottomSheetMembersInjector;
import com.calleria.login.presentation.enterCode.EnterCodeComponent;
import com.calleria.login.presentation.enterCode.EnterCodeComponentFactory;
import com.calleria.login.presentation.enterCode.EnterCodeFragment;
import com.calleria.login.presentation.enterCode.EnterCodeFragmentMembersInjector;
import com.calleria.login.presentation.enterCode.EnterCodePresenterFactory;
import com.calleria.login.presentation.login.LoginFragment;
import com.calleria.login.presentation.login.LoginFragmentMembersInjector;
import com.calleria.login.presentation.login.LoginPresenterFactory;
import com.calleria.login.presentation.login.LoginViewModelFactory;
import com.calleria.login.presentation.login.LoginViewModelHolder;
import com.calleria.login.presentation.registration.RegistrationFragment;
import com.calleria.login.presentation.registration.RegistrationFragmentMembersInjector;
import com.calleria.login.presentation.registration.RegistrationViewModel;
import com.calleria.login.presentation.registration.RegistrationViewModelFactory;
import com.calleria.network.RetrofitProvider;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import corelocation.CoreLocationDependencies;

import country.CountryProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import domain.usecase.DeliveryLocationUseCase;
import domain.usecase.DeliveryLocationUseCaseFactory;

import location.LocationRepository;

import recaptcha.RecaptchaClientWrapperImpl;
import recaptcha.RecaptchaClientWrapperImplFactory;

/**
 * Holds no state; the private constructor blocks instances, so callers reach the component only
 * through factory().
 */
public final class DaggerLoginComponent {
  private DaggerLoginComponent() {
  }

  /**
   * Returns a new, stateless ComponentFactory per call; each create on it builds a separate
   * component with its own providers and caches.
   */
  public static LoginComponent.Factory factory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements LoginComponent.Factory {
    @Override
    public LoginComponent create(LoginDependencies loginDependencies,
        CoreLocationDependencies coreLocationDependencies) {
      // Both checks run before any wiring, so a null argument fails here instead of later inside
      // an adapter's get().
      Preconditions.checkNotNull(loginDependencies);
      Preconditions.checkNotNull(coreLocationDependencies);
      return new LoginComponentImpl(loginDependencies, coreLocationDependencies);
    }
  }

  /**
   * Owns all provider fields of one component; they are assigned only in initialize, so they are
   * all set once the constructor returns.
   */
  private static final class LoginComponentImpl implements LoginComponent {
    /**
     * Kept so the inject helpers and adapters can read LoginDependencies; CoreLocationDependencies
     * is not stored and reaches only LocationProvider.
     */
    private final LoginDependencies dependencies;

    private final LoginComponentImpl self = this;

    private Provider<RetrofitProvider> networkServiceProvider;

    private Provider<RegistrationApi> loginDataSourceProvider;

    private Provider<ProfileResultMapper> settingsProvider;

    private Provider<UserStore> storeProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    private Provider<LoginRepositoryImpl> loginRepositoryProvider;

    private Provider<FeatureManager> featureToggleProvider;

    private Provider<CartFlagUpdater> cartUseCaseProvider;

    private Provider<LoginUseCase> loginUseCaseProvider;

    private Provider<LocationRepository> locationProvider;

    private Provider<AddressRepository> sessionProvider;

    private Provider<Context> contextProvider;

    private Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

    private Provider<CountryProvider> configProvider;

    private LoginPresenterFactory loginPresenterFactory;

    private Provider<LoginViewModelHolder> loginViewModelProvider;

    private Provider<RecaptchaClientWrapperImpl> recaptchaClientProvider;

    /**
     * Fully qualified because the simple name AddressRepository already refers to the imported
     * app.address.data type used by sessionProvider.
     */
    private Provider<repository.AddressRepository> resourceProvider;

    private Provider<ShopFacade> auxiliaryProvider;

    /**
     * Held as the factory itself and handed to EnterCodeComponentFactory.newInstance, which yields
     * enterCodeViewModelProvider.
     */
    private EnterCodePresenterFactory enterCodePresenterFactory;

    private Provider<EnterCodeComponent> enterCodeViewModelProvider;

    private Provider<RegistrationRepositoryImpl> registrationRepositoryProvider;

    private Provider<RegistrationUseCase> registrationUseCaseProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private LoginComponentImpl(LoginDependencies loginDependencies,
        CoreLocationDependencies coreLocationDependencies) {

      // Must come before initialize, which reads this field rather than its parameter; if the two
      // were swapped, every adapter would capture null and fail on its first get().
      this.dependencies = loginDependencies;
      // No provider field is replaced after this call.
      initialize(loginDependencies, coreLocationDependencies);
    }

    /**
     * Order matters: each create or newInstance call receives the current value of the fields it
     * names, so every field must be assigned in an earlier statement than the call that passes it;
     * a field passed too early would be handed over as null.
     */
    private void initialize(final LoginDependencies loginDependencies,
        final CoreLocationDependencies coreLocationDependencies) {
      this.networkServiceProvider = new NetworkServiceProvider(dependencies);
      // Wrapped by SingleCheck.a, unlike most providers here. The login and registration repositories
      // below both read this one field.
      this.loginDataSourceProvider = SingleCheck.provider(LoginDataSourceFactory.create(networkServiceProvider));
      // Needs neither dependency object; the mapper provider is composed from TokenFactory over a
      // ClockFactory provider.
      this.settingsProvider = TokenFactory.create(ClockFactory.create());
      // Several consumers below share this one adapter: the login repository, the
      // delivery-location use case and the login presenter.
      this.storeProvider = new StoreProvider(dependencies);
      this.analyticsProvider = new AnalyticsProvider2(dependencies);
      // Arguments follow the LoginRepositoryImplFactory.create order: API, profile mapper, user
      // store, analytics.
      this.loginRepositoryProvider = LoginRepositoryImplFactory.create(loginDataSourceProvider, settingsProvider, storeProvider, analyticsProvider);
      this.featureToggleProvider = new FeatureToggleProvider(dependencies);
      this.cartUseCaseProvider = new CartUseCaseProvider(dependencies);
      // Feeds both the login presenter and the enter-code presenter, so both screens log in
      // through the same use-case wiring.
      this.loginUseCaseProvider = LoginUseCaseFactory.create(cartUseCaseProvider, loginRepositoryProvider, featureToggleProvider);
      this.locationProvider = new LocationProvider(coreLocationDependencies);
      this.sessionProvider = new SessionProvider(dependencies);
      this.contextProvider = new ContextProvider(dependencies);
      // Draws on both dependency objects: session, store and context come from LoginDependencies,
      // location from CoreLocationDependencies.
      this.deliveryLocationUseCaseProvider = DeliveryLocationUseCaseFactory.create(sessionProvider, storeProvider, locationProvider, contextProvider);
      this.configProvider = new ConfigProvider(dependencies);
      this.loginPresenterFactory = LoginPresenterFactory.create(loginUseCaseProvider, locationProvider, deliveryLocationUseCaseProvider, storeProvider, featureToggleProvider, configProvider);
      // Stored as a provider of LoginViewModelHolder built over the presenter factory;
      // injectLoginFragment calls get() on it once per injected fragment.
      this.loginViewModelProvider = LoginViewModelFactory.newInstance(loginPresenterFactory);
      // Wrapped by DoubleCheck.c, unlike the SingleCheck.a wrapping above.
      this.recaptchaClientProvider = DoubleCheck.provider(RecaptchaClientWrapperImplFactory.create(contextProvider, featureToggleProvider));
      this.resourceProvider = new ResourceProvider(dependencies);
      // Named with its package because the nested ComponentFactory class in this file would
      // otherwise shadow app.injection.ComponentFactory; it turns resourceProvider into the
      // ShopFacade provider.
      this.auxiliaryProvider = app.injection.ComponentFactory.create(resourceProvider);
      // Shares loginUseCaseProvider, locationProvider and deliveryLocationUseCaseProvider with the
      // login presenter, adding the shop facade and analytics providers.
      this.enterCodePresenterFactory = EnterCodePresenterFactory.create(loginUseCaseProvider, locationProvider, deliveryLocationUseCaseProvider, auxiliaryProvider, analyticsProvider);
      this.enterCodeViewModelProvider = EnterCodeComponentFactory.newInstance(enterCodePresenterFactory);
      this.registrationRepositoryProvider = RegistrationRepositoryImplFactory.create(loginDataSourceProvider);
      // Reuses the cart adapter that is also given to the login use case.
      this.registrationUseCaseProvider = RegistrationUseCaseFactory.create(cartUseCaseProvider, registrationRepositoryProvider);
      // Combines the registration use case with the same analytics adapter used by the login
      // repository and the enter-code presenter.
      this.registrationViewModelProvider = RegistrationViewModelFactory.create(registrationUseCaseProvider, analyticsProvider);
    }

    /**
     * The helper returns the instance, but inject returns nothing; fields are filled in place on
     * the object passed in.
     */
    @Override
    public void inject(RegistrationFragment registrationFragment) {
      injectRegistrationFragment(registrationFragment);
    }

    @Override
    public void inject(EnterCodeFragment enterCodeFragment) {
      injectEnterCodeFragment(enterCodeFragment);
    }

    @Override
    public void inject(CountryCodeBottomSheet countryCodeBottomSheet) {
      injectCountryCodeBottomSheet(countryCodeBottomSheet);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    private CountryCodeBottomSheet injectCountryCodeBottomSheet(
        CountryCodeBottomSheet instance) {
      // Reads the feature manager straight from LoginDependencies instead of through
      // featureToggleProvider; the null check still throws if the getter returns null.
      CountryCodeBottomSheetMembersInjector.injectFeatureManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    private EnterCodeFragment injectEnterCodeFragment(EnterCodeFragment instance) {
      // Calls get() once per injection, so each EnterCodeFragment receives whatever that provider
      // returns at this moment.
      EnterCodeFragmentMembersInjector.injectEnterCodeComponent(instance, enterCodeViewModelProvider.get());
      EnterCodeFragmentMembersInjector.injectUserStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      EnterCodeFragmentMembersInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      EnterCodeFragmentMembersInjector.injectFeatureToggles(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragmentMembersInjector.injectUserStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      LoginFragmentMembersInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      LoginFragmentMembersInjector.injectLoginViewModel(instance, loginViewModelProvider.get());
      LoginFragmentMembersInjector.injectFeatureManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      // Through the double-checked provider, every LoginFragment injected by one component
      // receives the same client instance.
      LoginFragmentMembersInjector.injectRecaptchaClientWrapper(instance, recaptchaClientProvider.get());
      return instance;
    }

    private RegistrationFragment injectRegistrationFragment(
        RegistrationFragment instance) {
      // Unlike the other fragments, this one receives the provider object rather than a value, so
      // no view model is built during injection.
      RegistrationFragmentMembersInjector.injectViewModelProvider(instance, registrationViewModelProvider);
      RegistrationFragmentMembersInjector.injectUserStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      RegistrationFragmentMembersInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      RegistrationFragmentMembersInjector.injectFeatureToggles(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    /**
     * The only adapter over CoreLocationDependencies; all the others read LoginDependencies.
     */
    private static final class LocationProvider implements Provider<LocationRepository> {
      private final CoreLocationDependencies module;

      LocationProvider(CoreLocationDependencies module) {
        this.module = module;
      }

      @Override
      public LocationRepository get() {
        // Calls the getter on every get(), with no caching, and throws NullPointerException when
        // it returns null.
        return Preconditions.checkNotNullFromComponent(module.getLocationRepository());
      }
    }

    private static final class StoreProvider implements Provider<UserStore> {
      private final LoginDependencies dependencies;

      StoreProvider(LoginDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getStore());
      }
    }

    private static final class ResourceProvider implements Provider<repository.AddressRepository> {
      private final LoginDependencies dependencies;

      ResourceProvider(LoginDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public repository.AddressRepository get() {
        // The repository.AddressRepository binding takes its value from getDeliveryAnalytics.
        return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryAnalytics());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final LoginDependencies dependencies;

      ContextProvider(LoginDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getContext());
      }
    }

    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final LoginDependencies dependencies;

      FeatureToggleProvider(LoginDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles());
      }
    }

    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final LoginDependencies dependencies;

      AnalyticsProvider2(LoginDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
      }
    }

    private static final class CartUseCaseProvider implements Provider<CartFlagUpdater> {
      private final LoginDependencies dependencies;

      CartUseCaseProvider(LoginDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CartFlagUpdater get() {
        // Reads getCartUseCase4 afresh on every get(); nothing here caches the updater.
        return Preconditions.checkNotNullFromComponent(dependencies.getCartUseCase4());
      }
    }

    private static final class NetworkServiceProvider implements Provider<RetrofitProvider> {
      private final LoginDependencies dependencies;

      NetworkServiceProvider(LoginDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RetrofitProvider get() {
        // Its only consumer is LoginDataSourceFactory, so it is read when the API is first built
        // through the single-checked provider.
        return Preconditions.checkNotNullFromComponent(dependencies.getRetrofitProvider());
      }
    }

    private static final class ConfigProvider implements Provider<CountryProvider> {
      private final LoginDependencies dependencies;

      ConfigProvider(LoginDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CountryProvider get() {
        // Supplies the CountryProvider binding from getNavigator; the login presenter is its only
        // consumer.
        return Preconditions.checkNotNullFromComponent(dependencies.getNavigator());
      }
    }

    private static final class SessionProvider implements Provider<AddressRepository> {
      private final LoginDependencies dependencies;

      SessionProvider(LoginDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AddressRepository get() {
        // Supplies the app.address.data.AddressRepository that only the delivery-location use case
        // uses.
        return Preconditions.checkNotNullFromComponent(dependencies.getAddressRepository());
      }
    }
  }
}
