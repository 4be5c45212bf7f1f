/*
 * Shows a bottom-sheet dialog listing the vouchers passed in as navigation arguments, where each
 * voucher can be copied to the clipboard. When the view is created, the fragment first reports the
 * list to analytics, then wires the close button and the scroll styling, and finally fills the
 * adapter. Copy clicks come back from each VoucherItem into the fragment, which sends an analytics
 * event and then copies the code. The analytics sender comes from dependency injection in
 * onCreate, so it is set before any view callback uses it.
 */
package com.calleria.forefront.account.presentation.loyalty.vouchers

import android.os.Bundle
import android.view.View
import analytics.events3.VoucherListViewed
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.carousel.ItemListAdapter
import com.calleria.ClipboardHelper
import com.calleria.forefront.DialogStyles
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.databinding.FragmentAvailableVouchersBinding
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.voucher.presentation.model.VoucherItem
import com.albevo.analytics.AnalyticsSender
import com.albevo.voucher.domain.entity.Voucher
import fragment.binding.viewBinding
import app.analytics.events11.VoucherCopiedEvent as VoucherCopied
import javax.inject.Inject

class AvailableVouchersFragment: ConfigurableBottomSheetDialog(LayoutRes.recycler_frame, false, false, false) {
    /**
     * Set by injection in onCreate; onViewCreated and copy clicks read it, so it must not be
     * touched earlier.
     */
    @Inject lateinit var analyticsSender: AnalyticsSender

    private val binding: FragmentAvailableVouchersBinding by viewBinding(FragmentAvailableVouchersBinding::bind)
    private val args: AvailableVouchersFragmentArgs by navArgs()
    /**
     * Created once per fragment instance and attached to the RecyclerView on each view creation.
     */
    private val adapter = ItemListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectAvailableVouchersFragment(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DialogStyles.dialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a recreated view sends the list event again. Only
        // the voucher codes are sent.
        trackVouchers(args.spec.list)

        binding.closeButton.setOnSafeClickListener(::onCloseClicked)

        with(binding.recyclerView) {
            // Switch the title style and show the shadow once the list is scrolled away from the top
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any offset above zero, even one pixel, counts as scrolled; returning to
                    // exactly 0 restores the default title style and hides the shadow.
                    if (recyclerView.computeVerticalScrollOffset() > 0) {
                        binding.textView.setTextAppearance(DialogStyles.scrolledTextAppearance)
                        binding.shadowOverlay.isVisible = true
                    } else {
                        binding.textView.setTextAppearance(DialogStyles.defaultTextAppearance)
                        binding.shadowOverlay.isVisible = false
                    }
                }
            })

            // The label is needed: inside with(recyclerView), a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@AvailableVouchersFragment.adapter
        }

        // Each voucher gets a COPY button whose click passes that voucher to onCopyVoucherClick;
        // an empty list leaves the sheet empty.
        adapter.setItems(
            args.spec.list.map { voucher ->
                VoucherItem(
                    voucher,
                    buttonType = VoucherItem.ButtonType.COPY,
                    onClick = ::onCopyVoucherClick
                )
            }
        )
    }

    /**
     * Closes the sheet by popping it off the navigation back stack; the Boolean result is not
     * used.
     */
    private fun onCloseClicked(view: View) = findNavController().popBackStack()

    private fun trackVouchers(vouchers: List<Voucher>) {
        analyticsSender.send(
            VoucherListViewed(vouchers.map { it.code })
        )
    }

    /**
     * The analytics event is sent before the copy. The voucher code is passed as both text
     * arguments to the clipboard helper.
     */
    private fun onCopyVoucherClick(voucher: Voucher) {
        analyticsSender.send(VoucherCopied(voucher))
        ClipboardHelper.copyToClipboard(requireContext(), voucher.code, voucher.code)
    }
}
