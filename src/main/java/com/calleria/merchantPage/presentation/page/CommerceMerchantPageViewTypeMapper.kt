/*
 * Turns a merchant's details into the ordered list of MerchantCategory sections that the merchant
 * page shows. mapToCategoryGroups drives the work: it adds a menu header and an optional cashback
 * row, maps each category group by its view type into main, promotion or popular-brand sections,
 * and places one bundles row when that flag is on. Two feature flags, read once per instance,
 * choose between two kinds of builders. One kind reads Result2 states and emits Loading or Loaded
 * sections; the legacy kind reads plain lists and drops empty ones. Product carousels share
 * buildProductItems, which picks item types from the carousel kind.
 */
package com.calleria.merchantPage.presentation.page

import bundle3.BundlesHorizontalState
import app.carousel.AdapterItem
import catalog.category.MainCategory.DefaultMainCategory
import catalog.category.MainCategory.FirstVariantMainCategory
import catalog.category.MainCategory.SecondVariantMainCategory
import catalog.category.MainCategory.ThirdVariantMainCategory
import catalog.category.MerchantCategory
import catalog.category.MerchantCategory.CashBackInfo
import catalog.category.MerchantCategory.MenuCategory
import catalog.category.MerchantCategory.CategoryWithId
import catalog.category.SpotlightMainCategory
import catalog.category.SpotlightMainCategory.SpotlightImagesMainCategory
import catalog.category.SpotlightSection
import catalog.category.SpotlightTitle
import com.calleria.core.merchant.entity.CategoryVariant
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.Menu
import com.calleria.core.merchant.entity.VariantOrientation
import com.calleria.merchantPage.presentation.commerce.adapter.items.ActionButtonItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.ActionIconItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.ActionTextItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.CommerceProductItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.MenuItem2
import com.calleria.merchantPage.presentation.commerce.adapter.items.OrderAgainProductItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.PopularBrandProductItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.SpotlightMenuCategoryItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.SpotlightProductItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.ThirdVariantSecondaryCategoryItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.VariantCategoryItem
import com.calleria.store.MerchantVertical
import com.calleria.store.cart.MenuData
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.ProductBundlesState
import features.FeatureState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.featureflags4.MerchantPagePerformanceFlagState
import app.fee.CategoryGroup
import app.fee.MerchantDetails
import app.result2.Result2

/**
 * Holds only the feature manager; every other input arrives as a method argument, so one instance
 * can map several merchants, while its flag values stay fixed after their first read.
 */
class CommerceMerchantPageViewTypeMapper(
    private val featureManager: FeatureManager
) {
    /**
     * Resolved on first access by blocking the calling thread until the feature manager answers;
     * the result is cached for the life of this mapper, so a later flag change is not seen by this
     * instance.
     */
    private val isBundlesEnabled by lazy {
        runBlocking {
            featureManager.getFeature(ProductBundlesState::class.java).isEnabled
        }
    }

    /**
     * Same once-only read as above; this flag picks the Result2-based builders for the header
     * menu, highlighted carousels and promotion rows over the list-based ones.
     */
    private val isMerchantPageImprovementsEnabled by lazy {
        runBlocking {
            (featureManager.getFeature(MerchantPagePerformanceFlagState::class.java) as FeatureState).isEnabled()
        }
    }

    /**
     * Builds sections in page order: menu header, cashback row, then one section per category
     * group in source order, skipping groups whose builder returns null. Runs on the Default
     * dispatcher, so the first flag reads block a Default thread rather than the caller's.
     */
    @Suppress("CyclomaticComplexMethod")
    suspend fun mapToCategoryGroups(
        merchantDetails: MerchantDetails,
        singleCartPrice: Double,
        hasSameMerchantInCart: Boolean
    ): List<MerchantCategory> = withContext(Dispatchers.Default) {
        val merchant = merchantDetails.merchant
        val categoryItems = mutableListOf<MerchantCategory>()
        val isDeliverableNow = merchant.isDeliverableNow

        createMerchantHeaderGroup(merchantDetails)?.let { categoryItems.add(it) }

        createDeliveryFeeGroup(
            singleCartPrice,
            merchant.merchantVertical,
            hasSameMerchantInCart,
            merchant.cashbackMinAmount
        )?.let { categoryItems.add(it) }

        // Captured before any category is added, so the fallback bundles row lands directly after
        // the header and cashback rows. Example: with both present the base is 2; with neither it
        // is 0.
        val bundlesBaseIndex = categoryItems.size
        var bundlesInserted = false

        // index is the position in merchantDetails.categoryGroups, not in categoryItems, so
        // skipped groups still advance it and section indices can have gaps.
        merchantDetails.categoryGroups.forEachIndexed { index, category ->
            val group = when (category.type) {
                // The when is used as a value without an else, so it must cover every
                // CategoryViewType; a new view type needs a branch here.
                CategoryViewType.MainCategory -> buildMainCategoryGroup(category)
                CategoryViewType.PromotionCategory -> mapCategoryGroup(
                    category,
                    index,
                    isDeliverableNow,
                    merchant.isAvailableForTakeaway
                )

                CategoryViewType.PopularBrandCategory -> buildPopularBrandGroup(
                    category,
                    index
                )
            }
            group?.let { categoryItems.add(it) }
            // Checked after the group is added, so the bundles row follows the first plain
            // promotion category, even when that category produced no section. Example: groups
            // [main, promo] give header, cashback, main, promo, bundles.
            if (isBundlesEnabled && !bundlesInserted && isPromotionCategory(category)) {
                bundlesInserted = true
                categoryItems.add(createStateGroup(BundlesHorizontalState.EMPTY))
            }
        }

        // No plain promotion category was met, so the row is inserted at the saved base index
        // rather than appended. Example: groups [main, popular brand] give header, cashback,
        // bundles, main, popular brand.
        if (isBundlesEnabled && !bundlesInserted) {
            categoryItems.add(
                bundlesBaseIndex,
                createStateGroup(BundlesHorizontalState.EMPTY)
            )
        }

        categoryItems
    }

    /**
     * Only promotion groups that are neither highlighted nor manual carousels serve as the anchor
     * for the bundles row.
     */
    private fun isPromotionCategory(category: CategoryGroup): Boolean {
        return category.type == CategoryViewType.PromotionCategory &&
            !category.isHighlightedCarousel &&
            !category.isManualCarousel
    }

    /**
     * Wraps any bundles state; the mapping itself only uses EMPTY for its placeholder row.
     */
    fun createStateGroup(state: BundlesHorizontalState) = MerchantCategory.BundlesCategory(state)

    fun createDeliveryFeeGroup(
        singleCartPrice: Double,
        merchantVertical: MerchantVertical,
        hasSameMerchantInCart: Boolean,
        cashbackMinAmount: Double
    ): MerchantCategory.CashBackInfo? {
        // Order matters: valvabex verticals get no cashback row even when cashbackMinAmount is
        // positive. A zero or negative amount also yields no row.
        return when {
            merchantVertical.isValvabexVertical -> {
                null
            }

            cashbackMinAmount > 0.0 -> {
                CashBackInfo(
                    singleCartPrice = singleCartPrice,
                    cashbackMinAmount = cashbackMinAmount,
                    hasSameMerchantInCart = hasSameMerchantInCart
                )
            }

            else -> null
        }
    }

    /**
     * A null branch id is passed on as an empty string. With the improvements flag on, a loading
     * banner state gives a Loading menu section and a failure gives none; with it off, an empty
     * banner list gives none.
     */
    fun createMerchantHeaderGroup(merchantDetails: MerchantDetails): MerchantCategory? {
        val branchBound = merchantDetails.merchant.branchId ?: ""

        return if (isMerchantPageImprovementsEnabled) {
            createMenuGroupFromState(merchantDetails.promotionBannersState, branchBound)
        } else {
            createMenuGroup(merchantDetails.promotionBanners, branchBound)
        }
    }

    /**
     * Highlighted carousels become spotlight sections and all other promotion groups become plain
     * CategoryWithId rows; either path then splits on the improvements flag. iterator is the
     * source position, shifted by DEFAULT_ITERATOR_OFFSET in the built section.
     */
    fun mapCategoryGroup(
        categoryGroup: CategoryGroup,
        iterator: Int,
        isDeliverableNow: Boolean,
        isAvailableForPickup: Boolean
    ): MerchantCategory? {
        return if (categoryGroup.isHighlightedCarousel) {
            buildCategoryGroupByFlag(categoryGroup, iterator, isDeliverableNow, isAvailableForPickup)
        } else {
            buildPromotionGroupByFeature(categoryGroup, iterator, isDeliverableNow, isAvailableForPickup)
        }
    }

    /**
     * The highlighted check comes first, so a highlighted main category is built as a featured
     * spotlight section whatever its variant; otherwise an empty category list yields no section.
     */
    private fun buildMainCategoryGroup(category: CategoryGroup): MerchantCategory? {
        return when {
            category.isHighlightedCarousel -> buildFeaturedGroup(category)
            category.categories.isEmpty() -> null
            else -> {
                when (category.categoryVariant) {
                    // Only the default variant wraps menus in MenuItem2 and carries englishTitle
                    // and collapsibility; the numbered variants use the compact
                    // VariantCategoryItem.
                    CategoryVariant.DEFAULT -> {
                        DefaultMainCategory(
                            items = buildList { category.categories.forEach { add(MenuItem2(it)) } },
                            title = category.title,
                            isHideTitle = category.isHideTitle,
                            categoryId = category.promotionId,
                            englishTitle = category.englishTitle,
                            isCollapsible = category.isCollapsible
                        )
                    }

                    CategoryVariant.FIRST -> FirstVariantMainCategory(
                        items = buildList { category.categories.forEach { add(it.toMenuItem()) } },
                        title = category.title,
                        isHideTitle = category.isHideTitle,
                        categoryId = category.promotionId
                    )

                    CategoryVariant.SECOND -> SecondVariantMainCategory(
                        items = buildList { category.categories.forEach { add(it.toMenuItem()) } },
                        title = category.title,
                        isHideTitle = category.isHideTitle,
                        categoryId = category.promotionId
                    )

                    CategoryVariant.THIRD -> {
                        // The first menu with variantInfo becomes the large main item; first
                        // throws NoSuchElementException if no menu has it. The minus removes only
                        // the first equal element, so the rest keep their order as secondary
                        // items. Example: menus [a, b(variant), c] give main b and secondaries [a,
                        // c].
                        val mainCategory = category.categories.first { it.variantInfo != null }
                        val subcategories = category.categories - mainCategory
                        ThirdVariantMainCategory(
                            secondaryItems = buildList {
                                subcategories.forEach {
                                    add(it.toSubcategoryItem())
                                }
                            },
                            mainItem = mainCategory.toMenuItem(),
                            title = category.title,
                            isHideTitle = category.isHideTitle,
                            categoryId = category.promotionId,
                            mainImageOrientation = mainCategory.variantInfo ?: VariantOrientation.LEFT
                        )
                    }
                }
            }
        }
    }

    /**
     * An empty group yields no section. Example: a group at source position 4 gets index 5.
     */
    private fun buildPopularBrandGroup(category: CategoryGroup, iterator: Int): MerchantCategory.PopularBrandCategory? {
        if (category.categories.isEmpty()) return null

        return MerchantCategory.PopularBrandCategory(
            categoryId = category.promotionId,
            title = category.title,
            data = buildList {
                category.categories.forEach { add(PopularBrandProductItem(it)) }
            },
            index = iterator + DEFAULT_ITERATOR_OFFSET,
            isHideTitle = category.isHideTitle
        )
    }

    /**
     * A non-empty description selects the image-based spotlight with left and right images and a
     * logo or text title; otherwise a plain spotlight with a text title is built. Both wrap every
     * menu in SpotlightMenuCategoryItem.
     */
    private fun buildFeaturedGroup(category: CategoryGroup): MerchantCategory? {
        return when {
            category.categories.isEmpty() -> null
            category.description.isNotEmpty() || category.description.isNotEmpty() ->
                SpotlightImagesMainCategory(
                    categoryId = category.promotionId,
                    carouselColor = category.highlightedCarouselColor,
                    rightImage = category.carouselRightImage,
                    leftImage = category.carouselLeftImage,
                    description = category.description,
                    title = category.toCategoryTarget(),
                    textColor = category.highlightedCarouselTextColor,
                    data = buildList { category.categories.forEach { add(SpotlightMenuCategoryItem(it)) } }
                )

            else -> SpotlightSection.SpotlightMainCategory(
                title = category.title,
                categoryId = category.promotionId,
                carouselColor = category.highlightedCarouselColor,
                description = category.description,
                textColor = category.highlightedCarouselTextColor,
                data = buildList { category.categories.forEach { add(SpotlightMenuCategoryItem(it)) } }
            )
        }
    }

    /**
     * Flag switch for non-highlighted promotion rows, mirroring buildCategoryGroupByFlag below.
     */
    private fun buildPromotionGroupByFeature(
        categoryGroup: CategoryGroup, iterator: Int, isDeliverableNow: Boolean, isAvailableForPickup: Boolean
    ): MerchantCategory.CategoryWithId? {
        return if (isMerchantPageImprovementsEnabled) {
            buildPromotionGroupFromState(categoryGroup, iterator, isDeliverableNow, isAvailableForPickup)
        } else {
            buildPromotionGroup(categoryGroup, iterator, isDeliverableNow, isAvailableForPickup)
        }
    }

    private fun buildCategoryGroupByFlag(
        category: CategoryGroup, iterator: Int, isDeliverableNow: Boolean, isAvailableForPickup: Boolean
    ): MerchantCategory? {
        return if (isMerchantPageImprovementsEnabled) {
            buildCategoryGroupFromState(category, iterator, isDeliverableNow, isAvailableForPickup)
        } else {
            buildLegacyCategoryGroup(category, iterator, isDeliverableNow, isAvailableForPickup)
        }
    }

    /**
     * Failure drops the section, and Loading emits a placeholder keyed by promotionId, its kind
     * chosen by the same description test as the loaded form. A Success with an empty product list
     * still yields a Loaded section, whereas the legacy builder drops groups without products.
     */
    private fun buildCategoryGroupFromState(
        category: CategoryGroup,
        iterator: Int,
        isDeliverableNow: Boolean,
        isAvailableForPickup: Boolean
    ): MerchantCategory? {
        return when (val productsState = category.productsState) {
            is Result2.Failure -> null
            Result2.Loading -> {
                if (category.description.isNotEmpty() || category.description.isNotEmpty()) {
                    SpotlightMainCategory.SpotlightState.Loading(category.promotionId)
                } else {
                    SpotlightSection.SpotlightState.Loading(category.promotionId)
                }
            }
            is Result2.Success -> {
                val items = buildProductItems(category, isDeliverableNow, isAvailableForPickup, productsState.data)
                // Only the image form takes the images and a SpotlightTitle; only the plain form
                // takes the see-all pill text.
                if (category.description.isNotEmpty() || category.description.isNotEmpty()) {
                    SpotlightMainCategory.SpotlightState.Loaded(
                        categoryId = category.promotionId,
                        carouselColor = category.highlightedCarouselColor,
                        textColor = category.highlightedCarouselTextColor,
                        rightImage = category.carouselRightImage,
                        leftImage = category.carouselLeftImage,
                        description = category.description,
                        title = category.toCategoryTarget(),
                        englishTitle = category.englishTitle,
                        data = items,
                        index = iterator + DEFAULT_ITERATOR_OFFSET,
                    )
                } else {
                    SpotlightSection.SpotlightState.Loaded(
                        categoryId = category.promotionId,
                        carouselColor = category.highlightedCarouselColor,
                        textColor = category.highlightedCarouselTextColor,
                        description = category.description,
                        data = items,
                        englishTitle = category.englishTitle,
                        title = category.title,
                        index = iterator + DEFAULT_ITERATOR_OFFSET,
                        seeAllPill = category.highlightedItemsText
                    )
                }
            }
        }
    }

    /**
     * Reads the eagerly loaded products list instead of a Result2, so there is no loading state;
     * an empty list means no section.
     */
    private fun buildLegacyCategoryGroup(
        category: CategoryGroup,
        iterator: Int,
        isDeliverableNow: Boolean,
        isAvailableForPickup: Boolean
    ): MerchantCategory? {
        if (category.products.isEmpty()) return null
        return if (category.description.isNotEmpty() || category.description.isNotEmpty()) {
            SpotlightMainCategory.SpotlightState.Loaded(
                categoryId = category.promotionId,
                carouselColor = category.highlightedCarouselColor,
                textColor = category.highlightedCarouselTextColor,
                rightImage = category.carouselRightImage,
                leftImage = category.carouselLeftImage,
                description = category.description,
                title = category.toCategoryTarget(),
                englishTitle = category.englishTitle,
                data = buildProductItems(category, isDeliverableNow, isAvailableForPickup, category.products),
                index = iterator + DEFAULT_ITERATOR_OFFSET,
            )
        } else {
            SpotlightSection.SpotlightState.Loaded(
                categoryId = category.promotionId,
                carouselColor = category.highlightedCarouselColor,
                textColor = category.highlightedCarouselTextColor,
                description = category.description,
                data = buildProductItems(category, isDeliverableNow, isAvailableForPickup, category.products),
                englishTitle = category.englishTitle,
                title = category.title,
                index = iterator + DEFAULT_ITERATOR_OFFSET,
                seeAllPill = category.highlightedItemsText
            )
        }
    }

    /**
     * Legacy promotion row, built from the plain products list only when that list is non-empty.
     */
    private fun buildPromotionGroup(
        categoryGroup: CategoryGroup, iterator: Int, isDeliverableNow: Boolean, isAvailableForPickup: Boolean
    ): MerchantCategory.CategoryWithId? {
        return if (categoryGroup.products.isNotEmpty()) {
            val products = buildProductItems(
                category = categoryGroup,
                isDeliverableNow = isDeliverableNow,
                isAvailableForPickup = isAvailableForPickup,
                menuDataList = categoryGroup.products,
            )
            CategoryWithId.Loaded(
                categoryId = categoryGroup.promotionId,
                englishTitle = categoryGroup.englishTitle,
                title = categoryGroup.title,
                data = products,
                index = iterator + DEFAULT_ITERATOR_OFFSET,
                isHideTitle = categoryGroup.isHideTitle
            )
        } else {
            null
        }
    }

    /**
     * Failure removes the row, Loading shows a placeholder with the promotion id, and Success maps
     * the loaded products; an empty successful list still gives a Loaded row.
     */
    private fun buildPromotionGroupFromState(
        categoryGroup: CategoryGroup,
        iterator: Int,
        isDeliverableNow: Boolean,
        isAvailableForPickup: Boolean
    ): MerchantCategory.CategoryWithId? {
        return when (val productsState = categoryGroup.productsState) {
            is Result2.Failure -> null
            Result2.Loading -> CategoryWithId.Loading(categoryGroup.promotionId)
            is Result2.Success -> {
                val products = buildProductItems(
                    category = categoryGroup,
                    isDeliverableNow = isDeliverableNow,
                    isAvailableForPickup = isAvailableForPickup,
                    menuDataList = productsState.data
                )
                CategoryWithId.Loaded(
                    categoryId = categoryGroup.promotionId,
                    englishTitle = categoryGroup.englishTitle,
                    title = categoryGroup.title,
                    data = products,
                    index = iterator + DEFAULT_ITERATOR_OFFSET,
                    isHideTitle = categoryGroup.isHideTitle
                )
            }
        }
    }

    /**
     * Builds the carousel's adapter items: one product item per MenuData, followed by one action
     * item when hasMoreProducts is set. The highlighted flag is checked before the manual flag in
     * both whens, so a group that is both is treated as highlighted.
     */
    @Suppress("LongMethod")
    private fun buildProductItems(
        category: CategoryGroup,
        isDeliverableNow: Boolean,
        isAvailableForPickup: Boolean,
        menuDataList: List<MenuData>
    ): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()

        val isCommerceType = category.isManualCarousel
        val products: List<AdapterItem> = when {
            category.isHighlightedCarousel -> {
                menuDataList.map { SpotlightProductItem(it, isDeliverableNow, isAvailableForPickup) }
            }
            isCommerceType -> {
                menuDataList.map { CommerceProductItem(it, isDeliverableNow, isAvailableForPickup) }
            }
            !isCommerceType -> {
                // Order-again items receive only the deliverability flag, not pickup availability.
                menuDataList.map { OrderAgainProductItem(it, isDeliverableNow) }
            }
            else -> {
                menuDataList.map { CommerceProductItem(it, isDeliverableNow, isAvailableForPickup) }
            }
        }

        items.addAll(products)

        // The action item follows the same carousel kind as the products: an icon for highlighted,
        // text for manual, and a button otherwise. Example: two products with more available give
        // three items.
        if (category.hasMoreProducts) {
            val actionButton = when {
                category.isHighlightedCarousel -> ActionIconItem()
                isCommerceType -> ActionTextItem()
                else -> ActionButtonItem()
            }
            items.add(actionButton)
        }

        return items
    }

    /**
     * Legacy header: an empty banner list yields no section.
     */
    private fun createMenuGroup(menus: List<Menu>, branchBound: String): MenuCategory? {
        return if (menus.isNotEmpty()) {
            MenuCategory.Loaded(branchBound, menus)
        } else {
            null
        }
    }

    /**
     * Failure drops the header and Loading shows a placeholder; a Success with an empty list still
     * produces a Loaded header, unlike createMenuGroup.
     */
    private fun createMenuGroupFromState(state: Result2<List<Menu>>, branchBound: String): MenuCategory? {
        return when (state) {
            is Result2.Failure -> null
            Result2.Loading -> MenuCategory.Loading(branchBound)
            is Result2.Success -> MenuCategory.Loaded(branchBound, state.data)
        }
    }

    /**
     * useLogoTitle chooses an image title from carouselTitleImage; otherwise the group's text
     * title is used.
     */
    private fun CategoryGroup.toCategoryTarget(): SpotlightTitle {
        return if (useLogoTitle) {
            SpotlightTitle.SpotlightLogoTitle(carouselTitleImage)
        } else {
            SpotlightTitle.SpotlightTextTitle(title)
        }
    }

    /**
     * Secondary items carry the menu name as a label; toMenuItem below omits it.
     */
    private fun Menu.toSubcategoryItem(): ThirdVariantSecondaryCategoryItem =
        ThirdVariantSecondaryCategoryItem(
            id = id,
            imageUrl = imageUrl,
            label = name,
            categoryType = type
        )

    private fun Menu.toMenuItem(): VariantCategoryItem =
        VariantCategoryItem(
            id = id,
            imageUrl = imageUrl,
            categoryType = type
        )

    /**
     * Added to each category group's source position so that section indices start at 1 rather
     * than 0.
     */
    companion object {
        private const val DEFAULT_ITERATOR_OFFSET = 1
    }
}
