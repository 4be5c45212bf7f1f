/*
 * Shows a dialog with a checkbox list of tags and Close, Clear all and Apply buttons. Every action
 * is forwarded to the view model, which answers on eventFlow with either a selection result or a
 * close command. Both commands leave the dialog with navigateUp. The view model's state is built
 * from the "spec" argument passed through the saved-state factory.
 */
package com.calleria.merchant.presentation.marketplace.tags

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.marketplace.tags.TagsUiState
import com.albevo.uicompose.base.ComposeDialogFragment
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.toSavedStateViewModelFactory
import javax.inject.Inject

/**
 * Lets the user pick tags of one marketplace fast filter. The chosen ids go back to the
 * marketplace screen under "tags_screen_request_key" ("key_tags_selection_result"); closing
 * sends nothing.
 */
class MarketplaceTagsFragment : ComposeDialogFragment() {

    @Inject
    lateinit var viewModelFactory: MarketplaceTagsViewModelFactory

    private val viewModel: MarketplaceTagsViewModel by viewModels {
        // The "spec" navigation argument seeds the view model's SavedStateHandle.
        viewModelFactory.toSavedStateViewModelFactory(this, arguments)
    }

    /**
     * The activity must implement CategoriesScreenComponentHolder. Injection happens before
     * super.onAttach so viewModelFactory is set before the view model can first be requested.
     */
    override fun onAttach(context: Context) {
        (requireActivity() as CategoriesScreenComponentHolder).getMerchantComponent()
            .injectMarketplaceTagsFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { command ->
            when (command) {
                is TagsNavigationCommand.Result -> {
                    // The result is stored before navigating up. The marketplace screen's listener
                    // receives it once that screen is started again.
                    setFragmentResult(
                        "tags_screen_request_key",
                        bundleOf("key_tags_selection_result" to command.result)
                    )
                    findNavController().navigateUp()
                }

                TagsNavigationCommand.Close -> findNavController().navigateUp()
            }
        }
    }

    @Composable
    override fun renderContent() {
        // Until the state is Data, nothing is drawn; loading and other states leave the dialog
        // empty.
        val state = viewModel.getUiState().observeAsState().value as? TagsUiState.Data ?: return
        Column(Modifier.fillMaxWidth()) {
            Row {
                TextButton(onClick = viewModel::close) { Text("Close") }
                if (state.showClearAllButton) {
                    TextButton(onClick = viewModel::clearSelection) { Text("Clear all") }
                }
            }
            // With fill set to false, the list shrinks to its content but never takes space the
            // Apply button needs.
            LazyColumn(Modifier.weight(1f, fill = false)) {
                items(state.tags) { tag ->
                    Row(Modifier.fillMaxWidth().clickable { viewModel.toggleTag(tag) }) {
                        // A row click and a checkbox change both call toggleTag with the same tag,
                        // so either one flips the selection once.
                        Checkbox(
                            checked = state.containsTag(tag.tagId),
                            onCheckedChange = { viewModel.toggleTag(tag) }
                        )
                        Text(tag.name)
                    }
                }
            }
            TextButton(onClick = viewModel::confirmSelection, modifier = Modifier.fillMaxWidth()) {
                Text("Apply")
            }
        }
    }
}
