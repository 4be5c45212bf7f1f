/*
 * Shows a scrollable list of service blocks as grid or slider cards, and sends taps on them to the
 * merchant, category, deep-link, map, delivery or order-flow screens. Dependencies are injected
 * from the hosting activity's component in onCreate. The view model then feeds two LiveData
 * streams: the address shown in the subtitle, and a Result2 of service categories that switches
 * between shimmer, list and an error toast. Categories are mapped to SuperAppBlock objects
 * carrying their 1-based position, then to adapter items. Location dialogs, a map result and
 * pull-to-refresh each call back into the view model to reload.
 */
package com.calleria.forefront.allServices.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calleria.ToastUtils
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.NavIds
import com.calleria.forefront.allServices.di.AllServicesV1ComponentHolder
import com.calleria.forefront.allServices.presentation.adapter.AllServicesDelegates
import com.calleria.forefront.allServices.presentation.adapter.AllServicesItem
import com.calleria.forefront.databinding.FragmentAllServicesV1Binding
import com.calleria.forefront.homepage.domain.entity.ActionType
import com.calleria.forefront.homepage.domain.entity.LayoutType
import com.calleria.forefront.homepage.domain.entity.SuperAppBlock
import com.calleria.forefront.homepage.domain.entity.SuperAppBox
import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppMapper
import com.calleria.merchant.analytics.CategoryPageViewed
import com.calleria.setShimmerVisible
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.components.FastFilterStatuses
import com.calleria.utils.NavigationUtils
import com.calleria.utils.canScrollUp
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.viewModelFromProvider
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import decorations.SpacingItemDecoration
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as DelegationAdapter
import analytics.events3.AllServicesViewed
import analytics.events3.SeeAllShown
import javax.inject.Inject
import javax.inject.Provider
import app.result2.Result2
import tracking.DeliveryEntryPointClickedEvent as DeliveryEntryPointClicked
import app.analytics.di.MerchantPageEventSender
import fragment.binding.viewBinding

class AllServicesFragmentV1 : BaseFragment(LayoutRes.fragment_all_services_v1) {
    /**
     * Resolved lazily through the injected provider, so it must not be read before inject runs in
     * onCreate.
     */
    private val viewModel: AllServicesViewModelV1 by viewModelFromProvider { viewModelProvider.get() }
    @Inject lateinit var viewModelProvider: Provider<AllServicesViewModelV1>
    @Inject lateinit var analyticsSender: AnalyticsSender
    @Inject lateinit var featureToggles: FeatureManager
    @Inject lateinit var userStore: UserStore
    @Inject lateinit var merchantPageEventSender: MerchantPageEventSender

    private val binding by viewBinding(FragmentAllServicesV1Binding::bind)
    /**
     * Both delegates get method references, so card taps land in onServiceBoxClick and slider
     * see-all taps land in onSeeAllClicked.
     */
    private val adapter = DelegationAdapter(
        AllServicesDelegates.gridCardTypeDelegate(::onServiceBoxClick),
        AllServicesDelegates.sliderCardTypeDelegate(
            onItemClicked = ::onServiceBoxClick,
            onSeeAllClicked = ::onSeeAllClicked,
        ),
    )
    /**
     * Read once per view creation by sendScreenViewedEvent, which then resets it to HOMEPAGE. A
     * caller that sets another source before the view is created changes only the next viewed
     * event.
     */
    var source: AnalyticsConstants.Events.AllServicesViewed.Params.Source =
        AnalyticsConstants.Events.AllServicesViewed.Params.Source.HOMEPAGE

    override val loading: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as AllServicesV1ComponentHolder).allServicesV1Component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the fragment and leaves it to the view model to decide whether a
        // reload is needed.
        viewModel.refreshIfChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
        // Views are set up before observers are registered, and the viewed event is sent on every
        // view creation, including a return from the back stack.
        sendScreenViewedEvent()
    }

    private fun initViews() {
        binding.allServicesRecyclerView.apply {
            // One column with itemSpacing dp between items, converted to pixels for the
            // decoration.
            addItemDecoration(SpacingItemDecoration(numColumns = 1, dpToPxInt(itemSpacing)))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Hides the subtitle whenever canScrollUp reports true, so the address line
                    // shows only while the list sits at its start.
                    binding.subtitle.visibility = if (recyclerView.canScrollUp()) View.GONE else View.VISIBLE
                }
            })
            adapter = this@AllServicesFragmentV1.adapter
        }
        binding.subtitle.setOnSafeClickListener {
            // Logged-out users and users without saved addresses are sent home; all others get the
            // delivery location picker.
            if (!userStore.isLoggedIn() || userStore.savedAddressListIsEmpty)
                navigateToHome()
            else
                navigateToLocationSelection()
        }
    }

    private fun initObservers() {
        viewModel.getAddress().observe(viewLifecycleOwner) { address ->
            fillAddressInformation(address)
        }

        viewModel.serviceBoxes.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result2.Success -> {
                    binding.allServicesShimmer.setShimmerVisible(false)
                    binding.title.visibility = View.VISIBLE
                    binding.subtitle.visibility = View.VISIBLE
                    binding.allServicesRecyclerView.visibility = View.VISIBLE
                    // Positions given to the mapper are 1-based and come with the total count, so
                    // three categories become positions 1, 2 and 3, each with size 3. Blocks whose
                    // layout is neither grid nor slider are then dropped, so the adapter can hold
                    // fewer items than there are categories.
                    adapter.items = result.data
                        .mapIndexed { i, category -> SuperAppMapper.toSuperAppBlock(i + 1, category, result.data.size) }
                        .toAdapterItems()
                    // The whole list is replaced, so the adapter is told that everything changed.
                    adapter.notifyDataSetChanged()
                }
                is Result2.Loading -> {
                    binding.allServicesRecyclerView.visibility = View.GONE
                    // Old cards are dropped while the shimmer stands in for them.
                    adapter.items = emptyList()
                    binding.title.visibility = View.GONE
                    binding.subtitle.visibility = View.GONE
                    binding.allServicesShimmer.setShimmerVisible(true)
                }
                is Result2.Failure -> {
                    binding.allServicesShimmer.setShimmerVisible(false)
                    binding.title.visibility = View.VISIBLE
                    binding.subtitle.visibility = View.VISIBLE

                    // A toast appears only when the failure carries a message; the list's
                    // visibility is left as it was.
                    result.message?.let { ToastUtils.show(this, it) }
                }
            }
        }

        // handle the location actions
        setFragmentResultListener("confirm_location_action"){_,_ ->
            viewModel.refreshIfChanged()
        }
        // Reloads only when the bundle's flag is true; a missing key counts as false.
        setFragmentResultListener("location_dialog_action"){_, bundle ->
            if (bundle.getBoolean("location_dialog_saved_address", false)) {
                viewModel.refreshIfChanged()
            }
        }
        // handle the see all click in case of map
        ToastUtils.listenForResult(this, "map_action_type", NavIds.allServicesFragment) {
            navigateToFilteredResults(
                AnalyticsConstants.Events.MapPageViewed.Params.SourceType.SERVICES_BLOCK_ALL_SERVICES_SEE_ALL.toString()
            )
        }
        binding.refreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once rather than tied to the reload started by
            // loadAll.
            binding.refreshLayout.isRefreshing = false
            viewModel.loadAll()
        }
    }

    private fun fillAddressInformation(address: Address) {
        binding.subtitle.text = address.address
    }

    private fun navigateToFilteredResults(mapSource: String) {
        // The category id 62 and a default FastFilterStatuses are fixed; only the source string
        // differs between the card-tap path and the see-all path.
        val direction = AllServicesFragmentDirections2.toEvviNo(
            62,
            FastFilterStatuses(),
            mapSource,
        )
        NavigationUtils.navigate(findNavController(), direction)
    }

    private fun onServiceBoxClick(serviceBox: SuperAppBox) {
        // MAP actions return early, before layout type or height are read.
        if (serviceBox.actionType == ActionType.MAP) {
            navigateToFilteredResults(AnalyticsConstants.Events.MapPageViewed.Params.SourceType.SERVICES_BLOCK_ALL_SERVICES.toString())
            return
        }

        // Chooses the pair of analytics sources from the layout: grid cards report the banner and
        // all-services sources, while sliders report the services-block sources.
        val (merchantSourceType, categorySourceType) = when (serviceBox.layoutType) {
            LayoutType.GRID3, LayoutType.GRID4 ->
                AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.ALL_SERVICES_BANNER to
                        AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.ALL_SERVICES

            LayoutType.SLIDER ->
                AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.SERVICES_BLOCK_ALL_SERVICES to
                        AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.SERVICES_BLOCK_ALL_SERVICES
        }

        // height works as a dispatch code. 0 sends a CategoryPageViewed event and starts the order
        // flow, 1 opens the category tab at the card's position, 2 follows the navigation model,
        // and 3 opens delivery. Any other value does nothing.
        when (serviceBox.height) {
            0 -> {
                trackAllServicesClick()
                (requireActivity() as ForefrontActivity).setOrderFlowActive(true)
            }

            1 -> (requireActivity() as ForefrontActivity).openCategoryTab(categorySourceType, merchantSourceType, serviceBox.position)

            2 -> {
                // A box without a navigation model ignores the tap.
                val navigationModel = serviceBox.navigation ?: return

                when (navigationModel.id) {
                    1 -> {
                        // The sender gets the source before navigating, so the merchant screen's
                        // events carry the same source as its arguments.
                        merchantPageEventSender.setSourceType(merchantSourceType)
                        NavigationUtils.navigate(findNavController(), AllServicesFragmentDirections2.actionToMerchantActivity(
                            navigationModel.version,
                            navigationModel.version,
                            merchantSourceType.toString(),
                            navigationModel.name,
                            serviceBox.position,
                            serviceBox.productViewType ?: ProductViewType.List
                        ))
                    }
                    // objectId is used as the deep link; navigateToDeepLink turns null into an
                    // empty string.
                    3 -> navigateToDeepLink(navigationModel.objectId, serviceBox.position)
                    else -> navigateToCategory(navigationModel.version, getNavigationName(serviceBox), serviceBox.position, categorySourceType)
                }
            }

            3 -> {
                analyticsSender.send(
                    DeliveryEntryPointClicked(AnalyticsConstants.Events.DeliveryEntryPointClicked.Params.SOURCE.SERVICES_BLOCK_ALL_SERVICES)
                )
                NavigationUtils.navigate(findNavController(), AllServicesFragmentDirections2.actionToFeatureDelivery(null))
            }
        }
    }

    private fun onSeeAllClicked(block: SuperAppBlock) {
        // The whole block goes to the navigation dialog, flagged as coming from all services.
        analyticsSender.send(SeeAllShown(sourceType = AnalyticsConstants.Events.SeeAllShown.SourceType.ALL_SERVICES))
        NavigationUtils.navigate(findNavController(), AllServicesFragmentDirections2.actionToSuperAppNavigationDialog(block, isFromAllServices = true))
    }

    private fun getNavigationName(serviceBox: SuperAppBox): String {
        // objectId doubles as the category title and falls back to an empty string when the
        // navigation model or its objectId is null.
        return serviceBox.navigation?.objectId ?: ""
    }

    private fun navigateToLocationSelection() {
        NavigationUtils.navigate(findNavController(), AllServicesFragmentDirections2.actionToDeliveryLocationDialog())
    }

    private fun navigateToCategory(
        sectionId: Int,
        sectionTitle: String?,
        position: Int,
        type: AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType
    ) {
        // A null title is passed as an empty string, and the source type is passed as its string
        // form.
        NavigationUtils.navigate(
            findNavController(),
            AllServicesFragmentDirections2.actionToMerchantCategoryActivity(sectionId, type.toString(), position, sectionTitle.orEmpty(), false),
        )
    }

    private fun navigateToDeepLink(deepLink: String?, position: Int) {
        NavigationUtils.navigate(
            findNavController(),
            AllServicesFragmentDirections2.actionToProductBasedActivity(
                deepLink.orEmpty(), AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.ALL_SERVICES.toString(), position
            ),
        )
    }

    private fun sendScreenViewedEvent() {
        analyticsSender.send(AllServicesViewed(source))
        // Resetting here means later view creations report HOMEPAGE unless source is set again
        // first.
        source = AnalyticsConstants.Events.AllServicesViewed.Params.Source.HOMEPAGE
    }

    private fun trackAllServicesClick() {
        // Sends a fixed category id and name, whatever box was tapped.
        analyticsSender.send(
            CategoryPageViewed(
                categoryId = 62,
                categoryName = "Food",
                sourceType = AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.ALL_SERVICES.toString(),
                mpCategoryId = null,
            )
        )
    }

    private fun navigateToHome() {
        NavigationUtils.navigate(findNavController(), AllServicesFragmentDirections2.actionWithoutArguments())
    }

    /**
     * GRID3 and GRID4 share the grid card. Other layouts are removed by mapNotNull, so [GRID4,
     * SLIDER, another layout] yields two items.
     */
    private fun List<SuperAppBlock>.toAdapterItems(): List<AllServicesItem> = mapNotNull {
        when (it.layoutType) {
            LayoutType.GRID3, LayoutType.GRID4 -> AllServicesItem.GridCardItem(it)
            LayoutType.SLIDER -> AllServicesItem.SliderCardItem(it)
            else -> null
        }
    }

    companion object {
        private const val itemSpacing = 8
    }
}
