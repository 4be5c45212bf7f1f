package com.calleria.merchant.presentation.category.grid

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.analytics.di.MerchantPageEventSender
import app.result2.Result2
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import javax.inject.Inject
import merchant.AllStoresData
import app.banner.Banner
import app.checkout2.DeliveryViewState
import app.fee.DeliveryProgressState
import app.ramadan.ui.RamadanHeaderState
import cart.panel.CartPanelData
import com.calleria.store.Address
import fenterix.model.ZoneBanner
import kotlinx.coroutines.flow.filterNotNull
import resources.R

/**
 * The grid category page (a category's subcategories and merchant groups) shared by the category
 * and grocery screens. Each subclass injects itself in [showLoading], registers its
 * restricted-zone result listener in [hideLoading], names the category ([getSelectedCount] is its
 * id) and says where the back, location and clear-selection actions lead.
 */
abstract class BaseGridMerchantCategoryFragment : BaseFragment(R.layout.fragment_grid_merchant_category) {

    @Inject
    lateinit var analytics: AnalyticsSender

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var merchantPageEventSender: MerchantPageEventSender

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var viewModelFactory: GridCategoryViewModelBinding

    private val binding get() = BaseGridMerchantCategoryFragmentBinding.instance(requireView())

    // The view model reads "category_id" from its saved state: the subclass's category id.
    protected val viewModel: GridMerchantCategoryViewModelV2 by viewModels {
        createSavedStateFactory(viewModelFactory, this, bundleOf("category_id" to getSelectedCount()).apply {
            arguments?.let { putAll(it) }
        })
    }

    /** Injects the subclass's dependencies; runs once the fragment is attached. */
    abstract fun showLoading()

    /** Registers the restricted-zone sheet's result listener; runs when the view is created. */
    abstract fun hideLoading()

    abstract fun getCategoryName(): String?

    /** Leaves the page (the back button). */
    abstract fun refreshItems()

    /** The category id of the page. */
    abstract fun getSelectedCount(): Int

    abstract fun hasSubcategories(): Boolean

    abstract fun openLocationDialog(restrictedZone: Boolean = true)

    abstract fun clearSelection()

    abstract fun isSearchVisible(): Boolean

    override fun onAttach(context: Context) {
        showLoading()
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideLoading()
        binding.titleText.text = getCategoryName().orEmpty()
        binding.backButton.setOnClickListener { refreshItems() }
        binding.searchButton.isVisible = isSearchVisible()
        binding.retryButton.setOnClickListener { viewModel.refresh() }
        viewModel.subcategoriesData.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::updateSubCategories)
        viewModel.errors.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::renderErrorState)
        viewModel.addressState.observe(viewLifecycleOwner, FillAddressReference(this)::forward)
        viewModel.timedBannersState.observe(viewLifecycleOwner, GroceryTimedBannersReference(this)::forward)
        viewModel.restrictedZoneBannerState.observe(viewLifecycleOwner, RestrictedZoneBannerReference(this)::forward)
        viewModel.deliveryDialog.observe(viewLifecycleOwner, DeliveryFeeConfigReference(this)::forward)
        viewModel.cartPanelState.collectWithLifecycle(viewLifecycleOwner.lifecycle, CartPanelUpdatesReference(this)::forward)
        viewModel.deliveryFeeState.collectWithLifecycle(viewLifecycleOwner.lifecycle, DeliveryFeePanelReference(this)::forward)
        viewModel.ramadanTimerState.filterNotNull().collectWithLifecycle(viewLifecycleOwner.lifecycle, RamadanTimerReference(this)::forward)
    }

    internal fun fillAddressInformation(address: Address) {
        binding.tvStatus.text = address.address
    }

    internal fun updateGroceryTimedBanners(state: Result2<List<Banner>>?) {
        // A null state is ignored; only a non-empty Success shows the banners.
        if (state == null) return
        val banners = binding.vpBanners
        if (state is Result2.Success) {
            banners.start()
            banners.setData(state.data)
            banners.isVisible = state.data.isNotEmpty()
        } else {
            banners.isVisible = false
            banners.setData(emptyList())
        }
    }

    internal fun updateRestrictedZoneBanner(state: Result2<ZoneBanner>) {
        if (state is Result2.Success) binding.banner.setDataAndShow(state.data) else binding.banner.isVisible = false
    }

    internal fun updateRamadanTimer(timer: RamadanHeaderState?) {
        binding.ramadanTimer.isVisible = timer != null
        // The grid page is the grocery layout, so the timer takes the grocery header colours.
        if (timer != null) binding.ramadanTimer.bindState(timer, true)
    }

    internal fun processCartPanelUpdates(state: CartPanelData) {
        binding.cartPanel.updateCartPanel(state)
    }

    internal fun processDeliveryFeeConfigUpdate(info: DeliveryProgressState) {
        binding.cartPanel.updateDeliveryConfig(info)
    }

    internal fun processDeliveryFeePanelUpdates(state: DeliveryViewState) {
        binding.cartPanel.updateGroupOrder(state)
    }

    internal fun updateSubCategories(state: Result2<AllStoresData>?) {
        binding.progress.isVisible = state == null || state is Result2.Loading
        if (state is Result2.Success) {
            // The subclass's name wins; the loaded title fills it when the subclass has none.
            if (getCategoryName().isNullOrEmpty()) binding.titleText.text = state.data.title
            binding.subcategoriesText.isVisible = hasSubcategories()
            binding.subcategoriesText.text = state.data.subCategories.joinToString("\n") { it.name }
        }
    }

    internal fun renderErrorState(error: Throwable?) {
        if (error == null) {
            binding.errorText.isVisible = false
            binding.retryButton.isVisible = false
        } else {
            processError(error.localizedMessage.orEmpty())
        }
    }

    /** Shows the message with the retry button in place of the loading indicator. */
    internal fun processError(message: String) {
        binding.errorText.isVisible = true
        binding.retryButton.isVisible = true
        binding.errorText.text = message
        binding.progress.isVisible = false
    }

    override fun onResume() {
        super.onResume()
        // A changed address, language or login reloads the page's sections.
        viewModel.onUserStoreChanged()
        viewModel.startRamadanTimer()
    }

    override fun onPause() {
        viewModel.stopRamadanTimer()
        super.onPause()
    }
}
