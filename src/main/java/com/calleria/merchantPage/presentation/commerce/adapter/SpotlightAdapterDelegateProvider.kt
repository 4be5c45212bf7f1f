/*
 * Builds the four adapter delegates that draw spotlight rows in a merchant's category list. Each
 * row holds a horizontal carousel. Each delegate binds its row layout and creates one nested
 * ItemListAdapter when the view holder is created. On every bind it fills in the title,
 * description and tint, swaps the carousel items and then restores the carousel's saved scroll
 * position from scrollState. The two promotion delegates switch between a Loading shimmer and
 * Loaded content. Their product items get callbacks that first store the carousel adapter in
 * lastOpenedProductAdapterHolder and then forward the action to MenuItemListener.
 */
package com.calleria.merchantPage.presentation.commerce.adapter

import android.content.res.ColorStateList
import android.view.View
import catalog.category.DescribedCategory
import catalog.category.MerchantCategory
import catalog.category.SpotlightMainCategory
import catalog.category.SpotlightSection
import catalog.category.SpotlightTitle
import com.bumptech.glide.Glide
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.merchantPage.presentation.commerce.adapter.items.ActionIconItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.SpotlightMenuCategoryItem
import com.calleria.merchantPage.presentation.commerce.adapter.items.SpotlightProductItem
import com.calleria.setShimmerVisible
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.albevo.analytics.constants.AnalyticsConstants.Events
import app.binding5.RecyclerTextBinding
import app.binding5.ShapeableImageListBinding
import app.binding5.ShimmerImageListBinding
import app.binding5.ShimmerTextBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import glide.listener.DrawableRequestListener
import app.carousel.ItemListAdapter
import app.carousel.ItemSpacingDecoration
import res.LayoutIds
import res.StringIds

/**
 * scrollState is shared by all four delegates and is keyed by the bound item.
 * lastOpenedProductAdapterHolder receives the nested adapter of whichever promotion carousel last
 * had a product tapped, added or removed, so other code can refresh that carousel.
 */
class SpotlightAdapterDelegateProvider(
    private val scrollState: ParcelableStateCache,
    private val lastOpenedProductAdapterHolder: ViewStateHolder,
) {
    // MainCategory AdapterDelegate
    private fun spotlightMainCategoryDelegate(
        adapterContract: MenuItemListener,
    ): AdapterDelegate<List<MerchantCategory>> = adapterDelegate<
        SpotlightSection.SpotlightMainCategory,
        MerchantCategory,
        >(LayoutIds.SPOTLIGHT_MAIN_CATEGORY) {
        // Everything outside bind runs once per view holder. The binding, nested adapter,
        // decoration and click listener therefore belong to the view and are reused for every item
        // it later shows.
        val binding = RecyclerTextBinding.bind(itemView)
        val baseRecyclerAdapter = ItemListAdapter()
        binding.recyclerView.apply {
            // The decoration is added once at creation, so its spacing uses hasPendingUpdate as it
            // was then, not at later binds. With isPromotion false the gap is always 12dp.
            addItemDecoration(createItemDecoration(false, adapterContract.hasPendingUpdate()))
            // With the animator removed, replacing the carousel's items on each bind does not play
            // add, remove or change animations.
            itemAnimator = null
            this.adapter = baseRecyclerAdapter
        }
        // Only SpotlightMenuCategoryItem entries with a non-null menu react to clicks. All other
        // items and a null menu are ignored, and position is unused.
        baseRecyclerAdapter.itemClickListener = { item, position ->
            if (item is SpotlightMenuCategoryItem) {
                item.menu?.let {
                    adapterContract.onCategoryClicked(
                        index = it.id,
                        categoryViewType = it.type,
                        source = Events.MenuCategoryViewed.Params.Source.SPOTLIGHT_BANNER,
                        title = it.name,
                    )
                }
            }
        }
        bind {
            // The title color changes only when textColor is non-null.
            binding.titleText.bindTitleText(item.title, item.textColor)
            // The description also carries its own color and a fixed 0.7 alpha; see
            // bindDescription.
            binding.subtitleText.bindDescription(item)

            // The tint is applied only when carouselColor is non-null. A null color leaves
            // whatever tint the recycled view already had.
            item.carouselColor?.let {
                binding.contentLayout.backgroundTintList = ColorStateList.valueOf(it)
            }

            baseRecyclerAdapter.replaceItems(item.data)

            // The bound item serves as the key, so each spotlight row gets back its own scroll
            // offset even when views are recycled between rows.
            scrollState.restoreState(binding.recyclerView.layoutManager, item)
        }
    }

    // SpotlightImagesPromotionAdapterDelegate (Images Promotion with Shimmer Support)
    private fun spotlightImagesPromotionAdapterDelegate(
        adapterContract: MenuItemListener,
    ): AdapterDelegate<List<MerchantCategory>> = adapterDelegate<
        SpotlightMainCategory.SpotlightState,
        MerchantCategory,
        >(LayoutIds.SPOTLIGHT_IMAGES_PROMOTION) {
        val binding = ShimmerImageListBinding.bind(itemView)
        val baseRecyclerAdapter = ItemListAdapter()
        binding.recyclerView.apply {
            addItemDecoration(createItemDecoration(true, adapterContract.hasPendingUpdate()))
            itemAnimator = null
            this.adapter = baseRecyclerAdapter
        }
        bind {
            // Loading only turns the shimmer on. Title, images and carousel keep whatever this
            // view last showed until a Loaded state arrives.
            when (val result = item) {
                is SpotlightMainCategory.SpotlightState.Loading -> {
                    binding.tilerShimmer.setShimmerVisible(true)
                }

                is SpotlightMainCategory.SpotlightState.Loaded -> {
                    binding.tilerShimmer.setShimmerVisible(false)

                    // Shows either a logo image or a text title, depending on the SpotlightTitle
                    // subtype.
                    bindTitleSection(
                        title = result.title,
                        titleText = binding.titleText,
                        titleImage = binding.startIcon,
                        titleColor = result.textColor,
                    )
                    binding.subtitleText.bindDescription(result)
                    // Both banner images are loaded on every Loaded bind. Their outer corner
                    // radius depends on the current hasPendingUpdate.
                    bindImages(
                        rightImage = binding.imgThirst,
                        leftImage = binding.imgSecond,
                        leftImageUrl = result.leftImage,
                        rightImageUrl = result.rightImage,
                        hasPendingUpdate = adapterContract.hasPendingUpdate(),
                    )

                    result.carouselColor?.let {
                        binding.contentLayout.backgroundTintList = ColorStateList.valueOf(it)
                    }

                    // Callbacks are reassigned on every bind, so they capture the current result's
                    // englishTitle and index. Inside this loop, item means the product item and
                    // not the bound row. Only SpotlightProductItem entries get callbacks. The
                    // quantity argument is the product's position plus one, so position 0 sends 1
                    // and position 3 sends 4.
                    val productItems = result.data.filterIsInstance<SpotlightProductItem>()
                    productItems.forEach { item ->
                        item.addAllowed = { menuData ->
                            lastOpenedProductAdapterHolder.value = baseRecyclerAdapter
                            adapterContract.onAddToCartClicked(
                                menuData = menuData,
                                sourceType = Events.ProductAdded.Params.SourceType.SPOTLIGHT_BANNER,
                                menuId = result.englishTitle,
                                position = result.index,
                                quantity = item.position + 1,
                            )
                        }
                        // After forwarding the delete it always returns true.
                        item.minusAllowed = { menuData ->
                            lastOpenedProductAdapterHolder.value = baseRecyclerAdapter
                            adapterContract.onDeleteClicked(
                                menuData = menuData,
                                sourceType = Events.ProductDeleted.Params.SourceType.SPOTLIGHT_BANNER,
                                menuId = result.englishTitle,
                                position = result.index,
                                quantity = item.position + 1,
                            )
                            true
                        }
                        // Each product item asks the listener for its starting count, so counts
                        // shown in the carousel follow the listener's cart data.
                        item.initialCountProvider = adapterContract::getItemQuantity
                        // Like the add and delete callbacks, a product click records this
                        // carousel's adapter before opening the product. index comes from the
                        // tapped menuData, not from the row.
                        item.onItemClick = { menuData ->
                            lastOpenedProductAdapterHolder.value = baseRecyclerAdapter
                            adapterContract.onMenuClicked(
                                index = menuData.id,
                                sourceType = Events.ProductPageViewed.Params.SourceType.SPOTLIGHT_BANNER,
                                menuId = result.englishTitle,
                                position = result.index,
                                quantity = item.position + 1,
                            )
                        }
                    }

                    // Only the first element is checked. A see-all tile placed elsewhere in the
                    // list gets no listener, and an empty list skips this step.
                    val actionItem = result.data.firstOrNull()
                    if (actionItem is ActionIconItem) {
                        actionItem.setClickListener(View.OnClickListener {
                            adapterContract.onCategoryClicked(
                                index = result.categoryId,
                                categoryViewType = CategoryViewType.PromotionCategory,
                                title = result.englishTitle,
                                buttonType = Events.SeeAllViewed.Params.ButtonType.TILE,
                                carouselType = Events.SeeAllViewed.Params.CarouselType.SPOTLIGHT,
                            )
                        })
                    }

                    // Items are handed to the adapter after their callbacks are set, so the first
                    // rendering of each product already has working actions.
                    baseRecyclerAdapter.replaceItems(result.data)

                    // Restore the carousel's saved scroll position only after replaceItems, so the
                    // layout manager already holds the new items when the position is applied.
                    scrollState.restoreState(binding.recyclerView.layoutManager, item)
                }
            }
        }
    }

    // SpotlightImagesMainCategoryDelegate (Images without Shimmer Support)
    private fun spotlightImagesMainCategoryDelegate(
        adapterContract: MenuItemListener,
    ): AdapterDelegate<List<MerchantCategory>> = adapterDelegate<
        SpotlightMainCategory.SpotlightImagesMainCategory,
        MerchantCategory,
        >(LayoutIds.SPOTLIGHT_IMAGES_MAIN_CATEGORY) {
        // This delegate has no loading state. Each bind fills the row at once from a
        // SpotlightImagesMainCategory.
        val binding = ShapeableImageListBinding.bind(itemView)
        val baseRecyclerAdapter = ItemListAdapter()
        binding.recyclerView.apply {
            // As in the main category delegate, isPromotion false gives a fixed 12dp gap.
            addItemDecoration(createItemDecoration(false, adapterContract.hasPendingUpdate()))
            itemAnimator = null
            this.adapter = baseRecyclerAdapter
        }
        // Category tiles here open the tapped category in the same way as in the main category
        // delegate.
        baseRecyclerAdapter.itemClickListener = { item, position ->
            if (item is SpotlightMenuCategoryItem) {
                item.menu?.let {
                    adapterContract.onCategoryClicked(
                        index = it.id,
                        categoryViewType = it.type,
                        source = Events.MenuCategoryViewed.Params.Source.SPOTLIGHT_BANNER,
                        title = it.name,
                    )
                }
            }
        }
        bind {
            // Bind only the regular images content (no shimmer handling)
            bindTitleSection(
                title = item.title,
                titleText = binding.titleText,
                titleImage = binding.startIcon,
                titleColor = item.textColor,
            )
            binding.subtitleText.bindDescription(item)
            // Corner radius and image loading follow the same rules as in the promotion variant.
            bindImages(
                rightImage = binding.imgThirst,
                leftImage = binding.imgSecond,
                leftImageUrl = item.leftImage,
                rightImageUrl = item.rightImage,
                hasPendingUpdate = adapterContract.hasPendingUpdate(),
            )

            item.carouselColor?.let {
                binding.contentLayout.backgroundTintList = ColorStateList.valueOf(it)
            }

            baseRecyclerAdapter.replaceItems(item.data)

            // The saved scroll position is applied after the new items are in place.
            scrollState.restoreState(binding.recyclerView.layoutManager, item)
        }
    }

    // SpotlightPromotionAdapterDelegate
    private fun spotlightPromotionAdapterDelegate(
        adapterContract: MenuItemListener,
    ): AdapterDelegate<List<MerchantCategory>> = adapterDelegate<
        SpotlightSection.SpotlightState,
        MerchantCategory,
        >(LayoutIds.SPOTLIGHT_PROMOTION) {
        val binding = ShimmerTextBinding.bind(itemView)
        // The listener is set once but reads item at click time. Clicks while the row is Loading,
        // or before any bind, return without doing anything.
        binding.captionText.setOnSafeClickListener {
            val result =
                item as? SpotlightSection.SpotlightState.Loaded
                    ?: return@setOnSafeClickListener
            adapterContract.onCategoryClicked(
                index = result.categoryId,
                categoryViewType = CategoryViewType.PromotionCategory,
                title = result.englishTitle,
                buttonType = Events.SeeAllViewed.Params.ButtonType.PILL,
                carouselType = Events.SeeAllViewed.Params.CarouselType.SPOTLIGHT,
            )
        }

        val baseRecyclerAdapter = ItemListAdapter()
        binding.recyclerView.apply {
            addItemDecoration(createItemDecoration(true, adapterContract.hasPendingUpdate()))
            itemAnimator = null
            this.adapter = baseRecyclerAdapter
        }
        bind {
            when (val result = item) {
                is SpotlightSection.SpotlightState.Loading -> {
                    // The shimmer covers the row while the pill is kept out of sight.
                    binding.tilerShimmer.setShimmerVisible(true)

                    // For the pill
                    binding.captionText.visibility = View.INVISIBLE
                }

                is SpotlightSection.SpotlightState.Loaded -> {
                    binding.tilerShimmer.setShimmerVisible(false)
                    // The pill must be made visible again here because a recycled view may last
                    // have shown a Loading state.
                    binding.captionText.visibility = View.VISIBLE

                    binding.titleText.bindTitleText(result.title, result.textColor)
                    binding.subtitleText.bindDescription(result)

                    // An empty seeAllPill falls back to the EMPTY_TEXT string resource and is
                    // never shown blank.
                    binding.captionText.setText(
                        result.seeAllPill.ifEmpty {
                            getString(StringIds.EMPTY_TEXT)
                        },
                    )

                    result.carouselColor?.let {
                        binding.contentLayout.backgroundTintList = ColorStateList.valueOf(it)
                    }

                    // Wires product callbacks the same way as the images promotion delegate, with
                    // the quantity argument again being the item's position plus one.
                    val productItems = result.data.filterIsInstance<SpotlightProductItem>()
                    productItems.forEach { item ->
                        item.addAllowed = { menuData ->
                            lastOpenedProductAdapterHolder.value = baseRecyclerAdapter
                            adapterContract.onAddToCartClicked(
                                menuData = menuData,
                                sourceType = Events.ProductAdded.Params.SourceType.SPOTLIGHT_BANNER,
                                menuId = result.englishTitle,
                                position = result.index,
                                quantity = item.position + 1,
                            )
                        }
                        item.minusAllowed = { menuData ->
                            lastOpenedProductAdapterHolder.value = baseRecyclerAdapter
                            adapterContract.onDeleteClicked(
                                menuData = menuData,
                                sourceType = Events.ProductDeleted.Params.SourceType.SPOTLIGHT_BANNER,
                                menuId = result.englishTitle,
                                position = result.index,
                                quantity = item.position + 1,
                            )
                            true
                        }
                        item.initialCountProvider = adapterContract::getItemQuantity
                        item.onItemClick = { menuData ->
                            lastOpenedProductAdapterHolder.value = baseRecyclerAdapter
                            adapterContract.onMenuClicked(
                                index = menuData.id,
                                sourceType = Events.ProductPageViewed.Params.SourceType.SPOTLIGHT_BANNER,
                                menuId = result.englishTitle,
                                position = result.index,
                                quantity = item.position + 1,
                            )
                        }
                    }

                    // This TILE listener sits next to the PILL listener on captionText. Both open
                    // the same promotion category and differ only in buttonType.
                    val actionItem = result.data.firstOrNull()
                    if (actionItem is ActionIconItem) {
                        actionItem.setClickListener(View.OnClickListener {
                            adapterContract.onCategoryClicked(
                                index = result.categoryId,
                                categoryViewType = CategoryViewType.PromotionCategory,
                                title = result.englishTitle,
                                buttonType = Events.SeeAllViewed.Params.ButtonType.TILE,
                                carouselType = Events.SeeAllViewed.Params.CarouselType.SPOTLIGHT,
                            )
                        })
                    }

                    baseRecyclerAdapter.replaceItems(result.data)

                    scrollState.restoreState(binding.recyclerView.layoutManager, item)
                }
            }
        }
    }

    /**
     * Promotion carousels get 8dp gaps only while there is no pending update. Every other case
     * gets 12dp. For example, (true, false) gives 8dp, while (true, true) and (false, any) give
     * 12dp. The first and last items always get 16dp of edge spacing.
     */
    private fun createItemDecoration(isPromotion: Boolean, hasPendingUpdate: Boolean): ItemSpacingDecoration {
        val spacing =
            if (hasPendingUpdate || !isPromotion) {
                12.dpToPxInt()
            } else {
                8.dpToPxInt()
            }
        return ItemSpacingDecoration(
            spacing = spacing,
            firstItemSpacing = 16.dpToPxInt(),
            lastItemSpacing = 16.dpToPxInt(),
        )
    }

    /**
     * Glide is tied to this view's context, and each load goes through a DrawableRequestListener.
     */
    private fun ShapeableImageView.loadImage(url: String) {
        Glide
            .with(context)
            .load(url)
            .listener(DrawableRequestListener())
            .into(this)
    }

    private fun MaterialTextView.bindDescription(description: DescribedCategory) {
        // The text is always replaced. The color changes only when textColor is non-null.
        text = description.description
        description.textColor?.let {
            setTextColor(it)
        }
        // The alpha is set on every bind, so the description always shows at 0.7.
        alpha = 0.7f
    }

    private fun bindImages(
        rightImage: ShapeableImageView,
        leftImage: ShapeableImageView,
        leftImageUrl: String,
        rightImageUrl: String,
        hasPendingUpdate: Boolean,
    ) {
        // With a pending update the radius is 36dp, otherwise 40dp, converted to pixels as a Float
        // for the shape model.
        val cornerRadius =
            if (hasPendingUpdate) {
                36.dpToPxInt().toFloat()
            } else {
                40.dpToPxInt().toFloat()
            }
        rightImage.loadImage(rightImageUrl)
        leftImage.loadImage(leftImageUrl)

        // toBuilder keeps the other corners, so only the right image's right corners and the left
        // image's left corners are rounded. Together the two images read as one rounded banner.
        rightImage.shapeAppearanceModel =
            rightImage.shapeAppearanceModel
                .toBuilder()
                .setTopRightCornerSize(cornerRadius)
                .setBottomRightCornerSize(cornerRadius)
                .build()

        leftImage.shapeAppearanceModel =
            leftImage.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCornerSize(cornerRadius)
                .setBottomLeftCornerSize(cornerRadius)
                .build()
    }

    /**
     * When titleColor is null, the existing text color stays as it is.
     */
    private fun MaterialTextView.bindTitleText(title: String, titleColor: Int?) {
        text = title
        if (titleColor != null) {
            setTextColor(titleColor)
        }
    }

    private fun bindTitleSection(
        title: SpotlightTitle,
        titleText: MaterialTextView,
        titleImage: ShapeableImageView,
        titleColor: Int?,
    ) {
        // In both branches exactly one of the text title and the logo image is visible, so a
        // recycled view never shows both.
        when (title) {
            is SpotlightTitle.SpotlightLogoTitle -> {
                titleImage.loadImage(title.titleLogoUrl)
                titleText.visibility = View.GONE
                titleImage.visibility = View.VISIBLE
            }

            is SpotlightTitle.SpotlightTextTitle -> {
                titleText.bindTitleText(title.title, titleColor)
                titleText.visibility = View.VISIBLE
                titleImage.visibility = View.GONE
            }
        }
    }

    /**
     * Returns a new array of delegates that all share the same listener, scrollState and holder.
     * The order is promotion, main category, images promotion, images main category.
     */
    fun createDelegates(adapterContract: MenuItemListener) =
        arrayOf(
            spotlightPromotionAdapterDelegate(adapterContract),
            spotlightMainCategoryDelegate(adapterContract),
            spotlightImagesPromotionAdapterDelegate(adapterContract),
            spotlightImagesMainCategoryDelegate(adapterContract),
        )
}
