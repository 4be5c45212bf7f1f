/*
 * Shows one order's details: a header with an image and status, pickup and delivery cards, payment
 * totals, and two lists of payment items and status details. Dagger injection in onCreate supplies
 * the view-model provider and chat launcher, and onViewCreated then asks the view model to fetch
 * the order named by the navigation arguments. Each emitted Result2 state passes through
 * updateData, which toggles the progress bar and content and fans a successful result out to the
 * bind methods and the two list adapters. The app-bar offset listener exists only between onStart
 * and onStop and shows the caption and hint once the bar has scrolled far enough.
 */
package com.albevo.orderinfo.presentation

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.carousel.ItemListAdapter
import app.chat.launcher.ChatLauncher
import app.chat.launcher.ChatOpenRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.ToastUtils
import com.calleria.setTextOrHide
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.dpToPx
import com.calleria.utils.dpToPxInt
import com.calleria.utils.getColorCompat
import com.calleria.utils.getComponentDependencies
import app.result2.Result2 as Resource
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.albevo.order.domain.entity.OrderInformation
import com.albevo.order_info.R
import com.albevo.order_info.databinding.FragmentSnoosendOrderInformationV2Binding
import com.albevo.order_info.databinding.ListItemBinding
import com.albevo.orderinfo.di.DaggerOrderInformationComponent
import com.albevo.orderinfo.di.OrderInfoDependencies as OrderInformationDependencies
import fragment.binding.viewBinding
import javax.inject.Provider
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import order.ui.item.OrderHeaderData
import order.ui.item.PaymentInfoItem as PaymentItem
import order.ui.item.OrderStatusDetailsItem as StatusDetailItem

internal class SnoosendOrderInformationFragmentV2 : BaseFragment(layoutRes = R.layout.fragment_snoosend_order_information_v2) {

    @Inject
    lateinit var viewModelProvider: Provider<SnoosendOrderInformationViewModelV2>

    @Inject
    lateinit var chatLauncher: ChatLauncher

    /**
     * The factory ignores modelClass and returns whatever the injected provider yields; the
     * viewModels store keeps that instance, so the provider is consulted only when the store holds
     * no view model yet.
     */
    private val viewModel: SnoosendOrderInformationViewModelV2 by viewModels {
        object : androidx.lifecycle.ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: java.lang.Class<T>): T {
                return viewModelProvider.get() as T
            }
        }
    }

    private val navArgs: OrderInformationFragmentV2Args by navArgs()

    private val binding by viewBinding(FragmentSnoosendOrderInformationV2Binding::bind)
    /**
     * Kept in a field so the same listener instance that onStart adds can be removed again in
     * onStop.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    override val loading: Boolean
        get() = false

    /**
     * Both adapters live as long as the fragment, not its view, and are attached to each newly
     * created RecyclerView in onViewCreated.
     */
    private val paymentAdapter = ItemListAdapter()
    private val orderDetailsAdapter = ItemListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before the lazy
        // viewModel delegate can read viewModelProvider.
        val dependencies = getComponentDependencies<OrderInformationDependencies>()
        DaggerOrderInformationComponent.factory().create(dependencies)
            .injectSnoosendOrderInformationFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // A new listener is created on every start and removed on every stop, so a restarted
        // fragment never has two registered listeners.
        offsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            applyScrollAlpha(verticalOffset)
        }
        binding.appBar.addOnOffsetChangedListener(offsetListener)
    }

    override fun onStop() {
        super.onStop()
        binding.appBar.removeOnOffsetChangedListener(offsetListener)
        offsetListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToastUtils.setupKeyboardDismissal(this, view, true)

        // The listener receives the root view itself and passes it on, so applyWindowInsets can
        // change the root's own margins.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            applyWindowInsets(view, windowInsets)
        }
        // The fetch is requested before collection starts; flowWithLifecycle pauses collection
        // below STARTED, and launchIn ties the job to the view lifecycle, so it ends when the view
        // is destroyed.
        viewModel.fetchOrder(navArgs.orderId)
        viewModel.orderInformation
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::updateData)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        setupToolbar(binding.toolbar)

        binding.coverImage.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.actionButton.setOnClickListener {
            launchChat(navArgs.orderId)
        }

        binding.paymentInfoList.adapter = paymentAdapter
        configureList(binding.paymentInfoList, hideLastDivider = true)
        binding.orderDetailsList.adapter = orderDetailsAdapter
        configureList(binding.orderDetailsList, hideLastDivider = false)
    }

    private fun applyScrollAlpha(verticalOffset: Int) {
        // The switch is all or nothing, with no fade: with a threshold of 160px, an offset of -200
        // gives alpha 1 and an offset of -100 gives alpha 0.
        val alpha = if (abs(verticalOffset) > COLLAPSE_THRESHOLD) 1f else 0f
        binding.captionText.alpha = alpha
        binding.hintText.alpha = alpha
    }

    private fun applyWindowInsets(
        rootView: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val statusInsets: Insets =
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The toolbar moves down by the status and navigation bar top inset instead of drawing
        // beneath the system bars.
        binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = statusInsets.top
        }
        val imeInsets: Insets =
            windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        // The root's bottom margin follows the keyboard height, so it returns to 0 when the
        // keyboard closes.
        rootView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = imeInsets.bottom
        }
        // Returning CONSUMED stops these insets from being dispatched to child views, so the two
        // margins set here are the only inset handling.
        return WindowInsetsCompat.CONSUMED
    }

    private fun launchChat(orderId: Int) {
        chatLauncher.openChat(
            ChatOpenRequest(requireActivity(), orderId),
        )
    }

    private fun configureList(view: RecyclerView, hideLastDivider: Boolean) {
        view.addItemDecoration(
            MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL).apply {
                dividerColor = getColorCompat(R.color.divider)
                // The flag is negated to give whether the last item is decorated, so
                // hideLastDivider = true leaves the last row without a divider.
                setLastItemDecorated(!hideLastDivider)
                // The 0.5dp width is converted to pixels and then truncated, so 1.5px at density 3
                // becomes 1.
                dividerThickness = 0.5f.dpToPx().toInt()
            },
        )
    }

    private fun bindInfoCard(
        address: OrderInformation.OrderAddress,
        card: ListItemBinding,
    ) {
        // The label and details are always assigned, and only the address line goes through
        // setTextOrHide.
        card.primaryText.text = address.label
        card.secondaryText.text = address.details
        card.addressDetails.setTextOrHide(address.address)
    }

    private fun bindPickupCard(address: OrderInformation.OrderAddress) {
        // The top card always shows the pickup address and the bottom card the delivery address,
        // and each sets its own icon before the shared text binding.
        binding.topItem.apply {
            iconImage.setImageResource(R.drawable.ic_pickup)
            bindInfoCard(address, this)
        }
    }

    private fun bindDeliveryCard(address: OrderInformation.OrderAddress) {
        binding.bottomItem.apply {
            iconImage.setImageResource(R.drawable.ic_delivery)
            bindInfoCard(address, this)
        }
    }

    private fun updateData(state: Resource<OrderHeaderData>) {
        // Loading shows only the progress bar, Failure hides both the progress bar and the content
        // and shows a toast, and Success reveals the content and binds every section.
        when (state) {
            is Resource.Loading -> {
                binding.progressBar.isVisible = true
                binding.content.isGone = true
            }

            is Resource.Failure -> {
                state.message
                binding.progressBar.isGone = true
                binding.content.isGone = true
                ToastUtils.showToast(this, getString(R.string.order_information_error))
            }

            is Resource.Success -> {
                val orderDetail = state.data
                binding.progressBar.isGone = true
                binding.content.isVisible = true
                bindHeader(orderDetail)
                bindPickupCard(orderDetail.pickupAddress)
                bindDeliveryCard(orderDetail.deliveryAddress)
                bindStatus(orderDetail)
                // Both lists are rebuilt from the new data on every Success and submitted whole,
                // replacing the previous items.
                val paymentList: List<PaymentItem> =
                    orderDetail.paymentItems.map { payment -> PaymentItem(payment) }
                paymentAdapter.submitItems(paymentList)
                val details: List<StatusDetailItem> =
                    orderDetail.orderStatusDetails.map { OrderDetailItem -> StatusDetailItem(OrderDetailItem) }
                orderDetailsAdapter.submitItems(details)
            }
        }
    }

    private fun bindHeader(orderDetail: OrderHeaderData) {
        @DrawableRes val placeholder = R.drawable.ic_placeholder
        // DATA caches the downloaded source bytes, and the same placeholder is used while loading
        // and after a failed load.
        Glide.with(requireContext())
            .load(orderDetail.headerImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(placeholder)
            .error(placeholder)
            .into(binding.badgeImage)

        // The grayscale filter is set only for WARNING and cleared for any other status, so a
        // later DEFAULT status shows the badge in colour again.
        if (orderDetail.orderStatus.style == OrderInformation.Status.Style.WARNING) {
            // A saturation of 0 turns the badge grayscale.
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            val colorFilter: ColorMatrixColorFilter = ColorMatrixColorFilter(colorMatrix)

// Apply the filter to the ImageView
            binding.badgeImage.colorFilter = colorFilter
        } else {
            binding.badgeImage.clearColorFilter()
        }
        binding.captionText.text = orderDetail.packageName
        binding.subtitleText.text = orderDetail.packageName
        binding.titleText.text = orderDetail.packageDescription
        binding.labelTwo.text = orderDetail.orderStatus.text
        binding.hintText.text = orderDetail.orderStatus.text

        // The when is used as an expression, so it must cover every Style value, and adding a new
        // style requires a new branch here.
        val (appearance, color) = when (orderDetail.orderStatus.style) {
            OrderInformation.Status.Style.DEFAULT -> Pair(
                R.style.TextAppearance_Status_Default,
                R.color.status_default,
            )

            OrderInformation.Status.Style.WARNING -> Pair(
                R.style.TextAppearance_Status_Warning,
                R.color.status_warning,
            )
        }
        // The colour is set after the text appearance so that it wins over any colour the
        // appearance style carries, and the same pair is applied to both status views.
        binding.labelTwo.setTextAppearance(appearance)
        binding.labelTwo.setTextColor(getColorCompat(color))

        binding.hintText.setTextAppearance(appearance)
        binding.hintText.setTextColor(getColorCompat(color))
    }

    private fun bindStatus(orderDetail: OrderHeaderData) {
        binding.labelThree.text = orderDetail.paidTotal
        binding.statusText.text = orderDetail.paymentMethod.details
        // typeCode is passed as the start drawable resource, and 0 leaves the top, end and bottom
        // positions without a drawable.
        binding.statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            orderDetail.paymentMethod.typeCode,
            0,
            0,
            0,
        )
    }

    companion object {
        /**
         * Computed once, when the companion object is first initialised, and shared by every
         * instance of the fragment.
         */
        private val COLLAPSE_THRESHOLD = dpToPxInt(80)
    }
}
