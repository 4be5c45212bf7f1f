/*
 * Runs a refund for the order id passed in navigation arguments and shows its outcome in a bottom
 * sheet. Dagger fills the view model provider in onCreate, and the private factory hands out
 * instances from it. onViewCreated starts the refund and observes its result, and updateData
 * switches between a progress state and the result views. On dismiss, it posts a fragment result
 * saying whether the last observed value was a success.
 */
package com.albevo.orderinfo.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.calleria.setTextOrHide
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.setOnSafeClickListener
import com.albevo.orderinfo.di.DaggerOrderInformationComponent
import com.albevo.orderinfo.di.OrderInfoDependencies as OrderInformationDependencies
import databinding.FragmentRefundResultBottomSheetBinding
import javax.inject.Provider
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import com.calleria.utils.model.Resource
import app.cart.model.RefundResult as OrderSummary
import app.navigation.transactionstatus.Drawables
import app.navigation.transactionstatus.ItemViewType
import app.navigation.transactionstatus.Strings
import res.ThemeRes
import fragment.binding.viewBinding

internal class RefundResultDialog : BaseBottomSheetDialog() {

    override fun getTheme() = ThemeRes.refundResult

    @Inject
    lateinit var viewModelProvider: Provider<RefundResultViewModel>

    /**
     * Reads the lateinit provider when the view model is first created, so injection must have
     * happened by then.
     */
    private val factory = ViewModelFactory()
    private val viewModel by viewModels<RefundResultViewModel> { factory }

    private val args by navArgs<RefundResultDialogArgs>()

    private val binding by viewBinding(FragmentRefundResultBottomSheetBinding::bind)

    /**
     * Formats as day, short month name, year, then 12-hour time with an AM/PM marker. The text is
     * uppercased before display, which affects the month name.
     */
    private val dateFormatter by lazy { DateTimeFormatter.ofPattern("dd MMM yyyy, h:mm a") }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the provider is set before any lifecycle step
        // can reach the view model.
        DaggerOrderInformationComponent.factory().create(
            getComponentDependencies(this)[OrderInformationDependencies::class.java] as OrderInformationDependencies
        ).injectRefundResultDialog(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(ItemViewType.layout, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The flag is true only when the last value is Success, even if that summary reports
        // isSucceed as false. Loading, Failure, or no value yet all give false.
        setFragmentResult(
            REFUND_RESULT_KEY,
            bundleOf(REFUND_RESULT_KEY to (viewModel.refundResult.value is Resource.Success<*>)),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.refund(args.orderId)
        viewModel.refundResult.observe(viewLifecycleOwner, ::updateData)

        binding.run {
            closeButton.setOnSafeClickListener(::onCloseClicked)
        }
    }

    private fun onCloseClicked(view: View) {
        // Cancelling also dismisses the dialog, so this path reaches onDismiss and sends the
        // result.
        dialog?.cancel()
    }

    private fun updateData(resource: Resource<OrderSummary>) {
        // While loading, the close button is gone, so the sheet cannot be closed from the button
        // until a Success or Failure arrives.
        if (resource is Resource.Loading) {
            binding.progressBar.isVisible = true
            binding.closeButton.visibility = View.GONE
        }
        if (resource is Resource.Failure) {
            resource.message
            binding.run {
                progressBar.isVisible = false
                // With no data on failure, the current time and the default amount and description
                // strings fill the sheet.
                timestampText.setTextOrHide(LocalDateTime.now().format(dateFormatter).uppercase())
                amountText.setTextOrHide(getString(Strings.defaultAmount))
                descriptionText.setTextOrHide(getString(Strings.defaultDescription))
                icon.setImageResource(Drawables.failureIcon)
                closeButton.visibility = View.VISIBLE
            }
        }
        if (resource is Resource.Success) {
            val summary = resource.data

            binding.run {
                progressBar.isVisible = false
                // Each empty field falls back separately. An empty requestedDate shows the current
                // formatted time, while a non-empty title is still kept.
                timestampText.setTextOrHide(
                    summary.requestedDate.ifEmpty { LocalDateTime.now().format(dateFormatter).uppercase() },
                )
                amountText.setTextOrHide(summary.refundTitle.ifEmpty { getString(Strings.defaultAmount) })
                descriptionText.setTextOrHide(
                    summary.refundSubtitle.ifEmpty { getString(Strings.defaultDescription) },
                )
                // The icon follows the summary's isSucceed flag, not only the Success state of the
                // resource.
                icon.setImageResource(
                    if (summary.isSucceed) {
                        Drawables.successIcon
                    } else {
                        Drawables.failureIcon
                    },
                )
                closeButton.visibility = View.VISIBLE
            }
        }
    }

    private inner class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
    }

    companion object {
        /**
         * Used both as the fragment result request key and as the boolean's key inside the bundle.
         */
        private const val REFUND_RESULT_KEY = "refund_result_key"
    }
}
