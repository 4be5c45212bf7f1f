/*
 * Shows a grid of service boxes and routes taps on them to food ordering, category, merchant,
 * subcategory or delivery screens. onCreate injects the fields through the host activity's
 * component. onViewCreated sizes the boxes from the screen width, builds the Flexbox list, starts
 * observing the view model's serviceBoxes result and sends a screen-viewed event, and onResume
 * asks the view model to refresh if the location changed. Loading, success and error states switch
 * the shimmer, the title and the list contents. Each tap is dispatched on the box's rank, and most
 * routes set a merchant source type or send an analytics event before navigating.
 */
package com.calleria.forefront.allServices.presentation

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.calleria.ToastUtils
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.R
import com.calleria.forefront.allServices.di.AllServicesScreenComponentHolder
import com.calleria.merchant.analytics.CategoryPageViewed
import com.calleria.setShimmerVisible
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.calleria.utils.navigateToDirectionsSafely
import com.calleria.utils.viewModelFromProvider
import com.google.android.flexbox.FlexboxLayoutManager
import com.albevo.analytics.Analytics
import com.albevo.analytics.constants.AnalyticsConstants.Events.AllServicesViewed.Params.Source
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType as CategorySourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.DeliveryEntryPointClicked.Params.SOURCE
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.featuretoggle.FeatureManager
import databinding.FragmentAllServicesBinding
import app.targeting.ProductTile as ServiceBox
import analytics.events3.AllServicesViewed
import javax.inject.Provider
import javax.inject.Inject
import tracking.DeliveryEntryPointClickedEvent
import app.analytics.di.MerchantPageEventSender
import fragment.binding.viewBinding

class AllServicesFragment : BaseFragment(R.layout.fragment_all_services) {

    @Inject
    lateinit var viewModelProvider: Provider<AllServicesViewModel>

    @Inject
    lateinit var analyticsSender: Analytics

    @Inject
    lateinit var merchantPageEventSender: MerchantPageEventSender

    @Inject
    lateinit var featureToggles: FeatureManager

    private var flexboxLayoutManager: FlexboxLayoutManager? = null
    private val binding by viewBinding(FragmentAllServicesBinding::bind)

    override val loading: Boolean
        get() = true

    /**
     * Built lazily from the injected provider, so it must not be touched before inject runs in
     * onCreate.
     */
    private val viewModel: AllServicesViewModel by viewModelFromProvider { viewModelProvider.get() }

    private val serviceBoxesAdapter by lazyNone { ServiceBoxAdapter(::onServiceBoxClick) }
    /**
     * Keeps the default until onViewCreated replaces it with a value measured from the window
     * width.
     */
    private var itemWidthFraction = ITEM_WIDTH_FRACTION

    /**
     * Set from outside before the view is created; trackScreenViewed reports it once and then
     * resets it to HOMEPAGE, so a later view recreation reports HOMEPAGE unless it is set again.
     */
    var source = Source.HOMEPAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as AllServicesScreenComponentHolder).allServicesComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshIfLocationChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fraction must be computed before setupRecyclerView hands it to the adapter, so this
        // order matters.
        updateItemWidthFraction()
        setupRecyclerView()
        observeState()
        trackScreenViewed()
    }

    /**
     * Example: with a 1080px window and 24dp equal to 72px, 72/1080 is about 0.067, so the
     * fraction is (0.99 - 0.067) / 3, about 0.308.
     */
    private fun updateItemWidthFraction() {
        // API 30 and later read the current window bounds, and older versions fill DisplayMetrics
        // from the activity's default display.
        val screenWidth =
            if (Build.VERSION.SDK_INT >= 30) {
                val windowManager = requireContext().getSystemService(WindowManager::class.java)
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                val displayMetrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }

        // Share of the screen width for one of three boxes in a row, minus 24dp of spacing
        itemWidthFraction = (0.99f - 24.dpToPxInt().toFloat() / screenWidth) / 3
    }

    private fun getBoxTitle(box: ServiceBox): String {
        // The target's objectId is used as the title, or an empty string when the target or
        // objectId is null.
        return box.target?.objectId ?: ""
    }

    private fun observeState() {
        // Observing with viewLifecycleOwner means these callbacks only run while the view and its
        // binding exist.
        viewModel.serviceBoxes.observe(viewLifecycleOwner) { boxesResult ->
            boxesResult.doOnSuccess { boxes ->
                binding.allServicesShimmer.setShimmerVisible(false)
                binding.title.isVisible = true
                serviceBoxesAdapter.replaceItems(boxes)
            }
            // Loading empties the list and shows the shimmer in place of the title, and success or
            // error reverses this.
            boxesResult.doOnLoading {
                serviceBoxesAdapter.replaceItems(emptyList())
                binding.allServicesShimmer.setShimmerVisible(true)
                binding.title.isVisible = false
            }
            boxesResult.doOnError {
                binding.allServicesShimmer.setShimmerVisible(false)
                binding.title.isVisible = true
                // With no error message the toast is skipped, but the shimmer has already been
                // hidden and the title shown.
                ToastUtils.showToast(this, it ?: return@doOnError)
            }
        }
    }

    private fun setupRecyclerView() {
        // The Flexbox manager lets the sized boxes wrap into rows.
        flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        binding.recyclerView.layoutManager = flexboxLayoutManager
        serviceBoxesAdapter.setImageAspectRatio(itemWidthFraction)
        binding.recyclerView.adapter = serviceBoxesAdapter
    }

    private fun onServiceBoxClick(box: ServiceBox, position: Int) {
        // Ranks outside the four known values are ignored, so the tap does nothing.
        when (box.rank) {
            SERVICE_BOX_FOOD -> {
                // The event is sent before the host is switched into the order flow; the cast
                // requires the host to be a ForefrontActivity.
                trackFoodCategoryViewed()
                (requireActivity() as ForefrontActivity).setOrderFlowActive(true)
            }

            SERVICE_BOX_CATEGORY -> {
                merchantPageEventSender.setSourceType(SourceType.CATEGORY_ALL_SERVICES_BANNER)
                // Falls back to category id 3 when the target or its legacyLinkId is null; unlike
                // openCategory, both boolean arguments are passed as true.
                val categoryId = box.target?.legacyLinkId ?: 3
                navigateToDirectionsSafely(
                    findNavController(),
                    AllServicesFragmentDirections.actionToMerchantCategoryActivity(
                        categoryId,
                        CategorySourceType.ALL_SERVICES.toString(),
                        true,
                        getBoxTitle(box),
                        true,
                    ),
                )
            }

            SERVICE_BOX_FEATURED -> {
                // A featured box with no target does nothing, and otherwise its target type picks
                // a merchant, a subcategory or, for any other type, a category.
                box.target?.let {
                    when (it.type) {
                        MERCHANT_KEY -> {
                            merchantPageEventSender.setSourceType(
                                SourceType.ALL_SERVICES_BANNER,
                            )
                            // The target's legacyLinkId fills both of the first two arguments.
                            navigateToDirectionsSafely(
                                findNavController(),
                                AllServicesFragmentDirections.actionToMerchantActivity(
                                    it.legacyLinkId,
                                    it.legacyLinkId,
                                    SourceType.ALL_SERVICES.toString(),
                                    it.name,
                                    box.viewType,
                                ),
                            )
                        }

                        SUBCATEGORY_KEY -> {
                            // The clicked box's adapter position is passed as the categoryId
                            // argument.
                            openSubcategory(it.objectId, position)
                        }

                        else -> openCategory(it.legacyLinkId, getBoxTitle(box))
                    }
                }
            }

            SERVICE_BOX_DELIVERY -> {
                // The delivery event is sent first, and then the delivery feature opens with a
                // null argument.
                analyticsSender.trackSilentEvent(
                    event = DeliveryEntryPointClickedEvent(SOURCE.ALL_SERVICES),
                )
                navigateToDirectionsSafely(
                    findNavController(),
                    AllServicesFragmentDirections.actionToFeatureDelivery(null),
                )
            }
        }
    }

    /**
     * Navigates to the merchant category screen with the third argument false, and the last
     * argument is true only for id 3, so id 3 gives true and id 62 gives false.
     */
    private fun openCategory(id: Int, title: String) {
        merchantPageEventSender.setSourceType(SourceType.CATEGORY_ALL_SERVICES_BANNER)
        navigateToDirectionsSafely(
            findNavController(),
            AllServicesFragmentDirections.actionToMerchantCategoryActivity(
                id,
                CategorySourceType.ALL_SERVICES.toString(),
                false,
                title,
                id == 3,
            ),
        )
    }

    /**
     * Opens the product-based screen for the given id with the ALL_SERVICES source type.
     */
    private fun openSubcategory(
        id: String,
        categoryId: Int,
    ) {
        navigateToDirectionsSafely(
            findNavController(),
            AllServicesFragmentDirections.actionToProductBasedActivity(
                id,
                CategorySourceType.ALL_SERVICES.toString(),
                categoryId,
            ),
        )
    }

    /**
     * Runs on every onViewCreated, so each view recreation sends another AllServicesViewed event.
     */
    private fun trackScreenViewed() {
        analyticsSender.trackSilentEvent(
            event =
            AllServicesViewed(
                source = source,
            ),
        )
        source = Source.HOMEPAGE
    }

    /**
     * Reports the food category with fixed constants and no mpCategoryId, because the food box is
     * not tied to a category target.
     */
    private fun trackFoodCategoryViewed() {
        analyticsSender.trackSilentEvent(
            event =
            CategoryPageViewed(
                categoryId = FOOD_CATEGORY_ID,
                categoryName = FOOD_CATEGORY_TITLE,
                sourceType = CategorySourceType.ALL_SERVICES.toString(),
                mpCategoryId = null,
            ),
        )
    }

    companion object {
        /**
         * Used only until updateItemWidthFraction measures the window.
         */
        private const val ITEM_WIDTH_FRACTION = 0.33f
        private const val FOOD_CATEGORY_ID = 62
        private const val FOOD_CATEGORY_TITLE = "Food"

        /**
         * These match box.rank values in onServiceBoxClick.
         */
        private const val SERVICE_BOX_FOOD = 0
        private const val SERVICE_BOX_CATEGORY = 1
        private const val SERVICE_BOX_FEATURED = 2
        private const val SERVICE_BOX_DELIVERY = 3

        /**
         * These match target.type values inside featured boxes, and any other type is opened as a
         * category.
         */
        private const val MERCHANT_KEY = 1
        private const val SUBCATEGORY_KEY = 3
    }
}
