/*
 * Shows a dialog for picking tags from a group and returns the selection to whoever opened it. The
 * spec arrives through navigation arguments and is handed to an injected factory that builds the
 * view model. Compose content forwards each user action to that view model. Apply posts a fragment
 * result carrying the group id and selected tags, then navigates up. Injection in onCreate must
 * come before the view model is first used.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.utils.hideKeyboard
import com.calleria.utils.createSavedStateFactory
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject
import theme.Styles

class ChooseTagsFragment :
    ComposeDialogFragment() {

    private val args: ChooseTagsFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on each access rather than cached.
     */
    private val spec: ChooseTagsScreenSpec get() = args.spec

    @Inject
    lateinit var viewModelFactory: ChooseTagsScreenComponent

    /**
     * Created lazily on first access, so the factory lambda reads viewModelFactory only then; that
     * lateinit must already be injected or access throws.
     */
    val viewModel: ChooseTagsViewModel by viewModels {
        createViewModelFactory()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // The spec goes in under the key "spec" together with the injected component and this
        // fragment.
        return createSavedStateFactory(viewModelFactory, this, bundleOf(
            "spec" to spec
        ))
    }

    private fun applyChoice() {
        hideKeyboard()
        // A result is only delivered once the tags have been loaded
        if (viewModel.uiState.value is ChooseTagsState.Success) {
            // Listeners on this request key get the group id so they know which group the returned
            // tags belong to.
            setFragmentResult(
                "choose_tags_screen_request_key",
                bundleOf(
                    "key_group_selection_result" to spec.groupId,
                    "key_tags_selection_result" to viewModel.getSelectedTags()
                )
            )
        }
        // Runs in every case, so pressing apply before the tags load just closes the dialog with
        // no result.
        findNavController().navigateUp()
    }

    private fun onBackButtonPressed() {
        hideKeyboard()
        findNavController().navigateUp()
    }

    @Composable
    override fun renderContent() {
        // Collection is tied to the lifecycle, so updates are only collected while the UI is
        // visible.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        ChooseTagsContent(
            title = spec.title,
            uiState = uiState,
            onQueryChanged = viewModel::updateQuery,
            onTagPressed = viewModel::toggleTag,
            onClearAllPressed = viewModel::clearSelection,
            onApplyPressed = ::applyChoice,
            onBackButtonPressed = ::onBackButtonPressed,
            onRefreshPressed = viewModel::applyFilters,
            clearShowToastState = viewModel::dismissLimitWarning
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CategoriesScreenComponentHolder).getMerchantComponent().injectChooseTagsFragment(this)
        super.onCreate(savedInstanceState)
    }

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the dialog has no window, the animation is not set.
        dialog.window?.attributes?.windowAnimations = Styles.BottomDialogAnim
        return dialog
    }

}
