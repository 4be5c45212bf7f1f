/*
 * Wires the schedule screen's object graph. builder returns a factory whose create takes the
 * external dependencies and builds a fresh module and component. The component links a
 * KMMUseCaseProvider source, a use case, a navigator, a view-model provider and a view-model
 * factory. The use case and navigator are wrapped in DoubleCheck, so each component creates them
 * at most once and returns the same instances on every later request. inject is the component's
 * single entry point and writes the view-model factory into the fragment.
 */
package com.obnerel.albevo.valvabex_schedule.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.domain.usecase.ValvabexScheduleUseCase;
import com.obnerel.albevo.valvabex_schedule.presentation.ValvabexScheduleFragment;
import com.obnerel.albevo.valvabex_schedule.presentation.ValvabexScheduleFragmentInjector;
import com.obnerel.albevo.valvabex_schedule.presentation.ValvabexScheduleNavigationEvent;
import com.obnerel.albevo.valvabex_schedule.presentation.ValvabexScheduleView;
import com.obnerel.albevo.valvabex_schedule.presentation.ValvabexScheduleViewModelFactoryImpl;
import com.obnerel.albevo.valvabex_schedule.presentation.ValvabexScheduleViewModelProvider;

public final class DaggerValvabexScheduleComponent {
  /**
   * Private constructor: the class is used only through builder.
   */
  private DaggerValvabexScheduleComponent() {
  }

  /**
   * Each call returns a new factory. Each create on that factory yields an independent component
   * with its own cached use case and navigator.
   */
  public static ValvabexScheduleComponent.Factory builder() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements ValvabexScheduleComponent.Factory {
    @Override
    public ValvabexScheduleComponent create(ValvabexScheduleDependencies dependencies) {
      // Rejects a null dependencies object immediately, instead of failing later when the
      // KMMUseCaseProvider is first requested.
      dagger.internal.Preconditions.checkNotNull(dependencies);
      // A new ValvabexScheduleModule is made per component, so two components never share a module
      // instance.
      return new ScheduleComponentImpl(new ValvabexScheduleModule(), dependencies);
    }
  }

  private static final class ScheduleComponentImpl implements ValvabexScheduleComponent {
    private final ScheduleComponentImpl self = this;

    private dagger.internal.Provider<KMMUseCaseProvider> kmmProvider;

    private dagger.internal.Provider<ValvabexScheduleUseCase> useCaseProvider;

    private dagger.internal.Provider<NavigationEvents<ValvabexScheduleNavigationEvent>> navigatorProvider;

    private ValvabexScheduleViewModelProvider viewModelProvider;

    private dagger.internal.Provider<ValvabexScheduleView> viewModelHolderProvider;

    private ScheduleComponentImpl(ValvabexScheduleModule moduleProvider,
        ValvabexScheduleDependencies dependencies) {

      initialize(moduleProvider, dependencies);
    }

    private void initialize(final ValvabexScheduleModule moduleProvider,
        final ValvabexScheduleDependencies dependencies) {
      // Not cached: each get asks dependencies for the KMMUseCaseProvider again.
      this.kmmProvider = new KMMUseCaseProviderProvider(dependencies);
      // DoubleCheck caches the first result, and this line is kmmProvider's only consumer. As a
      // result, dependencies is asked for the KMMUseCaseProvider once, lazily, when the use case
      // is first needed.
      this.useCaseProvider = dagger.internal.DoubleCheck.provider(ValvabexScheduleUseCaseProvider.create(moduleProvider, kmmProvider));
      // Cached per component, so every get on navigatorProvider returns the same navigator
      // instance.
      this.navigatorProvider = dagger.internal.DoubleCheck.provider(ValvabexScheduleNavigatorProvider.create(moduleProvider));
      // Order matters here: each of these lines reads a field assigned on an earlier line, and
      // moving one above its input would pass null.
      this.viewModelProvider = ValvabexScheduleViewModelProvider.createProvider(useCaseProvider, navigatorProvider);
      this.viewModelHolderProvider = ValvabexScheduleViewModelFactoryImpl.createFactoryProvider(viewModelProvider);
    }

    @Override
    public void inject(ValvabexScheduleFragment fragment) {
      injectFragment(fragment);
    }

    private ValvabexScheduleFragment injectFragment(ValvabexScheduleFragment instance) {
      // Resolves the view-model factory once per injection. Whether repeated injections receive
      // the same factory depends on the provider that createFactoryProvider returns.
      ValvabexScheduleFragmentInjector.injectViewModelFactory(instance, viewModelHolderProvider.get());
      return instance;
    }

    /**
     * Adapts the external dependencies object into a provider, so the graph can consume it like
     * any other binding.
     */
    private static final class KMMUseCaseProviderProvider implements dagger.internal.Provider<KMMUseCaseProvider> {
      private final ValvabexScheduleDependencies dependencies;

      KMMUseCaseProviderProvider(ValvabexScheduleDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public KMMUseCaseProvider get() {
        // Throws if dependencies returns null, so a missing KMMUseCaseProvider surfaces here on
        // first use rather than inside the module's use-case method.
        return dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getKmmUseCaseProvider());
      }
    }
  }
}
