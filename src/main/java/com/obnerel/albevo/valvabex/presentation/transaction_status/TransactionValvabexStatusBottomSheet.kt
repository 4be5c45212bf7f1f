/*
 * Bottom sheet dialog that reads a success-status behavior from its navigation arguments, fills
 * the amount, title visibility, description and date views from it, and lists its orders. Tapping
 * an order's action button waits briefly, then navigates to order tracking with that id. The main
 * button starts a deeplink activity with CLEAR_TOP and then finishes the host activity. The
 * adapter is created lazily on first use and is given the argument orders each time the view is
 * created.
 */
package com.obnerel.albevo.valvabex.presentation.transaction_status

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as DelegationAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import fragment.binding.viewBinding
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.utils.createDeeplinkIntent
import com.calleria.utils.lazyNone
import com.calleria.utils.navigateSafe
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.valvabex.databinding.FragmentTransactionValvabexStatusBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.res.LayoutIds
import app.res.StyleIds

class TransactionValvabexStatusBottomSheet : ConfigurableBottomSheetDialog(LayoutIds.transactionValvabexStatus, false, false, false) {

    private val binding by viewBinding(FragmentTransactionValvabexStatusBinding::bind)
    private val navArgs by navArgs<TransactionValvabexStatusBottomSheetArgs>()
    /**
     * The adapter can outlive a view, so setupOrderList attaches it to each new list and reloads
     * its items.
     */
    private val adapter by lazyNone { DelegationAdapter(createOrdersStatusesAdapter(::navigateToOrderTracking)) }

    private fun setupOrderList() {
        binding.itemsList.adapter = adapter.apply {
            setItems(navArgs.behavior.orders)
            // setItems only replaces the backing list, so the explicit notify is what makes the
            // list redraw.
            notifyDataSetChanged()
        }
    }

    private fun navigateToOrderTracking(orderId: Int) {
        lifecycleScope.launch {
            // The pause runs in the fragment's lifecycleScope, so it is cancelled if the fragment
            // is destroyed before the 500 ms pass.
            delay(500L)
            findNavController().navigateSafe(
                TransactionStatusFragmentDirections.actionToTrackingOrder(
                    orderId,
                    true,
                    ""
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called in onCreate
        // rather than onViewCreated.
        setStyle(STYLE_NO_TITLE, StyleIds.bottomSheetStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOrderList()
        binding.run {
            navArgs.behavior.run {
                title.text = getFormattedAmount(requireContext())
                title.isVisible = isTitleVisible()
                subtitleView.text = getDescriptionText(requireContext())
                titleView.text = getFormattedDate(requireContext())
            }
            btnAction.setOnSafeClickListener {
                requireContext().run {
                    this@TransactionValvabexStatusBottomSheet.startActivity(createDeeplinkIntent("exampleapp://other").apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                }.also { requireActivity().finish() }
            }
        }
    }

}
