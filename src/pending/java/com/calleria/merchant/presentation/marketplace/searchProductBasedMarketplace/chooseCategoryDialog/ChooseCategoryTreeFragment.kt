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
import com.calleria.utils.createSavedStateViewModelFactory
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem
import com.albevo.uicompose.base.ComposeDialogFragment
import com.albevo.uicompose.widgets.preloadImage
import javax.inject.Inject
import theme.DialogStyles

class ChooseCategoryTreeFragment :
    ComposeDialogFragment(windowAnimationId = DialogStyles.slideInRight) {

    @Inject
    lateinit var viewModelFactory: ChooseCategoryTreeViewModelFactory

    private val navArgs: ChooseCategoryTreeFragmentArgs by navArgs()

    val viewModel: ChooseCategoryTreeViewModel by viewModels {
        createSavedStateViewModelFactory(
            viewModelFactory = viewModelFactory,
            owner = this,
            defaultArgs = bundleOf("spec" to spec),
        )
    }

    private val spec: ChooseCategoryTreeScreenSpec
        get() = navArgs.spec

    @Composable
    override fun renderContent() {
        ChooseCategoryTree(
            stateFlow = viewModel.state.collectAsStateWithLifecycle(),
            highlightCategory = viewModel::setCategorySelected,
            selectCategory = viewModel::setCategoryExpanded,
            preloadImages = ::preloadImages,
            onApplyButtonClicked = ::onApplyButtonClicked
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CategoriesScreenComponentHolder).merchantComponent.injectChooseCategoryTreeFragment(this)
        // The merchant component must inject viewModelFactory before super.onCreate, because the
        // lazy viewModel reads it and a restored fragment may touch it during super.onCreate.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Overrides the animation set through the constructor for this dialog's window, if a
            // window exists.
            window?.attributes?.windowAnimations = DialogStyles.windowAnimation
        }
    }

    private fun onApplyButtonClicked() {
        // The request key and both result keys must match the listener that receives the chosen
        // category.
        setFragmentResult(
            requestKey = "choose_category_request_key",
            result = bundleOf(
                "choose_category_selected_category_id" to viewModel.state.value.selectedCategoryId,
                "choose_category_selected_category_name" to viewModel.getSelectedCategoryName()
            )
        )
        // The result is set before navigating up so the listener receives it when the previous
        // screen resumes.
        findNavController().navigateUp()
    }

    // Preloads the image of the category and of all its descendants.
    private fun preloadImages(categoryItem: MarketplaceCategoryItem) {
        requireContext().preloadImage(categoryItem.imageUrl)
        // Recurses into every child, so a deep or large tree preloads every image at once.
        categoryItem.children.forEach(::preloadImages)
    }

    companion object
}
