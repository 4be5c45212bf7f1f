/*
 * Defines the closed set of one-shot events the merchant page emits, covering messages,
 * navigation, group orders, sharing and dialogs. Because the interface is sealed, a when over it
 * can cover every subtype without an else branch.
 */
package com.calleria.merchantPage.presentation.page

import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.merchantPage.presentation.commerce.MerchantPromoDialogData
import com.albevo.feature_group_order_contract.GuestGroupOrderLauncher
import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher

/**
 * Most subtypes are plain classes compared by identity, so two events with the same fields are
 * still distinct. The object subtypes are singletons.
 */
sealed interface MerchantPageEvent {
    class ShowMessage(val message: String) : MerchantPageEvent
    class OpenBrandPage(val label: String?, val brandId: String, val sourceType: String) : MerchantPageEvent
    object CloseScreen : MerchantPageEvent
    /**
     * Retry stays a class rather than an object, so each instance is a separate event. The
     * annotation silences the lint that would suggest making it an object.
     */
    @Suppress("CanSealedSubClassBeObject")
    class Retry : MerchantPageEvent
    class OpenCategory(val categoryId: Int, val categoryType: CategoryViewType, val title: String?) : MerchantPageEvent
    class OpenProductList(val sectionId: Int?, val position: Int, val categoryName: String, val subtitle: String?, val description: String?, val imageUrl: String?) : MerchantPageEvent
    class OpenMerchantById(val merchantId: Int) : MerchantPageEvent
    class OpenProduct(val productId: Int, val sourceType: String) : MerchantPageEvent
    class OpenBundle(val title: String?, val bundleId: String, val brandId: String) : MerchantPageEvent
    class OpenAllBundles(val brandId: String, val branchId: String?, val sourceType: String) : MerchantPageEvent
    class OpenMerchant(val merchantId: Int, val merchantName: String) : MerchantPageEvent
    /**
     * This is the only data class here, so two instances with the same merchantId are equal.
     */
    data class ToFavoriteProduct(val merchantId: Int) : MerchantPageEvent
    object Login : MerchantPageEvent
    object ReloadPage : MerchantPageEvent
    class StartGuestGroupOrder(val guestGroupOrderLauncher: GuestGroupOrderLauncher) : MerchantPageEvent
    class StartShareGroupOrder(val shareGroupOrderLauncher: ShareGroupOrderLauncher) : MerchantPageEvent
    class OpenProductReplacement(val newProductId: String, val businessUnitId: String) : MerchantPageEvent
    class OpenReviews(val merchantId: Int, val sourceType: String) : MerchantPageEvent
    class ShowPromoDialog(val dialogData: MerchantPromoDialogData) : MerchantPageEvent
    class ShareGroupOrder(val shareGroupOrderLauncher: ShareGroupOrderLauncher) : MerchantPageEvent
    class ShareMerchant(val merchantName: String?, val businessUnitId: String, val sourceType: String) : MerchantPageEvent
    class OpenBranch(val merchantId: Int, val branchId: String, val brandId: String, val merchantName: String) : MerchantPageEvent
}
