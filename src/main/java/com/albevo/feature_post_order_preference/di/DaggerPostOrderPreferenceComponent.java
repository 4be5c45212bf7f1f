/*
 * Builds the object graph for the made-decision bottom sheet from a
 * PostOrderPreferenceDependencies instance. factory().create(deps) null-checks deps, pairs it with
 * a fresh PostOrderPreferenceModule and builds a component whose constructor wires every provider
 * once in initialize. inject(fragment) then asks the view model factory provider for a value and
 * stores it in the fragment. The navigation events object is memoized for each component, while
 * the repository and analytics providers call the dependencies on every request.
 */
package com.albevo.feature_post_order_preference.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.calleria.utils.timer.TimerModule;
import com.calleria.utils.timer.TimerUseCase;
import com.calleria.utils.timer.TimerUseCaseFactory;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_post_order_preference.presentation.MadeDecisionBottomSheetFragment;
import com.albevo.feature_post_order_preference.presentation.MadeDecisionMembersInjector;
import com.albevo.feature_post_order_preference.presentation.MadeDecisionNavigation;
import com.albevo.feature_post_order_preference.presentation.MadeDecisionViewModelFactory;
import com.albevo.feature_post_order_preference.presentation.MadeDecisionViewModelFactoryImpl;
import com.albevo.feature_post_order_preference.presentation.MadeDecisionViewModelProviderFactory;
import app.replacement.ProductReplacementGateway;
import preferencemapper.PostOrderMapperFactory;
import preferencemapper.PostOrderPreferenceMapperFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPostOrderPreferenceComponent {
    
    private DaggerPostOrderPreferenceComponent() {
    }

    
    /**
     * Each call returns a new Factory, and each create call on it builds an independent component
     * with its own navigator instance.
     */
    public static PostOrderPreferenceComponent.Factory factory() {
        return new Factory();
    }

    
    private static final class Factory implements PostOrderPreferenceComponent.Factory {
        
        @Override
        public PostOrderPreferenceComponent create(PostOrderPreferenceDependencies postOrderPreferenceDependencies) {
            // A null dependencies object fails here, before any provider is built.
            Preconditions.checkNotNull(postOrderPreferenceDependencies);
            return new PostOrderPreferenceComponentImpl(new PostOrderPreferenceModule(), postOrderPreferenceDependencies);
        }
    }

    
    private static final class PostOrderPreferenceComponentImpl implements PostOrderPreferenceComponent {
        
        private final PostOrderPreferenceComponentImpl postOrderPreferenceComponentImpl = this;

        private Provider<ProductReplacementGateway> remoteReplacementRepositoryProvider;

        private Provider<TimerUseCase> timerUseCaseProvider;

        private Provider<AnalyticsSender> analyticsProvider;

        private MadeDecisionViewModelProviderFactory presenter;

        /**
         * Wrapped in DoubleCheck, so the first get() calls the module and every later get() on
         * this component returns that same object, with thread-safe initialization.
         */
        private Provider<NavigationEvents<MadeDecisionNavigation>> navigatorProvider;

        private Provider<MadeDecisionViewModelFactory> presenterProvider;

        /**
         * Each provider field is passed by value into the presenterProvider line, so every field
         * it uses must be assigned above it; otherwise MadeDecisionViewModelProviderFactory.create
         * would receive a null field.
         */
        private void initialize(final PostOrderPreferenceModule navigatorFactoryModule, final PostOrderPreferenceDependencies postOrderPreferenceDependencies) {
            this.remoteReplacementRepositoryProvider =
                    new RepositoryProvider(postOrderPreferenceDependencies);
            // Each call to TimerModule.getInstance() makes its own instance, so the timer use case and
            // the view model factory get separate modules.
            this.timerUseCaseProvider =
                    TimerUseCaseFactory.create(TimerModule.getInstance());
            this.analyticsProvider =
                    new AnalyticsProvider2(postOrderPreferenceDependencies);
            this.navigatorProvider =
                    DoubleCheck.provider(ProvideNavigatorFactory.create(navigatorFactoryModule));
            // The presenter field is set as a side effect of this expression and holds the same
            // MadeDecisionViewModelProviderFactory that is passed to provide. Both mapper
            // factories are created once here, at component construction.
            this.presenterProvider = MadeDecisionViewModelFactoryImpl.provide(this.presenter = MadeDecisionViewModelProviderFactory.create(remoteReplacementRepositoryProvider, timerUseCaseProvider, TimerModule.getInstance(),analyticsProvider, PostOrderMapperFactory.create(), PostOrderPreferenceMapperFactory.create(),
                    navigatorProvider));
        }

        private MadeDecisionBottomSheetFragment injectMadeDecisionBottomSheetFragment(MadeDecisionBottomSheetFragment instance) {
            // The factory is resolved at injection time rather than stored on the component, so
            // each inject call makes exactly one presenterProvider.get() call.
            MadeDecisionMembersInjector.injectFactory(instance, presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(MadeDecisionBottomSheetFragment madeDecisionBottomSheetFragment) {
            injectMadeDecisionBottomSheetFragment(madeDecisionBottomSheetFragment);
        }

        
        /**
         * The module and dependencies are not kept in fields; once initialize returns, they are
         * reachable only through the providers built from them.
         */
        private PostOrderPreferenceComponentImpl(PostOrderPreferenceModule navigatorFactoryModule, PostOrderPreferenceDependencies postOrderPreferenceDependencies) {

            initialize(navigatorFactoryModule, postOrderPreferenceDependencies);
        }

        
        /**
         * Serves the ProductReplacementGateway by calling getNavigationProvider() on the
         * dependencies for every get(), without caching; a null return throws
         * NullPointerException.
         */
        private static final class RepositoryProvider implements Provider<ProductReplacementGateway> {
            
            private final PostOrderPreferenceDependencies component;

            
            RepositoryProvider(PostOrderPreferenceDependencies postOrderPreferenceDependencies) {
                this.component = postOrderPreferenceDependencies;
            }

            @Override
            public ProductReplacementGateway get() {
                return Preconditions.checkNotNullFromComponent(component.getNavigationProvider());
            }
        }

        
        /**
         * Calls getAnalytics2() on every get() and throws NullPointerException if it returns null.
         */
        private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
            
            private final PostOrderPreferenceDependencies component;

            
            AnalyticsProvider2(PostOrderPreferenceDependencies postOrderPreferenceDependencies) {
                this.component = postOrderPreferenceDependencies;
            }

            @Override
            public AnalyticsSender get() {
                return Preconditions.checkNotNullFromComponent(component.getAnalytics2());
            }
        }
    }
}
