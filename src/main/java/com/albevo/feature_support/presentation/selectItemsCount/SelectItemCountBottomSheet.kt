/*
 * Shows a Compose dialog where the user chooses a quantity for one order product and returns that
 * choice through a fragment result. onCreate injects the view-model factory through Dagger. The
 * lazily created view model gets a saved-state factory seeded with the navigation argument under
 * "order_product_key". renderContent collects the view model's product flow. On confirm it posts
 * "results_key" with the quantity and the product id, then dismisses the dialog. Cancel dismisses
 * the dialog without posting anything.
 */
package com.albevo.feature_support.presentation.selectItemsCount

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findDependencies
import com.albevo.feature_support.di.DaggerSupportComponent
import com.albevo.feature_support.di.SupportDependencies
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject

class SelectItemCountBottomSheet : ComposeDialogFragment() {
    @Inject
    lateinit var viewModelFactory: SelectItemCountViewModelHolder

    private val navArgsLazy: SelectItemCountBottomSheetArgs by navArgs()

    /**
     * The lambda runs on first access to viewModel, and viewModelFactory is lateinit. That access
     * must therefore come after the injection in onCreate.
     */
    private val viewModel: SelectItemCountViewModel by viewModels {
        createSavedStateFactory(
            factory = viewModelFactory,
            owner = this,
            defaultArgs = bundleOf(
                "order_product_key" to navArgsLazy.product
            )
        )
    }

    @Composable
    override fun renderContent() {
        val product by viewModel.getProductFlow().collectAsState()

        SelectItemCountContent(
            orderProduct = product,
            onCancelPress = { dismiss() },
            onConfirmPress = { quantity ->
                setFragmentResult(
                    "results_key", bundleOf(
                        "quantity_key" to quantity,
                        "id_key" to product.id
                    )
                )
                dismiss()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, before the content is rendered, which is where viewModel
        // is first used.
        DaggerSupportComponent.builder()
            .create(findDependencies<SupportDependencies>())
            .inject(this)
    }

    companion object
}
