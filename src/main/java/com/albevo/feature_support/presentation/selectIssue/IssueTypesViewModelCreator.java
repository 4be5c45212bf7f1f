/*
 * Builds IssueTypesViewModel instances from a SavedStateHandle given per call, plus a support use
 * case and an issue-event navigator taken from stored providers. get draws one value from each
 * provider and hands them, with the handle, to the static createViewModel, which only calls the
 * constructor. newInstance is a static equivalent of the constructor.
 */
package com.albevo.feature_support.presentation.selectIssue;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.utils.navigation.NavigationEvents;

import javax.inject.Provider;

import support.SupportUseCase;

/**
 * Creates the IssueTypesViewModel by providing its dependencies.
 */
public final class IssueTypesViewModelCreator {
  private final Provider<SupportUseCase> repositoryProvider;

  private final Provider<NavigationEvents<SelectIssueEvent>> navigatorProvider;

  public IssueTypesViewModelCreator(
      Provider<SupportUseCase> repositoryProvider,
      Provider<NavigationEvents<SelectIssueEvent>> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Calls get on both providers every time. Whether two view models share a use case or navigator
   * therefore depends on how those providers are scoped.
   */
  public IssueTypesViewModel get(SavedStateHandle savedStateHandle) {
    return createViewModel(
        savedStateHandle, repositoryProvider.get(), navigatorProvider.get());
  }

  public static IssueTypesViewModelCreator newInstance(
      Provider<SupportUseCase> repositoryProvider,
      Provider<NavigationEvents<SelectIssueEvent>> navigatorProvider) {
    return new IssueTypesViewModelCreator(repositoryProvider, navigatorProvider);
  }

  /**
   * Passes the handle first, then the repository and navigator, matching the IssueTypesViewModel
   * constructor order. A view model can be built here without any providers.
   */
  public static IssueTypesViewModel createViewModel(
      SavedStateHandle savedStateHandle,
      SupportUseCase repository, NavigationEvents<SelectIssueEvent> navigator) {
    return new IssueTypesViewModel(savedStateHandle, repository, navigator);
  }
}
