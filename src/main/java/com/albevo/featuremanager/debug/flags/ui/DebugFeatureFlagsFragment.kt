/*
 * Runs the debug feature-flag screen, a search box above a list of flags whose data comes from a
 * view model. Typed text goes to the view model, which filters its list and publishes it through
 * LiveData, and each published list is handed to the adapter. The view model must be fetched in
 * onCreate, because onViewCreated reads the lateinit field to build the adapter and subscriptions.
 */
package com.albevo.featuremanager.debug.flags.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevo.featuremanager.core.extensions.textChanges
import com.albevo.featuremanager.debug.flags.DebugFlagIds
import com.albevo.featuremanager.debug.flags.DebugFlagsViewIds
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DebugFeatureFlagsFragment :
    Fragment(DebugFlagIds.DEBUG_FLAGS_LAYOUT) {

    private lateinit var viewModel: DebugFeatureFlagsViewModel

    private lateinit var searchEditText: EditText

    private lateinit var featureFlagsList: RecyclerView

    private val flagsHolder = FieldValidatorProvider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the activity keeps one view model instance across recreations of this
        // fragment, shared with anything else in that activity that asks for the same class.
        val provider = ViewModelProvider(requireActivity())

        viewModel = provider.get(DebugFeatureFlagsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        featureFlagsList = view.findViewById(DebugFlagsViewIds.FEATURE_FLAGS_LIST)
        searchEditText = view.findViewById(DebugFlagsViewIds.SEARCH_EDIT_TEXT)
        val adapter = FeatureFlagsAdapter(flagsHolder, viewModel)

        featureFlagsList.apply {
            // Declares that the list's own size never depends on its adapter contents, so item
            // changes skip a relayout of the RecyclerView.
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    view.context,
                    DividerItemDecoration.VERTICAL,
                )
            )

            layoutManager = LinearLayoutManager(view.context)

            this.adapter = adapter
        }

        // Collected in the view lifecycle's scope, so each collector ends when its view is
        // destroyed and a new view starts its own.
        searchEditText.textChanges()
            .debounce(300L)
            .onEach {
                // Only text that stays unchanged for 300 ms gets here, so typing "abc" quickly
                // sends one call with "abc" rather than three.
                viewModel.setSearchText(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Bound to the view lifecycle, so a recreated view receives the latest list again at once.
        viewModel.getFlagsLiveData().observe(
            viewLifecycleOwner,
            Observer { flags -> adapter.updateItems(flags) },
        )
    }
}
