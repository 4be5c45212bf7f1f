/*
 * Runs the global search screen: typed text goes to the view model's searchDebounced and
 * loadSuggestions, and the fragment renders what the view model's flows emit. Those flows carry
 * paged suggestions, merchant results with product cards, empty and error states, category chips,
 * popular terms, recent merchants, the cart and delivery fee panels, and the map button. Taps call
 * back into the view model or navigate through GeneralSearchFragmentDirections. The injected
 * fields must be set in onCreate before viewModel or the suggestions adapter is first touched. All
 * collection is tied to the view lifecycle, and the adapters are detached in onDestroyView.
 */
package com.calleria.search.presentation.generalSearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.di.MerchantPageEventSender
import app.cart.CartAction
import app.checkout2.DeliveryViewState
import app.catalog.MenuItemWithMerchant
import app.catalog.MerchantSummary
import app.fee.DeliveryBannerState
import app.fee.DeliveryProgressState
import app.fee.ProductMerchantData
import app.orders.recent.RecentOrdersData
import app.ui.listing.ListRowType
import cart.panel.CartPanelData
import com.albevo.analytics.constants.AnalyticsConstants.Events.MapPageViewed.Params.SourceType as MapPageViewedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductPageViewed
import com.albevo.product_card.ProductCard
import com.albevo.featuretoggle.FeatureManager
import com.albevo.missing_product_feedback.ui.FeedbackSource
import com.calleria.albevo.R
import com.calleria.cart.presentation.CartActivity
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import com.calleria.core.merchant.ui.filter.FiltersResult
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.search.databinding.FragmentGeneralSearchBinding
import com.calleria.search.di.DaggerGeneralSearchComponent
import com.calleria.search.di.GeneralSearchDependencies
import com.calleria.search.presentation.generalSearch.adapter.SearchSuggestionAdapterDelegate
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.model.Resource
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.obnerel.albevo.core.cart.ui.showCommonAlertDeleteCart
import fragment.binding.viewBinding

/**
 * Global search (category_graph's generalSearchFragment, opened from a category page's search bar): a search field
 * and the merchants found with their matching products; "No results" when nothing matches.
 */
class GeneralSearchFragment : Fragment(R.layout.fragment_general_search) {

    val binding by viewBinding(FragmentGeneralSearchBinding::bind)

    /** Set by GeneralSearchFragment_MembersInjector. */
    lateinit var viewModelFactory: GeneralSearchViewModelRef
    lateinit var merchantPageEventSender: MerchantPageEventSender
    lateinit var featureManager: FeatureManager

    /**
     * The factory is created on the first access to viewModel, after onCreate has injected
     * viewModelFactory. The fragment's arguments become the SavedStateHandle defaults, so the view
     * model sees the navigation arguments.
     */
    private val viewModel: GeneralSearchViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                viewModelFactory.create(handle) as T
        }
    }

    /**
     * Built with the fragment, before injection. The click helpers below take the fragment itself
     * and are used only by the result cards, which exist only once there is a view.
     */
    private val resultsAdapter = ResultsAdapter()
    private val productClick = OnProductClickFunction(this)
    private val addClick = OnAddClickedFunction(this)
    private val deleteClick = OnDeleteClickedFunction(this)
    /**
     * Lazy because the adapter's delegates read viewModel while being built, which needs the
     * injected factory. It is first touched in onViewCreated.
     */
    private val suggestionsAdapter by lazy { SuggestionsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the lateinit fields are set before anything in
        // creation can read them. The host's component dependencies must hold
        // GeneralSearchDependencies, or the cast throws.
        val dependencies = getComponentDependencies()[GeneralSearchDependencies::class.java] as GeneralSearchDependencies
        DaggerGeneralSearchComponent.builder().create(dependencies).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = resultsAdapter
        binding.suggestionsList.layoutManager = LinearLayoutManager(requireContext())
        binding.suggestionsList.adapter = suggestionsAdapter
        // submitData with a lifecycle hands each new page stream to the adapter without suspending
        // the collector, and a newer emission replaces the one before it.
        viewModel.suggestions.collectWithLifecycle(viewLifecycleOwner.lifecycle) { suggestionsAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
        viewModel.openMerchant.collectWithLifecycle(viewLifecycleOwner.lifecycle) { (merchantId, productViewType) -> openMerchant(merchantId, productViewType) }
        // Every change, including the setText of the navigation query at the end of setup, goes
        // through onChangeSearchText.
        binding.searchField.doAfterTextChanged { onChangeSearchText(it?.toString()) }
        binding.popularSearchView.onTermClick = OnPopularSearchTermFunction(viewModel)::invoke
        viewModel.popularSearch.collectWithLifecycle(viewLifecycleOwner.lifecycle) { binding.popularSearchView.state = it }
        binding.missingProductFeedback.setOnClickListener {
            findNavController().navigate(GeneralSearchFragmentDirections.toMissingProductBottomSheet(FeedbackSource.GeneralSearch, viewModel.searchTerm, true))
        }
        viewModel.getCartPanelState().collectWithLifecycle(viewLifecycleOwner.lifecycle, CartPanelObserver(this))
        binding.cartPanel.setOnGoToCartClickListener { startActivity(CartActivity.createIntent(requireContext())) }
        viewModel.deliveryFeePanelState.collectWithLifecycle(viewLifecycleOwner.lifecycle, DeliveryFeePanelObserver(this))
        // deliveryFeeConfig is LiveData, so it is observed with the view owner rather than
        // collected like the other flows.
        viewModel.deliveryFeeConfig.observe(viewLifecycleOwner, DeliveryFeeConfigObserver(this)::invoke)
        binding.cartPanel.setOnDeliveryFeePanelClickListener { fee ->
            if (fee is DeliveryBannerState.Progress) findNavController().navigate(GeneralSearchFragmentDirections.toDeliveryFeeInfoDialog(DeliveryFeeInfoScreenSpec(fee.deliveryFee.details)))
        }
        viewModel.searchResults.collectWithLifecycle(viewLifecycleOwner.lifecycle) { renderSearchResult(it) }
        viewModel.isEmptyPage.collectWithLifecycle(viewLifecycleOwner.lifecycle) { renderEmptyPage(it) }
        viewModel.filterItemsState.collectWithLifecycle(viewLifecycleOwner.lifecycle) { renderCategories(it) }
        val orderAgainObserver = OrderAgainObserver(this)
        viewModel.orderAgain.collectWithLifecycle(viewLifecycleOwner.lifecycle) { orderAgainObserver(it) }
        val searchErrorObserver = SearchErrorObserver(this)
        viewModel.searchError.collectWithLifecycle(viewLifecycleOwner.lifecycle) { searchErrorObserver(it) }
        // The filters sheet answers under this key. A bundle without a FiltersResult under
        // "applied_filters" changes nothing.
        setFragmentResultListener("filters_fragment_result") { _, bundle ->
            (bundle.get("applied_filters") as? FiltersResult)?.let { viewModel.setFastFilterStatuses(it.filter) }
        }
        viewModel.showOnMap.collectWithLifecycle(viewLifecycleOwner.lifecycle) { binding.showOnMap.isVisible = it }
        binding.showOnMap.setOnClickListener { OpenEvviNoFunction(this)() }
        // Done last so every collector and the text listener already exist when the initial query
        // starts its search. A null query leaves the field empty.
        GeneralSearchFragmentArgs.fromBundle(requireArguments()).query?.let { binding.searchField.setText(it) }
    }

    /**
     * Detaching lets the RecyclerViews drop the adapters, which as inner classes hold the
     * fragment. The adapters stay with the fragment and are attached again in onViewCreated.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        binding.suggestionsList.adapter = null
        super.onDestroyView()
    }

    /**
     * Null text is sent as an empty string. Suggestions show only for non-blank text and popular
     * searches only for blank text. The order-again block is redrawn because its visibility
     * depends on the field being empty.
     */
    fun onChangeSearchText(text: String?) {
        viewModel.searchDebounced(text.orEmpty())
        viewModel.loadSuggestions(text.orEmpty())
        binding.suggestionsList.isVisible = !text.isNullOrBlank()
        binding.popularSearchView.isVisible = text.isNullOrBlank()
        renderOrderAgain(viewModel.orderAgain.value)
    }

    /** The merchants ordered from before, under a title, while nothing is typed; a tap opens the merchant. */
    fun renderOrderAgain(result: Resource<RecentOrdersData>) {
        // Anything but a successful resource with data gives an empty list, which hides the block.
        val merchants = (result as? Resource.Success)?.data?.merchants.orEmpty()
        // Keeps child 0, the title, and removes the rows of the last render. The container must
        // already hold that title, or the count passed here goes negative.
        binding.orderAgain.removeViews(1, binding.orderAgain.childCount - 1)
        merchants.forEach { merchant ->
            binding.orderAgain.addView(TextView(requireContext()).apply {
                text = merchant.name
                setOnClickListener { openMerchant(merchant.id, merchant.productViewType) }
            })
        }
        // For example, three recent merchants while the field holds "pizza" are added but stay
        // hidden; clearing the field redraws them visible.
        binding.orderAgain.isVisible = merchants.isNotEmpty() && binding.searchField.text.isNullOrBlank()
    }

    /**
     * The current term and the selected category go along, so the merchant page opens with the
     * search context.
     */
    private fun openMerchant(merchantId: Int, productViewType: ProductViewType) {
        findNavController().navigate(GeneralSearchFragmentDirections.toMerchantPage(merchantId, SourceType.CATEGORY.toString(),
            viewModel.searchTerm, viewModel.selectedCategoryId(), productViewType, -1))
    }

    /** The filter icon before the category chips: the filters sheet, with the filters applied now. */
    fun onClickFilter() {
        findNavController().navigate(GeneralSearchFragmentDirections.toFiltersNav(FiltersLauncher(viewModel.selectedCategoryId(), viewModel.filterStatuses)))
    }

    /** The results' map row: the merchants map, for the term and filters searched. */
    fun openEvviNo() {
        findNavController().navigate(GeneralSearchFragmentDirections.toEvviNo(viewModel.selectedCategoryId(), viewModel.filterStatuses,
            viewModel.searchTerm, MapPageViewedSourceType.PICKUP_FILTER.toString(), viewModel.filterStatuses.isTaldeTec, null))
    }

    /** A product found tapped: its page, at the merchant it was found at. */
    fun onProductClick(product: MenuItemWithMerchant) {
        // Every product opened from here is sent with isCommerceMerchant false.
        findNavController().navigate(GeneralSearchFragmentDirections.toProductPage(ProductPageSpec(product.merchantData.merchantId,
            product.menuData.id, ProductPageViewed.Params.SourceType.SEARCH.toString(), isCommerceMerchant = false)))
    }

    /**
     * A product's plus: added when the cart takes it now; one with choices to make opens its page; one of another
     * merchant than the cart's asks first to clear the cart.
     */
    fun onAddClicked(product: MenuItemWithMerchant): Boolean = when (val action = viewModel.checkAddToCart(product.menuData)) {
        // The Boolean returns to the card's add callback: true when the product was added here,
        // false when the tap was sent elsewhere or refused.
        CartAction.Idle -> true.also { viewModel.addToCart(product) }
        CartAction.Pending -> false.also { onProductClick(product) }
        is CartAction.MerchantSelected -> false.also {
            // Once the cart is cleared, the tap is retried through onAddClicked, which checks the
            // emptied cart again. That retry's result is dropped; the card already got false for
            // the first tap.
            requireContext().showCommonAlertDeleteCart(action.merchantInfo) { viewModel.clearCart(); onAddClicked(product) }
        }
        else -> false
    }

    /**
     * Removal always reports true to the card; the view model decides what happens to the cart.
     */
    fun onDeleteClicked(product: MenuItemWithMerchant): Boolean = true.also { viewModel.removeFromCart(product) }

    fun renderSearchResult(merchants: List<MerchantSummary>) {
        resultsAdapter.submit(merchants)
    }

    fun processCartPanelUpdates(data: CartPanelData) {
        binding.cartPanel.updateCartPanel(data)
        // Every cart panel update also asks the view model to work out the delivery fee again.
        viewModel.updateDeliveryFee(requireContext())
    }

    /** The cart's fee progress (the delivery fee panel's flag off). */
    fun processDeliveryFeeConfigUpdate(config: DeliveryProgressState) = binding.cartPanel.updateDeliveryConfig(config)

    /** The cart's fee row (the delivery fee panel's flag on); tapped, the fee info. */
    fun processDeliveryFeePanelUpdates(state: DeliveryViewState) = binding.cartPanel.updateGroupOrder(state)

    fun renderEmptyPage(isEmpty: Boolean) {
        // The title is set only when the page is empty. The error path writes its own message into
        // the same view, and coming back through here restores the no-results title.
        if (isEmpty) binding.emptyView.setText(R.string.no_results_title)
        binding.emptyView.isVisible = isEmpty
        binding.missingProductFeedback.isVisible = isEmpty
        binding.recyclerView.isVisible = !isEmpty
    }

    /** The category chips; tapping one searches the term in that category. */
    fun renderCategories(categories: List<CategoryViewData>) {
        // A chip tap looks its id up in the view model and selects that category, and does nothing
        // when the id is not found.
        binding.fastFiltersCategory.update(
            items = categories,
            onClickFilterTag = OnClickFilterFunction(this)::invoke,
            onClick = { item -> viewModel.findCategoryViewData(item.id)?.let { viewModel.selectCategory(it.category) } },
        )
    }

    /** A failed search shows its message in place of the results; once one succeeds, the results (or "No results") again. */
    fun renderSearchErrorState(message: String?) {
        // A null message ends the error. The view falls back to the current empty-page value, so
        // an empty result shows "No results" and any other result shows the list.
        if (message == null) return renderEmptyPage(viewModel.isEmptyPage.value)
        binding.emptyView.text = message
        binding.emptyView.isVisible = true
        binding.recyclerView.isVisible = false
    }

    /** The suggestions' rows, drawn by the delegates of [SearchSuggestionAdapterDelegate]. */
    private inner class SuggestionsAdapter : PagingDataAdapter<ListRowType, RecyclerView.ViewHolder>(SuggestionDiff) {
        /**
         * Each suggestion kind's click goes straight to its own view model handler.
         */
        private val delegates = AdapterDelegatesManager(*SearchSuggestionAdapterDelegate.createDelegates(
            onItemClickAction = viewModel::onSuggestionItemClicked,
            onCategoryClickAction = viewModel::onSuggestionCategoryClicked,
            onMerchantClickAction = viewModel::onSuggestionMerchantClicked,
            onSubcategoryClickAction = viewModel::onSuggestionSubcategoryClicked,
        ))

        /**
         * snapshot() holds the items loaded so far, with null in places not yet loaded. The
         * delegates choose the view type from the row at this position.
         */
        override fun getItemViewType(position: Int): Int = delegates.getItemViewType(snapshot().items, position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            delegates.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Called for its effect: getItem tells the paging data which position is shown, which
            // is what triggers loading of further pages. The delegates bind from the snapshot, so
            // the returned item is not needed.
            getItem(position)
            delegates.onBindViewHolder(snapshot().items, position, holder)
        }
    }

    private object SuggestionDiff : DiffUtil.ItemCallback<ListRowType>() {
        /**
         * Rows match only when fully equal, so any change inside a row is diffed as a removal plus
         * an insertion rather than an update.
         */
        override fun areItemsTheSame(oldItem: ListRowType, newItem: ListRowType): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: ListRowType, newItem: ListRowType): Boolean = oldItem == newItem
    }

    /** A row per merchant found: its name (a tap opens it), then its matching products' cards. */
    private inner class ResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<MerchantSummary> = emptyList()

        fun submit(list: List<MerchantSummary>) {
            items = list
            // Every submit redraws all rows with no diffing.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        /**
         * Each holder is a plain vertical LinearLayout that onBindViewHolder fills from scratch.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val merchant = items[position]
            val row = holder.itemView as LinearLayout
            // A recycled row still holds the previous merchant's views, so it is emptied before
            // refilling.
            row.removeAllViews()
            row.addView(TextView(row.context).apply { text = merchant.name; setOnClickListener { openMerchant(merchant.id, merchant.productViewType) } })
            // The merchant data wrapped around each product carries this merchant's id and names,
            // with empty strings in the last two fields.
            val merchantData = ProductMerchantData(merchant.id, merchant.name, merchant.englishName, "", "")
            merchant.products.forEach { product ->
                val card = LayoutInflater.from(row.context).inflate(R.layout.product_card, row, false).also(row::addView)
                // Each callback wraps the tapped MenuData with this row's merchant, so open, add
                // and remove act on the product at the merchant it was found under.
                ProductCard(card).bind(product, { productClick(MenuItemWithMerchant(it, merchantData)) }, { addClick(MenuItemWithMerchant(it, merchantData)) },
                    { deleteClick(MenuItemWithMerchant(it, merchantData)) }, GetMenuDataCountFunction(viewModel)::invoke, showCounter = true, badgeMaxLines = 2)
            }
        }
    }
}
