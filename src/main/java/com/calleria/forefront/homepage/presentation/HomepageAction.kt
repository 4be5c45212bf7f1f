/*
 * Actions the homepage can emit, from screen control such as loading, refresh, tab selection and
 * logout to navigation targets; variants without data are singletons, and the rest carry the one
 * value the action needs.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.cart.presentation.checkout.model.SuccessOrderInfo

sealed interface HomepageAction {
    class SetLoading(val enabled: Boolean) : HomepageAction
    object Back : HomepageAction
    object Refresh : HomepageAction
    object Dismiss : HomepageAction
    object Logout : HomepageAction
    class VerifyPhone(val phone: String) : HomepageAction
    /**
     * tabIndex is passed on as given; no range is checked here.
     */
    class SelectTab(val tabIndex: Int) : HomepageAction
    object Login : HomepageAction
    class OrderSuccess(val successOrderInfo: SuccessOrderInfo) : HomepageAction
    /** The home feed's own destinations. */
    class OpenAddressSelection(val isCancelable: Boolean) : HomepageAction
    object OpenRegistration : HomepageAction
    class OpenMerchant(val merchantId: Int) : HomepageAction
    class OpenDeepLink(val deepLink: String) : HomepageAction
    object OpenSearch : HomepageAction
    object OpenNotifications : HomepageAction
    object OpenOrders : HomepageAction
    object OpenWallet : HomepageAction
}
