/*
 * Lists the navigation and control actions the product screen can emit, from opening another
 * product page, note or replacement modals and the image gallery to dismissing and retrying.
 */
package com.calleria.feature_product.presentation

import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.feature_product.contract.ProductPageSpec
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput

sealed interface ProductNavigation {

    class ProductPageAction(val spec: ProductPageSpec) : ProductNavigation

    /**
     * toString is overridden to label the action as a target (ToNoteModal) instead of the
     * generated data-class form.
     */
    data class NoteModalAction(val noteText: String) : ProductNavigation {
        override fun toString(): String {
            return "ToNoteModal(noteText=$noteText)"
        }
    }

     /**
      * A plain class holding an Array, so equality is by reference; startIndex is passed through
      * without a check against imagesUrls.
      */
     class ImageGalleryAction(
        val startIndex: Int,
        val imagesUrls:Array<String>,

    ) : ProductNavigation

    data class ReplacementModalAction(val suggestionScreenInput: ReplacementSuggestionScreenInput) :
        ProductNavigation {
        override fun toString(): String {
            return "ToReplacementModal(suggestionScreenInput=$suggestionScreenInput)"
        }
    }

    class ProductPageArgs(
        val merchantId: Int,
        val sourceType: AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType,
        val position: Int,
        val sourceName: String,
        val productViewType: ProductViewType,
        private val showHeader: Boolean
    ) : ProductNavigation

    /**
     * Stateless singletons; match them with `is` or identity.
     */
    object DismissAction : ProductNavigation

    object RetryAction : ProductNavigation
}
