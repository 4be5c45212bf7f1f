package com.calleria.merchant.presentation.marketplace.core

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.calleria.ui.base.BaseFragment
import com.obnerel.albevo.cart_panel.ui.CartPanel

/**
 * Plain-fragment variant of CartRelatedFragment; keep the lifecycle hooks of both in step.
 */
abstract class BaseCartRelatedFragment constructor(@LayoutRes private val contentLayoutId: Int): BaseFragment(contentLayoutId), BaseCartRelatedFragmentDelegate  {
    override val fragment: Fragment
        get() = this

    abstract override val viewModel: BaseCartRelatedViewModel

    abstract override val cartPanel: CartPanel

    override fun onPanelHeightChanged(height: Int) {
        // do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Panel must exist before observeViewModel so the first emitted cart state can be shown.
        bindCartPanelListeners()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with bindCartPanelListeners; each view instance gets its own panel setup and release.
        cartPanel.release()
    }

    override fun onResume() {
        super.onResume()
        // Cart may have changed while this screen was paused, so state is reloaded each resume.
        viewModel.updateCartStateFromUseCase()
    }
}
