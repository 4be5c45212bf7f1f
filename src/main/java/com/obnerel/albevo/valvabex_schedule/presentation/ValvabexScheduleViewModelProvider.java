/*
 * Builds ValvabexScheduleViewModel instances from a SavedStateHandle plus two injected providers,
 * one for the schedule use case and one for navigation events. create pulls one value from each
 * provider and passes them to the static newInstance, which calls the constructor. createProvider
 * is the static factory counterpart of the constructor and adds no logic.
 */
package com.obnerel.albevo.valvabex_schedule.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.domain.usecase.ValvabexScheduleUseCase;

import javax.inject.Provider;

public final class ValvabexScheduleViewModelProvider {
  private final Provider<ValvabexScheduleUseCase> useCaseProvider;

  private final Provider<NavigationEvents<ValvabexScheduleNavigationEvent>> navigatorProvider;

  public ValvabexScheduleViewModelProvider(
      Provider<ValvabexScheduleUseCase> useCaseProvider,
      Provider<NavigationEvents<ValvabexScheduleNavigationEvent>> navigatorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static ValvabexScheduleViewModelProvider createProvider(
      Provider<ValvabexScheduleUseCase> useCaseProvider,
      Provider<NavigationEvents<ValvabexScheduleNavigationEvent>> navigatorProvider) {
    return new ValvabexScheduleViewModelProvider(useCaseProvider, navigatorProvider);
  }

  /**
   * Static path for callers that already hold the use case and navigator; the arguments reach the
   * constructor unchanged and in the same order.
   */
  public static ValvabexScheduleViewModel newInstance(SavedStateHandle savedStateHandle,
      ValvabexScheduleUseCase useCase,
      NavigationEvents<ValvabexScheduleNavigationEvent> navigator) {
    return new ValvabexScheduleViewModel(savedStateHandle, useCase, navigator);
  }

  /**
   * Both providers are queried on each call, so whether two view models share a use case or
   * navigator depends on how those providers cache.
   */
  public ValvabexScheduleViewModel create(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle,
        useCaseProvider.get(),
        navigatorProvider.get());
  }
}
