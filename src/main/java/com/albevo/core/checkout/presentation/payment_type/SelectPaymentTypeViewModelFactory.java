/*
 * Supplies SelectPaymentTypeViewModel instances to Dagger, built from seven collaborators: payment
 * and credit-card use cases, a wallet interactor, a result holder, the user store, an analytics
 * sender and a feature manager. The constructor and the static create only store the seven
 * providers, and nothing is fetched until get runs. get reads each provider once and hands the
 * values to newInstance, which forwards them unchanged to the view model constructor.
 */
package com.albevo.core.checkout.presentation.payment_type;

import com.calleria.store.UserStore;
import com.calleria.wallet.data.ResultHolder;
import com.calleria.wallet.data.WalletInteractor;
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.credit_card.domain.usecase.CreditCardUseCase;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPaymentTypeViewModelFactory
    implements Factory<SelectPaymentTypeViewModel> {
  /**
   * Each provider field maps one-to-one to a view model constructor argument, in the same order.
   */
  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<WalletInteractor> walletInteractorProvider;

  private final Provider<ResultHolder> resultHolderProvider;

  private final Provider<CreditCardUseCase> creditCardUseCaseProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public SelectPaymentTypeViewModelFactory(Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<WalletInteractor> walletInteractorProvider,
      Provider<ResultHolder> resultHolderProvider,
      Provider<CreditCardUseCase> creditCardUseCaseProvider,
      Provider<UserStore> userStoreProvider, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.walletInteractorProvider = walletInteractorProvider;
    this.resultHolderProvider = resultHolderProvider;
    this.creditCardUseCaseProvider = creditCardUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static SelectPaymentTypeViewModelFactory create(
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<WalletInteractor> walletInteractorProvider,
      Provider<ResultHolder> resultHolderProvider,
      Provider<CreditCardUseCase> creditCardUseCaseProvider,
      Provider<UserStore> userStoreProvider, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new SelectPaymentTypeViewModelFactory(paymentUseCaseProvider, walletInteractorProvider, resultHolderProvider, creditCardUseCaseProvider, userStoreProvider, analyticsSenderProvider, featureManagerProvider);
  }

  /**
   * The parameter order must match the view model constructor. All seven arguments have distinct
   * types, so a swap fails to compile, but adding a collaborator means updating the fields, the
   * constructor, create, this method and get together.
   */
  public static SelectPaymentTypeViewModel newInstance(PaymentUseCase paymentUseCase,
      WalletInteractor walletInteractor, ResultHolder resultHolder,
      CreditCardUseCase creditCardUseCase, UserStore userStore, AnalyticsSender analyticsSender, FeatureManager featureToggleManager) {
    return new SelectPaymentTypeViewModel(paymentUseCase, walletInteractor, resultHolder, creditCardUseCase, userStore, analyticsSender, featureToggleManager);
  }

  @Override
  public SelectPaymentTypeViewModel get() {
    // A new view model is constructed on every call. Whether the seven collaborators are shared
    // across calls depends on the bindings behind each provider.
    return newInstance(paymentUseCaseProvider.get(), walletInteractorProvider.get(), resultHolderProvider.get(), creditCardUseCaseProvider.get(), userStoreProvider.get(), analyticsSenderProvider.get(), featureManagerProvider.get());
  }
}
