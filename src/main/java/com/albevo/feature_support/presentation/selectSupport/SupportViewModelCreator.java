/*
 * Builds SupportViewModel instances from a SavedStateHandle given per call plus a support use case
 * and a support navigator held as providers. get resolves both providers each time and passes the
 * values, after the handle, to the static createViewModel, which only calls the constructor.
 * newInstance mirrors the constructor.
 */
package com.albevo.feature_support.presentation.selectSupport;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.utils.navigation.NavigationEvents;

import javax.inject.Provider;

import support.SupportUseCase;

/**
 * Creates the SupportViewModel by providing its dependencies.
 */
public final class SupportViewModelCreator {
  private final Provider<SupportUseCase> repositoryProvider;
  private final Provider<NavigationEvents<SupportNavigation>> navigatorProvider;

  public SupportViewModelCreator(
      Provider<SupportUseCase> repositoryProvider,
      Provider<NavigationEvents<SupportNavigation>> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Fetches fresh values from both providers on every call. Sharing between view models depends on
   * how those providers are scoped.
   */
  public SupportViewModel get(SavedStateHandle savedStateHandle) {
    return createViewModel(
        savedStateHandle, repositoryProvider.get(), navigatorProvider.get());
  }

  public static SupportViewModelCreator newInstance(
      Provider<SupportUseCase> repositoryProvider,
      Provider<NavigationEvents<SupportNavigation>> navigatorProvider) {
    return new SupportViewModelCreator(repositoryProvider, navigatorProvider);
  }

  public static SupportViewModel createViewModel(
      SavedStateHandle savedStateHandle,
      SupportUseCase repository, NavigationEvents<SupportNavigation> navigator) {
    return new SupportViewModel(
        savedStateHandle, repository, navigator);
  }
}
