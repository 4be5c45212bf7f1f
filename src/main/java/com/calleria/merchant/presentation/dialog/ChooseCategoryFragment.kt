/*
 * A compose dialog that lists subcategories and returns the tapped one. onAttach injects the
 * fragment from the host activity's merchant component. The view model is created lazily from the
 * fragment's arguments. There the view model finds the category list and the subcategory the
 * dialog was opened with. Tapping a row sets the fragment result and navigates up.
 */
package com.calleria.merchant.presentation.dialog

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.albevo.uicompose.base.ComposeDialogFragment
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.utils.toSavedStateViewModelFactory
import javax.inject.Inject

/**
 * Lists the subcategories of a grocery category; the picked one goes back to the merchant listing
 * under its grid-subcategory request key.
 */
class ChooseCategoryFragment : ComposeDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ChooseCategoryViewModelFactory

    private val viewModel: ChooseCategoryViewModel by viewModels {
        // The fragment's arguments become the saved state the view model reads its list and
        // selection from.
        viewModelFactory.toSavedStateViewModelFactory(this, arguments)
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * CategoriesScreenComponentHolder. Injection runs before super.onAttach, so viewModelFactory
     * is set before any read of viewModel.
     */
    override fun onAttach(context: Context) {
        (requireActivity() as CategoriesScreenComponentHolder).getMerchantComponent()
            .injectChooseCategoryFragment(this)
        super.onAttach(context)
    }

    private fun onCategoryPicked(subcategory: Subcategory) {
        // The request key and the bundle key must match what the receiving screen registers. The
        // result is set before navigating up, while this dialog is still attached.
        setFragmentResult(
            "GridMerchantListingFragment",
            bundleOf("selected_grid_subcategory" to subcategory)
        )
        findNavController().navigateUp()
    }

    @Composable
    override fun renderContent() {
        LazyColumn(Modifier.fillMaxWidth()) {
            // The list is fixed when the view model is created. A row is bold when its id matches
            // the selection the dialog was opened with.
            items(viewModel.categories) { subcategory ->
                Text(
                    text = subcategory.name,
                    fontWeight = if (viewModel.isSelected(subcategory)) FontWeight.Bold else null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onCategoryPicked(subcategory) }
                        .padding(16.dp)
                )
            }
        }
    }
}
