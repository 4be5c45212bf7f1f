/*
 * Assembles the loyalty feature's object graph. A factory checks the two external inputs, and the
 * component built from them wires providers for the cashback repository, the wallet summary source
 * and two view models. It then fills fragments with those providers or with an analytics value.
 * Nothing is read from LoyaltyDependencies or WalletProvider while the component is built; the
 * adapter providers call them only on get.
 */
package com.albevo.feature_loyalty.di;

import cashback.CashbackRepository;
import cashback.CashbackRepository_Factory;

import com.albevo.feature_loyalty.presentation.LoyaltyProgramFragment;
import com.albevo.feature_loyalty.presentation.LoyaltyProgramFragmentMembersInjector;
import com.albevo.feature_loyalty.presentation.LoyaltyProgramViewModel;
import com.albevo.feature_loyalty.presentation.LoyaltyProgramViewModelFactory;
import com.albevo.feature_loyalty.presentation.dashboard.CashbackDashboardFragment;
import com.albevo.feature_loyalty.presentation.dashboard.CashbackDashboardFragmentMembersInjector;
import com.albevo.feature_loyalty.presentation.dashboard.CashbackDashboardViewModel;
import com.albevo.feature_loyalty.presentation.dashboard.CashbackDashboardViewModelFactory;
import com.albevo.feature_loyalty.presentation.stories.StoriesFragment;
import com.albevo.feature_loyalty.presentation.stories.StoriesFragmentMembersInjector;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import repository.LoyaltyProgramRepository;

import app.wallet.di.WalletProvider;

import app.wallet.repository.WalletSummarySource;

/**
 * Component implementation for LoyaltyComponent
 */
public final class DaggerLoyaltyComponent {
   /**
    * Private, so the class serves only as a holder for builder().
    */
   private DaggerLoyaltyComponent() {
   }

   /**
    * Returns a new factory on each call; the component itself is made later by create.
    */
   public static LoyaltyComponent.Factory builder() {
      return new LoyaltyComponentBuilderImpl();
   }

   private static final class LoyaltyComponentBuilderImpl implements LoyaltyComponent.Factory {
      @Override
      public LoyaltyComponent create(LoyaltyDependencies loyaltyDependencies, WalletProvider walletProvider) {
         // Both inputs are rejected up front with a NullPointerException, so a missing dependency
         // fails here rather than at first use.
         Preconditions.checkNotNull(loyaltyDependencies);
         Preconditions.checkNotNull(walletProvider);
         return new LoyaltyComponentImpl(loyaltyDependencies, walletProvider);
      }
   }

   private static final class LoyaltyComponentImpl implements LoyaltyComponent {
      /**
       * Kept because injectStoriesFragment2 reads analytics from it at each injection.
       */
      private final LoyaltyDependencies loyaltyDependencies;
      private final LoyaltyComponentImpl loyaltyComponentImpl = this;
      private Provider<LoyaltyProgramRepository> featureDependencyProvider;
      private Provider<CashbackRepository> cashbackRepositoryProvider;
      private Provider<WalletSummarySource> programRepositoryProvider;
      private Provider<LoyaltyProgramViewModel> loyaltyProgramViewModelProvider;
      private Provider<CashbackDashboardViewModel> cashbackDashboardViewModelProvider;

      private LoyaltyComponentImpl(LoyaltyDependencies loyaltyDependencies, WalletProvider walletProvider) {
         this.loyaltyDependencies = loyaltyDependencies;
         
         initialize(loyaltyDependencies, walletProvider);
      }

      /**
       * Order matters. Each create call receives the current field value, so a provider must be
       * assigned before any line that passes it on; otherwise a null provider would be handed
       * over.
       */
      private void initialize(final LoyaltyDependencies loyaltyDependencies, final WalletProvider walletProvider) {
         this.featureDependencyProvider = new FeatureDependencyProvider(loyaltyDependencies);
         // The cashback repository gets its LoyaltyProgramRepository from
         // loyaltyDependencies.getLoyaltyProgramRepository through FeatureDependencyProvider.
         this.cashbackRepositoryProvider = CashbackRepository_Factory.create(featureDependencyProvider);
         // Wraps walletProvider so walletRepository() is called on each get, not now.
         this.programRepositoryProvider = new ProgramRepositoryProvider(walletProvider);
         this.loyaltyProgramViewModelProvider = LoyaltyProgramViewModelFactory.create(programRepositoryProvider);
         this.cashbackDashboardViewModelProvider = CashbackDashboardViewModelFactory.create(cashbackRepositoryProvider);
      }

      @Override
      public void injectLoyaltyProgramFragment(LoyaltyProgramFragment fragment) {
         // Delegates to a private helper that returns the fragment; the returned value is dropped
         // here.
         injectLoyaltyProgramFragment2(fragment);
      }

      @Override
      public void injectCashbackDashboardFragment(CashbackDashboardFragment fragment) {
         injectCashbackDashboardFragment2(fragment);
      }

      @Override
      public void injectStoriesFragment(StoriesFragment fragment) {
         injectStoriesFragment2(fragment);
      }

      private StoriesFragment injectStoriesFragment2(StoriesFragment instance) {
         // Analytics is looked up at every injection. A null result throws a NullPointerException
         // from checkNotNullFromComponent instead of reaching the fragment.
         StoriesFragmentMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(loyaltyDependencies.getAnalytics()));
         return instance;
      }

      private LoyaltyProgramFragment injectLoyaltyProgramFragment2(LoyaltyProgramFragment instance) {
         // Hands over the provider itself rather than a LoyaltyProgramViewModel instance.
         LoyaltyProgramFragmentMembersInjector.injectViewModel(instance, loyaltyProgramViewModelProvider);
         return instance;
      }

      private CashbackDashboardFragment injectCashbackDashboardFragment2(CashbackDashboardFragment instance) {
         // The dashboard fragment receives cashbackDashboardViewModelProvider, whose chain reaches
         // LoyaltyDependencies only through FeatureDependencyProvider.
         CashbackDashboardFragmentMembersInjector.injectViewModel(instance, cashbackDashboardViewModelProvider);
         return instance;
      }

      /**
       * Adapts LoyaltyDependencies to a Provider: every get calls getLoyaltyProgramRepository
       * again, so this adapter holds no repository of its own.
       */
      private static final class FeatureDependencyProvider implements Provider<LoyaltyProgramRepository> {
         private final LoyaltyDependencies loyaltyDependencies;

         FeatureDependencyProvider(LoyaltyDependencies loyaltyDependencies) {
            this.loyaltyDependencies = loyaltyDependencies;
         }

         @Override
         public LoyaltyProgramRepository get() {
            // A null value fails here through Preconditions.
            return Preconditions.checkNotNullFromComponent(loyaltyDependencies.getLoyaltyProgramRepository());
         }
      }

      /**
       * Adapts WalletProvider.walletRepository() to Provider<WalletSummarySource>. Each get
       * repeats the call and throws a NullPointerException if it returns null.
       */
      private static final class ProgramRepositoryProvider implements Provider<WalletSummarySource> {
         private final WalletProvider dependencies;

         ProgramRepositoryProvider(WalletProvider dependencies) {
            this.dependencies = dependencies;
         }

         @Override
         public WalletSummarySource get() {
            return Preconditions.checkNotNullFromComponent(dependencies.walletRepository());
         }
      }
   }
}
