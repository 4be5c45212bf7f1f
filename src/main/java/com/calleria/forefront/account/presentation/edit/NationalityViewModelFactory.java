/*
 * Builds NationalityViewModel instances that need a SavedStateHandle known only at creation time,
 * plus a ProfileUseCase from the Dagger graph. createViewModel joins the caller's handle with a
 * freshly resolved use case and passes both to the static newNationalityViewModel.
 */
package com.calleria.forefront.account.presentation.edit;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.forefront.account.domain.profile.usecase.ProfileUseCase;

import javax.inject.Provider;

public final class NationalityViewModelFactory {
    private final Provider<ProfileUseCase> useCaseProvider;

    public NationalityViewModelFactory(Provider<ProfileUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public NationalityViewModel createViewModel(SavedStateHandle handle) {
        // The handle comes from the caller, while the use case is resolved anew on each call.
        return newNationalityViewModel(handle, useCaseProvider.get());
    }

    public static NationalityViewModelFactory create(Provider<ProfileUseCase> useCaseProvider) {
        return new NationalityViewModelFactory(useCaseProvider);
    }

    public static NationalityViewModel newNationalityViewModel(SavedStateHandle handle,
                                                               ProfileUseCase useCase) {
        return new NationalityViewModel(handle, useCase);
    }
}
