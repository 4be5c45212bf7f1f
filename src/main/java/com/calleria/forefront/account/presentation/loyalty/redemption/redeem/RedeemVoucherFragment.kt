/*
 * Shows the voucher redemption screen as a dialog with no title. The fragment reads its spec from
 * the navigation arguments and gets the view model factory injected from the hosting activity's
 * account component. It then builds its view model lazily with the spec as a default saved-state
 * argument.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.redeem

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.calleria.forefront.DialogStyles
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.presentation.loyalty.base.BaseVoucherFragment
import com.calleria.utils.createSavedStateFactory
import javax.inject.Inject

class RedeemVoucherFragment : BaseVoucherFragment() {
    @Inject
    lateinit var viewModelFactory: RedeemVoucherViewModelContract

    /**
     * The factory is built on first access to viewModel, so the injected viewModelFactory and the
     * navigation arguments must both be available by then.
     */
    override val viewModel: RedeemVoucherViewModel by viewModels {
        createViewModelFactory()
    }

    /**
     * Parsed lazily from the fragment's arguments through RedeemVoucherFragmentArgs.fromBundle,
     * which throws if "spec" is absent or null.
     */
    private val args by navArgs<RedeemVoucherFragmentArgs>()

    private val spec get() = args.spec

    // The spec is handed to the view model through its SavedStateHandle.
    private fun createViewModelFactory() = viewModelFactory.createSavedStateFactory(
        owner = this,
        defaultArgs = bundleOf(
            "redeem_voucher_spec" to spec
        )
    )

    /**
     * The cast throws ClassCastException if the hosting activity does not implement
     * ProfileScreenComponentHolder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectRedeemVoucherFragment(this)
        // Injection runs before super.onCreate so that viewModelFactory is already set if the base
        // class touches viewModel during its own onCreate.
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DialogStyles.dialogTheme)
    }
}
