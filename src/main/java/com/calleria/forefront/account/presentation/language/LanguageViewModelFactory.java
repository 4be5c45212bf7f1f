/*
 * Builds LanguageViewModel objects under Dagger's Factory contract from three providers. create
 * stores the providers, get takes one value from each, and newInstance passes those values to the
 * constructor.
 */
package com.calleria.forefront.account.presentation.language;

import com.calleria.forefront.account.domain.profile.usecase.UpdateStringUseCase;
import com.calleria.store.UserStore;
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageViewModelFactory implements Factory<LanguageViewModel> {
  /**
   * Supplies the UpdateStringUseCase that becomes the view model's first constructor argument.
   */
  private final Provider<UpdateStringUseCase> profileUseCaseProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider;

  public LanguageViewModelFactory(Provider<UpdateStringUseCase> profileUseCaseProvider,
      Provider<UserStore> storeProvider, Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.storeProvider = storeProvider;
    this.ramadanTimerUseCaseProvider = ramadanTimerUseCaseProvider;
  }

  public static LanguageViewModelFactory create(Provider<UpdateStringUseCase> profileUseCaseProvider,
      Provider<UserStore> storeProvider, Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider) {
    return new LanguageViewModelFactory(profileUseCaseProvider, storeProvider, ramadanTimerUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without
   * providers; the arguments reach the constructor in the same order.
   */
  public static LanguageViewModel newInstance(UpdateStringUseCase profile, UserStore store,
      RamadanTimerUseCase ramadanTimer) {
    return new LanguageViewModel(profile, store, ramadanTimer);
  }

  @Override
  public LanguageViewModel get() {
    // Calls the providers left to right (profile use case, store, timer use case) and returns a
    // new view model on every call; if any provider throws, the exception propagates and no view
    // model is built.
    return newInstance(profileUseCaseProvider.get(), storeProvider.get(), ramadanTimerUseCaseProvider.get());
  }
}
