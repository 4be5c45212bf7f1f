/*
 * Holds the DeleteAccountViewModel Provider and offers a static method that writes such a Provider
 * into a DeleteAccountReasonFragment field.
 */
package com.calleria.forefront.account.presentation.delete.reason;

import com.calleria.forefront.account.presentation.delete.DeleteAccountViewModel;

import javax.inject.Provider;

public final class DeleteAccountReasonFragment_MembersInjector {
    private final Provider<DeleteAccountViewModel> viewModelProvider;

    public DeleteAccountReasonFragment_MembersInjector(
            Provider<DeleteAccountViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static void injectViewModelProvider(DeleteAccountReasonFragment instance,
                                               Provider<DeleteAccountViewModel> viewModelProvider) {
        // The Provider itself is stored, so the fragment chooses when to call get(); the field
        // cannot be private for this write to compile.
        instance.viewModelProvider = viewModelProvider;
    }
}
