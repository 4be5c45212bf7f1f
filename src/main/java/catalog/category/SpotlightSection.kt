/*
 * Models a spotlight category section. It is either a main category that holds menu items, or a
 * state that is still loading or has loaded with adapter items. Every variant carries a category
 * id. The main category and the loaded state also supply a description and a text color.
 */
package catalog.category

import app.carousel.AdapterItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.SpotlightMenuCategoryItem

sealed interface SpotlightSection : MerchantCategory, CategoryIdentified {

    data class SpotlightMainCategory(
        val carouselColor: Int?,
        override val description: String,
        override val textColor: Int?,
        override val categoryId: Int,
        val title: String,
        val data: List<SpotlightMenuCategoryItem>,
    ) : SpotlightSection, DescribedCategory

    sealed interface SpotlightState : SpotlightSection {
        /**
         * Holds only the category id, so no title, description or items exist in this state.
         */
        data class Loading(override val categoryId: Int) : SpotlightState

        data class Loaded(
            val carouselColor: Int?,
            val title: String,
            override val description: String,
            override val textColor: Int?,
            override val categoryId: Int,
            val seeAllPill: String,
            val englishTitle: String,
            val data: List<AdapterItem>,
            val index: Int,
        ) : SpotlightState, DescribedCategory

    }
}
