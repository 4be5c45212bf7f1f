/*
 * Lets the user search for a delivery location and hands the chosen place or saved address back to
 * the previous screen. Text typed in the search view goes to the view model. A non-empty query is
 * copied into one reused SearchPlaceForm and passed to fetchSearchResult, while cleared text
 * empties the list and asks for the latest searches. Two observed states from the view model, one
 * for search results and one for the shimmer loading placeholder, both fill the same
 * DelegateAdapter. Clicking either kind of row posts a fragment result under one shared request
 * key and pops the back stack.
 */
package com.calleria.feature_delivery.location.presentation.searchLocation

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import fragment.binding.viewBinding
import com.calleria.ToastUtils
import com.calleria.feature_delivery.location.di.DaggerDeliveryLocationComponent
import com.calleria.feature_delivery.location.di.DeliveryLocationDependencies
import com.calleria.feature_delivery.location.presentation.searchLocation.adapter.savedAddressItemAdapter
import com.calleria.feature_delivery.location.presentation.searchLocation.adapter.searchResultItemAdapter
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.components.SearchAndFilter
import com.calleria.utils.ComponentDependencyLookup
import corelocation.CoreLocationDependencies
import databinding.FragmentDeliverySearchLocationBinding
import app.ids2.LayoutRes
import app.ids2.StringIds
import javax.inject.Provider
import listadapter.DelegateAdapter
import listdiff.SearchListItemDiffCallback
import model.DeliverySearchLocationItems
import places.SearchPlaceForm
import app.result2.Result2
import app.base.viewmodel.DrawableRes

class DeliverySearchLocationFragment: BaseFragment(LayoutRes.fragment_delivery_search_location) {

    override val screenFlag: Boolean = false
    private val binding by viewBinding(FragmentDeliverySearchLocationBinding::bind)
    /**
     * Set by the Dagger inject call in onCreate. The viewModels delegate is lazy, so the factory
     * reads this provider only on first access, which happens in onViewCreated after injection.
     */
    lateinit var viewModelProvider: Provider<DeliverySearchLocationViewModel>
    private var searchFocusRunnable: Runnable? = null

    // The view model instance comes from the injected provider
    private val viewModel: DeliverySearchLocationViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelProvider.get() as T
            }
        }
    }

    /**
     * One form lives for the whole fragment and is changed on each non-empty keystroke. The
     * searchState observer also reads its input to decide whether to show the empty-result text.
     */
    private val searchQuery  = SearchPlaceForm()
    /**
     * Built when the fragment is constructed and holds both row kinds. The diff callback lets
     * setItems update only the rows that changed.
     */
    private val adapter = DelegateAdapter(
        SearchListItemDiffCallback(),
        searchResultItemAdapter(::searchResultItemClicked),
        savedAddressItemAdapter(::savedAddressItemClicked)
    )

    companion object {}

    private fun FragmentDeliverySearchLocationBinding.setupSearchView() {
        searchView.setHint(getString(StringIds.search_hint))
        setupToolbar(toolbar)
        searchView.setOnTextChangeListener(object : SearchAndFilter.TextChangeListener {
            override fun onTextChanged(query: CharSequence?) {
                // A null query is treated as an empty string, so it takes the cleared-search
                // branch.
                val queryString = query?.toString() ?: ""
                if (queryString.isEmpty()) {
                    adapter.setItems(null)
                    viewModel.getEmptyLatestSearches()
                } else {
                    searchQuery.input = queryString
                    viewModel.fetchSearchResult(searchQuery)
                }
            }
        })
        recycler.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the divider drawable does not resolve, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), DrawableRes.divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        recycler.addItemDecoration(dividerItemDecoration)

        // The keyboard is shown after a one-second delay on the search view's own handler; the
        // runnable holds the binding, so it is removed when the view is destroyed.
        searchFocusRunnable = SearchFocusRunnable(this).also { searchView.postDelayed(it, 1000) }
    }

    private class SearchFocusRunnable(private val bindingRef: FragmentDeliverySearchLocationBinding) : Runnable {
        override fun run() {
            bindingRef.searchView.showKeyboard()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val componentDependencies = ComponentDependencyLookup.getComponentDependencies(this)
        // Both dependency sets are taken from the looked-up map and cast to their types. A missing
        // entry makes the cast throw before injection.
        val safeDependencies: DeliveryLocationDependencies = componentDependencies[DeliveryLocationDependencies::class.java] as DeliveryLocationDependencies
        val coreDependencies = ComponentDependencyLookup.getComponentDependencies(this)[CoreLocationDependencies::class.java] as CoreLocationDependencies
        DaggerDeliveryLocationComponent.factory().create(safeDependencies, coreDependencies).inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setupSearchView()
            initObservers()
        }
    }

    override fun onDestroyView() {
        // Removes any pending keyboard runnable while the binding can still be read. Without this,
        // the runnable could run after the view is gone and touch a stale binding.
        searchFocusRunnable?.let { binding.searchView.removeCallbacks(it) }
        searchFocusRunnable = null
        super.onDestroyView()
    }

    private fun FragmentDeliverySearchLocationBinding.initObservers() {
        viewModel.searchState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result2.Success -> {
                    val items = result.data
                    adapter.setItems(items)
                    // The "no items" text shows only when the list is empty and the form holds a
                    // query. For example, zero results for "cafe" show it, and any non-empty
                    // result list hides it.
                    textNoItems.visibility = if (items.isEmpty() && searchQuery.input.isNotEmpty()) View.VISIBLE else View.GONE
                }
                is Result2.Failure -> {
                    val msg = result.message ?: ""
                    ToastUtils.show(this@DeliverySearchLocationFragment, msg)
                }
                else -> {}
            }
        }

        // Loading shows the placeholder. Success and failure both hide it, and success also
        // replaces the adapter items, so whichever stream emits last decides what the list shows.
        viewModel.shimmerState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result2.Success -> {
                    val items = result.data
                    shimmerContentList.visibility = View.GONE
                    adapter.setItems(items)
                }
                is Result2.Failure -> {
                    val msg = result.message ?: ""
                    shimmerContentList.visibility = View.GONE
                    ToastUtils.show(this@DeliverySearchLocationFragment, msg)
                }
                is Result2.Loading -> {
                    shimmerContentList.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    private fun searchResultItemClicked(item: DeliverySearchLocationItems.SearchResultItem) {
        val placeIdRaw = item.placeData.placeId
        // A null place id is sent as an empty string, so the receiver always finds a String under
        // "placeIdData".
        val bundle = bundleOf("placeIdData" to (placeIdRaw ?: ""))
        // Saved-address clicks post under the same request key, so the receiving screen tells the
        // two results apart by their bundle key.
        setFragmentResult("searchRequestCode", bundle)
        findNavController().popBackStack()
    }

    private fun savedAddressItemClicked(item: DeliverySearchLocationItems.SavedAddressItem) {
        // The saved address is converted with toAddressData before it is put into the bundle under
        // "addressData".
        val bundle = bundleOf("addressData" to item.address.toAddressData())
        setFragmentResult("searchRequestCode", bundle)
        findNavController().popBackStack()
    }
}
