/*
 * Shows the debug A/B tests in a list with a search box. The view model is shared with the hosting
 * activity and feeds the list through LiveData. It also receives item changes as the adapter's
 * change listener. Search text reaches it debounced, so filtering runs only once typing pauses.
 */
package com.albevo.featuremanager.debug.abtest.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevo.featuremanager.core.extensions.textChanges
import com.albevo.featuremanager.debug.abtest.AbTestResourceIds
import com.albevo.featuremanager.debug.abtest.AbTestViewIds
import debug.abtest.DebugAbTestData
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class DebugAbTestsFragment : Fragment(AbTestResourceIds.layout) {
    private lateinit var viewModel: DebugAbTestsViewModel
    private lateinit var searchEditText: EditText
    private lateinit var abTestsList: RecyclerView
    private val actions = AbTestActions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the loaded list survives this fragment being recreated and is
        // shared with other fragments of that activity.
        viewModel = ViewModelProvider(requireActivity())[DebugAbTestsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        abTestsList = view.findViewById(AbTestViewIds.abTestsList)
        searchEditText = view.findViewById(AbTestViewIds.searchEditText)
        // The view model is passed as the change listener, so the adapter reports item changes to
        // onAbTestChanged.
        val adapter = AbTestsAdapter(fieldValidatorProvider = actions, abTestChangeListener = viewModel)
        abTestsList.apply {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(view.context)
            this.adapter = adapter
        }
        // With a 300 ms debounce, typing "pay" quickly triggers one filter call, not three. The
        // collection is tied to the view lifecycle and stops when the view is destroyed.
        searchEditText.textChanges()
            .debounce(300)
            .onEach { viewModel.filterAbTests(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Observing with viewLifecycleOwner keeps a single observer per view, even after the view
        // is recreated.
        viewModel.abTestsLiveData.observe(viewLifecycleOwner) { abTests ->
            submitAbTests(adapter, abTests)
        }
    }

    private fun submitAbTests(adapter: AbTestsAdapter, abTests: List<DebugAbTestData>) {
        adapter.updateItems(abTests)
    }
}
