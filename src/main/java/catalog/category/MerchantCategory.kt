/*
 * Defines the item types a merchant page lists, from bundle rows and sub-category strips to
 * cashback info. Loading and loaded states come in pairs keyed by the same id, a category id or a
 * branch id, so a loaded item can replace its placeholder. The interface is not sealed, so a
 * `when` over it needs an else branch.
 */
package catalog.category

import bundle3.BundlesHorizontalState
import app.carousel.AdapterItem
import com.calleria.core.merchant.entity.Menu
import com.calleria.merchantPage.presentation.commerce.adapter.items.PopularBrandProductItem

interface MerchantCategory {
    data class BundlesCategory(val state: BundlesHorizontalState): MerchantCategory

    /**
     * Both variants carry categoryId through CategoryIdentified. PopularBrandCategory also has a
     * categoryId but does not implement that interface.
     */
    interface CategoryWithId: MerchantCategory, CategoryIdentified {
        data class Loading(override val categoryId: Int): CategoryWithId

        data class Loaded(
            override val categoryId: Int,
            val title: String,
            val englishTitle: String,
            val data: List<AdapterItem>,
            val index: Int,
            val isHideTitle: Boolean
        ): CategoryWithId

    }

    /**
     * Variants here are keyed by a string branch id, not the integer category id.
     */
    interface MenuCategory: MerchantCategory {
        val branchId: String

        data class Loading(override val branchId: String) : MenuCategory
        data class Loaded(
            override val branchId: String,
            val data: List<Menu>
        ) : MenuCategory

    }

    data class PopularBrandCategory(
        val categoryId: Int,
        val title: String,
        val data: List<PopularBrandProductItem>,
        val index: Int,
        val isHideTitle: Boolean
    ): MerchantCategory

    /**
     * A single shared instance with no data, so every use of it is equal.
     */
    data object HorizontalSubCategories: MerchantCategory

    data class CashBackInfo(
        val singleCartPrice: Double,
        val cashbackMinAmount: Double,
        val hasSameMerchantInCart: Boolean
    ): MerchantCategory
}
