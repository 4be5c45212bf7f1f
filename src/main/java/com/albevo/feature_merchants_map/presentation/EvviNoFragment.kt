/*
 * Hosts a Compose screen that shows merchants on a map together with the user's location, address,
 * cart and filters. Dagger injects the view model factory and feature manager in onCreate, and the
 * view model is built lazily from the navigation arguments. renderContent collects the view
 * model's flows into Compose state and passes them to EvviNoScreen along with navigation
 * callbacks. Fragment result listeners set up in onViewCreated send results from the filters and
 * address destinations back to the view model.
 */
package com.albevo.feature_merchants_map.presentation

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.collections.immutable.toImmutableList
import com.calleria.core.merchant.ui.filter.FilterTagItems
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import com.calleria.core.merchant.ui.filter.FiltersResult
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.setupView
import com.calleria.utils.isNightMode
import com.calleria.store.Address
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.navigate
import com.albevo.feature_merchants_map.R
import com.albevo.feature_merchants_map.di.DaggerEvviNoComponent
import com.albevo.feature_merchants_map.di.EvviNoDependencies
import com.albevo.feature_merchants_map.presentation.list.MerchantsListLauncher
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.uicompose.base.ComposeBaseFragment
import app.featureflags3.DarkModeState
import javax.inject.Inject

class EvviNoFragment : ComposeBaseFragment() {

    private val navArgs by navArgs<EvviNoFragmentArgs>()

    @Inject
    lateinit var viewModelFactory: EvviNoViewModelContract

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * The factory runs on first access, so it relies on viewModelFactory having been injected in
     * onCreate. Reading a lateinit before that throws. The bundle supplies the view model's
     * initial arguments: a null sourceType becomes an empty string and null tags become an empty
     * FilterTagItems.
     */
    private val viewModel: EvviNoViewModel by viewModels {
        createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf(
                "CATEGORY_ID" to navArgs.categoryId,
                "FAST_FILTERS" to navArgs.filters,
                "SEARCH_TERM" to navArgs.searchTerm,
                "SOURCE_TYPE" to navArgs.sourceType.orEmpty(),
                "USE_DRIVE_THRU" to navArgs.useTaldeTec,
                "TAGS" to (navArgs.tags ?: FilterTagItems(emptyList())),
                "TARGET_FOOD_COURT_ID" to navArgs.targetFoodCourtId,
            )
        )
    }

    private var isEnabled = false

    override val loading: Boolean
        get() = isEnabled

    @Composable
    override fun renderContent() {
        // location and mapBottomState use by delegation, so their current values are read here and
        // passed on. The other states are passed as State objects, and EvviNoScreen reads them
        // itself.
        val merchants = viewModel.actualMerchantsFlow.collectAsStateWithLifecycle()
        val location by viewModel.userLatLng.collectAsStateWithLifecycle()
        val mapBottomState by viewModel.mapBottomActualState.collectAsStateWithLifecycle()
        // cartItems is LiveData rather than a flow. The empty-list initial value gives the screen
        // a list before the first emission.
        val cartItems = viewModel.cartItems.observeAsState(initial = emptyList())
        val merchantsCount = viewModel.filtersCount.collectAsStateWithLifecycle()
        val address = viewModel.topAddress.collectAsStateWithLifecycle()
        val productLoadState = viewModel.productLoadState.collectAsStateWithLifecycle()
        val mapCenterState = viewModel.mapCenter.collectAsStateWithLifecycle()
        val selectedTabState = viewModel.selectedDeliveryOptionsTab.collectAsStateWithLifecycle()
        val foodCourtState = viewModel.foodCourt.collectAsStateWithLifecycle()
        EvviNoScreen(
            merchants,
            location,
            viewModel.eventsFlow,
            foodCourtState,
            selectedTabState,
            viewModel.deliveryOptionsTabs.toImmutableList(),
            address,
            mapCenterState,
            productLoadState,
            cartItems,
            merchantsCount,
            mapBottomState,
            findNavController()::navigateUp,
            ::onClickFilter,
            viewModel,
            ::navigateToProductPage,
            ::navigateToAddressSelection,
            ::navigateToSelectAddressPage,
            ::navigateToFoodCourt,
            featureManager.getFeature<DarkModeState>().mapsCustomStylesEnabled,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dependencies are looked up by their class key and cast to a non-null type, so a
        // missing entry makes the cast throw. Injection runs here, before onViewCreated and
        // renderContent read the injected fields.
        DaggerEvviNoComponent.factory()
            .create(findComponentDependencies()[EvviNoDependencies::class.java] as EvviNoDependencies)
            .injectEvviNoFragment(this)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground is forwarded to the view model, not only the first
        // display.
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The second argument to setupView is true whenever custom map styles are off. When they
        // are on, it is the inverse of night mode: with night mode active it is false. This runs
        // before super.onViewCreated.
        val mapsCustomStylesEnabled =
            featureManager.getFeature<DarkModeState>().mapsCustomStylesEnabled
        if (mapsCustomStylesEnabled) {
            setupView(view, !requireContext().isNightMode)
        } else {
            setupView(view, true)
        }

        super.onViewCreated(view, savedInstanceState)

        // The request key must match the one the filters destination opened by onClickFilter sends
        // back. A bundle without a FiltersResult under applied_filters is ignored.
        setFragmentResultListener("filters_fragment_result") { _, bundle ->
            (bundle["applied_filters"] as? FiltersResult)?.also { result ->
                viewModel.onFiltersApplied(result)
            }
        }

        setFragmentResultListener("select_location_result_address") { _, bundle ->
            val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("key_select_location_result_address", Address::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("key_select_location_result_address") as? Address
            }

            address?.also { result ->
                viewModel.onAddressSelected(result)
            }
        }

        // Both this key and location_dialog_current_address trigger the same view model call with
        // no payload.
        setFragmentResultListener("confirm_location_action") { _, _ ->
            viewModel.onAddressSelectionAdded()
        }

        setFragmentResultListener("location_dialog_current_address") { _, _ ->
            viewModel.onAddressSelectionAdded()
        }

        // The flag defaults to false, so a result without it does not notify the view model.
        setFragmentResultListener("location_dialog_action") { _, bundle ->
            val isSavedAddress = bundle.getBoolean("location_dialog_saved_address", false)
            if (isSavedAddress) {
                viewModel.onAddressSelectionAdded()
            }
        }

    }

    private fun navigateToAddressSelection(event: EvviNoEvent.SetCanBeConfirmed) {
        // When the address can be confirmed, the confirm-location screen opens directly. Otherwise
        // address selection opens with popback_after_confirmation set to this fragment's
        // destination id.
        val navDirection = if (event.canBeConfirmed) {
            EvviNoDirections.toConfirmLocation()
        } else {
            EvviNoDirections.toAddressSelection().also { directions ->
                directions.arguments.putInt("popback_after_confirmation", R.id.evviNoFragment)
            }
        }

        navigate(findNavController(), navDirection)
    }

    private fun navigateToFoodCourt(launcher: MerchantsListLauncher) {

        navigate(
            findNavController(),
            EvviNoDirections.toMerchantsListNav(launcher)
        )
    }

    private fun navigateToProductPage(spec: ProductPageSpec) {

        navigate(
            findNavController(),
            EvviNoDirections.toProductNav(spec)
        )
    }

    /**
     * This builds the same address-selection route as the unconfirmable case above. It also adds
     * only_choose set to true and a localized tooltip text.
     */
    private fun navigateToSelectAddressPage() {
        val navDirection = EvviNoDirections.toAddressSelection()
        navDirection.arguments.putInt("popback_after_confirmation", R.id.evviNoFragment)
        navDirection.arguments.putBoolean("only_choose", true)
        navDirection.arguments.putString("tooltip_text", getString(R.string.tooltip_text))

        navigate(findNavController(), navDirection)
    }

    /**
     * The chosen filters come back through the filters_fragment_result listener registered in
     * onViewCreated.
     */
    private fun onClickFilter(launcher: FiltersLauncher) {

        navigate(
            findNavController(),
            EvviNoDirections.toFiltersNav(launcher)
        )
    }

    private companion object
}
