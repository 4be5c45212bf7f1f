/*
 * The closed set of one-off events the country selection screen can emit: navigation, returning a
 * choice, errors and confirmation requests. Because it is sealed, a `when` over it can cover every
 * case.
 */
package com.albevo.feature_country.presentation

import com.calleria.ui.ResourceHolder
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.albevo.feature_country_contract.CountryItem

sealed interface Category {
    data object NavigateBack : Category
    data object NavigateToRequestCountry : Category
    data class NavigateToRequestSentSuccess(val behavior: TransactionStatusBehavior) : Category

    /**
     * The country may be null, so a result can carry no selection.
     */
    data class SendSaveResult(val selectedCountry: CountryItem?) : Category

    data class ErrorHappened(val message: ResourceHolder<CharSequence>) : Category
    /**
     * The action to run on confirmation is a lambda, so data class equality compares it by
     * reference.
     */
    data class ShowRequestCountryConfirmationDialog(
        val title: ResourceHolder<CharSequence>, val description: ResourceHolder<CharSequence>,
        val action: () -> Unit,
    ) : Category


}
