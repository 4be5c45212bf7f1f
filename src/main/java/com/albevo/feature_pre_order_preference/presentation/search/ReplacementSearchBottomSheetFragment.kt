/*
 * Shows a search screen as a Compose dialog, backed by ReplacementSearchViewModel. In onCreate,
 * Dagger injects the factory. The view model is then built lazily from that factory and the
 * fragment arguments. renderContent feeds the query and UI state flows into SearchRootContainer,
 * which calls back into the view model through its contract. Navigation events from eventFlow are
 * turned into a dismiss or a move to the suggestion modal.
 */
package com.albevo.feature_pre_order_preference.presentation.search

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.lazyNone
import com.calleria.utils.navigateTo
import com.albevo.feature_pre_order_preference.di.DaggerPreOrderPreferenceComponent
import com.albevo.feature_pre_order_preference.di.PreOrderPreferenceDependencies
import com.albevo.feature_pre_order_preference.ui.search.SearchRootContainer
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject

class ReplacementSearchBottomSheetFragment : ComposeDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ReplacementSearchActions

    private val navController by lazyNone { findNavController() }

    /**
     * Lazy delegate, so the factory is read on first access only. That access must come after
     * injection in onCreate; renderContent and onViewCreated both run later.
     */
    private val viewModel: ReplacementSearchViewModel by viewModels { createViewModelFactory() }

    @Composable
    override fun renderContent() {
        // Each flow is collected as lifecycle-aware Compose state, so the UI recomposes when the
        // query or UI state changes.
        val searchQuery by viewModel.queryState.collectAsStateWithLifecycle()
        val searchState by viewModel.uiState.collectAsStateWithLifecycle()

        SearchRootContainer(
            modifier = Modifier.navigationBarsPadding(),
            state = searchState,
            searchText = searchQuery,
            contract = viewModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if no PreOrderPreferenceDependencies entry is found, so creating the
        // fragment fails without it.
        DaggerPreOrderPreferenceComponent
            .builder()
            .create(findComponentDependencies()[PreOrderPreferenceDependencies::class.java] as PreOrderPreferenceDependencies)
            .injectSearch(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Events are collected against the fragment's lifecycle, and each one is routed to
        // renderNavigation.
        viewModel.eventFlow.collectWithLifecycle(lifecycle, ::renderNavigation)
    }

    private fun createViewModelFactory() = createSavedStateFactory(viewModelFactory, this, arguments)

    private fun renderNavigation(navigation: ReplacementSearchNavEvent) {
        when (navigation) {
            // ToBack only closes the dialog. ToBackWithResult navigates to the suggestion modal
            // and passes along suggestionScreenInput.
            ReplacementSearchNavEvent.ToBack -> dismiss()
            is ReplacementSearchNavEvent.ToBackWithResult -> {
                val directions = ReplacementSuggestionDirections
                    .actionToSuggestionModal(navigation.suggestionScreenInput)
                navController.navigateTo(directions)
            }
        }
    }
}
