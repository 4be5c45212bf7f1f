/*
 * Runs the cart-panel lifecycle of BaseCartRelatedFragmentDelegate inside a configurable
 * bottom-sheet dialog. Each view binds the panel listeners and then observes the view model,
 * releases the panel when the view is destroyed, and re-reads cart state on every resume.
 */
package com.calleria.merchant.presentation.marketplace.core

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.obnerel.albevo.cart_panel.ui.CartPanel

/**
 * The four sheet flags all default to false and are passed unchanged to
 * ConfigurableBottomSheetDialog.
 */
abstract class CartRelatedFragment constructor(
    @LayoutRes private val contentLayoutId: Int,
    useHeightToPeek: Boolean = false,
    fitToContents: Boolean = false,
    disableDrag: Boolean = false,
    fullScreen: Boolean = false
): ConfigurableBottomSheetDialog(
    contentLayoutId,
    useHeightToPeek,
    fitToContents,
    disableDrag,
    fullScreen), BaseCartRelatedFragmentDelegate  {
    override val fragment: Fragment
        get() = this

    abstract override val viewModel: BaseCartRelatedViewModel

    abstract override val cartPanel: CartPanel

    override fun onPanelHeightChanged(height: Int) {
        // do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCartPanelListeners()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cartPanel.release()
    }

    /**
     * Resume happens on first display and after every pause, so cart state is re-read from the use
     * case each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateCartStateFromUseCase()
    }
}
