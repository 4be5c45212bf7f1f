/*
 * Shows the made-decision screen as a Compose dialog that the user can neither cancel nor hide.
 * onCreate builds the Dagger component and injects the view model factory. The lazily created view
 * model then supplies UI state to the composable and navigation events to the fragment. Each
 * navigation event may post a fragment result and always dismisses the dialog. Injection in
 * onCreate must run before the view model is first touched, or the factory is still unset.
 */
package com.albevo.feature_post_order_preference.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.albevo.feature_post_order_preference.di.DaggerPostOrderPreferenceComponent
import com.albevo.feature_post_order_preference.di.PostOrderPreferenceDependencies
import com.albevo.feature_post_order_preference.ui.madeDecision.MadeDecisionScreenContainer
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject
import replacement.ui.ReplacementScreen
import themeids.ThemeIds

class MadeDecisionBottomSheetFragment :
    ComposeDialogFragment(
        cancelable = false,
        hideable = false,
        theme = ThemeIds.themeStyleId,
    ) {

    /**
     * Set only by inject in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var viewModelFactory: MadeDecisionViewModelFactory

    /**
     * The factory lambda runs on first access to viewModel, which is after injection, and passes
     * the fragment arguments as default args.
     */
    private val viewModel: MadeDecisionViewModel by viewModels {
        createSavedStateFactory(
            factory = viewModelFactory,
            owner = this,
            defaultArgs = arguments
        )
    }

    /**
     * Reading value inside composition subscribes renderContent to later state changes, so each
     * new screen state triggers recomposition.
     */
    private fun State<ReplacementScreen>.unwrap(): ReplacementScreen = value

    @Composable
    override fun renderContent() {
        // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least
        // STARTED, and the view model itself is passed as the UI's contract.
        MadeDecisionScreenContainer(
            screenState = viewModel.uiState.collectAsStateWithLifecycle().unwrap(),
            contract = viewModel,
            modifier = Modifier.navigationBarsPadding(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lookup result is cast to PostOrderPreferenceDependencies; if the host registered
        // something else, this throws ClassCastException and the fragment never gets its factory.
        DaggerPostOrderPreferenceComponent
            .factory()
            .create(
                injectedDependencies = ComponentDependencyLookup.getComponentDependencies(
                    this@MadeDecisionBottomSheetFragment
                )
                    .get(
                        PostOrderPreferenceDependencies::class.java
                    ) as PostOrderPreferenceDependencies
            )
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every navigation event from the view model is routed through renderNavigation.
        viewModel.eventFlow
            .collectWithLifecycle(lifecycle) { renderNavigation(it) }
    }

    /**
     * As an expression over a sealed interface, this when must cover every variant, so adding a
     * navigation type fails to compile until it is handled here.
     */
    private fun renderNavigation(navigation: MadeDecisionNavigation) = when (navigation) {
        MadeDecisionNavigation.ToHelp -> {
            // The result is set before dismiss so a listener on "post_order_screen_key" receives
            // help_action = true.
            setFragmentResult(
                "post_order_screen_key",
                bundleOf("help_action" to true)
            )
            dismiss()
        }
        // Plain back sends no result; listeners on the key see nothing.
        MadeDecisionNavigation.ToBack -> {
            dismiss()
        }

        MadeDecisionNavigation.ToBackWithSuccess -> {
            // Same key as the help branch, but carries is_decision_made = true to tell the caller
            // a decision was saved.
            setFragmentResult(
                "post_order_screen_key",
                bundleOf("is_decision_made" to true)
            )
            dismiss()
        }

    }
}
