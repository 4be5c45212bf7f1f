/*
 * Shows a bottom sheet where a signed-in user picks a previously used delivery address, and sends
 * guests straight to the map in choose-only mode. A feature flag, read when the view is created,
 * picks one of two layouts. One is the list layout, fed with location items through a delegate
 * adapter. The other is the empty-state layout, fed with used addresses through a simple adapter.
 * Two LiveData streams from the view model drive the shimmer, the problem view and list
 * visibility. Picking an address posts a fragment result that combines the address type from the
 * navigation arguments with a location source, then pops the back stack.
 */
package com.calleria.feature_delivery.presentation.lastAddresses

import adapters.LocationDiffCallback
import adapters.UsedAddressAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import fragment.binding.viewBinding
import app.ui.binding4.ContainerBinding as FragmentSelectUsedAddressesBinding
import app.ui.binding4.ProblemListBinding
import com.calleria.feature_delivery.di.DeliveryFlowComponentHolder
import com.calleria.feature_delivery.domain.entity.UsedAddress
import com.calleria.feature_delivery.domain.entity.UsedDeliveryAddress
import com.calleria.feature_delivery.presentation.lastAddresses.adapter.LocationItem
import com.calleria.feature_delivery.presentation.lastAddresses.adapter.LocationItemsDelegates
import com.calleria.feature_delivery.presentation.model.LocationSource
import com.calleria.showToast
import com.calleria.store.UserStore
import com.calleria.utils.invisibleOrGone
import com.calleria.utils.lazyNone
import com.calleria.utils.navigateToDirectionsSafely
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.albevo.featuretoggle.FeatureManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegateAdapter
import featureflags.ImproveAddressesSuggestionFlagState
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import app.ids2.DrawableIds
import app.ids2.LayoutRes
import app.ids2.StringIds
import app.ids2.StyleIds
import app.delivery.order.AppError
import app.delivery.order.ResultState

class SelectUsedAddressesFragment : BottomSheetDialogFragment() {

    private companion object

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * viewModels asks ViewModelFactory for an instance, and the factory takes it from this
     * provider.
     */
    @Inject
    lateinit var viewModelProvider: Provider<SelectUsedAddressesViewModel>

    private val binding by viewBinding(FragmentSelectUsedAddressesBinding::bind)
    private val viewModel: SelectUsedAddressesViewModel by viewModels { ViewModelFactory() }
    /**
     * runBlocking holds the calling thread until the suspending flag lookup returns. On first
     * access from onViewCreated, that thread is the main thread.
     */
    private val isAddressImprovementFeatureEnabled by lazyNone {
        runBlocking {
            featureManager.getFeature(ImproveAddressesSuggestionFlagState::class.java).isEnabled()
        }
    }

    private val navArgs by navArgs<SelectUsedAddressesFragmentArgs>()

    /**
     * The callback type each adapter expects decides which onUsedAddressClicked overload its
     * function reference resolves to.
     */
    private val adapter = UsedAddressAdapter(::onUsedAddressClicked)

    private val locationsAdapter by lazyNone { createLocationsAdapter() }
    
    /**
     * The diff callback lets the async differ compute list changes whenever locationsAdapter.items
     * is assigned in renderLocationsState. Each delegate receives the click handler.
     */
    private fun createLocationsAdapter(): DelegateAdapter<LocationItem> {
        return DelegateAdapter(
            LocationDiffCallback(),
            *LocationItemsDelegates.createDelegates(::onUsedAddressClicked)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as DeliveryFlowComponentHolder).deliveryComponent.injectSelectUsedAddresses(this)
        // Injection runs on the line above, before super.onCreate, so the lateinit fields are
        // already set by the time any later lifecycle step reads them.
        super.onCreate(savedInstanceState)

        // setStyle only takes effect before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(STYLE_NO_TITLE, StyleIds.dialogStyle)
    }

    /**
     * The binding delegate binds to the view returned here, so binding can only be read from
     * onViewCreated onward.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutRes.selectUsedAddresses, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Guests have no saved addresses, so they pick a point on the map instead
        if (!userStore.isLoggedIn()) {
            // Returns early; the rest of the setup below is skipped.
            navigateToMap()
            return
        }

        observeViewModel()

        // The improved layout lists locations; the legacy one lists used addresses
        if (isAddressImprovementFeatureEnabled) {
            // In this branch only the list layout's status text and problem action get listeners.
            setupMapButtons(binding, enableMapListener = true)
            binding.listBinding.root.isVisible = true
            binding.emptyBinding.root.isVisible = false
            binding.listBinding.apply {
                resultsList.adapter = locationsAdapter
                // The listener swaps the header background and overlay as the list leaves or
                // returns to its top.
                resultsList.addOnScrollListener(ScrollListener(binding.listBinding))
                countText.text = getString(navArgs.addressType.titleRes)
            }

            // Results come back through locationsLiveData into renderLocationsState.
            viewModel.getLocations(navArgs.addressType)
        } else {
            setupMapButtons(binding, enableMapListener = false)
            binding.emptyBinding.root.isVisible = true
            binding.listBinding.root.isVisible = false
            binding.emptyBinding.apply {
                itemsList.adapter = adapter
                subtitleText.text = getString(navArgs.addressType.titleRes)
            }

            // Results come back through usedAddressesLiveData into renderUsedAddressesState.
            viewModel.getUsedAddresses(navArgs.addressType)
        }
    }

    private fun navigateToMap() {
        val action = SelectUsedAddressesFragmentDirections.actionToMap().apply {
            // The flag goes into the generated action's argument bundle and is read by the map
            // destination.
            arguments.putBoolean("only_choose", true)
        }
        findNavController().navigateToDirectionsSafely(action)
    }

    /**
     * The result is tagged with LAST_LOCATIONS. Only a listener registered for this request key on
     * the parent fragment manager receives it, and that happens after the sheet pops itself.
     */
    private fun onUsedAddressClicked(usedAddress: UsedAddress) {
        setFragmentResult(
            "select_delivery_address_request_key",
            bundleOf("delivery_address_key" to UsedDeliveryAddress(
                navArgs.addressType,
                LocationSource.LAST_LOCATIONS,
                usedAddress
            ))
        )
        findNavController().popBackStack()
    }

    /**
     * Works like the overload above, except the location source comes from the clicked item
     * instead of being fixed.
     */
    private fun onUsedAddressClicked(usedAddress: UsedAddress, source: LocationSource) {
        setFragmentResult(
            "select_delivery_address_request_key",
            bundleOf("delivery_address_key" to UsedDeliveryAddress(
                navArgs.addressType,
                source,
                usedAddress
            ))
        )
        findNavController().popBackStack()
    }

    /**
     * enableMapListener picks which layout's views get listeners. The views in the hidden layout
     * are left without handlers.
     */
    private fun setupMapButtons(binding: FragmentSelectUsedAddressesBinding, enableMapListener: Boolean) {
        if (enableMapListener) {
            binding.listBinding.statusText.setOnSafeClickListener {
                navigateToMap()
            }
            // The problem view's button is the retry path: it reruns the same load, so the state
            // passes through Loading again.
            binding.listBinding.problemView.setOnActionButtonClickListener {
                viewModel.getLocations(navArgs.addressType)
            }
        } else {
            binding.emptyBinding.iconImage.setOnSafeClickListener {
                navigateToMap()
            }
            binding.emptyBinding.titleText.setOnSafeClickListener {
                navigateToMap()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.usedAddressesLiveData.observe(viewLifecycleOwner) { result ->
            renderUsedAddressesState(result)
        }
        viewModel.locationsLiveData.observe(viewLifecycleOwner) { result ->
            renderLocationsState(result)
        }
    }

    /**
     * Any other AppError subtype falls through the inner when without a toast, but the shimmer is
     * still hidden.
     */
    private fun renderUsedAddressesState(result: ResultState<List<UsedAddress>>) {
        val shimmerView = binding.emptyBinding.loadingShimmer

        when (result) {
            is ResultState.Loading -> {
                shimmerView.show()
            }
            is ResultState.Failed -> {
                when (val error = result.error) {
                    is AppError.BackendError -> showToast(error.message)
                    is AppError.UnexpectedError -> showToast(getString(StringIds.somethingWentWrong))
                }
                shimmerView.invisibleOrGone()
            }
            is ResultState.Success -> {
                shimmerView.invisibleOrGone()
                // The adapter's submitList replaces the whole shown list with the new data.
                adapter.submitList(result.data)
            }
            else -> {
                shimmerView.invisibleOrGone()
            }
        }
    }

    /**
     * After a failure, retry emits Loading, which hides the problem view and shows the shimmer.
     * The list stays hidden from the failure until Success shows it again.
     */
    private fun renderLocationsState(result: ResultState<List<LocationItem>>) {
        val parentView = binding.listBinding
        val shimmerView = parentView.loadingShimmer

        when (result) {
            is ResultState.Loading -> {
                parentView.problemView.invisibleOrGone()
                shimmerView.show()
            }
            is ResultState.Failed -> {
                shimmerView.invisibleOrGone()
                parentView.resultsList.invisibleOrGone()
                parentView.problemView.show()
            }
            is ResultState.Success -> {
                shimmerView.invisibleOrGone()
                parentView.problemView.invisibleOrGone()
                parentView.resultsList.show()
                
                locationsAdapter.items = result.data
            }
            else -> {
                // States other than the three above only clear the shimmer and leave the list and
                // problem view as they were.
                shimmerView.invisibleOrGone()
            }
        }
    }

    /**
     * The factory ignores modelClass and always returns the provider's instance. The unchecked
     * cast therefore only holds for the SelectUsedAddressesViewModel requested above.
     */
    private inner class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return viewModelProvider.get() as T
        }
    }

    /**
     * The class is inner because the overlay update reaches the fragment's own binding.
     */
    private inner class ScrollListener(
        private val listBinding: ProblemListBinding
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // canScrollVertically(-1) is true once content sits above the viewport. At the very
            // top it is false, so the default background returns and the overlay hides.
            val shouldShowShadow = recyclerView.canScrollVertically(-1)
            
            if (shouldShowShadow) {
                listBinding.actionLayout.setBackgroundResource(DrawableIds.scrolledBackground)
            } else {
                listBinding.actionLayout.setBackgroundResource(DrawableIds.defaultBackground)
            }
            
            // This is the same ProblemListBinding passed in as listBinding, reached through the
            // outer binding.
            binding.listBinding.overlayView.isVisible = shouldShowShadow
        }
    }
}
