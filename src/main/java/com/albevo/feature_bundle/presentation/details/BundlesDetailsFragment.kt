/*
 * Hosts the Compose bundle details screen and turns its view-model events into navigation, toasts
 * and dialogs. Dagger injects the factory in onCreate, and the view model built from it receives
 * the navigation launcher as saved-state defaults. A menu item picked on the product page comes
 * back as a fragment result and updates the view model. Adding to cart posts the chosen MenuData
 * as this screen's own result and then navigates back.
 */
package com.albevo.feature_bundle.presentation.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.showMessage
import com.calleria.showToast
import com.calleria.store.cart.MenuData
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.obnerel.albevo.core.cart.ui.showAlertStockLimit
import com.obnerel.albevo.core.cart.ui.showClearCartDialog
import com.albevo.feature_bundle.di.BundlesDependencies
import com.albevo.feature_bundle.di.DaggerBundlesComponent
import com.albevo.uicompose.base.ComposeBaseFragment
import javax.inject.Inject
import resources.AchievementDetailsController

class BundlesDetailsFragment : ComposeBaseFragment() {

    private val navArgs by navArgs<BundlesDetailsFragmentArgs>()

    /**
     * The launcher from the nav args is handed to the saved-state factory under
     * "bundle_details_launcher", so the view model can read it as an initial saved-state value.
     */
    private val viewModel by viewModels<BundleDetailsViewModel>(
        factoryProducer = {
            createSavedStateFactory(
                viewModelFactory, this, bundleOf("bundle_details_launcher" to navArgs.launcher)
            )
        }
    )

    /**
     * Set by inject in onCreate, which must run before the lazy viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: BundleDetailsViewModelRef

    //* See ComposeBaseFragment
    @Composable
    override fun renderContent() {
        BundleDetailsScreen(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is built from the BundlesDependencies found by lookup; the cast throws if
        // the lookup holds something of another type under that key.
        DaggerBundlesComponent.builder().createBundlesComponent(
            ComponentDependencyLookup.lookupComponentDependencies(this)[BundlesDependencies::class.java] as BundlesDependencies
        ).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected with the view lifecycle, so handling is tied to this fragment's
        // view.
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::handleEvent)
        // Results from the product page return early when they carry no MenuData. They update the
        // view model only when "is_menu_data_chosen" is true, and the flag defaults to false when
        // absent.
        setFragmentResultListener("root_product_page_result_key") { _, bundle ->
            val data = BundleCompat.getParcelable(bundle, "menu_data", MenuData::class.java)
                ?: return@setFragmentResultListener
            if (bundle.getBoolean("is_menu_data_chosen", false)) {
                viewModel.updateMenuItem(data)
            }
        }
    }

    private fun handleEvent(event: BundleDetailsEvent) {
        when (event) {
            BundleDetailsEvent.ToBack -> closeScreen()

            is BundleDetailsEvent.ErrorHappened -> {
                val context = requireContext()
                // The event text is resolved against the current context before it is shown.
                showToast(event.text.resolve(context).toString())
            }

            is BundleDetailsEvent.ToProductPage -> openProductPage(event.spec)

            is BundleDetailsEvent.ShowAlertDeleteCart -> {
                // differentVendor is fixed to false here; event.action runs when the user confirms
                // clearing the cart.
                showClearCartDialog(event.cartMerchantInfo, differentVendor = false, onClearListener = event.action)
            }

            BundleDetailsEvent.ShowAlertStockLimit -> showAlertStockLimit()

            is BundleDetailsEvent.OnAddToCart -> returnMenuData(event.menuData)
        }
    }

    /**
     * Reports loading from bottomBarVisible.
     */
    override val loading: Boolean
        get() {
            return bottomBarVisible
        }

    private var bottomBarVisible: Boolean = false


    private fun returnMenuData(data: MenuData) {
        // The same string serves as the result request key and as the bundle key, so the listener
        // reads the MenuData back under "bundle_details_result_key".
        setFragmentResult("bundle_details_result_key", bundleOf("bundle_details_result_key" to data))
        closeScreen()
    }

    private fun closeScreen() {
        NavigationUtils.navigateBack(this)
    }

    private fun openProductPage(spec: ProductPageSpec) {
        NavigationUtils.navigate(findNavController(), BundleDetailsNavigation.toProductPage(spec))
    }

}
