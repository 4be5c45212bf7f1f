/*
 * Immutable description of one category group: its titles, images, colours and display flags, plus
 * the menus and products it shows.
 */
package app.fee

import com.calleria.core.merchant.entity.CategoryVariant
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.Menu
import com.calleria.store.cart.MenuData
import app.result2.Result2

/**
 * productsState defaults to Result2.Loading, so a group built without it reports its products as
 * still loading, even when the products list is already filled.
 */
data class CategoryGroup(
  val promotionId: Int,
  val title: String,
  val englishTitle: String,
  val type: CategoryViewType,
  val categories: List<Menu>,
  val hasMoreProducts: Boolean,
  val isManualCarousel: Boolean,
  val description: String,
  val isHighlightedCarousel: Boolean,
  val highlightedCarouselColor: Int?,
  val highlightedCarouselTextColor: Int?,
  val carouselRightImage: String,
  val carouselLeftImage: String,
  val carouselTitleImage: String,
  val highlightedItemsText: String,
  val useLogoTitle: Boolean,
  val isCollapsible: Boolean,
  val categoryVariant: CategoryVariant,
  val isHideTitle: Boolean,
  val products: List<MenuData>,
  val productsState: Result2<List<MenuData>> = Result2.Loading
)
