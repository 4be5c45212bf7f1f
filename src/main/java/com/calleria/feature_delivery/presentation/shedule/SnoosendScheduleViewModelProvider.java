/*
 * Builds SnoosendScheduleViewModel instances by pairing a caller-supplied SavedStateHandle with a
 * schedule use case drawn from an injected provider.
 */
package com.calleria.feature_delivery.presentation.shedule;

import androidx.lifecycle.SavedStateHandle;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetScheduleUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnoosendScheduleViewModelProvider   {
  private final Provider<SnoosendGetScheduleUseCase> useCaseProvider;

  public SnoosendScheduleViewModelProvider(
      Provider<SnoosendGetScheduleUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static SnoosendScheduleViewModelProvider create(
      Provider<SnoosendGetScheduleUseCase> useCaseProvider) {
    return new SnoosendScheduleViewModelProvider(useCaseProvider);
  }

  // Takes already-resolved dependencies, so code holding both values can build a view model
  // without providers; get funnels through here as well.
  public static SnoosendScheduleViewModel newViewModel(
      SavedStateHandle savedStateHandle, SnoosendGetScheduleUseCase useCase) {
    return new SnoosendScheduleViewModel(savedStateHandle, useCase);
  }

  // The use case is fetched on each call, so whether view models share one use case depends on how
  // its provider is scoped; the state handle passes through unchanged.
  public SnoosendScheduleViewModel get(SavedStateHandle savedStateHandle) {
    return newViewModel(savedStateHandle, useCaseProvider.get());
  }
}
