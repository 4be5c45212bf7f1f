/*
 * Lists the destinations and actions the cart can request as a sealed interface. A when over it
 * must cover every case or have an else branch. Each case carries the inputs its destination
 * needs, such as launchers, screen inputs, ids and names. ScrollToTop is a singleton carrying no
 * data.
 */
package com.calleria.cart.presentation.cart

import com.albevo.feature_gifting_experience_contract.GiftScreenInput
import com.calleria.cart.presentation.cart.cutlery.CutlerySetLauncher
import com.calleria.login.domain.model.LoginNavigationParams
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.feature_car_plate_contract.presentation.SavedCarsLauncher
import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher
import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput

sealed interface CartNavigationTarget {
    /**
     * A data class, so two OpenLogin values with equal params compare equal. With no argument, it
     * uses a default LoginNavigationParams.
     */
    data class OpenLogin(val params: LoginNavigationParams = LoginNavigationParams()) : CartNavigationTarget
    class OpenNoteEditor(val note: String) : CartNavigationTarget
    class OpenMenuItem(val item: MenuData) : CartNavigationTarget
    /**
     * Only optionalId may be null; bundleId and brandId are required.
     */
    class OpenBundle(
        val bundleId: String,
        val optionalId: String?,
        val brandId: String
    ) : CartNavigationTarget

    class OpenStoreMenu(
        val storeId: Int,
        val isPersonal: Boolean,
        val quantity: Int,
        val merchantName: String,
        val brandId: String
    ) : CartNavigationTarget

    class OpenReplacementSuggestion(val suggestionScreenInput: ReplacementSuggestionScreenInput) :
        CartNavigationTarget

    data object ScrollToTop : CartNavigationTarget
    class OpenAddSpecialRequest(val data: AddSpecialRequestData) : CartNavigationTarget
    class ShareGroupOrder(val launcher: ShareGroupOrderLauncher) : CartNavigationTarget
    class OpenSavedCars(val launcher: SavedCarsLauncher) : CartNavigationTarget
    class OpenGift(val input: GiftScreenInput) : CartNavigationTarget
    class OpenCutlery(val launcher: CutlerySetLauncher) : CartNavigationTarget
    /**
     * Carries the order id and the placing-order flag, together with the merchant id and the
     * business unit's name and id.
     */
    class Checkout(
        val orderId: Int,
        val isPlacingOrder: Boolean,
        val merchantId: Int,
        val businessUnitName: String,
        val businsesUnitId: String
    ) : CartNavigationTarget

}
