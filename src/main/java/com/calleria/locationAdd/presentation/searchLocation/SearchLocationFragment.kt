/*
 * Searches places and returns the chosen place's id to an activity-scoped view model, then
 * navigates back. Dagger injection in onCreate supplies the provider that the search view model is
 * built from. Initial loads and text changes both write into one shared SearchPlaceForm and pass
 * it to loadPlaces. The view model's places LiveData then drives the adapter contents, the
 * empty-state text and failure toasts. The empty-state text reads that same form's input, so it
 * shows the latest typed query.
 */
package com.calleria.locationAdd.presentation.searchLocation

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.calleria.ToastUtils
import com.calleria.locationAdd.databinding.FragmentSearchLocationBinding
import com.calleria.locationAdd.di.DaggerLocationAddComponent
import com.calleria.locationAdd.di.LocationAddScreenDependencies
import com.calleria.locationAdd.presentation.confirmLocation.ConfirmLocationViewModel2
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.components.SearchAndFilter
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.viewModelFromProvider
import app.base.viewmodel.DrawableRes
import javax.inject.Provider
import items.PlaceItem
import javax.inject.Inject
import corelocation.CoreLocationDependencies
import places.SearchPlaceForm
import app.carousel.AdapterItem
import app.carousel.ItemListAdapter
import res.LayoutIds
import res.StringResources
import app.result2.Result2
import fragment.binding.viewBinding

class SearchLocationFragment : BaseFragment(LayoutIds.fragmentSearchLocation) {
    @Inject
    lateinit var viewModelProvider: Provider<SearchLocationViewModel>

    override val loading = false

    /**
     * Injection runs before super.onCreate so viewModelProvider is already set when anything first
     * reads searchViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerLocationAddComponent.factory().create(
            ComponentDependencyLookup.componentDependenciesOf<LocationAddScreenDependencies>(this),
            ComponentDependencyLookup.componentDependenciesOf<CoreLocationDependencies>(this)
        ).injectSearchLocation(this)
        super.onCreate(savedInstanceState)
    }

    private val searchViewModel: SearchLocationViewModel by viewModelFromProvider { viewModelProvider.get() }
    private val locationViewModel: ConfirmLocationViewModel2 by activityViewModels()

    private val binding by viewBinding(FragmentSearchLocationBinding::bind)
    /**
     * One mutable form is reused for every query, and handleSearchState reads its input back to
     * word the empty message.
     */
    private val searchQuery = SearchPlaceForm()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        setupViews(binding)
        observeSearchState(binding)
    }

    private fun setupViews(binding: FragmentSearchLocationBinding) {
        // After 500 ms this loads places with an empty input, so the list fills before the user
        // types anything.
        binding.searchView.postDelayed({
            val query = searchQuery
                .apply { input = "" }
            searchViewModel.loadPlaces(query)
        }, 500)

        setupToolbar(binding.toolbar)

        binding.searchView.setOnTextChangeListener(
            object : SearchAndFilter.TextChangeListener {
                // Null text becomes an empty input, which is the same query the initial delayed
                // load sends.
                override fun onTextChanged2(text: CharSequence?) {
                    val query = searchQuery
                        .apply { input = text?.toString().orEmpty() }
                    searchViewModel.loadPlaces(query)
                }
            }
        )

        with(binding.resultsList) {
            adapter = this@SearchLocationFragment.adapter
            addItemDecoration(
                DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                    // The divider drawable is set only if it resolves; otherwise the decoration
                    // keeps its default divider.
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableRes.divider
                    )
                        ?.let { this.setDrawable(it) }
                }
            )
        }

        // The position is converted to Int, but onLocationSelected does not use it.
        adapter.itemClickListener = { item, position ->
            onLocationSelected(item, position.toInt())
        }

        // The keyboard opens after 1000 ms, which is later than the initial 500 ms load.
        binding.searchView.postDelayed({
            binding.searchView.showKeyboard()
        }, 1000)
    }

    private fun onLocationSelected(item: AdapterItem, position: Int) {
        // If the item is not a PlaceItem or has no placeId, an empty string is posted and the
        // screen still pops back. postValue delivers the value asynchronously on the main thread.
        locationViewModel.addressLabelLiveData.postValue((item as? PlaceItem)?.place()?.placeId.orEmpty())
        findNavController().popBackStack()
    }

    private val adapter: ItemListAdapter = ItemListAdapter()

    private fun observeSearchState(binding: FragmentSearchLocationBinding) {
        // Observing through viewLifecycleOwner stops updates once the view is destroyed, and null
        // states are ignored.
        searchViewModel.places.observe(viewLifecycleOwner) { state ->
            state?.let { handleSearchState(binding, it) }
        }
    }

    private fun handleSearchState(binding: FragmentSearchLocationBinding, state: Result2<List<AdapterItem>>) {
        // Results that are neither Success nor Failure leave the list and the empty text
        // unchanged. With no items, a blank input shows noResults, while input "cafe" shows
        // noResultsForQuery with "cafe".
        if (state is Result2.Success) {
            val items = state.data
            adapter.replaceItems(items)

            binding.textNoItems.isVisible = items.isEmpty()
            if (items.isEmpty()) {
                binding.textNoItems.text = if (searchQuery.input.isBlank()) {
                    getString(StringResources.noResults)
                } else {
                    getString(StringResources.noResultsForQuery, searchQuery.input)
                }
            }
        }
        if (state is Result2.Failure) {
            ToastUtils.showToast(this, state.message.orEmpty())
        }
    }

    private companion object
}
