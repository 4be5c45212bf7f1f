/*
 * Builds the object graph that injects SelectCountryFragment. builder() returns a factory whose
 * create() checks the CountryDependencies and constructs the component. The component's
 * constructor runs initialize once to wire its providers. Two providers read directly from the
 * dependencies, and the country list provider is built from analytics. These, together with a
 * navigator factory, feed SelectCountryViewModelDependencies, which is wrapped as the view-model
 * factory provider. inject then places that factory on the fragment.
 */
package com.albevo.feature_country.di;

import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_country.presentation.CountryNavigatorFactory;
import com.albevo.feature_country.presentation.SelectCountryFragment;
import com.albevo.feature_country.presentation.SelectCountryFragmentMembersInjector;
import com.albevo.feature_country.presentation.SelectCountryViewModelDependencies;
import com.albevo.feature_country.presentation.SelectCountryViewModelFactory;
import com.albevo.feature_country.presentation.SelectCountryViewModelProvider;

import schedule.fetch.ScheduleFetcher;

import countrylist.CountryListProvider;
import countrylist.CountryListProviderFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerCountryComponent {

    private DaggerCountryComponent() {
    }

    /**
     * Returns a new builder on each call. Builders have no fields, so any of them can be reused.
     */
    public static CountryFragmentComponent.Factory builder() {
        return new CountryComponentBuilder();
    }

    private static final class CountryComponentBuilder implements CountryFragmentComponent.Factory {

        @Override
        public CountryFragmentComponent create(CountryDependencies dependencies) {
            // Rejects a null dependencies object here with NullPointerException, instead of
            // failing later on the first provider get().
            Preconditions.checkNotNull(dependencies);
            return new CountryComponentImpl(dependencies);
        }

    }

    private static final class CountryComponentImpl implements CountryFragmentComponent {

        private final CountryComponentImpl countryComponentImpl = this;

        private Provider<ScheduleFetcher> countryRepositoryProvider;

        private Provider<AnalyticsSender> analyticsProvider;

        private Provider<CountryListProvider> countryListProvider;

        private SelectCountryViewModelDependencies viewModelDependencies;

        private Provider<SelectCountryViewModelProvider> selectCountryViewModelProvider;

        /**
         * Order matters here. countryListProvider takes analyticsProvider, and
         * viewModelDependencies takes the providers built before it, so each field must be set
         * before it is passed on; reordering these lines would pass null.
         */
        private void initialize(CountryDependencies dependencies) {
            this.countryRepositoryProvider = new CountryRepositoryProvider(dependencies);
            this.analyticsProvider = new AnalyticsProvider2(dependencies);
            this.countryListProvider = CountryListProviderFactory.create(analyticsProvider);
            this.viewModelDependencies = SelectCountryViewModelDependencies.create(countryRepositoryProvider, CountryNavigatorFactory.create(), countryListProvider);
            this.selectCountryViewModelProvider = SelectCountryViewModelFactory.create(viewModelDependencies);
        }

        private SelectCountryFragment injectFragment(SelectCountryFragment instance) {
            // get() runs on every injection, but the InstanceFactory returns the same
            // SelectCountryViewModelFactory, so every fragment injected by this component shares
            // one factory object.
            SelectCountryFragmentMembersInjector.injectViewModel(instance, selectCountryViewModelProvider.get());
            return instance;
        }

        @Override
        public void inject(SelectCountryFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * initialize runs before the component is returned, so all provider fields are set before
         * any inject call.
         */
        private CountryComponentImpl(CountryDependencies dependencies) {

            initialize(dependencies);
        }

        private static final class CountryRepositoryProvider implements Provider<ScheduleFetcher> {

            private final CountryDependencies countryDependencies;

            CountryRepositoryProvider(CountryDependencies countryDependencies) {
                this.countryDependencies = countryDependencies;
            }

            @Override
            public ScheduleFetcher get() {
                // Reads from the dependencies on every get() and throws NullPointerException if
                // getCountriesUseCase() returns null.
                return Preconditions.checkNotNullFromComponent(countryDependencies.getCountriesUseCase());
            }

        }

        private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {

            private final CountryDependencies countryDependencies;

            AnalyticsProvider2(CountryDependencies countryDependencies) {
                this.countryDependencies = countryDependencies;
            }

            @Override
            public AnalyticsSender get() {
                // Follows the same pattern for getAnalytics(): there is no caching, and a null
                // result throws.
                return Preconditions.checkNotNullFromComponent(countryDependencies.getAnalytics());
            }

        }

    }

}
