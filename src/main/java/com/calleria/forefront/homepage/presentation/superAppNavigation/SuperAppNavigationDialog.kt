/*
 * Bottom-sheet dialog that shows either a block of services as a list or one box's subcategories
 * as a grid, chosen from its navigation arguments. It routes a tapped entry to a destination. Both
 * entry paths build an ActionItem and end in handleNavigationAction, which dispatches on the
 * item's action type and id. Depending on those, it emits a map result, opens activity-level
 * screens or navigates through the parent fragment's NavController. The analytics source fields
 * are chosen in onViewCreated and read later by the navigation helpers, so they must be set before
 * any tap is handled.
 */
package com.calleria.forefront.homepage.presentation.superAppNavigation

import app.merchant.ActionItem
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.forefront.DialogStyles
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.NavIds
import com.calleria.forefront.databinding.FragmentSuperappNavigationDialogBinding
import com.calleria.forefront.homepage.di.HomepageComponentProvider
import com.calleria.forefront.homepage.domain.entity.ActionType
import com.calleria.forefront.homepage.domain.entity.SubcategoriesBox
import com.calleria.forefront.homepage.presentation.adapter.ServicesModalAdapter
import com.calleria.merchant.analytics.CategoryPageViewed
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.ui.components.expandable_grid.ExpandableGridView as ExpandableGridViewV1
import com.calleria.ui.components.expandable_grid.model.Label
import com.calleria.utils.NavigationUtils
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import app.carousel.ItemSpacingDecoration
import com.calleria.forefront.homepage.presentation.adapter.items.ServicesModalItem
import javax.inject.Inject
import logging.ErrorLogger
import tracking.DeliveryEntryPointClickedEvent as DeliveryEntryPointEvent
import app.analytics.di.MerchantPageEventSender
import fragment.binding.viewBinding

class SuperAppNavigationDialog : BaseBottomSheetDialog() {
    private val args: SuperAppNavigationDialogArgs by navArgs()
    /**
     * Taken from the parent fragment in onViewCreated; without a parent it stays null and every
     * navigate helper that uses it silently does nothing.
     */
    private var navController: NavController? = null

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var merchantPageEventSender: MerchantPageEventSender

    @Inject
    lateinit var featureToggles: FeatureManager

    private val binding by viewBinding(FragmentSuperappNavigationDialogBinding::bind)

    /**
     * Unchecked cast of the bound view to a grid typed on SubcategoriesBox; the click listener
     * depends on this type for the tapped item it receives.
     */
    @Suppress("UNCHECKED_CAST")
    private val boxGrid: ExpandableGridViewV1<SubcategoriesBox>
        get() = binding.boxGrid as ExpandableGridViewV1<SubcategoriesBox>
    /**
     * These defaults remain in force when the dialog opens with a box; onViewCreated overwrites
     * all three only on the block path.
     */
    private var categorySourceType = AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.TOP_NAVIGATION_HOMEPAGE_MODAL
    private var merchantSourceType = AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.TOP_NAVIGATION_HOMEPAGE_MODAL
    private var deliverySource = AnalyticsConstants.Events.DeliveryEntryPointClicked.Params.SOURCE.SERVICES_BLOCK_HOMEPAGE_SEE_ALL

    /**
     * Created on first access, which happens when onViewCreated attaches it to the block list.
     */
    private val adapter by lazyNone { ServicesModalAdapter() }

    override fun getTheme() = DialogStyles.theme
    /**
     * Injection runs before super.onCreate and casts the activity to HomepageComponentProvider, so
     * hosting this dialog in any other activity throws ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as HomepageComponentProvider).homepageComponent.injectSuperAppNavigationDialog(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
        LayoutRes.superAppNavigationDialog,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = parentFragment?.findNavController()
        // A block takes precedence: if both arguments are present only the block list is shown,
        // and with neither nothing is bound.
        if (args.superAppBlock != null) {
            binding.boxList.apply {
                addItemDecoration(ItemSpacingDecoration(1, dpToPxInt(8)))
                adapter = this@SuperAppNavigationDialog.adapter
            }
            bindTitleAndLabel(
                title = args.superAppBlock?.name,
                label = args.superAppBlock?.label
            )
            showBlocks()
            // Example: isFromAllServices true selects the ALL_SERVICES_SEE_ALL variants for
            // category, merchant and delivery, while false selects the HOMEPAGE_SEE_ALL ones,
            // replacing the TOP_NAVIGATION defaults for category and merchant.
            if (args.isFromAllServices) {
                categorySourceType = AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.SERVICES_BLOCK_ALL_SERVICES_SEE_ALL
                merchantSourceType = AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.SERVICES_BLOCK_ALL_SERVICES_SEE_ALL
                deliverySource = AnalyticsConstants.Events.DeliveryEntryPointClicked.Params.SOURCE.SERVICES_BLOCK_ALL_SERVICES_SEE_ALL
            } else {
                categorySourceType = AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.SERVICES_BLOCK_HOMEPAGE_SEE_ALL
                merchantSourceType = AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.SERVICES_BLOCK_HOMEPAGE_SEE_ALL
                deliverySource = AnalyticsConstants.Events.DeliveryEntryPointClicked.Params.SOURCE.SERVICES_BLOCK_HOMEPAGE_SEE_ALL
            }
            // Only the block path pushes the merchant source type to the shared event sender; the
            // box path never sets it.
            merchantPageEventSender.setSourceType(merchantSourceType)
        } else if (args.superAppBox != null) {
            bindTitleAndLabel(
                title = args.superAppBox?.title,
                label = args.superAppBox?.label
            )
            showBoxes()
        }
        // Registered on both paths, although the grid only receives items from showBoxes.
        setBoxGridClickListener()
    }

    private fun setBoxGridClickListener() {
        boxGrid.setOnItemClickListener { subCategory ->
            val index = args.superAppBox?.subcategories?.indexOf(subCategory) ?: -1
            val actionItem = ActionItem(
                subCategory.title,
                subCategory.subtitle,
                subCategory.height,
                subCategory.image,
                subCategory.productViewType ?: ProductViewType.List,
                subCategory.navigation,
                index.toInt(),
                index.toInt(),
                subCategory.actionType
            )
            handleNavigationAction(actionItem)
        }
    }

    private fun handleNavigationAction(actionItem: ActionItem) {
        // Map actions are handed back to the caller as a fragment result
        if (actionItem.actionType == ActionType.MAP) {
            // The empty bundle only signals that a map action was chosen; the early return skips
            // the shared dismiss at the end.
            setFragmentResult("map_action_type", bundleOf())
            dismiss()
            return
        }
        // Ids 0 and 2 mirror each other: 0 opens all services when coming from all services and
        // otherwise follows the target, while 2 does the reverse. Any other id only dismisses.
        when (actionItem.id) {
            0 -> {
                if (args.isFromAllServices) {
                    openAllServicesPage()
                } else {
                    navigateToTarget(actionItem)
                }
            }
            1 -> {
                (requireActivity() as ForefrontActivity).openCategoryTab(
                    categorySourceType,
                    merchantSourceType,
                    actionItem.minQuantity
                )
            }
            2 -> {
                if (args.isFromAllServices) {
                    navigateToTarget(actionItem)
                } else {
                    openAllServicesPage()
                }
            }
            3 -> {
                analyticsSender.track(DeliveryEntryPointEvent(deliverySource))
                // Unlike the other routes, this uses the dialog's own NavController rather than
                // the stored parent one.
                NavigationUtils.navigate(findNavController(), SuperAppNavigationDirections.navigationAction())
            }
        }
        // Reached for every non-map action, including unmatched ids and targets that led nowhere.
        dismiss()
    }

    /**
     * Tracks the view and then marks the order flow active on the host activity; no navigation
     * happens here.
     */
    private fun openAllServicesPage() {
        trackAllServicesViewed()
        (requireActivity() as ForefrontActivity).setOrderFlowActive(true)
    }

    /**
     * Targets the same category destination as navigateToCategory but passes a string id under a
     * marketplace-specific key.
     */
    private fun navigateToMarketplaceCategory(categoryId: String?, topNavPosition: Int?, servicesPosition: Int?) {
        navController?.let {
            NavigationUtils.navigateTo(
                it, NavIds.category, bundleOf(
                    "marketplace_category_id" to categoryId,
                    "navigated_from" to categorySourceType.toString(),
                    "top_nav_position" to topNavPosition,
                    "services_position" to servicesPosition
                )
            )
        }
    }

    private fun navigateToTarget(actionItem: ActionItem) {
        // A null target, or a target id other than 1, 2 or 3, does nothing, though the caller
        // still dismisses. For ids 1 and 2 the target's version is converted to the Int id, while
        // id 3 uses objectId.
        actionItem.target?.let { target ->
            when (target.id) {
                1 -> navigateToMerchant(target.version.toInt(), actionItem.title, actionItem.minQuantity, actionItem.maxQuantity, actionItem.productView)
                2 -> navigateToCategory(target.version.toInt(), actionItem.minQuantity, actionItem.maxQuantity)
                3 -> navigateToMarketplaceCategory(target.objectId, actionItem.minQuantity, actionItem.maxQuantity)
            }
        }
    }

    /**
     * The id fills both merchant_id and source_id; a product view type that is not Parcelable is
     * stored as null.
     */
    private fun navigateToMerchant(id: Int, sourceName: String?, topNavPosition: Int?, servicesPosition: Int?, productView: ProductViewType?) {
        navController?.let {
            NavigationUtils.navigateTo(
                it, NavIds.merchant, bundleOf(
                    "merchant_id" to id,
                    "source_type" to merchantSourceType.toString(),
                    "source_name" to sourceName,
                    "source_id" to id,
                    "product_view_type" to (productView as? Parcelable),
                    "top_nav_position" to topNavPosition,
                    "services_position" to servicesPosition
                )
            )
        }
    }

    private fun navigateToCategory(id: Int, topNavPosition: Int?, servicesPosition: Int?) {
        navController?.let {
            NavigationUtils.navigateTo(
                it, NavIds.category, bundleOf(
                    "category_id" to id,
                    "navigated_from" to categorySourceType.toString(),
                    "top_nav_position" to topNavPosition,
                    "services_position" to servicesPosition
                )
            )
        }
    }

    /**
     * Sends fixed category values with the ALL_SERVICES source type, whichever item was tapped.
     */
    private fun trackAllServicesViewed() {
        analyticsSender.track(
            CategoryPageViewed(
                categoryId = 62,
                categoryName = "Food",
                sourceType = AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.ALL_SERVICES.toString()
            )
        )
    }

    private fun showBoxes() {
        boxGrid.run {
            args.superAppBox?.subcategories?.let {
                // A null or empty list leaves the grid unpopulated, yet the grid is still made
                // visible below.
                if (it.isNotEmpty()) {
                    val items = it.map { result ->
                        SubcategoryItem(result)
                    }
                    setItems(
                        items,
                        -1
                    )
                }
            }
        }
        binding.boxGrid.isVisible = true
    }

    private fun showBlocks() {
        val items: List<ServicesModalItem>? =
            args.superAppBlock?.items?.map {
                // Each item gets a callback that builds the ActionItem from the tapped box and the
                // index it reports, matching the grid path so both end in handleNavigationAction.
                ServicesModalItem(data = it) { superAppBox, index ->
                    handleNavigationAction(
                        ActionItem(
                            superAppBox.title,
                            superAppBox.subtitle,
                            superAppBox.height,
                            superAppBox.image,
                            superAppBox.productViewType ?: ProductViewType.List,
                            superAppBox.navigation,
                            index.toInt(),
                            index.toInt(),
                            superAppBox.actionType
                        )
                    )
                }
            }

        // A null item list skips the replacement, but the list view is still shown.
        items?.let { adapter.replaceItems(it) }
        binding.boxList.isVisible = true
    }

    private fun bindTitleAndLabel(title: String?, label: Label?) {
        // A null title clears the text rather than keeping the layout's text.
        binding.titleText.text = title ?: ""
        label?.let {
            // Color.parseColor throws IllegalArgumentException for an unrecognised color string.
            // The failure goes to both loggers, and the text and visibility below are still
            // applied, keeping any color set before the throw.
            try {
                binding.label.setTextColor(Color.parseColor(it.textColor))
                binding.label.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(it.backgroundColor))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                ErrorLogger.recordException(e)
            }
            binding.label.text = it.text
            // Visible only for non-blank text; with a null label, the view keeps the visibility
            // the layout gives it.
            binding.label.isVisible = it.text.isNotBlank()
        }
    }

    companion object
}
