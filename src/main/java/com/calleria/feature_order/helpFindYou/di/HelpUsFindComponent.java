/*
 * Wires the help-us-find dialog. A Factory takes a HelpUsFindDependencies object and returns a
 * component whose constructor builds its chain of providers once. Providers that read deps do so
 * lazily, so a missing dependency fails only when something first calls get, not at creation.
 * Injecting a dialog stores the view-model provider in it rather than a built view model, so the
 * dialog controls when view models are built.
 */
package com.calleria.feature_order.helpFindYou.di;

import com.calleria.feature_order.helpFindYou.HelpUsFindDialog;
import com.calleria.feature_order.helpFindYou.HelpUsFindDialogMembersInjector;
import com.calleria.feature_order.helpFindYou.HelpUsFindViewModel;
import com.calleria.feature_order.helpFindYou.HelpUsFindViewModelFactory;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderEligibilityChecker;
import com.albevo.featuretoggle.FeatureManager;
import app.remote.ProviderFactory;
import app.remote.RemoteFetcher;
import helpfind.RemoteRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpUsFindComponent {
  private HelpUsFindComponent() {
  }

  // Returns a new stateless factory on each call; this is the entry point because the outer class
  // has only a private constructor.
  public static HelpUsFindComponent2.Factory builder() {
    return new Factory();
  }

  private static final class Factory implements HelpUsFindComponent2.Factory {
    @Override
    public HelpUsFindComponent2 create(HelpUsFindDependencies deps) {
      // A null deps throws NullPointerException here, before any provider is built.
      Preconditions.checkNotNull(deps);
      return new HelpUsFindComponentImpl(deps);
    }
  }

  private static final class HelpUsFindComponentImpl implements HelpUsFindComponent2 {
    private final HelpUsFindComponentImpl self = this;

    private Provider<RemoteRepository> apiProvider;

    private Provider<KMMUseCaseProvider> kmmUseCaseProviderSource;

    private Provider<OrderEligibilityChecker> useCaseSource;

    private Provider<FeatureManager> featureToggleSource;

    private Provider<RemoteFetcher> repositoryProvider;

    private Provider<HelpUsFindViewModel> viewModelProvider;

    /**
     * The create calls capture the provider passed to them at this moment, so each input must be
     * assigned before the factory that takes it. For example, repositoryProvider needs
     * apiProvider, and viewModelProvider needs all three sources; reordering would hand null to a
     * factory.
     */
    private void initialize(final HelpUsFindDependencies deps) {
      this.apiProvider = new ApiServiceProvider(deps);
      this.repositoryProvider = ProviderFactory.create(apiProvider);
      this.kmmUseCaseProviderSource = new KmmUseCaseProviderProvider(deps);
      // SingleCheck caches the first OrderEligibilityChecker it gets, so all view models from this
      // component share one checker; the other two inputs are not cached here.
      this.useCaseSource = SingleCheck.provider(HelpUsFindUseCaseFactory.create(kmmUseCaseProviderSource));
      this.featureToggleSource = new HelpUsFindFeatureToggleProvider(deps);
      this.viewModelProvider = HelpUsFindViewModelFactory.create(repositoryProvider, useCaseSource, featureToggleSource);
    }

    @Override
    public void inject(HelpUsFindDialog dialog) {
      injectHelpUsFindDialog(dialog);
    }

    private HelpUsFindComponentImpl(HelpUsFindDependencies deps) {
      initialize(deps);
    }

    private HelpUsFindDialog injectHelpUsFindDialog(HelpUsFindDialog instance) {
      // Passes the provider itself, so the dialog decides when and how often a view model is
      // built.
      HelpUsFindDialogMembersInjector.injectViewModelProvider(instance, viewModelProvider);
      return instance;
    }

    private static final class ApiServiceProvider implements Provider<RemoteRepository> {
      private final HelpUsFindDependencies deps;

      ApiServiceProvider(HelpUsFindDependencies deps) {
        this.deps = deps;
      }

      @Override
      public RemoteRepository get() {
        // Reads the repository from deps on each get and throws NullPointerException if deps
        // returns null.
        return Preconditions.checkNotNullFromComponent(deps.getRepository());
      }
    }

    /**
     * Performs the same lazy lookup as ApiServiceProvider, for the KMMUseCaseProvider that the
     * use-case factory consumes.
     */
    private static final class KmmUseCaseProviderProvider implements Provider<KMMUseCaseProvider> {
      private final HelpUsFindDependencies deps;

      KmmUseCaseProviderProvider(HelpUsFindDependencies deps) {
        this.deps = deps;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(deps.getUseCaseProvider());
      }
    }

    private static final class HelpUsFindFeatureToggleProvider implements Provider<FeatureManager> {
      private final HelpUsFindDependencies deps;

      HelpUsFindFeatureToggleProvider(HelpUsFindDependencies deps) {
        this.deps = deps;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(deps.getFeatureToggles());
      }
    }
  }
}
