/*
 * A bottom sheet that lists product items from a view model, lets the user add them to or remove
 * them from the cart, and reports back to its caller when it closes. onCreate injects the factory
 * before anything else runs, and the view model is built from it with the navigation spec bundled
 * in. onViewCreated then wires the list and the subscriptions. The sheet dismisses itself on an
 * empty content list, on any message, or when the product page it opened returns a result, and
 * onDismiss always posts the product's menu data.
 */
package com.calleria.feature_product.presentation.changeProductsSheet

import app.menu.DelegateItem
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.feature_product.R
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.feature_product.databinding.FragmentChangeProductsBinding
import com.calleria.feature_product.di.DaggerProductComponent
import com.calleria.feature_product.di.ProductDependencies
import com.calleria.feature_product.presentation.delegate.chooseProductItemDelegate
import com.calleria.feature_product.presentation.delegate.loadingChooseProductItemDelegate
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.componentDependencies
import com.calleria.utils.navigateSafe
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import diff.DelegateItemDiffCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fragment.binding.viewBinding

class ChangeProductsDialog : BaseBottomSheetDialog(R.layout.fragment_change_products) {

    @Inject
    internal lateinit var viewModelFactory: ChangeProductsViewModelFactory

    private val binding by viewBinding(FragmentChangeProductsBinding::bind)
    private val navArgs by navArgs<ChangeProductsDialogArgs>()
    /**
     * The factory lambda reads the injected viewModelFactory and navArgs, so the view model must
     * not be touched before onCreate has run injection.
     */
    private val viewModel by viewModels<ChangeProductsViewModel> { createViewModelFactory() }
    /**
     * Built on first use in setupRecyclerView, because its delegates bind view model methods and
     * so create the view model.
     */
    private val blocksAdapter by lazyNone { createBlocksAdapter() }
    private val dialogSpec: ChangeProductDialogSpec get() = navArgs.spec

    /**
     * The diffing adapter has two delegates: one for loading placeholders and one for product
     * rows, whose add and delete taps go straight to the view model.
     */
    private fun createBlocksAdapter() = AsyncListDifferDelegationAdapter<DelegateItem>(
        DelegateItemDiffCallback(),
        loadingChooseProductItemDelegate(),
        chooseProductItemDelegate(
            onAddButtonClick = viewModel::addToCart,
            onDeleteButtonClick = viewModel::removeFromCart,
            getMaxCount = viewModel::toGlobalIndex
        )
    )

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // The spec is bundled under the "changeProductDialogSpec" key alongside the injected
        // factory, so the view model can be created with it.
        return createSavedStateFactory(viewModelFactory, this, bundleOf("changeProductDialogSpec" to dialogSpec))
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        binding.button.setOnClickListener { openProductPage(it) }
        adapter = blocksAdapter
        // Turning off the item animator keeps diff updates from animating row changes.
        itemAnimator = null
        val margin = dpToPxInt(16)
        // Orientation 1 is vertical. A 16dp divider with colour 0 is transparent, so it acts as
        // spacing between rows, and none is drawn after the last row.
        val decor = MaterialDividerItemDecoration(requireContext(), 1).apply {
            setDividerThickness(margin)
            setDividerColor(0)
            setLastItemDecorated(false)
        }
        addItemDecoration(decor)
    }

    private fun openProductPage(v: View) {
        // With no product loaded, the button tap does nothing. The result key is set to
        // PRODUCT_PAGE_RESULT_KEY so the listener below can react when the page returns.
        viewModel.product?.let { product ->
            findNavController().navigateSafe(
                ChangeProductsDialogDirections.actionToProductPage(
                    ProductPageSpec(
                        merchantId = product.merchantId,
                        productId = product.id,
                        sourceType = dialogSpec.sourceTypeAdd,
                        isCommerceMerchant = false,
                        resultGrouping = dialogSpec.resultGrouping,
                        resultKey = PRODUCT_PAGE_RESULT_KEY
                    )
                )
            )
        }
    }

    private fun subscribeToObservers() {
        viewModel.content.onEach { updateItems(it) }.launchIn(lifecycleScope)
        viewModel.message2.observe(viewLifecycleOwner) { showMessageAndDismiss(it) }
        // Any result from the opened product page closes this sheet, which in turn sends this
        // sheet's own result from onDismiss.
        setFragmentResultListener(PRODUCT_PAGE_RESULT_KEY) { _, _ -> dismiss() }
    }

    private fun showMessageAndDismiss(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        dismiss()
    }

    private fun updateItems(it: List<DelegateItem>) {
        // An empty list closes the sheet instead of showing an empty list, and the adapter keeps
        // its previous items.
        if (it.isEmpty()) {
            dismiss()
            return
        }
        blocksAdapter.setItems(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that viewModelFactory is set before anything
        // can create the view model.
        DaggerProductComponent
            .builder().create(componentDependencies<ProductDependencies>())
            .injectChangeProductsDialog(this)

        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PageBottomSheetDialogTheme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Falls back to "change_product_result_key" when the spec has no key. "menu_data" is null
        // when the view model holds no product.
        setFragmentResult(dialogSpec.resultKey ?: "change_product_result_key", bundleOf("menu_data" to viewModel.product?.menuData))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        subscribeToObservers()
    }

    companion object {

        /**
         * The key shared by the product page request and the listener in subscribeToObservers;
         * both must use the same value.
         */
        private const val PRODUCT_PAGE_RESULT_KEY = "product_page_for_change_products_dialog"
    }
}
