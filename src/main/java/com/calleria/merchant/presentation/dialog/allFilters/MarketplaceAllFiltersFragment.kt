/*
 * Shows a full-screen filter dialog whose Compose content is driven by a ChooseTagsViewModel2
 * built from the navigation spec. Buttons in the content call the view model directly for
 * selection changes and call fragment methods for navigation. Opening a tag group navigates to a
 * tag chooser, and the chooser's picks return through a fragment result listener into the view
 * model. Apply hands the current selection back to the caller as a fragment result and pops this
 * dialog.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.utils.NavigationUtils
import com.calleria.utils.createSavedStateFactory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject
import resources.AddCarPlateEffect

class MarketplaceAllFiltersFragment : ComposeDialogFragment(theme = AddCarPlateEffect.dialogTheme) {

    private val navArgs: MarketplaceAllFiltersFragmentArgs by navArgs()
    private val screenSpec: MarketplaceAllFiltersScreenSpec get() = navArgs.spec

    @Inject
    lateinit var viewModelFactory: ChooseTagsViewModelFactory
    /**
     * This is lazy, so the first read must come after onCreate has injected viewModelFactory, or
     * the lateinit access fails.
     */
    val viewModel: ChooseTagsViewModel2 by viewModels { createViewModelFactory() }


    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CategoriesScreenComponentHolder)
            .getMerchantComponent()
            .injectMarketplaceAllFiltersFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The animation is applied only when the dialog has a window; otherwise the safe calls
            // skip it.
            window?.attributes?.windowAnimations = AddCarPlateEffect.dialogAnimation
        }
    }

    @Composable
    override fun renderContent() {
        val state = viewModel.state.collectAsStateWithLifecycle()
        allFiltersContent(
            uiState = state,
            onFastButtonClicked = viewModel::toggleTag,
            onPriceRangeChanged = viewModel::setPriceRange,
            onCloseButtonClicked = ::onCloseButtonClicked,
            onOpenAllTagsClicked = ::onOpenAllTagsClicked,
            onClearAllButtonClicked = viewModel::clearSelection,
            onApplyButtonClicked = ::onApplyButtonClicked,
            clearShowToastState = viewModel::reset
        )
    }

    private fun onApplyButtonClicked() {
        // The caller must listen on this same request key, and it receives a snapshot of filters,
        // tags and price range taken at click time.
        setFragmentResult(
            "all_filters_screen_request_key",
            bundleOf(
                "all_filters_screen_selected_items" to SelectedItems(
                    selectedFilters = viewModel.state.value.selectedFilters,
                    selectedTags = viewModel.state.value.selectedTags,
                    priceRange = viewModel.state.value.priceRange,
                )
            )
        )
        findNavController().popBackStack()
    }

    private fun onCloseButtonClicked() {
        findNavController().popBackStack()
    }

    private fun onOpenAllTagsClicked(groupId: Int) {
        var button = viewModel.findTagsGroup(groupId)
        // An unknown groupId does nothing, so the click is silently ignored.
        if (button != null) {
            // This is the total number of tags selected across all groups, not just this one.
            val selectedButtonsSize = viewModel.state.value.selectedTags.values.flatten().size
            val selectedTagIds = viewModel.state.value.selectedTags[groupId]
                ?.map { it.id }
                ?.toSet() ?: setOf()
            NavigationUtils.navigate(
                findNavController(),
                MarketplaceAllFiltersFragmentDirections.actionToChooseTags(
                    spec = ChooseTagsScreenSpec(
                        title = button.name,
                        groupId = groupId,
                        marketplaceCategoryId = screenSpec.marketplaceCategoryId,
                        selectedTagIds = selectedTagIds,
                        listPosition = MAX_SELECTED_BUTTONS_SIZE - selectedButtonsSize + selectedTagIds.size,
                    )
                )
            )
        }
    }

    private fun registerTagsResultListener() {
        setFragmentResultListener("choose_tags_screen_request_key") { _, bundle ->
            val selectedTags: List<TagItem>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                @Suppress("UNCHECKED_CAST")
                bundle.getParcelable(
                    SELECTED_TAGS_RESULT_KEY,
                    List::class.java
                ) as List<TagItem>?
            } else {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                bundle.get(SELECTED_TAGS_RESULT_KEY) as List<TagItem>?
            }
            // If the key is missing, getInt yields 0.
            val groupId = bundle.getInt(GROUP_ID_RESULT_KEY)
            // A result without a tag list leaves the view model unchanged.
            selectedTags?.let { viewModel.setSelectedTags(groupId, it) }
        }
    }

    private fun createViewModelFactory() = viewModelFactory.createSavedStateFactory(
        owner = this,
        defaultArgs = bundleOf(
            "spec" to screenSpec,
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered here, once per view creation, and receives results from the
        // chooser opened above.
        registerTagsResultListener()
    }

    companion object

}

private const val SELECTED_TAGS_RESULT_KEY = "key_tags_selection_result"
private const val GROUP_ID_RESULT_KEY = "key_group_selection_result"

private const val MAX_SELECTED_BUTTONS_SIZE = 20
