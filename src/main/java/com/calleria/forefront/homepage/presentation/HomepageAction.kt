package com.calleria.forefront.homepage.presentation

import com.calleria.cart.presentation.checkout.model.SuccessOrderInfo

/**
 * Actions for the homepage; the object variants carry no data.
 */
sealed interface HomepageAction {
    class SetLoading(val enabled: Boolean) : HomepageAction
    object Back : HomepageAction
    object Refresh : HomepageAction
    object Dismiss : HomepageAction
    object Logout : HomepageAction
    class VerifyPhone(val phone: String) : HomepageAction
    class SelectTab(val tabIndex: Int) : HomepageAction
    object Login : HomepageAction
    class OrderSuccess(val successOrderInfo: SuccessOrderInfo) : HomepageAction
}
