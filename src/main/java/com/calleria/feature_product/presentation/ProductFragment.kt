/*
 * Shows a single product in a full-height bottom sheet. The sheet holds an image gallery, discount
 * chips, option groups, a quantity stepper, a special-request area and recommendations, and the
 * user can either add the product to the cart or, in choose mode, pick it and return it to the
 * caller. ProductViewModel emits flows and LiveData that initObservers routes into render methods,
 * and navigation events reach initNavigation through eventFlow. Option choices come back through
 * onAdditionsChanged into additionalDataByAdditions, the map that updateTotalPrice and
 * buildMenuData both read. When the sheet is dismissed, the chosen menu data, or the loaded one if
 * nothing was chosen, is sent back as a fragment result.
 */
package com.calleria.feature_product.presentation

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import app.cart.CartAction
import com.calleria.ActionItem
import com.calleria.setStockLimitTextRange
import com.calleria.core.merchant.data.entity.ChoiceGroupViewType
import com.calleria.core.merchant.entity.Additions
import com.calleria.core.merchant.ui.MerchantPageLauncher
import com.calleria.createCancelDialog
import com.calleria.createOkDialog
import com.calleria.domain.entity.MerchantKind
import com.calleria.feature_product.R
import com.calleria.feature_product.contract.ProductPageSpec
import databinding.FragmentProductBinding
import com.calleria.feature_product.di.DaggerProductComponent
import com.calleria.feature_product.di.ProductDependencies
import com.calleria.feature_product.presentation.adapter.AdditionalGroupItem
import com.calleria.feature_product.presentation.adapter.AdditionsItemViewHolder
import com.calleria.feature_product.presentation.adapter.AdditionsListItem
import com.calleria.feature_product.presentation.adapter.ChooseValidator
import com.calleria.feature_product.presentation.adapter.ProductPageDelegates
import com.calleria.feature_product.presentation.view.specialRequest.SpecialRequestState
import com.calleria.formatPriceDecimal
import com.calleria.isRtl
import com.calleria.store.cart.AdditionalData
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.DiscountChip
import com.calleria.ui.components.DiscountType
import com.calleria.utils.VibrationHelper
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.dp
import com.calleria.utils.dpToPx
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.getColorCompat
import com.calleria.utils.lazyNone
import com.calleria.utils.navigateSafe
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.shareText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.ShapeAppearanceModel
import com.obnerel.albevo.core.cart.ui.showClearCartDialog
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductAdded.Params.SourceType as ProductAddedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductPageViewed.Params.SourceType as ProductPageViewedSourceType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.product_card.calculateDiscountPercent
import com.albevo.product_recommendations.ProductRecommendationsState
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.albevo.featuretoggle.getFeature
import app.featureflags4.UpSellInProductPageFlagState
import java.util.UUID
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import app.carousel.AdapterItem
import app.carousel.ItemListAdapter
import app.fee.MenuDataWithAddons
import app.cart.util.canAddMore
import app.cart.util.exceedsMaxQuantity
import app.cart.util.isPricedOrSpecial
import app.cart.util.isSpecialPriced
import app.shape.CardRadius
import app.shape.RadiusPosition
import kotlinx.coroutines.flow.filterNotNull
import cart2.IntPair
import cart2.showBottomMessage
import fragment.binding.viewBinding

/**
 * Every setting of the page comes from the ProductPageSpec in the navigation arguments;
 * getProductPageSpec reads it on each call.
 */
class ProductFragment : BottomSheetDialogFragment(R.layout.fragment_product) {

    /**
     * Set by Dagger in onCreate. It must be set before the lazy viewModel delegate is first read,
     * because that delegate builds its factory from it.
     */
    @Inject
    lateinit var viewModelFactory: ProductView

    /**
     * Used by openMerchantPage, and only there, to start the merchant screen as a separate
     * activity.
     */
    @Inject
    lateinit var merchantPageNavigator: MerchantPageLauncher

    /**
     * Read through runBlocking by the two feature-flag properties below, so the thread that first
     * reads either flag waits until the check finishes.
     */
    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * The default arguments give the ViewModel the page spec and a random string. A new UUID is
     * made each time the factory builds its defaults, so stacked product pages get different
     * values under "productPageExportedResultKey".
     */
    private val viewModel by viewModels<ProductViewModel> {
        viewModelFactory.createSavedStateFactory(
            this,
            bundleOf(
                "productPageSpec" to getProductPageSpec(),
                "productPageExportedResultKey" to UUID.randomUUID().toString(),
            ),
        )
    }

    /**
     * Blocks the calling thread until the feature check returns. It is first read from initUI, and
     * later from the adapter factories and render methods, all on the main thread.
     */
    private val isPrimeMerchantBlackPage: Boolean by lazyNone {
        runBlocking { featureManager.isPrimeMerchantBlackPageEnabled() }
    }

    private val binding by viewBinding(FragmentProductBinding::bind)

    /**
     * Supplies the spec through getProductPageSpec(), which onDismiss, initUI and the navigation
     * helpers all depend on.
     */
    private val navArgs by navArgs<ProductFragmentArgs>()

    /** Image and pill views adapter */
    private val imageAndPillAdapter = ItemListAdapter()

    /** ListView adapter */
    private val listViewAdapter = ItemListAdapter()

    /** Store additional data by addition hashCode */
    private val additionalDataByAdditions = mutableMapOf<Int, List<AdditionalData>>()

    /**
     * Built on first use, so the image tap callback binds to viewModel only once the fragment has
     * a context. renderProduct fills it only while it still has no items.
     */
    private val productImagesAdapter: ListDelegationAdapter<List<String>>
            by lazyNone { createProductImagesAdapter() }

    /**
     * Needs an attached context, so it is read only from the quantity text listener, after the
     * view exists. This is the tint the decrease button shows when the quantity is 1.
     */
    internal val defaultTintList: ColorStateList by lazyNone {
        requireContext().getColorStateList(R.color.icon_secondary)
    }

    /**
     * The colour is picked on first read and then kept. It uses black text primary only when both
     * the black-page flag and selection mode are on, and icon primary otherwise.
     */
    internal val toggleTintList: ColorStateList by lazyNone {
        requireContext().getColorStateList(
            if (isPrimeMerchantBlackPage && isSelectionMode()) {
                R.color.black_text_primary
            } else {
                R.color.icon_primary
            },
        )
    }

    /**
     * Gates both the recommendations setup in onViewCreated and the refresh that follows an
     * exported result. When it is false, the recommendations view is never set up or shown.
     */
    private val isUpSellInProductPageEnabled: Boolean by lazyNone {
        runBlocking { featureManager.getFeature<UpSellInProductPageFlagState>() }.isEnabled()
    }

    /**
     * Injection runs before super.onCreate so the injected fields exist before any state is
     * restored. The cast throws if the dependency map has no ProductDependencies entry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerProductComponent
            .builder()
            .create(findComponentDependencies()[ProductDependencies::class.java] as ProductDependencies)
            .inject(this)
        super.onCreate(savedInstanceState)
        isCancelable = true
        // setStyle has to run before the dialog is built in onCreateDialog, or the bottom sheet
        // theme would not apply.
        setStyle(STYLE_NO_TITLE, R.style.ProductBottomSheetDialogTheme)
    }

    /**
     * The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog. The sheet is set
     * up in the show listener because the design_bottom_sheet container can only be looked up once
     * the dialog's content is in place.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di ->
            configureBottomSheet(di)
        }
        return dialog
    }

    /**
     * Reports the outcome to whoever opened the page. If nothing was chosen, menu_data falls back
     * to the loaded product's menuData and is_menu_data_chosen is false; if the spec has no result
     * key, the root key is used.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val resultKey = getProductPageSpec().resultKey ?: "root_product_page_result_key"
        val defaultMenuData = viewModel.productDetail?.menuData
        val isChosen = viewModel.selectedMenuData != null
        setFragmentResult(
            resultKey,
            bundleOf(
                "menu_data" to (viewModel.selectedMenuData ?: defaultMenuData),
                "is_menu_data_chosen" to isChosen,
            ),
        )

        // The favourite result is sent only when the ViewModel returns a non-null value, and that
        // value becomes fullRefresh.
        val isFavoriteChangedFullRefresh = viewModel.consumeFavoriteChange()
        if (isFavoriteChangedFullRefresh != null) {
            setFragmentResult(
                "FAVORITE_PRODUCT_CHANGED",
                bundleOf("fullRefresh" to isFavoriteChangedFullRefresh),
            )
        }
    }

    /**
     * initUI runs before initObservers so the adapters, pager and listeners are in place before
     * the first render from the ViewModel.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.initUI()
        initObservers()
        initNavigation()

        /*
         * Initialize recommendations
         */
        if (isUpSellInProductPageEnabled) {
            // In selection mode the recommendations are styled the black-page way only when the
            // black-page flag is also on. The view starts hidden, and updateRecommendations shows
            // it once the list is non-empty.
            with(binding.productRecommendations) {
                setup(
                    { viewModel.getCombinedCartQuantity(this) },
                    ::onRecommendationClick,
                    ::addRecommendationToCart,
                    viewModel::removeRecommendation,
                    if (isPrimeMerchantBlackPage) isSelectionMode() else false,
                )
                setTitle(getString(R.string.recommendations_title))
                isVisible = false
            }
        }

        /*
         * Initialize listeners
         */
        binding.shareButton.setOnSafeClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.button_click))
            // If the ViewModel has no share data, the tap does nothing after the click animation.
            val shareInfo = viewModel.getShareData() ?: return@setOnSafeClickListener
            val message = getString(R.string.share_product_text, shareInfo.productName, shareInfo.shareUrl)
            shareText(message)
        }

        binding.closeButton.setOnSafeClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.button_click))
            viewModel.close()
        }

        binding.favoriteButton.setOnSafeClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.button_click))
            viewModel.onClickFavorite()
        }

        // The callback is tied to viewLifecycleOwner, so it goes away with the view. Back presses
        // go to viewModel.close() instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.close()
                }
            },
        )
    }

    /**
     * The flows are collected against the fragment lifecycle, while the LiveData observers use
     * viewLifecycleOwner.
     */
    private fun initObservers() {
        viewModel.productDetailFlow.filterNotNull().collectWithLifecycle(lifecycle) { productDetail ->
            binding.renderProduct(productDetail)
        }
        viewModel.detailState.observe(viewLifecycleOwner, ::renderProductPageStubState)
        viewModel.viewStateFlow.collectWithLifecycle(lifecycle, ::renderFavoriteButton)
        viewModel.pageCardStateFlow.collectWithLifecycle(lifecycle, ::renderCardShape)
        // Merges each emitted map into the local map, keyed by the Additions hash code. Keys
        // missing from a new emission keep their old entries.
        viewModel.additionalDataByGroup.observe(viewLifecycleOwner) { selectedAdditions ->
            selectedAdditions.forEach { additionData ->
                additionalDataByAdditions[additionData.key] = additionData.value
            }
        }
        // A non-null updated cart item means cart quantities changed, so the recommendation cards
        // are redrawn to show the new counts.
        viewModel.updatedCartItemLiveData.observe(viewLifecycleOwner) { menuData ->
            if (menuData != null) {
                binding.productRecommendations.refresh()
            }
        }
        viewModel.recommendationsFlow.filterNotNull().collectWithLifecycle(lifecycle, ::updateRecommendations)
        viewModel.specialRequestFlow.filterNotNull().collectWithLifecycle(lifecycle, ::renderSpecialRequest)
        // Listens on the ViewModel's exported key. A result carrying a MenuData refreshes the
        // recommendations, but only while the up-sell flag is on.
        setFragmentResultListener(viewModel.exportedResultKey) { _, bundle ->
            if (isUpSellInProductPageEnabled) {
                val menuData =
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("menu_data", MenuData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("menu_data") as? MenuData
                    }
                if (menuData != null) {
                    binding.productRecommendations.refresh()
                }
            }
        }
        setFragmentResultListener("add_note_screen_key") { _, bundle ->
            val note = bundle.getString("add_note_key")
            // If the key is missing, the note is null, and it is forwarded as null.
            viewModel.updateSpecialRequestSelection(noteText = note)
        }
        setFragmentResultListener("replacement_screen_key") { _, bundle ->
            val replacementOptionName = bundle.getString("replacement_option_name_key")
            val replacementProductId = bundle.getString("replacement_product_id_key")
            // Bundle.getInt returns 0 when the key is absent, so a missing status arrives as 0.
            val replacementStatus = bundle.getInt("replacement_status_key")
            viewModel.updateSpecialRequestSelection(
                productId = replacementProductId,
                replacementText = replacementOptionName,
                status = replacementStatus,
            )
        }
    }

    /**
     * Maps each option group's view type to its item class. The when is exhaustive, so a new
     * ChoiceGroupViewType will not compile until it gets a branch here. The black styling flag is
     * passed on only when the black-page toggle is on.
     */
    private fun createAdditionsAdapter(
        data: Additions,
        onRequestAdditionalDataFor: () -> List<AdditionalData>,
        onAdditionsSelected: (Int, Additions, List<AdditionalData>) -> Unit,
    ): AdapterItem =
        when (data.viewType) {
            ChoiceGroupViewType.ListView ->
                AdditionsListItem(
                    data,
                    if (isPrimeMerchantBlackPage) isSelectionMode() else false,
                    onRequestAdditionalDataFor,
                    onAdditionsSelected,
                )

            ChoiceGroupViewType.ImageView ->
                AdditionsItemViewHolder(
                    data,
                    if (isPrimeMerchantBlackPage) isSelectionMode() else false,
                    onRequestAdditionalDataFor,
                    onAdditionsSelected,
                )

            ChoiceGroupViewType.PillView ->
                AdditionalGroupItem(
                    data,
                    if (isPrimeMerchantBlackPage) isSelectionMode() else false,
                    onRequestAdditionalDataFor,
                    onAdditionsSelected,
                )
        }

    private fun initNavigation() {
        // Turns each ViewModel event into navigation. RetryAction pops the back stack,
        // ImageGalleryAction opens the gallery, ProductPageArgs starts the merchant activity, and
        // DismissAction shows the unavailable dialog.
        viewModel.eventFlow.collectWithLifecycle(lifecycle) {
            when (it) {
                is ProductNavigation.RetryAction -> {
                    onNavigateBack()
                }

                is ProductNavigation.ImageGalleryAction -> {
                    navigateToProductCategory(it)
                }

                is ProductNavigation.ProductPageAction -> {
                    navigateToProductPage(it)
                }

                is ProductNavigation.ProductPageArgs -> {
                    openMerchantPage(it)
                }

                is ProductNavigation.DismissAction -> {
                    showDiscardDialog()
                }

                is ProductNavigation.NoteModalAction -> {
                    // The note modal reports back under "add_note_screen_key", which initObservers
                    // listens for.
                    findNavController().navigateSafe(
                        ProductFragmentDirections.toAddNoteModal(it.noteText),
                    )
                }

                is ProductNavigation.ReplacementModalAction -> {
                    // The replacement modal reports back under "replacement_screen_key", handled
                    // in initObservers.
                    findNavController().navigateSafe(
                        ProductFragmentDirections.toReplacementSuggestion(it.suggestionScreenInput),
                    )
                }
            }
        }
    }

    private fun navigateToProductPage(it: ProductNavigation.ProductPageAction) {
        findNavController().navigateSafe(
            ProductFragmentDirections.toProductPage(it.spec),
        )
    }

    /**
     * Despite its name, this opens the image gallery at the given start index.
     */
    private fun navigateToProductCategory(it: ProductNavigation.ImageGalleryAction) {
        findNavController().navigateSafe(
            ProductFragmentDirections.toProductGallery(it.startIndex, it.imagesUrls),
        )
    }

    /**
     * Builds one adapter item per option group. Each item reads its current selection from the
     * map, keyed by that group's hash code. The selection callbacks hold on to the
     * menuDataWithAddons of this render, so a later render replaces them with fresh ones.
     */
    private fun updateAdditions(
        additions: List<Additions>,
        menuDataWithAddons: MenuDataWithAddons,
    ) {
        /*
         * Submit lists to adapters
         */
        val items =
            additions.map { addition ->
                createAdditionsAdapter(
                    addition,
                    { additionalDataByAdditions.getOrElse(addition.hashCode()) { emptyList() } },
                    { position, data, additionalData ->
                        onAdditionsChanged(
                            position,
                            data,
                            additionalData,
                            menuDataWithAddons,
                        )
                    },
                )
            }

        // The groups are split across two adapters, so positions within an adapter differ from
        // indexes in additions. For example, [List, Image, Pill] puts List at 0 in listViewAdapter
        // and Image at 0 and Pill at 1 in imageAndPillAdapter.
        imageAndPillAdapter.submitItems(
            items.filter {
                it is AdditionsItemViewHolder || it is AdditionalGroupItem
            },
        )

        listViewAdapter.submitItems(
            items.filterIsInstance<AdditionsListItem>(),
        )

        // The price is recomputed after the adapters are rebuilt so the total includes any
        // selections already in the map.
        updateTotalPrice(menuDataWithAddons.price)

        // Image-type groups that already have a selection put that option's image back at the
        // front of the gallery.
        additions
            .filter {
                it.viewType == ChoiceGroupViewType.ImageView
            }.forEach { addition ->
                val selectedData = viewModel.additionalDataByGroup.value?.get(addition.hashCode())
                if (selectedData != null) {
                    updateImageAdditions(addition, selectedData)
                }
            }
    }

    /**
     * Starts from the product's own image list on every call, so only the latest selection's image
     * is shown. For images [a, b] and a selected image c, the gallery becomes [c, b]. With no
     * product images it becomes [c] and the placeholder is hidden. A selection with no image, or
     * an empty image, leaves the gallery unchanged.
     */
    private fun updateImageAdditions(
        additions: Additions,
        addition: List<AdditionalData>,
    ) {
        if (additions.viewType == ChoiceGroupViewType.ImageView) {
            val currentAdditionalImages =
                (viewModel.productDetail?.menuData?.images ?: emptyList()).toMutableList()
            val imageUrl = addition.firstOrNull()?.image
            if (!imageUrl.isNullOrEmpty()) {
                // Add the additional image to the gallery
                if (currentAdditionalImages.isEmpty()) {
                    currentAdditionalImages.add(imageUrl)
                    binding.productsImagesPlaceholder.visibility = View.GONE
                } else {
                    currentAdditionalImages[0] = imageUrl
                }
                viewModel.setSpecialRequest(imageUrl)
                updateProductImages(productImagesAdapter, currentAdditionalImages)
            }
        }
    }

    /**
     * Replaces the whole list and redraws every page, which is why the lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateProductImages(
        productImagesAdapter: ListDelegationAdapter<List<String>>,
        images: List<String>,
    ) {
        productImagesAdapter.items = images
        productImagesAdapter.notifyDataSetChanged()
    }

    /**
     * Notifying a RecyclerView while it computes layout throws, so the update is skipped then and
     * also while its scroll state is not 0 (idle). A skipped update is not retried here. The
     * menuDataWithAddons payload lets the item rebind only part of itself.
     */
    private fun notifyAdditionsChanged(
        position: Int,
        menuDataWithAddons: MenuDataWithAddons,
        additions: Additions,
    ) {
        if (additions.viewType == ChoiceGroupViewType.ListView) {
            if (!binding.listView.isComputingLayout &&
                binding.listView.scrollState == 0
            ) {
                listViewAdapter.notifyItemChanged(position, menuDataWithAddons)
            }
        } else if (!binding.imageAndPillsView.isComputingLayout && binding.imageAndPillsView.scrollState == 0) {
            imageAndPillAdapter.notifyItemChanged(position, menuDataWithAddons)
        }
    }

    private fun setupImagesIndicator(imageCount: Int) {
        val screenWidth = resources.displayMetrics.widthPixels
        val largePadding: Float = 80f.dp
        val smallPadding: Float = 16f.dp
        val indicatorGap: Float = 4f.dp
        val minimumIndicatorWidth: Float = 4f.dp
        val maximumIndicatorWidth: Float = 40f.dp
        val indicatorHeight: Float = 3f.dp
        // The slider width comes from calculateIndicatorSpacing. The gap and height are fixed.
        val indicatorWidth =
            calculateIndicatorSpacing(
                imageCount,
                screenWidth,
                largePadding,
                smallPadding,
                indicatorGap,
                minimumIndicatorWidth,
                maximumIndicatorWidth,
            )

        val indicatorView = binding.productsImagesIndicator
        // In right-to-left layouts the indicator is rotated 180 degrees so the slider moves in
        // reading direction.
        if (binding.root.isRtl) {
            indicatorView.rotation = 180f
        }
        indicatorView.setSliderColor(
            getColorCompat(R.color.indicator_inactive),
            getColorCompat(R.color.icon_primary),
        )
        indicatorView.setSliderWidth(indicatorWidth)
        indicatorView.setSliderGap(indicatorGap)
        indicatorView.setSliderHeight(indicatorHeight)
        indicatorView.setSlideMode(5)
        indicatorView.setIndicatorStyle(4)
        // The page count must match the pager's image count for the slider to track it.
        indicatorView.setPageSize(imageCount)
        indicatorView.setupWithViewPager(binding.productsImagesPager)
    }

    /**
     * Tries the large side padding first, then falls back to the small padding if the result is
     * below the minimum, and finally clamps to the allowed range. Take a width of 1080 with large
     * 220, small 44, gap 11, min 11 and max 110. For 3 items, (1080 - 440 - 22) / 3 = 206, clamped
     * to 110. For 30 items the large padding gives about 10.7, the small padding gives (1080 - 88
     * - 319) / 30 ≈ 22.4, and 22.4 is kept.
     */
    private fun calculateIndicatorSpacing(
        itemCount: Int,
        screenWidth: Int,
        largePadding: Float,
        smallPadding: Float,
        itemGap: Float,
        minItemWidth: Float,
        maxItemWidth: Float,
    ): Float {
        val calculateTotalWidth = calculateItemWidth(itemCount, screenWidth, largePadding, itemGap)
        val finalItemWidth =
            if (calculateTotalWidth < minItemWidth) {
                calculateItemWidth(itemCount, screenWidth, smallPadding, itemGap)
            } else {
                calculateTotalWidth
            }

        return finalItemWidth.coerceAtLeast(minItemWidth).coerceAtMost(maxItemWidth)
    }

    /**
     * Takes the width, removes both side paddings and one gap between each pair of items, and
     * splits the rest evenly. With zero items the float division gives infinity, and the caller
     * clamps that to the maximum.
     */
    private fun calculateItemWidth(
        itemCount: Int,
        screenWidth: Int,
        cardStart: Float,
        cardPadding: Float,
    ): Float = (screenWidth - cardStart * 2 - cardPadding * (itemCount - 1)) / itemCount

    /**
     * The order matters. The map is updated before updateTotalPrice reads it, so the price
     * includes the new choice. The adapter is notified last.
     */
    private fun onAdditionsChanged(
        position: Int,
        additions: Additions,
        additionalData: List<AdditionalData>,
        menuDataWithAddons: MenuDataWithAddons,
    ) {
        updateImageAdditions(
            additions,
            additionalData,
        )
        additionalDataByAdditions.remove(additions.hashCode())
        additionalDataByAdditions[additions.hashCode()] = additionalData

        updateTotalPrice(menuDataWithAddons.price)

        notifyAdditionsChanged(position, menuDataWithAddons, additions)
    }

    /**
     * Chip order is as follows. A percent chip is added first, but only for special-priced items
     * with a positive discount, and a null percent counts as 0. A buy-one-get-one chip is inserted
     * at the front. A "special offer" chip is added only if no chip exists yet. Last comes a stock
     * chip whose empty text updateStockLimit fills in later. For example, 20% off plus BOGO gives
     * [BOGO, 20%].
     */
    private fun renderDiscountChips(product: MenuDataWithAddons) {
        val discountChips = ArrayList<DiscountChip>()

        val percentageDiscount: Int =
            calculateDiscountPercent(
                product.priceOld,
                product.price,
            ) ?: 0

        if (product.menuData.isSpecialPriced() &&
            percentageDiscount > 0
        ) {
            discountChips.add(
                DiscountChip(
                    DiscountType.PERCENT_DISCOUNT,
                    getString(R.string.discount_percent, percentageDiscount),
                ),
            )
        }

        if (product.hasBuyOneGetOne) {
            discountChips.add(
                0,
                DiscountChip(
                    DiscountType.BUY_ONE_GET_ONE,
                    getString(R.string.buy_one_get_one),
                ),
            )
        }

        if (product.menuData.isPricedOrSpecial() && discountChips.isEmpty()) {
            discountChips.add(
                DiscountChip(
                    DiscountType.PERCENT_DISCOUNT,
                    getString(R.string.special_offer),
                ),
            )
        }

        if (product.stockCount != null) {
            discountChips.add(
                DiscountChip(
                    DiscountType.STOCK_LIMIT,
                    "",
                ),
            )
        }

        binding.discountChips.setDiscountData(discountChips)
        binding.discountChips.isVisible = discountChips.isNotEmpty()
    }

    /**
     * Does nothing when renderDiscountChips added no stock chip, which happens when stockCount is
     * null.
     */
    private fun updateStockLimit(quantity: Int) {
        val stockLimitChip =
            binding.discountChips.findChipView(
                DiscountType.STOCK_LIMIT,
            )

        if (stockLimitChip != null) {
            setStockLimitTextRange(
                quantity,
                stockLimitChip,
                R.string.stock_limit_single,
                R.string.stock_limit,
            )
        }
    }

    /**
     * Runs on every non-null product emission. Each run reassigns the click listeners, and the
     * stepper counter lives inside this run's closures.
     */
    private fun FragmentProductBinding.renderProduct(productDetail: ProductDetail) {
        val product = productDetail.menuDataWithAddons
        val menuData = product.menuData
        val merchantShort = product.merchantShort

        chooseProduct.btnChoose.text =
            if (!product.additionalData.isNullOrEmpty()) {
                getString(R.string.choose_options)
            } else {
                getString(R.string.choose_product)
            }

        /*
         * Initialize images
         */
        val productImages = menuData.images
        productsImagesIndicator.isVisible = productImages.size > 1
        productsImagesPlaceholder.isVisible = productImages.isEmpty()

        product.additionalData?.let { updateAdditions(it, product) }

        // Images are set only while the adapter is empty, so a gallery already changed by an
        // option's image is not reset by later emissions.
        if (productImagesAdapter.items.isNullOrEmpty()) {
            updateProductImages(productImagesAdapter, productImages)
        }

        // The indicator is shown only for more than one image, but it is set up on every render.
        setupImagesIndicator(productImages.size)

        /*
         * Initialize discount info
         */
        renderDiscountChips(productDetail.menuDataWithAddons)

        // quantity is the cart count after adding one item, so the stock shown is stock -
        // countInCart. With stock 5 and 2 in the cart, quantity is 3 and the chip shows 3.
        val quantity = productDetail.countInCart + 1
        menuData.stockCount?.let { updateStockLimit(it.toInt() - quantity + 1) }

        // The button is enabled only if the cart's current count still allows more and the
        // merchant is open now. It is disabled when productDetail is null.
        addToCart.addToCartButton.isEnabled =
            menuData.canAddMore(quantity - 1) && viewModel.productDetail?.merchantShort?.isAvailableNow == true
        addToCart.increaseCount.alpha =
            if (menuData.exceedsMaxQuantity(quantity)) {
                0.4f
            } else {
                1.0f
            }

        /*
         * Initialize strings
         */
        title.text = menuData.name
        productName.text = menuData.name

        val description = menuData.description
        if (!description.isNullOrBlank()) {
            productDescription.text = description
            productDescription.isVisible = true
        } else {
            productDescription.isVisible = false
        }

        // localCounter is how many the user is about to add, starting at 1, and localCounter +
        // quantity - 1 is the cart total after adding them. With stock 5, 2 in the cart and a
        // counter of 1, the check is on 3. The chip then shows 5 - 1 - 3 = 1 and the counter
        // becomes 2.
        var localCounter = 1
        addToCart.increaseCount.setOnClickListener {
            if (menuData.canAddMore(localCounter + quantity - 1)) {
                menuData.stockCount?.let {
                    updateStockLimit(it.toInt() - localCounter - quantity)
                }
                localCounter++
                addToCart.textCount.text = localCounter.toString()
                updateTotalPrice(menuData.price)
                addToCart.increaseCount.alpha =
                    if (menuData.canAddMore(localCounter + quantity - 1)) {
                        1.0f
                    } else {
                        0.4f
                    }
                addToCart.increaseCount.invalidate()
            } else {
                // Once the limit is reached, the remaining stock is clamped to at least 0 and the
                // stepper shakes instead of counting up.
                menuData.stockCount?.let {
                    val available = it.toInt() - localCounter - quantity
                    updateStockLimit(if (available < 0) 0 else available)
                }
                addToCart.countContainer.startAnimation(
                    AnimationUtils.loadAnimation(
                        this@ProductFragment.context,
                        R.anim.shake,
                    ),
                )
            }
        }

        // The counter never drops below 1. Going from 2 back to 1 in the example above shows 5 - 1
        // - 3 + 1 = 2 remaining.
        addToCart.decreaseCount.setOnClickListener {
            if (localCounter > 1) {
                localCounter -= 1
                menuData.stockCount?.let {
                    updateStockLimit(it.toInt() - localCounter - quantity + 1)
                }
                addToCart.textCount.text = localCounter.toString()
                updateTotalPrice(menuData.price)
                addToCart.increaseCount.alpha =
                    if (menuData.canAddMore(localCounter + quantity - 1)) {
                        1.0f
                    } else {
                        0.4f
                    }
                addToCart.increaseCount.invalidate()
            }
        }

        // Only the list-view adapter is checked for missing required choices. The first invalid
        // group is scrolled into view before anything is added.
        addToCart.addToCartButton.setOnSafeClickListener {
            val unselectedAdditions = findUnselectedAdditions(listViewAdapter)
            if (unselectedAdditions.isNotEmpty()) {
                scrollToItem(unselectedAdditions)
            } else {
                addToCart(menuData)
            }
        }

        // In choose mode the built item goes to selectMenuData, and onDismiss later returns it
        // with is_menu_data_chosen set to true. Nothing happens if no product detail is loaded
        // yet.
        chooseProduct.btnChoose.setOnSafeClickListener {
            val unselectedAdditions = findUnselectedAdditions(listViewAdapter)
            if (unselectedAdditions.isNotEmpty()) {
                scrollToItem(unselectedAdditions)
            } else {
                val updatedMenuData = buildMenuData(menuData) ?: return@setOnSafeClickListener
                viewModel.selectMenuData(updatedMenuData)
            }
        }

        merchantButton.updateMerchant(
            merchantShort,
            if (isPrimeMerchantBlackPage) isSelectionMode() else false,
        )
        merchantButton.setOnSafeClickListener {
            viewModel.openMerchant(merchantShort, isSelectionMode())
        }

        // With a pre-order preference active, the structured specialRequestView, filled by
        // renderSpecialRequest, is shown. Otherwise the free-text group is shown, pre-filled with
        // the saved request.
        if (merchantShort.isSpecialRequestSupported) {
            specialRequestGroup.isVisible = !viewModel.isPreOrderPreferenceActive()
            specialRequestView.isVisible = viewModel.isPreOrderPreferenceActive()

            if (!viewModel.isPreOrderPreferenceActive()) {
                setSpecialRequestText(menuData.specialRequest)
            }
        } else {
            specialRequestGroup.isVisible = false
        }
    }

    /**
     * Adds every selected option's price across all groups to the base price and multiplies by the
     * stepper quantity. For example, price 10, options 2 and 1.5, and quantity 3 gives (10 + 3.5)
     * × 3 = 40.5. The stepper passes menuData.price, while option changes pass
     * menuDataWithAddons.price.
     */
    private fun updateTotalPrice(price: Double) {
        val additionalPrice =
            additionalDataByAdditions.values
                .flatten()
                .sumOf { it.price }
        val quantity = getQuantity()
        val totalPrice = (price + additionalPrice) * quantity
        binding.addToCart.price.text = formatPriceDecimal(totalPrice, requireContext())
    }

    private fun updateRecommendations(recommendations: List<MenuData>) {
        with(binding.productRecommendations) {
            setState(ProductRecommendationsState.Success(recommendations))
            isVisible = recommendations.isNotEmpty()
        }
    }

    /**
     * StartRadius shows the loading shimmer, EndRadius shows the loaded page with the share
     * button, and UnspecifiedRadius shows the problem stub. The share button is visible only in
     * EndRadius.
     */
    internal fun renderProductPageStubState(pageState: RadiusPosition) {
        with(binding) {
            when (pageState) {
                is RadiusPosition.StartRadius -> {
                    loading.root.isVisible = true
                    loading.shimmer.showShimmer(true)
                    problemStub.isVisible = false
                    shareButton.isVisible = false
                }

                is RadiusPosition.EndRadius -> {
                    loading.root.isVisible = false
                    loading.shimmer.hideShimmer()
                    problemStub.isVisible = false
                    shareButton.isVisible = true
                }

                is RadiusPosition.UnspecifiedRadius -> {
                    loading.root.isVisible = false
                    loading.shimmer.hideShimmer()
                    problemStub.isVisible = true
                    shareButton.isVisible = false
                }
            }
        }
    }

    /**
     * TopCardBottomRadius gives the top card a default shape and hides the middle and bottom
     * cards. MidCardBottomRadius rounds the middle card's bottom corners by 24 and hides the
     * bottom card. No branch makes a hidden card visible again.
     */
    private fun renderCardShape(cardShape: CardRadius) {
        when (cardShape) {
            is CardRadius.TopCardBottomRadius -> {
                val shapeAppearanceModel = ShapeAppearanceModel()
                with(binding) {
                    topCardView.shapeAppearanceModel = shapeAppearanceModel
                    bottomCardView.visibility = View.GONE
                    midCardView.visibility = View.GONE
                }
            }

            CardRadius.MidCardBottomRadius -> {
                binding.midCardView.shapeAppearanceModel =
                    ShapeAppearanceModel()
                        .toBuilder()
                        .setBottomLeftCornerSize(24f.dpToPx())
                        .setBottomRightCornerSize(24f.dpToPx())
                        .build()
                binding.bottomCardView.visibility = View.GONE
            }

            CardRadius.NoRadius -> Unit
        }
    }

    internal fun renderSpecialRequest(item: SpecialRequestState) {
        with(binding) {
            // The callbacks are assigned before item so that they are in place when the view binds
            // the new state.
            specialRequestView.onNoteClick = viewModel::openNoteScreen
            specialRequestView.onReplacementClick = viewModel::openReplacementSuggestion
            specialRequestView.item = item
        }
    }

    /**
     * Scrolls the outer scroll view to the first invalid group's row, using the row's y position.
     * If no view holder exists for that index, for example because it is not laid out, nothing
     * scrolls. The 150 ms vibration runs either way.
     */
    private fun scrollToItem(unselectedAdditions: List<Int>) {
        val firstUnselectedAddition = unselectedAdditions.firstOrNull() ?: return
        // The index comes from the list-view adapter, so it is looked up in the list view.
        val imageAndPillItemView = binding.listView.findViewHolderForAdapterPosition(firstUnselectedAddition)?.itemView
        if (imageAndPillItemView != null) {
            val yPosition = imageAndPillItemView.y.roundToInt()
            binding.productScrollView.scrollTo(0, yPosition)
        } else {
            val listViewItemView = binding.listView.findViewHolderForAdapterPosition(firstUnselectedAddition)?.itemView
            if (listViewItemView != null) {
                val yPosition = listViewItemView.y.roundToInt()
                binding.productScrollView.scrollTo(0, yPosition)
            }
        }
        VibrationHelper.vibrate(requireContext(), 150L)
    }

    /**
     * Asks each item whether its selection is valid. Invalid indexes are collected in ascending
     * order and their items are notified so they can redraw. Any item that is not a
     * ChooseValidator makes the cast throw.
     */
    private fun findUnselectedAdditions(additionsAdapter: ItemListAdapter): List<Int> {
        val unselectedPositions = ArrayList<Int>()

        (additionsAdapter.getItems() as? List<*>).orEmpty().forEachIndexed { index, additionAdapterItem ->
            val itemValid = (additionAdapterItem as ChooseValidator).isValid()
            if (!itemValid) {
                unselectedPositions.add(index)
                additionsAdapter.notifyItemChanged(index)
            }
        }
        return unselectedPositions
    }

    /**
     * Idle and Pending add straight away. MerchantSelected asks whether to clear the cart and adds
     * only after clearSingleCart finishes. Empty shows the login-required dialog, and Closed does
     * nothing.
     */
    private fun addToCart(menuData: MenuData) {
        val quantity = getQuantity()
        when (val cartResponse = viewModel.checkAddToCart(menuData, quantity)) {
            is CartAction.Idle -> {
                addProductToCart(
                    item = menuData,
                    quantity = quantity,
                )
            }

            is CartAction.Pending -> {
                addProductToCart(
                    item = menuData,
                    quantity = quantity,
                )
            }

            is CartAction.MerchantSelected -> {
                showClearCartDialog(cartResponse.merchantInfo, differentVendor = false) {
                    viewModel.clearSingleCart {
                        addProductToCart(
                            item = menuData,
                            quantity = quantity,
                        )
                    }
                }
            }

            is CartAction.Empty -> {
                showErrorDialog()
            }

            is CartAction.Closed -> {
                // do nothing
            }
        }
    }

    /**
     * Changes the passed MenuData in place and returns that same object. It returns null, and
     * nothing changes, when no product detail is loaded.
     */
    private fun buildMenuData(item: MenuData): MenuData? {
        val loadedData = viewModel.getCurrentProductDetail() ?: return null

        val loadedAdditionMenu = loadedData.menuDataWithAddons.additionalData
        // Every group's current selection goes in as addons, whether the group is required or
        // optional.
        val currentAdditionalData = additionalDataByAdditions.values.flatten()
        val additionsWithoutValidation =
            getSelectedAdditionNames(
                loadedAdditionMenu.orEmpty(),
                currentAdditionalData,
                AdditionalMode.OPTIONAL,
            )
        val loadedAdditionMenuForValidation = loadedData.menuDataWithAddons.additionalData
        val validatedAdditions =
            getSelectedAdditionNames(
                loadedAdditionMenuForValidation.orEmpty(),
                currentAdditionalData,
                AdditionalMode.REQUIRED,
            )
        item.isFoodMerchant = viewModel.productDetail?.merchantShort?.isFoodMerchant
        item.merchantName = viewModel.productDetail?.merchantShort?.name.orEmpty()
        item.addons = currentAdditionalData
        val specialRequestFromInput = binding.fieldSpecialRequest.text.toString()
        // A blank special-request field is stored as null rather than as whitespace.
        item.specialRequest = if (specialRequestFromInput.isBlank()) null else specialRequestFromInput
        // The option names are split into optional and required using the group rules in
        // getSelectedAdditionNames.
        item.optionalOptionNames = additionsWithoutValidation
        item.requiredOptionNames = validatedAdditions
        return item
    }

    private fun addProductToCart(
        item: MenuData,
        quantity: Int,
    ) {
        // The source type passed on for the add comes from the page spec.
        val itemToAdd = buildMenuData(item) ?: return
        viewModel.addItemsToCart(itemToAdd, quantity, getProductPageSpec().sourceType)
    }

    /**
     * Returns true only for Idle; Pending counts as not added. After the cart is cleared, the
     * retry runs through this same method, and its result is thrown away.
     */
    private fun addRecommendationToCart(item: MenuData): Boolean {
        val cartResponse =
            viewModel.addRecommendationToCart(
                item,
                ProductAddedSourceType.RECOMMENDATION_FROM_PRODUCT.toString(),
            )
        val isAdded = cartResponse is CartAction.Idle
        when (cartResponse) {
            is CartAction.Idle, is CartAction.Pending -> Unit
            is CartAction.MerchantSelected ->
                showClearCartDialog(cartResponse.merchantInfo, differentVendor = false) {
                    viewModel.clearSingleCart {
                        addRecommendationToCart(item)
                    }
                }
            is CartAction.Empty -> showErrorDialog()
            is CartAction.Closed -> {
                // do nothing
            }
        }

        return isAdded
    }

    /**
     * Removes the stacked product pages, then opens the login graph with only_login set to false.
     */
    private fun navigateToCart() {
        popFragmentsToRoot()
        findNavController().navigateSafe(
            ProductFragmentDirections.toLoginNav(only_login = false),
        )
    }

    /**
     * When the page was opened from a favourite product, branch -1 is sent instead of the given
     * branch. The ViewModel is told to skip its next favourite check before the page is left.
     */
    private fun navigateToFavorites(
        merchantId: Int,
        branchId: Int,
    ) {
        viewModel.setSkipNextFavoriteCheck(true)
        val targetBranchId = if (getProductPageSpec().isFromFavoriteProduct) -1 else branchId
        popFragmentsToRoot()
        findNavController().navigateSafe(
            ProductFragmentDirections.toFavoriteProduct(merchantId, targetBranchId),
        )
    }

    private fun onNavigateBack() {
        findNavController()
            .popBackStack()
    }

    /**
     * INVISIBLE keeps the toolbar's measured height, which the scroll threshold in initUI reads.
     * GONE would make that height 0.
     */
    private fun hideProductToolbar(binding: FragmentProductBinding) {
        binding.productToolbar.visibility = View.INVISIBLE
    }

    private fun showProductToolbar(binding: FragmentProductBinding) {
        binding.productToolbar.isVisible = true
    }

    private fun hideShareButton(binding: FragmentProductBinding) {
        binding.shareButton.isVisible = false
    }

    private fun showShareButton(binding: FragmentProductBinding) {
        binding.shareButton.isVisible = true
    }

    /**
     * The black palette is applied only when the black-page flag and selection mode are both on.
     * Otherwise the layout's own colours stay.
     */
    private fun FragmentProductBinding.initUI() {
        if (isPrimeMerchantBlackPage && isSelectionMode()) {
            val backgroundPrimary = R.color.black_background_primary
            val backgroundSecondary = R.color.black_background_secondary
            val backgroundTertiary = R.color.black_background_tertiary
            val textPrimary = getColorCompat(R.color.black_text_primary)
            val textSecondary = getColorCompat(R.color.black_text_secondary)
            val iconPrimary = getColorCompat(R.color.black_icon_primary)

            container.setBackgroundResource(backgroundSecondary)

            closeButton.setBackgroundResource(backgroundTertiary)
            closeButton.imageTintList = ColorStateList.valueOf(iconPrimary)

            favoriteButton.setBackgroundResource(backgroundTertiary)
            favoriteButton.imageTintList = ColorStateList.valueOf(iconPrimary)

            shareButton.setBackgroundResource(backgroundTertiary)
            shareButton.imageTintList = ColorStateList.valueOf(iconPrimary)

            title.setTextColor(textPrimary)

            merchantButton.setBackgroundResource(backgroundSecondary)

            topCardView.setBackgroundResource(backgroundPrimary)

            productName.setTextColor(textPrimary)
            productDescription.setTextColor(textPrimary)

            addToCart.root.setBackgroundResource(backgroundPrimary)

            midCardView.setBackgroundResource(backgroundPrimary)

            specialRequestTitle.setTextColor(textPrimary)
            specialRequestSubtitle.setTextColor(textSecondary)

            fieldSpecialRequest.setBackgroundResource(backgroundSecondary)
            fieldSpecialRequest.setHintTextColor(textSecondary)

            bottomCardView.setBackgroundResource(backgroundPrimary)

            productToolbar.setBackgroundResource(backgroundPrimary)

            addToCart.countContainer.setBackgroundResource(backgroundTertiary)
            addToCart.textCount.setTextColor(textPrimary)
            addToCart.increaseCount.imageTintList = ColorStateList.valueOf(iconPrimary)
            addToCart.decreaseCount.imageTintList = ColorStateList.valueOf(iconPrimary)

            loading.root.setBackgroundResource(backgroundPrimary)
            root.setCardBackgroundColor(getColorCompat(backgroundPrimary))
        }

        // Exactly one of the two bottom actions is shown, depending on the spec's action type. If
        // the type is neither, both are hidden.
        val actionType = getProductPageSpec().productActionType
        addToCart.root.isVisible = actionType == ProductPageSpec.ProductActionType.ADD_TO_CART
        chooseProduct.root.isVisible = actionType == ProductPageSpec.ProductActionType.CHOOSE_PRODUCT

        /*
         * Product images
         */
        productsImagesPager.adapter = productImagesAdapter
        // Text that is not a number counts as 1, which gives the default tint, so the decrease
        // button looks inactive at the floor value.
        addToCart.textCount.doAfterTextChanged { count ->
            val quantity: Int = count.toString().toIntOrNull() ?: 1
            addToCart.decreaseCount.imageTintList = if (quantity > 1) toggleTintList else defaultTintList
        }

        listView.apply {
            adapter = listViewAdapter
            // setHasFixedSize tells the RecyclerView that content changes do not alter its own
            // size.
            setHasFixedSize(true)
        }

        imageAndPillsView.apply {
            adapter = imageAndPillAdapter
            setHasFixedSize(true)
        }

        // With a display width of 1080 and a toolbar height of 150, the toolbar slides in once
        // scrollY reaches 930.
        val displayWidth = resources.displayMetrics.widthPixels
        productScrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                // Toolbar appears once the images area has been scrolled past
                if (abs(scrollY) >= displayWidth - productToolbar.height) {
                    // The animations start only when visibility actually has to change, so scroll
                    // events inside the same zone do nothing. The show animation makes the toolbar
                    // visible at its start, and the hide animation hides it at its end.
                    if (!productToolbar.isVisible) {
                        AdditiveAnimator
                            .animate(productToolbar)
                            .translationY(0f)
                            .setInterpolator(interpolatorEaseIn)
                            .setDuration(250L)
                            .addStartAction { showProductToolbar(this) }
                            .start()

                        // The share button fades out while the toolbar comes in and fades back
                        // when the toolbar leaves, so only one of them shows at a time.
                        shareButton
                            .animate()
                            .alpha(0f)
                            .setDuration(250L)
                            .withEndAction {
                                hideShareButton(this)
                            }.start()
                    }
                } else {
                    if (productToolbar.isVisible) {
                        AdditiveAnimator
                            .animate(productToolbar)
                            .translationY((-productToolbar.height).toFloat())
                            .setInterpolator(interpolatorEaseOut)
                            .setDuration(250L)
                            .addEndAction { _ -> hideProductToolbar(this) }
                            .start()

                        shareButton
                            .animate()
                            .alpha(1f)
                            .setDuration(250L)
                            .withEndAction {
                                showShareButton(this)
                            }.start()
                    }
                }
            },
        )

        // The error view's button reloads the product through the ViewModel.
        errorView.setOnActionButtonClickListener(viewModel::reload)
    }

    internal fun renderFavoriteButton(state: CartState) {
        // The favourite button is hidden only in DisabledState.
        binding.favoriteButton.isVisible = state != CartState.DisabledState
        when (state) {
            is CartState.OpenMerchantState -> {
                binding.favoriteButton.setImageResource(R.drawable.ic_favorite_filled)
                // Clearing the tint lets the filled drawable show its own colours. minOrder and
                // maxOrder are passed into showTooltip's merchantId and branchId, which decide
                // whether a view action appears.
                binding.favoriteButton.imageTintList = null
                if (state.available && state.minOrder != null) {
                    showTooltip(
                        getString(R.string.added_to_favorites, state.merchantName),
                        state.minOrder,
                        state.maxOrder,
                    )
                }
            }

            is CartState.QuantityLimitState -> {
                binding.favoriteButton.setImageResource(R.drawable.ic_favorite_outline)
                val colorRes =
                    if (isSelectionMode()) {
                        R.color.black_icon_primary
                    } else {
                        R.color.icon_primary
                    }
                // The outline icon is tinted black-icon in selection mode and icon-primary
                // otherwise.
                val tintColor = ContextCompat.getColor(requireContext(), colorRes)
                binding.favoriteButton.imageTintList = ColorStateList.valueOf(tintColor)
                if (state.limitReached && state.minQuantity != null) {
                    showTooltip(
                        getString(R.string.removed_from_favorites),
                        state.minQuantity,
                        state.maxQuantity,
                    )
                }
            }

            is CartState.LoginRequiredState -> {
                showErrorDialog()
            }

            is CartState.ErrorState -> {
                showTooltip(getString(R.string.favorite_error))
            }

            CartState.DisabledState -> Unit
        }
    }

    /**
     * A "view" action is offered only when both ids are non-null. The favourite icon appears
     * whenever merchantId is non-null. The bottom inset is the system bars' inset, or 0 if reading
     * it throws. Without a dialog window, nothing is shown.
     */
    private fun showTooltip(
        message: String,
        merchantId: Int? = null,
        branchId: Int? = null,
    ) {
        val action =
            if (merchantId != null && branchId != null) {
                ActionItem(R.string.view_action) { navigateToFavorites(merchantId, branchId) }
            } else {
                null
            }
        val iconRes = if (merchantId == null) R.drawable.ic_info else R.drawable.ic_favorite_snackbar
        val icon =
            IntPair(
                iconRes,
                if (isSelectionMode()) R.color.black_snackbar_icon else R.color.snackbar_icon,
            )
        val bottomInset =
            runCatching {
                WindowInsetsCompat
                    .toWindowInsetsCompat(requireView().rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                    .bottom
            }.getOrDefault(0)
        dialog?.window?.decorView?.let { decorView ->
            decorView.showBottomMessage(message, action, icon, bottomInset, isSelectionMode())
        }
    }

    /**
     * Confirming dismisses the dialog and pops this page.
     */
    private fun showDiscardDialog() {
        requireContext().createOkDialog(
            title = getString(R.string.product_unavailable_title),
            onClickOk = {
                it.dismiss()
                onNavigateBack()
            },
        ).show()
    }

    /**
     * The positive button goes to navigateToCart before dismissing, and the negative button only
     * dismisses.
     */
    private fun showErrorDialog() {
        createCancelDialog(
            this,
            title = getString(R.string.login_required_title),
            onPositive = {
                navigateToCart()
                it.dismiss()
            },
            onNegative = { it.dismiss() },
            positiveText = getString(R.string.login_action),
            negativeText = getString(R.string.cancel_action),
        ).show()
    }

    /**
     * A group counts as required when min > 0 and max >= min. Take group A (min 1, max 1) with ids
     * 1 "Small" and 2 "Large", group B (min 0) with id 7 "Cheese", and selected ids [2, 7].
     * REQUIRED returns ["Large"] and OPTIONAL returns ["Cheese"]. The output follows the order of
     * the selected list, ids not found in the chosen groups are dropped, and if two entries share
     * an id, indexOf returns the first.
     */
    private fun getSelectedAdditionNames(
        availableAdditions: List<Additions>,
        currentAdditionalData: List<AdditionalData>,
        additionalMode: AdditionalMode,
    ): List<String> {
        val namesForAdditions =
            ArrayList<AdditionalData>().apply {
                availableAdditions.forEach { additions ->
                    val isRequired = additions.min > 0 && additions.max >= additions.min
                    when (additionalMode) {
                        AdditionalMode.REQUIRED -> {
                            if (isRequired) {
                                addAll(additions.data)
                            } else {
                                Unit
                            }
                        }
                        AdditionalMode.OPTIONAL -> {
                            if (!isRequired) {
                                addAll(
                                    additions.data,
                                )
                            } else {
                                Unit
                            }
                        }
                        AdditionalMode.ALL -> addAll(additions.data)
                    }
                }
            }
        val additionIds =
            namesForAdditions.map {
                it.id
            }
        return currentAdditionalData.mapNotNull {
            val index = additionIds.indexOf(it.id)
            if (index != -1) {
                namesForAdditions[index].name
            } else {
                null
            }
        }
    }

    /**
     * The stepper text is the quantity, and it falls back to 1 when the text is not a number.
     */
    private fun getQuantity() = binding.addToCart.textCount.text.toString().toIntOrNull() ?: 1

    /**
     * Tapping a gallery image forwards to viewModel.openAdditionalOptions.
     */
    internal fun createProductImagesAdapter(): ListDelegationAdapter<List<String>> =
        ListDelegationAdapter(
            ProductPageDelegates.productImageAdapterDelegateV2(viewModel::openAdditionalOptions),
        )

    private fun setSpecialRequestText(text: String?) {
        val filledColor = getColorCompat(R.color.special_request_filled)
        val emptyColor = getColorCompat(R.color.special_request_empty)

        val specialRequestInput = binding.fieldSpecialRequest
        // The listener is registered before setText, so the initial text gets its filled or empty
        // colour right away.
        specialRequestInput.doAfterTextChanged { input ->
            specialRequestInput.setTextColor(if (input.isNullOrEmpty()) emptyColor else filledColor)
        }
        specialRequestInput.setText(
            text ?: "",
        )
    }

    /**
     * productViewType is cast to Parcelable for the bundle, and the cast throws if it is not one.
     */
    private fun openMerchantPage(action: ProductNavigation.ProductPageArgs) {
        merchantPageNavigator.openMerchantPageActivity(
            requireContext(),
            action.merchantId,
            action.sourceType,
            action.sourceName,
            action.position,
            isSelectionMode(),
            bundleOf(merchantPageNavigator.referrerName to (action.productViewType as Parcelable)),
        )
    }

    /**
     * Counts the ProductFragment instances in the fragment manager and pops one fewer than that,
     * so one stays. With 3 stacked pages it pops 2; with 0 it pops none.
     */
    @Suppress("DEPRECATION")
    private fun popFragmentsToRoot() {
        val surfaceNavController = findNavController()

        val productFragments =
            fragmentManager?.fragments
                .orEmpty()
                .filterIsInstance<ProductFragment>()
                .count()
        val rootProductItem =
            productFragments
                .takeIf { it > 0 }
                ?.minus(1)
                ?: productFragments

        repeat(rootProductItem) { surfaceNavController.popBackStack() }
    }

    /**
     * Nothing is changed if the dialog has no design_bottom_sheet container. Dragging is turned
     * off when the page was opened from a deeplink.
     */
    private fun configureBottomSheet(di: DialogInterface) {
        val bottomSheetContainer =
            (di as BottomSheetDialog).findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet,
            )
        bottomSheetContainer?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)

            bottomSheetBehavior.apply {
                state = 3
                // skipCollapsed makes the sheet go straight from expanded to hidden.
                skipCollapsed = true
                isHideable = true
                isDraggable = !isDeeplinkSource()
            }

            // Force full height
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The container is forced to full height, and the negative bottom margin extends the
            // sheet past the bottom edge by the bottom_sheet_bottom_offset dimension.
            layoutParams.bottomMargin = -it.resources.getDimensionPixelSize(R.dimen.bottom_sheet_bottom_offset)
            it.layoutParams = layoutParams
        }
    }

    /**
     * Selection mode is whatever the spec's isPrime flag says.
     */
    private fun isSelectionMode() = getProductPageSpec().isPrime

    private fun getProductPageSpec(): ProductPageSpec = navArgs.spec

    /**
     * Compares the spec's source type string with the DEEPLINK constant's string form.
     */
    private fun isDeeplinkSource() =
        getProductPageSpec().sourceType == ProductPageViewedSourceType.DEEPLINK.toString()

    /**
     * The product is opened with the recommendation source type so the view is counted as coming
     * from a recommendation.
     */
    private fun onRecommendationClick(item: MenuData) {
        viewModel.openProduct(
            item,
            ProductPageViewedSourceType.RECOMMENDATION_FROM_PRODUCT.toString(),
        )
    }

    companion object {
        /**
         * Cubic Bezier curves for the toolbar: ease-in when it slides in and ease-out when it
         * slides out.
         */
        private val interpolatorEaseIn = PathInterpolatorCompat.create(0.5f, 0f, 1f, 1f)
        private val interpolatorEaseOut = PathInterpolatorCompat.create(0f, 0f, 0.5f, 1f)
    }
}
