/*
 * Models the four shapes a main merchant category can take as a sealed hierarchy, so a when over
 * MainCategory covers every case without an else branch. Every case has a title, a hide-title flag
 * and a categoryId that overrides a supertype member. The cases differ only in how their items are
 * held. The three variant cases each expose a shared Empty instance, while DefaultMainCategory has
 * none.
 */
package catalog.category

import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.VariantOrientation
import com.calleria.merchantPage.presentation.commerce.adapter.items.MenuItem2
import com.calleria.merchantPage.presentation.commerce.adapter.items.ThirdVariantSecondaryCategoryItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.VariantCategoryItem

sealed interface MainCategory : MerchantCategory, CategoryIdentified {

    /**
     * This is the only case with englishTitle and isCollapsible, and the only one holding
     * MenuItem2 items.
     */
    data class DefaultMainCategory(
        val title: String,
        val isHideTitle: Boolean,
        override val categoryId: Int,
        val items: List<MenuItem2>,
        val englishTitle: String,
        val isCollapsible: Boolean
    ) : MainCategory

    /**
     * This has the same fields as SecondVariantMainCategory, but because the two are separate data
     * classes, equal field values still compare unequal across them.
     */
    data class FirstVariantMainCategory(
        val title: String,
        val isHideTitle: Boolean,
        override val categoryId: Int,
        val items: List<VariantCategoryItem>
    ) : MainCategory {

        companion object {
            /**
             * Built with a blank title, a hide flag of false, categoryId 0 and no items, so data
             * class equality can detect it.
             */
            val Empty = FirstVariantMainCategory(
                "",
                false,
                0,
                emptyList()
            )
        }
    }

    data class SecondVariantMainCategory(
        val title: String,
        val isHideTitle: Boolean,
        override val categoryId: Int,
        val items: List<VariantCategoryItem>
    ) : MainCategory {

        companion object {
            val Empty = SecondVariantMainCategory(
                "",
                false,
                0,
                emptyList()
            )
        }
    }

    /**
     * Items are split into one mainItem and a list of secondaryItems, with mainItem paired with a
     * VariantOrientation.
     */
    data class ThirdVariantMainCategory(
        val title: String,
        val isHideTitle: Boolean,
        override val categoryId: Int,
        val secondaryItems: List<ThirdVariantSecondaryCategoryItem>,
        val mainItem: VariantCategoryItem,
        val mainImageOrientation: VariantOrientation
    ) : MainCategory {

        companion object {
            /**
             * Empty needs a concrete mainItem, so it builds a VariantCategoryItem from zero, a
             * blank string and CategoryViewType.MainCategory, and sets the orientation to LEFT.
             */
            val Empty = ThirdVariantMainCategory(
                "",
                false,
                0,
                emptyList(),
                VariantCategoryItem(
                    0,
                    "",
                    CategoryViewType.MainCategory
                ),
                VariantOrientation.LEFT
            )
        }
    }
}
