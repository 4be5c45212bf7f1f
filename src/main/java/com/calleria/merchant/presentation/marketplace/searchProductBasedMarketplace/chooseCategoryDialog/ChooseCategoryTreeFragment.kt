/*
 * Shows a category tree in a Compose dialog and returns the chosen category to the caller. The
 * spec from the navigation arguments goes to a saved-state view model factory. The composable
 * collects the view model's state and sends taps back into it. On apply, the selected ID from the
 * current state and the name from the view model go out as a fragment result, and then the dialog
 * closes itself.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.utils.createSavedStateFactory
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem
import com.albevo.uicompose.base.ComposeDialogFragment
import com.albevo.uicompose.widgets.preloadImage
import javax.inject.Inject
import theme.DialogStyles

class ChooseCategoryTreeFragment :
    ComposeDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ChooseCategoryTreeViewModelFactory

    private val navArgs: ChooseCategoryTreeFragmentArgs by navArgs()

    /**
     * Built lazily on first access, so viewModelFactory must already be injected by then; the spec
     * reaches the factory as default arguments under the key spec.
     */
    val viewModel: ChooseCategoryTreeViewModel by viewModels {
        createSavedStateFactory(
            factory = viewModelFactory,
            owner = this,
            defaultArgs = bundleOf("spec" to spec),
        )
    }

    private val spec: ChooseCategoryTreeScreenSpec
        get() = navArgs.spec

    @Composable
    override fun renderContent() {
        ChooseCategoryTree(
            uiState = viewModel.state.collectAsStateWithLifecycle(),
            onCategorySelect = viewModel::highlightCategory,
            onExpandCategory = viewModel::selectCategory,
            preloadImages = ::preloadImages,
            onApplyClicked = ::onApplyButtonClicked
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CategoriesScreenComponentHolder).getMerchantComponent().injectChooseCategoryTreeFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = DialogStyles.windowAnimation
        }
    }

    private fun onApplyButtonClicked() {
        setFragmentResult(
            requestKey = "choose_category_request_key",
            result = bundleOf(
                "choose_category_selected_category_id" to viewModel.state.value.selectedCategoryId,
                "choose_category_selected_category_name" to viewModel.findSelectedName()
            )
        )
        // Navigating up only after setFragmentResult leaves the result with whichever listener
        // registered the request key.
        findNavController().navigateUp()
    }

    // Preloads the image of the category and of all its descendants.
    private fun preloadImages(categoryItem: MarketplaceCategoryItem) {
        preloadImage(requireContext(), categoryItem.imageUrl)
        categoryItem.children.forEach(::preloadImages)
    }

    companion object
}
