/*
 * Models spotlight categories as a sealed hierarchy of a fully built images category and a
 * SpotlightState lifecycle. Only SpotlightImagesMainCategory and Loaded implement
 * DescribedCategory, so only they expose a description and a text color.
 */
package catalog.category

import app.carousel.AdapterItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.SpotlightMenuCategoryItem

sealed interface SpotlightMainCategory : MerchantCategory, CategoryIdentified {

    data class SpotlightImagesMainCategory(
        val carouselColor: Int?,
        val rightImage: String,
        val leftImage: String,
        val title: SpotlightTitle,
        override val description: String,
        override val textColor: Int?,
        override val categoryId: Int,
        val data: List<SpotlightMenuCategoryItem>
    ) : SpotlightMainCategory, DescribedCategory

    /**
     * SpotlightState is nested and extends SpotlightMainCategory, so Loading and Loaded are
     * matched in the same exhaustive when.
     */
    sealed interface SpotlightState : SpotlightMainCategory {

        /**
         * Unlike SpotlightImagesMainCategory, this holds generic AdapterItem data and adds
         * englishTitle and index.
         */
        data class Loaded(
            val carouselColor: Int?,
            override val description: String,
            override val textColor: Int?,
            override val categoryId: Int,
            val rightImage: String,
            val leftImage: String,
            val title: SpotlightTitle,
            val englishTitle: String,
            val data: List<AdapterItem>,
            val index: Int
        ) : SpotlightState, DescribedCategory

        /**
         * This carries only categoryId, so nothing else can be read until the state becomes
         * Loaded.
         */
        data class Loading(
            override val categoryId: Int
        ) : SpotlightState
    }
}
