/*
 * Builds the object graph for the add-note, replacement-suggestion and replacement-search bottom
 * sheets. builder returns a factory whose create checks the external dependencies, pairs them with
 * a fresh PreOrderNavigationModule and wires every provider once in initialize. Each inject method
 * then fetches the screen's view-model factory from its provider and writes it into the fragment.
 * Navigators are memoized per component with DoubleCheck. The gateway, string provider and
 * analytics are read from the dependencies again on each get().
 */
package com.albevo.feature_pre_order_preference.di;

import app.replacement.ProductReplacementGateway;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_pre_order_preference.presentation.addNote.AddNoteBottomSheetFragment;
import com.albevo.feature_pre_order_preference.presentation.addNote.AddNoteMembersInjector;
import com.albevo.feature_pre_order_preference.presentation.addNote.AddNoteNavigation;
import com.albevo.feature_pre_order_preference.presentation.addNote.AddNoteViewModelFactory;
import com.albevo.feature_pre_order_preference.presentation.addNote.AddNoteViewModelFactoryImpl;
import com.albevo.feature_pre_order_preference.presentation.addNote.AddNoteViewModelProviderFactory;
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionBottomSheetFragment;
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionFactoryImpl;
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionFragmentMembersInjector;
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionNavigation;
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionStoreFactory;
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionView;
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionViewModelProvider;
import com.albevo.feature_pre_order_preference.presentation.search.ReplacementSearchActions;
import com.albevo.feature_pre_order_preference.presentation.search.ReplacementSearchBottomSheetFragment;
import com.albevo.feature_pre_order_preference.presentation.search.ReplacementSearchFactoryImpl;
import com.albevo.feature_pre_order_preference.presentation.search.ReplacementSearchFragmentMembersInjector;
import com.albevo.feature_pre_order_preference.presentation.search.ReplacementSearchNavEvent;
import com.albevo.feature_pre_order_preference.presentation.search.ReplacementSearchViewModelProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import strings.StringProvider;

public final class DaggerPreOrderPreferenceComponent {
  private DaggerPreOrderPreferenceComponent() {
  }

  public static PreOrderComponent.Factory builder() {
    return new PreOrderPreferenceComponentBuilder();
  }

  /**
   * Creates a new component on each call, so each component also gets its own
   * PreOrderNavigationModule and therefore its own cached navigators.
   */
  private static final class PreOrderPreferenceComponentBuilder implements PreOrderComponent.Factory {
    @Override
    public PreOrderComponent create(PreOrderPreferenceDependencies dependencies) {
      // A null dependencies argument fails here with a NullPointerException, rather than later
      // when a provider first calls a getter on it.
      Preconditions.checkNotNull(dependencies);
      return new PreOrderPreferenceComponentImpl(new PreOrderNavigationModule(), dependencies);
    }
  }

  /**
   * Holds one provider or view-model factory per binding. Every field is set once in initialize,
   * called from the constructor, and none is reassigned afterwards.
   */
  private static final class PreOrderPreferenceComponentImpl implements PreOrderComponent {
    private final PreOrderPreferenceComponentImpl componentImpl = this;

    /**
     * Delegates to dependencies.getUseCase() on each get(). Both the suggestion and the search
     * view-model providers share it.
     */
    private Provider<ProductReplacementGateway> kmmUseCaseProvider;

    private Provider<StringProvider> configProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() calls the module and every later get() on this
     * component returns that same navigator. The replacement and search navigators behave the same
     * way.
     */
    private Provider<NavigationEvents<AddNoteNavigation>> addNoteNavigatorProvider;

    private AddNoteViewModelProviderFactory addNoteViewModelFactory;

    private Provider<AddNoteViewModelFactory> addNoteFactoryProvider;

    private Provider<NavigationEvents<ReplacementSuggestionNavigation>> replacementNavigatorProvider;

    private ReplacementSuggestionViewModelProvider replacementViewModelFactory;

    private Provider<ReplacementSuggestionView> replacementFactoryProvider;

    private Provider<NavigationEvents<ReplacementSearchNavEvent>> searchNavigatorProvider;

    private ReplacementSearchViewModelProvider searchViewModelFactory;

    private Provider<ReplacementSearchActions> searchFactoryProvider;

    private PreOrderPreferenceComponentImpl(PreOrderNavigationModule preOrderNavigationModuleParam,
        PreOrderPreferenceDependencies preOrderPreferenceDependenciesParam) {

      initialize(preOrderNavigationModuleParam, preOrderPreferenceDependenciesParam);

    }

    /**
     * Assignment order matters because each create call captures the current field value, so a
     * provider must be assigned before any factory that takes it. For example, if
     * addNoteViewModelFactory were built before addNoteNavigatorProvider was set, it would hold a
     * null provider and fail on the first add-note injection.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PreOrderNavigationModule preOrderNavigationModuleParam,
        final PreOrderPreferenceDependencies preOrderPreferenceDependenciesParam) {

      this.kmmUseCaseProvider = new KmmUseCaseProviderImpl(preOrderPreferenceDependenciesParam);
      this.configProvider = new ConfigProviderImpl(preOrderPreferenceDependenciesParam);
      this.analyticsProvider = new AnalyticsProviderImpl(preOrderPreferenceDependenciesParam);
      this.addNoteNavigatorProvider = DoubleCheck.provider(AddNoteNavigatorFactory.create(preOrderNavigationModuleParam));
      this.addNoteViewModelFactory = AddNoteViewModelProviderFactory.create(addNoteNavigatorProvider);
      this.addNoteFactoryProvider = AddNoteViewModelFactoryImpl.provide(addNoteViewModelFactory);
      this.replacementNavigatorProvider = DoubleCheck.provider(ReplacementNavigatorFactory.create(preOrderNavigationModuleParam));
      this.replacementViewModelFactory = ReplacementSuggestionViewModelProvider.create(kmmUseCaseProvider, ReplacementSuggestionStoreFactory.create(), configProvider, analyticsProvider, replacementNavigatorProvider);
      this.replacementFactoryProvider = ReplacementSuggestionFactoryImpl.create(replacementViewModelFactory);
      this.searchNavigatorProvider = DoubleCheck.provider(SearchNavigatorFactory.create(preOrderNavigationModuleParam));
      // Search shares the gateway and analytics providers with the suggestion screen, but it has
      // its own navigator and takes no string provider.
      this.searchViewModelFactory = ReplacementSearchViewModelProvider.create(kmmUseCaseProvider, ReplacementSuggestionStoreFactory.create(), analyticsProvider, searchNavigatorProvider);
      this.searchFactoryProvider = ReplacementSearchFactoryImpl.create(searchViewModelFactory);
    }

    /**
     * These public entry points are required by PreOrderComponent. Each forwards to a private
     * helper that performs the field write and returns the same fragment.
     */
    @Override
    public void injectSearch(ReplacementSearchBottomSheetFragment fragment) {
      injectReplacementSearch(fragment);
    }

    @Override
    public void injectSuggestion(ReplacementSuggestionBottomSheetFragment fragment) {
      injectReplacementSuggestion(fragment);
    }

    @Override
    public void injectAddNote(AddNoteBottomSheetFragment fragment) {
      injectAddNote2(fragment);
    }

    /**
     * Calls searchFactoryProvider.get() on each injection, so whether fragments share one factory
     * depends on that provider. The returned fragment is the argument itself.
     */
    private ReplacementSearchBottomSheetFragment injectReplacementSearch(ReplacementSearchBottomSheetFragment instance) {
      ReplacementSearchFragmentMembersInjector.injectViewModelFactory(instance, searchFactoryProvider.get());
      return instance;
    }

    private ReplacementSuggestionBottomSheetFragment injectReplacementSuggestion(ReplacementSuggestionBottomSheetFragment instance) {
      ReplacementSuggestionFragmentMembersInjector.injectViewModelFactory(instance, replacementFactoryProvider.get());
      return instance;
    }

    /**
     * Writes the factory into the fragment's viewModelFactory field through
     * AddNoteMembersInjector. addNoteFactoryProvider comes from InstanceFactory, so every add-note
     * fragment injected by this component receives the same AddNoteViewModelFactoryImpl.
     */
    private AddNoteBottomSheetFragment injectAddNote2(AddNoteBottomSheetFragment instance) {
      AddNoteMembersInjector.injectFactory(instance, addNoteFactoryProvider.get());
      return instance;
    }

    /**
     * Adapts the external dependencies to a Provider without caching: each get() calls
     * getUseCase() again and throws a NullPointerException if it returns null. ConfigProviderImpl
     * and AnalyticsProviderImpl below follow the same pattern for getStringProvider and
     * getAnalytics.
     */
    private static final class KmmUseCaseProviderImpl implements Provider<ProductReplacementGateway> {
      private final PreOrderPreferenceDependencies preOrderPreferenceDependencies;

      KmmUseCaseProviderImpl(PreOrderPreferenceDependencies preOrderPreferenceDependenciesParam) {
        this.preOrderPreferenceDependencies = preOrderPreferenceDependenciesParam;
      }

      @Override
      public ProductReplacementGateway get() {
        return Preconditions.checkNotNullFromComponent(preOrderPreferenceDependencies.getUseCase());
      }
    }

    private static final class ConfigProviderImpl implements Provider<StringProvider> {
      private final PreOrderPreferenceDependencies preOrderPreferenceDependencies;

      ConfigProviderImpl(PreOrderPreferenceDependencies preOrderPreferenceDependenciesParam) {
        this.preOrderPreferenceDependencies = preOrderPreferenceDependenciesParam;
      }

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNullFromComponent(preOrderPreferenceDependencies.getStringProvider());
      }
    }

    private static final class AnalyticsProviderImpl implements Provider<AnalyticsSender> {
      private final PreOrderPreferenceDependencies preOrderPreferenceDependencies;

      AnalyticsProviderImpl(PreOrderPreferenceDependencies preOrderPreferenceDependenciesParam) {
        this.preOrderPreferenceDependencies = preOrderPreferenceDependenciesParam;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(preOrderPreferenceDependencies.getAnalytics());
      }
    }
  }
}
