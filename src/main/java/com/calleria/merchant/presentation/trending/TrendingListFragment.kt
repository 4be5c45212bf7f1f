/*
 * Shows trending merchants in one RecyclerView, using one of two adapters chosen by the
 * navigateFromSearch nav argument. Without search, the view model's pagedItems emits a
 * PositionalDataSource that updatePagingList wraps in a PagedList for the paged adapter. With
 * search, trendingMerchants emits Result2 states that handleUiState turns into a spinner, a
 * refilled list or a cleared state. The same flag picks the adapter in initViews and the observer
 * in initObservers, so the two must stay in step. Taps open MerchantPageActivity with extras
 * describing where the merchant was found.
 */
package com.calleria.merchant.presentation.trending

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as DelegationAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.RecyclerView
import app.carousel.GridSpacingDecoration as CarouselItemDecoration
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.merchant.presentation.adapter.merchantsAdapterDelegate
import com.calleria.merchant.presentation.adapter.trendingAdapterDelegate
import com.calleria.merchant.presentation.category.CategoryViewState
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.setStatusBarColor
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter as TrendingMerchantsPagedAdapter
import resources.AppResources
import resources.LayoutIds
import resources.ViewIds
import app.result2.Result2

class TrendingListFragment : Fragment(LayoutIds.trendingListFragment) {

    private lateinit var toolbar: Toolbar
    private lateinit var contentRecyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var navController: NavController
    /**
     * Paged adapter for the non-search path, assigned in initViews; updatePagingList relies on it
     * already being set.
     */
    private lateinit var trendingMerchantsAdapterV1: TrendingMerchantsPagedAdapter<MerchantItem>
    private val navArgs: TrendingListFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: TrendingListViewModelFactory

    private val viewModel: TrendingListViewModel by viewModels {
        createViewModelFactory()
    }

    /**
     * Adapter for the search path, built on first access; its items are CategoryViewState wrappers
     * rather than raw merchants.
     */
    private val trendingMerchantsAdapter: DelegationAdapter<List<CategoryViewState>> by lazyNone {
        createTrendingMerchantsAdapter()
    }

    /**
     * Injection runs before super.onCreate so that viewModelFactory is set before anything can
     * reach the viewModels delegate. The host activity must implement
     * CategoriesScreenComponentHolder, or the cast throws ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CategoriesScreenComponentHolder).merchantComponent.injectTrendingListFragment(this)
        super.onCreate(savedInstanceState)
    }

    private fun createAdapterDelegateManager(): AdapterDelegatesManager<List<MerchantItem>> {
        return AdapterDelegatesManager(
            trendingAdapterDelegate(::onMerchantClickV1)
        )
    }

    private fun createTrendingMerchantsAdapter(): DelegationAdapter<List<CategoryViewState>> {
        return DelegationAdapter(merchantsAdapterDelegate(::onMerchantClick))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)
        // This must run before setupToolbar and initObservers, which use the views and the paged
        // adapter it assigns.
        initViews(view)
        setupToolbar()
        initObservers()
        setStatusBarColor(this, AppResources.statusBarColor)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObservers() {
        // Must match the adapter choice in initViews: the paged path observes pagedItems, and the
        // search path observes trendingMerchants.
        val shouldLoadFromSearch = navArgs.navigateFromSearch
        if (shouldLoadFromSearch.not()) {
            viewModel.pagedItems.observe(viewLifecycleOwner, ::updatePagingList)
        } else {
            viewModel.trendingMerchants.observe(viewLifecycleOwner, ::handleUiState)
        }
    }

    /**
     * Loading shows only the spinner and hides the list. Every other state hides the spinner,
     * after which Success shows and refills the list and Failure clears the LiveData.
     */
    private fun handleUiState(uiState: Result2<List<Merchant>>?) {
        uiState ?: return
        when (uiState) {
            is Result2.Loading -> {
                progressBar.isVisible = true
                contentRecyclerView.isVisible = false
            }
            else -> progressBar.isVisible = false
        }

        if (uiState is Result2.Success) {
            val trendingMerchants = uiState.data

            contentRecyclerView.isVisible = true

            trendingMerchantsAdapter.setItems(trendingMerchants.map { merchant ->
                CategoryViewState.MerchantLoaded(merchant)
            })
            // The whole item list is replaced, so a full refresh is issued instead of per-item
            // notifications.
            trendingMerchantsAdapter.notifyDataSetChanged()
        }
        if (uiState is Result2.Failure) {
            val message = uiState.message

            // Resetting the LiveData drops the failed state so it is not redelivered to a later
            // observer. The null this delivers is ignored by the early return above.
            viewModel.trendingMerchants.value = null
        }
    }

    private fun initViews(view: View) {
        toolbar = view.findViewById(ViewIds.toolbar)
        // The title is set only when a slider name was passed; otherwise it is left unchanged.
        navArgs.sliderName?.let(toolbar::setTitle)
        contentRecyclerView = view.findViewById(ViewIds.contentRecyclerView)
        progressBar = view.findViewById(ViewIds.progressBar)

        // A fresh paged adapter is created with each view, and the pagedItems observer then
        // submits a new list into it.
        trendingMerchantsAdapterV1 = TrendingMerchantsPagedAdapter(
            createAdapterDelegateManager(),
            MerchantItemDiffCallback()
        )

        contentRecyclerView.apply {
            // The 16 dp spacing is converted to pixels before it reaches the decoration.
            addItemDecoration(CarouselItemDecoration(1, 16.dpToPxInt()))
            this.adapter = if (navArgs.navigateFromSearch.not())
                trendingMerchantsAdapterV1
            else
                trendingMerchantsAdapter
        }
    }

    /**
     * Click handler for the search list. It sends the merchant id as both merchant and source id,
     * tags the source as TRENDING and adds the tapped position.
     */
    private fun onMerchantClick(merchant: Merchant, position: Int) {
        val openMerchantIntent = Intent(requireContext(), MerchantPageActivity::class.java)
        openMerchantIntent.putExtra("merchant_id", merchant.id)
        openMerchantIntent.putExtra("source_type", SourceType.TRENDING.toString())
        openMerchantIntent.putExtra("source_id", merchant.id)
        // The cast selects the Parcelable overload of putExtra.
        openMerchantIntent.putExtra("product_view_type", merchant.productViewType as Parcelable)
        openMerchantIntent.putExtra("source_name", merchant.englishName)
        openMerchantIntent.putExtra("listing_position", position)

        startActivity(openMerchantIntent)
    }

    /**
     * Click handler for the paged list. Unlike onMerchantClick, it tags the source as FOOD_SLIDER,
     * adds the English slider name from the nav args and sends no listing position.
     */
    private fun onMerchantClickV1(merchant: MerchantItem) {
        val openMerchantIntent = Intent(requireContext(), MerchantPageActivity::class.java)
        openMerchantIntent.putExtra("merchant_id", merchant.id)
        openMerchantIntent.putExtra("source_type", SourceType.FOOD_SLIDER.toString())
        openMerchantIntent.putExtra("source_id", merchant.id)
        openMerchantIntent.putExtra("product_view_type", merchant.productViewType as Parcelable)
        openMerchantIntent.putExtra("source_name", merchant.englishName)
        openMerchantIntent.putExtra("slider_name_en", navArgs.sliderNameEn)
        startActivity(openMerchantIntent)
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(view: View) {
        // navigateUp returns false when there is no destination to go back to, so the hosting
        // activity is finished instead.
        if (navController.navigateUp().not()) {
            requireActivity().finish()
        }
    }

    /**
     * Each emitted data source gets a new PagedList: pages of 15 with placeholders off, fetched on
     * the IO dispatcher and delivered on Main. submitList diffs it against the previous list using
     * MerchantItemDiffCallback.
     */
    private fun updatePagingList(obtainMerchants: PositionalDataSource<MerchantItem>) {
        val defaultPagingConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(15)
            .setInitialLoadSizeHint(15)
            .build()

        val pagedItems = PagedList.Builder(obtainMerchants, defaultPagingConfig)
            .setFetchDispatcher(Dispatchers.IO)
            .setNotifyDispatcher(Dispatchers.Main)
            .build()

        trendingMerchantsAdapterV1.submitList(pagedItems)
    }

    /**
     * The viewModels delegate calls this lazily, after onCreate has injected viewModelFactory.
     */
    private fun createViewModelFactory() =
        createSavedStateFactory(viewModelFactory, this, arguments)

}
