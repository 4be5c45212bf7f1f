/*
 * Builds the credit card dependency graph from one CreditCardDependencies object and uses it to
 * inject three fragments. builder returns a factory whose create checks the dependencies for null
 * and constructs the component, and the component's constructor wires a chain of providers. The
 * value of getCoreComponent, typed as AppSettings, feeds the credit card use case. That use case
 * feeds both the cards and card-add view models, and the card-add model also takes the feature
 * toggles. Injection then sets view model providers on the fragments, and it reads the store and
 * toggles from the dependencies each time it runs.
 */
package com.albevo.core.credit_card.di;

import com.albevo.core.credit_card.domain.usecase.CreditCardUseCase;
import com.albevo.core.credit_card.domain.usecase.CreditCardUseCaseFactory;
import com.albevo.core.credit_card.presentation.add.CardAddViewModel;
import com.albevo.core.credit_card.presentation.add.CardAddViewModelFactory;
import com.albevo.core.credit_card.presentation.add.CardAddFragmentMembersInjector;
import com.albevo.core.credit_card.presentation.add.CoreCardAddFragment;
import com.albevo.core.credit_card.presentation.saved.CardsFragment;
import com.albevo.core.credit_card.presentation.saved.CardsViewModel;
import com.albevo.core.credit_card.presentation.saved.CardsFragmentMembersInjector;
import com.albevo.core.credit_card.presentation.saved.CardsViewModelFactory;
import com.albevo.core.credit_card.presentation.verification.CardVerifyFragment;
import com.albevo.core.credit_card.presentation.verification.CardVerifyFragmentMembersInjector;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.creditcard2.AppSettings;

public final class DaggerCreditCardComponent {
  private DaggerCreditCardComponent() {}

  /**
   * Returns a fresh factory on each call; the component itself is built only once create receives
   * the dependencies.
   */
  public static CreditCardComponent.Factory builder() {
    return new Factory();
  }

  private static final class Factory implements CreditCardComponent.Factory {
    @Override
    public CreditCardComponent create(CreditCardDependencies creditCardDependencies) {
      Preconditions.checkNotNull(creditCardDependencies);
      return new CreditCardComponentImpl(creditCardDependencies);
    }
  }

  private static final class CreditCardComponentImpl implements CreditCardComponent {
    private final CreditCardDependencies creditCardDependencies;

    private final CreditCardComponentImpl creditCardComponentImpl = this;

    private Provider<AppSettings> applicationProvider;

    private Provider<CreditCardUseCase> creditCardUseCaseProvider;

    private Provider<CardsViewModel> cardsViewModelProvider;

    private Provider<FeatureManager> featureTogglesProvider;

    private Provider<CardAddViewModel> cardAddViewModelProvider;

    private CreditCardComponentImpl(CreditCardDependencies creditCardDependenciesParam) {
      this.creditCardDependencies = creditCardDependenciesParam;


      // The providers must exist before any inject method runs. initialize sets them once, so
      // every injection through one component shares the same provider objects.
      initialize(creditCardDependenciesParam);

    }

    private void initialize(final CreditCardDependencies creditCardDependenciesParam) {
      this.applicationProvider = new Provider<AppSettings>() {
        @Override
        public AppSettings get() {
          // Reads the dependency on every get rather than once, and checkNotNullFromComponent
          // turns a null result into an exception at that moment.
          return Preconditions.checkNotNullFromComponent(creditCardDependenciesParam.getCoreComponent());
        }
      };
      // Order matters here: each factory receives provider fields assigned earlier in initialize,
      // so moving a line above the line that assigns its input would pass null.
      this.creditCardUseCaseProvider = CreditCardUseCaseFactory.create(applicationProvider);
      this.cardsViewModelProvider = CardsViewModelFactory.create(creditCardUseCaseProvider);
      this.featureTogglesProvider = new Provider<FeatureManager>() {
        @Override
        public FeatureManager get() {
          return Preconditions.checkNotNullFromComponent(creditCardDependenciesParam.getFeatureToggles());
        }
      };
      // Card-add view models reuse the same use case provider as the cards list, plus the toggles
      // provider.
      this.cardAddViewModelProvider = CardAddViewModelFactory.create(creditCardUseCaseProvider, featureTogglesProvider);
    }

    @Override
    public void injectCardsFragment(CardsFragment cardsFragment) {
      injectCardsFragment2(cardsFragment);
    }

    @Override
    public void injectCoreCardAddFragment(CoreCardAddFragment cardAddFragment) {
      injectCoreCardAddFragment2(cardAddFragment);
    }

    @Override
    public void injectCardVerifyFragment(CardVerifyFragment cardVerifyFragment) {
      injectCardVerifyFragment2(cardVerifyFragment);
    }

    private CardsFragment injectCardsFragment2(CardsFragment instance) {
      // Passes the provider itself, not a view model, so the fragment obtains instances by calling
      // get.
      CardsFragmentMembersInjector.injectViewModel(instance, cardsViewModelProvider);
      return instance;
    }

    private CoreCardAddFragment injectCoreCardAddFragment2(CoreCardAddFragment instance) {
      // The store and toggles are fetched from the dependencies at injection time, unlike the view
      // model, which arrives as a provider. A null from either getter throws here.
      CardAddFragmentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(creditCardDependencies.getStore()));
      CardAddFragmentMembersInjector.injectViewModel(instance, cardAddViewModelProvider);
      CardAddFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(creditCardDependencies.getFeatureToggles()));
      return instance;
    }

    private CardVerifyFragment injectCardVerifyFragment2(CardVerifyFragment instance) {
      // Card verification receives only the store; this component sets no view model provider on
      // it.
      CardVerifyFragmentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(creditCardDependencies.getStore()));
      return instance;
    }
  }
}
