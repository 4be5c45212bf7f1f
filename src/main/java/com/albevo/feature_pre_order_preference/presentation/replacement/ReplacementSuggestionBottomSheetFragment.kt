/*
 * Shows a replacement suggestion as a Compose dialog and turns the view model's navigation events
 * into screen changes. onCreate builds the feature component and injects the factory, which the
 * lazily created view model needs on first access in onViewCreated. Compose renders the view
 * model's state, while the event flow routes to search, to a plain dismiss, or to a fragment
 * result followed by dismiss.
 */
package com.albevo.feature_pre_order_preference.presentation.replacement

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.safeNavigate
import com.albevo.feature_pre_order_preference.di.DaggerPreOrderPreferenceComponent
import com.albevo.feature_pre_order_preference.di.PreOrderPreferenceDependencies
import com.albevo.feature_pre_order_preference.ui.suggestion.ReplacementSuggestionContainer
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject

class ReplacementSuggestionBottomSheetFragment :
    ComposeDialogFragment() {
    /**
     * Created on first access with the fragment's arguments as initial saved state;
     * viewModelFactory must already be injected by then, or the lateinit read throws.
     */
    private val viewModel: ReplacementSuggestionViewModel by viewModels {
        createSavedStateFactory(viewModelFactory, this, arguments)
    }

    @Inject
    lateinit var viewModelFactory: ReplacementSuggestionView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds the feature component from the host's dependencies and injects this fragment
        DaggerPreOrderPreferenceComponent.builder()
            .create(
                dependencies =
                ComponentDependencyLookup.dependenciesOf(this)[PreOrderPreferenceDependencies::class.java] as PreOrderPreferenceDependencies
            )
            .injectSuggestion(this)
    }

    /**
     * Runs after onCreate, so the injected factory is ready when viewModel is first touched here;
     * the open is tracked each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackPreOrderOpened()
        viewModel.eventFlow.collectWithLifecycle(lifecycle, ::renderNavigation)
    }

    @Composable
    override fun renderContent() {
        // Collects state only while the lifecycle is at least started, recomposing the container
        // on each new value.
        val state by viewModel.getState().collectAsStateWithLifecycle()
        ReplacementSuggestionContainer(
            state,
            viewModel,
            Modifier.navigationBarsPadding()
        )
    }

    /**
     * Only ToConfirm hands data back: the result is set under the screen key before dismiss, while
     * ToClose dismisses with no result.
     */
    private fun renderNavigation(navigation: ReplacementSuggestionNavigation) {
        when (navigation) {
            is ReplacementSuggestionNavigation.ToSearch -> {
                findNavController().safeNavigate(
                    ReplacementSuggestionModalDirections.create(navigation.suggestionScreenInput)
                )

            }

            ReplacementSuggestionNavigation.ToClose -> {
                dismiss()
            }
            is ReplacementSuggestionNavigation.ToConfirm -> {
                with(navigation) {
                    setFragmentResult(
                        "replacement_screen_key", bundleOf(
                            "replacement_option_name_key" to name,
                            "replacement_status_key" to replacementStatus,
                            "replacement_product_id_key" to replacedProductId

                        )

                    )
                }

                dismiss()
            }
        }
    }



}
