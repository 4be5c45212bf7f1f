/*
 * Renders the valvabex cart screen from the view model's state and sends every tap back to it as a
 * call. onAttach injects the fields. onViewCreated then wires the buttons, observes each state
 * into its render method and registers the fragment results that the sheets and dialogs return.
 * The private BlocksAdapter flattens the blocks into rows and builds each row's views at bind
 * time. The view model's events come back through navigate, which turns them into graph actions,
 * activities, toasts or dialogs. The injected fields must be set before the first viewModel
 * access, because the factory lambda reads viewModelFactory.
 */
package com.obnerel.albevo.valvabex.presentation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.banner.CheckoutBanner
import app.result2.Tagged
import cart.blocks.BlockItem
import cart.blocks.DeliveryOptionsListBlock
import cart.blocks.DeliveryOptionsSwitcherBlock
import cart.blocks.LoadingStubBlock
import cart.blocks.SubCartBlock
import cart.blocks.BaseCartBlock
import cart.blocks.UnavailableSubCartBlock
import cart.blocks.RecommendationsBlock
import recommendations.RecommendationsState
import evteto.ValvabexRecommendationItem
import valvabex.RecommendationValvabexDataUiItem
import app.cart4.SubCartBranch
import app.delivery.messages.AddressInfo
import app.delivery.messages.DeliveryFeeInfoMessage
import com.calleria.toSpannable
import com.calleria.formatPriceDecimal
import com.calleria.core.merchant.ui.MerchantPageLauncher
import com.calleria.store.UserStore
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.obnerel.albevo.valvabex.R
import com.obnerel.albevo.valvabex.databinding.FragmentValvabexBinding
import com.obnerel.albevo.valvabex.di.ValvabexComponentProvider
import com.obnerel.albevo.valvabex.presentation.delegate.block.deliveryOptionsListBlockDelegate
import com.obnerel.albevo.valvabex.presentation.delegate.block.loadingSubCartBlockDelegate
import com.obnerel.albevo.valvabex.presentation.deliveryOptions.SwitcherOption
import com.obnerel.albevo.valvabex.presentation.selectDeliveryLocation.CalraRaLocationActivity
import com.obnerel.albevo.valvabex.presentation.specialRequest.ValvabexSpecialRequestResult
import com.obnerel.albevo.valvabex.presentation.subCartMenu.SubCartMenuResult
import com.obnerel.albevo.valvabex.ui.AddressState
import com.obnerel.albevo.valvabex.ui.DeliveryFeeState
import com.obnerel.albevo.valvabex.ui.SummaryState
import com.obnerel.albevo.valvabex.ui.ToolbarState
import com.obnerel.albevo.valvabex.ui.VoucherState2
import com.obnerel.albevo.voucher.presentation.ui.MultivoucherButtonState
import com.obnerel.albevo.voucher.presentation.ui.VoucherInfoState
import app.featureflags3.MultivoucherValue
import kotlinx.coroutines.runBlocking
import com.albevo.featuretoggle.FeatureManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import app.delivery2.DeliveryPlan
import fenterix.model.ZoneBanner
import fragment.binding.viewBinding
import javax.inject.Inject
import com.obnerel.albevo.voucher.contract.VoucherUpdateResult
import syncstate.SyncMarker
import theme.AppTheme
import valvabex.ValvabexUiItem
import valvabex.UnavailableValvabexUiItem
import valvabex.itemPrice
import valvabex.unavailabilityReason
import valvabex.deliveryDays
import valvabex.itemStockInfo
import valvabex.unitPrice

/**
 * The valvabex cart screen, start of valvabex_nav in ValvabexActivity. Injected through the
 * activity's ValvabexComponent (ValvabexFragmentInjector writes the four fields); the view model
 * comes from the injected creator with this screen's saved state, and its navigation events are
 * turned into the graph's actions, activities and messages here.
 */
class ValvabexFragment : Fragment(R.layout.fragment_valvabex) {

    /**
     * Set by injectValvabexFragment in onAttach. Reading it earlier, through the viewModel
     * delegate, throws because the property is lateinit.
     */
    @Inject
    internal lateinit var viewModelFactory: ValvabexView

    @Inject
    lateinit var merchantPageNavigator: MerchantPageLauncher

    @Inject
    lateinit var store: UserStore

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * The factory lambda runs only on the first access, so the fragment's arguments become the
     * initial saved state only for a newly created view model.
     */
    private val viewModel: ValvabexViewModel by viewModels { viewModelFactory.createSavedStateFactory(this, arguments) }

    /**
     * Valid only while the view exists. The render methods reach it, so they must only run from
     * observers bound to viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentValvabexBinding::bind)

    /** The blocks list's scroll position, kept by processRestoreScrollStateUpdates(false) and put back by (true). */
    private var blocksScrollState: Parcelable? = null

    /**
     * Created on its first access in onViewCreated, and that access also creates the view model.
     * The callbacks are positional and must keep the constructor's parameter order. For example,
     * the fourth argument is the delivery options delegate and the fifth is the switcher callback.
     * The fragment keeps the adapter across view recreation, and renderBlocksState replaces its
     * rows.
     */
    private val blocksAdapter by lazy {
        BlocksAdapter(
            { viewModel.onRemoveItem(it) }, { viewModel.onSpecialRequestClick(it) }, { viewModel.onSubCartMenuClick(it) },
            deliveryOptionsListBlockDelegate(false) { viewModel.onDeliveryOptionSelected(it) },
            { plan, isChecked -> viewModel.onSwitcherChanged(plan, isChecked) },
            OnAddProductButtonClick(viewModel), OnValvabexItemClick(viewModel), OnSubCartMerchantClick(viewModel),
            OnSubCartDeliveryTimeClick(viewModel), OnDeleteSubCartClick(viewModel), OnUnavailableItemDeleteClick(viewModel),
            OnUnavailableItemOpenMerchantClick(viewModel), OnRecommendationItemClick(viewModel),
            OnInterceptRecommendationPlusClick(viewModel), OnRecommendationItemCountChanged(viewModel), OnInfoMessageClick(viewModel),
        )
    }

    /**
     * Injection runs before super.onAttach so the fields are set before any restored state is
     * handled. The cast fails if the host activity is not a ValvabexComponentProvider.
     */
    override fun onAttach(context: Context) {
        (requireActivity() as ValvabexComponentProvider).getComponent().injectValvabexFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These click listeners only forward to the view model. Any state change comes back
        // through the observers below.
        binding.closeButton.setOnClickListener { viewModel.onCloseClick() }
        binding.checkoutButton.setOnClickListener { viewModel.onProceedClick() }
        binding.voucherButton.setOnClickListener { viewModel.onVoucherClick() }
        binding.checkoutBanner.setOnClickListener { viewModel.onCheckoutBannerClick() }
        binding.addressView.setOnAddressClickListener { viewModel.onAddressClick() }
        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again with the next view.
        viewModel.cartScreenState.observe(viewLifecycleOwner, ::renderToolbarState)
        viewModel.addressState.observe(viewLifecycleOwner, ::renderAddressState)
        viewModel.restrictedZoneBannerState.observe(viewLifecycleOwner, ::renderRestrictedZoneBannerState)
        viewModel.checkoutBannerState.observe(viewLifecycleOwner, ::renderBannerState)
        // The vouchers button follows the multivoucher summary, or with android_multivoucher off the single voucher.
        if (runBlocking { featureManager.getFeature(MultivoucherValue::class.java).isEnabled() }) {
            // Only one of the two voucher states is observed, because both write voucherButton and
            // would overwrite each other. runBlocking holds the main thread until the feature
            // lookup returns. The choice is made once per view creation.
            viewModel.voucherSummaryState.observe(viewLifecycleOwner, ::renderMultivoucherButtonState)
        } else viewModel.voucherInfoState.observe(viewLifecycleOwner, ::renderVoucherInfoState)
        // Both pricing states write the same pricingView, so whichever emits last sets its
        // visibility and text.
        viewModel.cartBlocksState.observe(viewLifecycleOwner, ::renderPricingState)
        viewModel.subCartBlocksState.observe(viewLifecycleOwner, ::renderPricingStateV2)
        // The checkout button is shown only while the cart is ready, and is removed from the
        // layout (GONE) otherwise.
        viewModel.cartReadyState.observe(viewLifecycleOwner) { binding.checkoutButton.visibility = if (it) View.VISIBLE else View.GONE }
        // The layout manager is set here, before any blocks are rendered.
        // processRestoreScrollStateUpdates needs it and does nothing without it.
        binding.blocksList.layoutManager = LinearLayoutManager(requireContext())
        binding.blocksList.adapter = blocksAdapter
        // Observed only after the adapter is attached, so the first rows land in a list that can
        // show them.
        viewModel.blocksState.observe(viewLifecycleOwner, ::renderBlocksState)
        viewModel.checkoutState.observe(viewLifecycleOwner, ::renderCheckoutPanelState)
        // Every navigation event goes through navigate. Collection follows the view's lifecycle,
        // so events are handled only while the view is started.
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::navigate)
        viewModel.syncState.observe(viewLifecycleOwner, ::renderSyncState)
        // The voucher changes are handed to a collector built around the view model rather than to
        // a method of this fragment.
        viewModel.voucherChanges.collectWithLifecycle(viewLifecycleOwner.lifecycle, VoucherChangesReference(viewModel))
        // The sheets' answers (ValvabexSpecialRequestFragment, SubCartMenuFragment) under their result keys.
        setFragmentResultListener("special_request_action") { _, result ->
            BundleCompat.getParcelable(result, "special_request_result", ValvabexSpecialRequestResult::class.java)?.let(viewModel::onSpecialRequestResult)
        }
        // BundleCompat.getParcelable returns null when the key is missing or of another type, and
        // the let then skips the view model call.
        setFragmentResultListener("sub_cart_menu_action") { _, result ->
            BundleCompat.getParcelable(result, "sub_cart_menu_result", SubCartMenuResult::class.java)?.let(viewModel::onSubCartMenuResult)
        }
        // VoucherFragment's update and the address sheet's answer.
        setFragmentResultListener("voucher_action") { _, result ->
            BundleCompat.getParcelable(result, "voucher_result", VoucherUpdateResult::class.java)?.let(viewModel::onVoucherUpdated)
        }
        // getBoolean defaults to false, so a result without the key counts as no saved address.
        setFragmentResultListener("location_dialog_action") { _, result -> viewModel.onSelectAddressResult(result.getBoolean("location_dialog_saved_address")) }
    }

    /**
     * Runs on every resume, including a return from the dialogs, the address activity and the
     * merchant page.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
    }

    /** A failed sync offers a retry; a problem state clears the stored cart and syncs again. */
    internal fun renderSyncState(state: SyncMarker) {
        // Each Retry emission builds and shows a new dialog. The retry button passes the state's
        // params back unchanged.
        when (state) {
            is SyncMarker.Retry -> AlertDialog.Builder(requireContext()).setMessage(R.string.something_went_wrong)
                .setPositiveButton(R.string.retry) { _, _ -> viewModel.onRetryFullSync(state.params) }.show()
            is SyncMarker.ProblemState -> viewModel.onFullSyncFailed(state.params, state.exception)
            // Idle needs no UI, and the when covers every SyncMarker case.
            SyncMarker.Idle -> Unit
        }
    }

    internal fun renderToolbarState(state: ToolbarState) {
        // Data fills the subtitle with the item and delivery counts, for example 3 items over 2
        // deliveries.
        binding.toolbarTitle.text = when (state) {
            is ToolbarState.Data -> getString(R.string.cart2_valvabex_subtitle, state.itemsCount, state.deliveriesCount)
            // Loading and Error both show the plain title without counts.
            ToolbarState.Loading, ToolbarState.Error -> getString(R.string.cart2_valvabex_title)
        }
    }

    internal fun renderAddressState(state: AddressState) {
        binding.addressView.renderState(state)
    }

    /** The restricted zone's banner (title and description), shown while the tag's flag is on. */
    internal fun renderRestrictedZoneBannerState(state: Tagged<out ZoneBanner?>) {
        // The banner is shown only when the flag is true and a banner exists. A false flag hides
        // it even when there is a banner.
        val banner = state.value
        binding.restrictedZoneBanner.visibility = if (state.flag && banner != null) View.VISIBLE else View.GONE
        // The text is set even while the banner is hidden. A title with a null description gives
        // just the title, and no banner gives an empty string.
        binding.restrictedZoneBanner.text = listOfNotNull(banner?.title, banner?.description).joinToString("\n")
    }

    /** The checkout banner's title; a tap opens its description (ToCheckoutBanner). No banner hides it. */
    internal fun renderBannerState(banner: CheckoutBanner?) {
        // A null banner hides the view and clears its text through the safe call.
        binding.checkoutBanner.visibility = if (banner != null) View.VISIBLE else View.GONE
        binding.checkoutBanner.text = banner?.title
    }

    /** The vouchers button: the count on offer, the one applied code, or the count applied; hidden without vouchers. */
    internal fun renderMultivoucherButtonState(state: MultivoucherButtonState) {
        // Only Hidden removes the button. Every other state shows it with the text set below.
        binding.voucherButton.visibility = if (state == MultivoucherButtonState.Hidden) View.GONE else View.VISIBLE
        binding.voucherButton.text = when (state) {
            // Hidden sets no text, since the button is gone anyway.
            MultivoucherButtonState.Hidden -> null
            is MultivoucherButtonState.Idle -> "${getString(R.string.vouchersAvailable)}: ${state.count}"
            is MultivoucherButtonState.Error -> state.code
            is MultivoucherButtonState.Items -> "${getString(R.string.voucherApplied)}: ${state.count}"
        }
    }

    /** The single voucher: its code once one is on the cart, the count on offer, else the voucher hint. */
    internal fun renderVoucherInfoState(state: VoucherInfoState) {
        // In single-voucher mode the button is always visible, whatever the state.
        binding.voucherButton.visibility = View.VISIBLE
        binding.voucherButton.text = when (state) {
            // Idle shows the hint. Items shows how many vouchers are on offer, and Loaded shows
            // the applied code.
            VoucherInfoState.Idle -> getString(R.string.cart2_voucher_hint)
            is VoucherInfoState.Items -> "${getString(R.string.vouchersAvailable)}: ${state.count}"
            is VoucherInfoState.Loaded -> "${getString(R.string.voucherApplied)}: ${state.code}"
        }
    }

    /** Pricing: the cart's total once loaded, shown while the tag's flag is on (blank while the rows load). */
    internal fun renderPricingState(state: Tagged<VoucherState2>) {
        // Any state other than Loaded yields a null amount, which clears the text while the view
        // follows the flag.
        val pricing = state.value
        renderPricing(state.flag, (pricing as? VoucherState2.Loaded)?.amount)
    }

    /** Pricing V2: the sub total once loaded, the same way. */
    internal fun renderPricingStateV2(state: Tagged<SummaryState>) {
        // The same as renderPricingState but reading SummaryState, so a cart uses either state on
        // the same view.
        val pricing = state.value
        renderPricing(state.flag, (pricing as? SummaryState.Loaded)?.amount)
    }

    /**
     * The visibility and the text are set independently. A visible view with a null amount shows
     * no text.
     */
    private fun renderPricing(isVisible: Boolean, amount: Double?) {
        binding.pricingView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.pricingView.text = amount?.let { formatPriceDecimal(it, requireContext()) }
    }

    /** false keeps the blocks list's scroll position, true puts the kept one back. */
    internal fun processRestoreScrollStateUpdates(restore: Boolean) {
        // Does nothing if the list has no layout manager yet.
        val layoutManager = binding.blocksList.layoutManager ?: return
        // Restoring with nothing saved is a no-op. Each save replaces the one kept before, so only
        // the latest position is restored.
        if (restore) blocksScrollState?.let(layoutManager::onRestoreInstanceState) else blocksScrollState = layoutManager.onSaveInstanceState()
    }

    /**
     * The delivery options, then each sub cart: its merchant's name (opens its page), delivery time (its schedule) and
     * menu button and fee info (its tiers), then its items (row: the product page; name: the special request; quantity, price, the stepper's minus
     * and plus); then the unavailable items (delete all; each: name and reason, its merchant's page, delete); then the
     * recommendations (name: the product's page; plus: one more, unless its page opens for required choices).
     */
    internal fun renderBlocksState(blocks: List<BlockItem>) {
        // Flattens blocks into rows. A sub cart or unavailable block is followed by its own items.
        // A recommendations block contributes only its items, and only when Loaded. Other block
        // types are dropped. For example, one sub cart with two items plus a loading
        // recommendations block gives three rows.
        blocksAdapter.rows = blocks.flatMap {
            when (it) {
                is SubCartBlock -> listOf(it) + it.items
                is UnavailableSubCartBlock -> listOf(it) + it.items
                is RecommendationsBlock -> (it.state as? RecommendationsState.Loaded)?.items.orEmpty()
                is DeliveryOptionsListBlock, is DeliveryOptionsSwitcherBlock, LoadingStubBlock -> listOf(it)
                else -> emptyList()
            }
        }
        // Every row is rebound after each update, since the adapter keeps no diff of old and new
        // rows.
        blocksAdapter.notifyDataSetChanged()
    }

    /**
     * The total is shown only when the flag is true and the fee is Loaded.
     */
    internal fun renderCheckoutPanelState(state: Tagged<DeliveryFeeState>) {
        val panel = state.value
        binding.totalView.visibility = if (state.flag && panel is DeliveryFeeState.Loaded) View.VISIBLE else View.GONE
        // The text is written only for Loaded, so a later non-Loaded state hides the view but
        // keeps the last fee text.
        if (panel is DeliveryFeeState.Loaded) binding.totalView.text = formatPriceDecimal(panel.fee, requireContext())
    }

    /**
     * Mixes two kinds of rows. Delivery option lists and loading stubs go to adapter delegates,
     * and every other row is a plain LinearLayout filled in code on each bind.
     */
    private class BlocksAdapter(
        private val onRemove: (ValvabexUiItem) -> Unit,
        private val onSpecialRequest: (ValvabexUiItem) -> Unit,
        private val onSubCartMenu: (SubCartBlock) -> Unit,
        deliveryOptionsDelegate: AdapterDelegate<List<BlockItem>>,
        private val onSwitcherChanged: (DeliveryPlan, Boolean) -> Unit,
        private val onAdd: (ValvabexUiItem) -> Unit,
        private val onItemClick: (ValvabexUiItem) -> Unit,
        private val onMerchant: (SubCartBranch) -> Unit,
        private val onDeliveryTime: (SubCartBlock) -> Unit,
        private val onDeleteBlock: (BaseCartBlock) -> Unit,
        private val onUnavailableDelete: (UnavailableValvabexUiItem) -> Unit,
        private val onUnavailableMerchant: (UnavailableValvabexUiItem) -> Unit,
        private val onRecommendation: (ValvabexRecommendationItem) -> Unit,
        private val onInterceptRecommendationPlus: (ValvabexRecommendationItem) -> Boolean,
        private val onRecommendationCount: (ValvabexRecommendationItem, Int, Int) -> Unit,
        private val onInfoMessage: (AddressInfo) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Holds blocks and items side by side. Whoever sets it must call notifyDataSetChanged
         * afterwards, as renderBlocksState does.
         */
        var rows: List<Any> = emptyList()

        /**
         * Registered under the DELIVERY_OPTIONS and LOADING view types, which getItemViewType must
         * return for these delegates to handle a row.
         */
        private val delegates = AdapterDelegatesManager<List<BlockItem>>()
            .addDelegate(DELIVERY_OPTIONS, deliveryOptionsDelegate).addDelegate(LOADING, loadingSubCartBlockDelegate())

        override fun getItemCount() = rows.size

        /**
         * Everything not listed falls through to ROW, including DeliveryOptionsSwitcherBlock,
         * which the bind code renders with Compose.
         */
        override fun getItemViewType(position: Int) = when (rows[position]) {
            is DeliveryOptionsListBlock -> DELIVERY_OPTIONS
            LoadingStubBlock -> LOADING
            else -> ROW
        }

        /**
         * ROW holders start as an empty LinearLayout. Their content is built in onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            if (viewType == ROW) object : RecyclerView.ViewHolder(LinearLayout(parent.context)) {} else delegates.onCreateViewHolder(parent, viewType)

        /**
         * The cast is unchecked: rows holds items as well as blocks, and the delegates receive the
         * whole list with the position.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Delegate rows return here, so the manual building below applies only to ROW holders.
            if (holder.itemViewType != ROW) return delegates.onBindViewHolder(rows as List<BlockItem>, position, holder)
            // Holders are reused for other rows.
            val row = holder.itemView as LinearLayout
            // Clearing the children and the click listener first keeps a reused row from stacking
            // old views or firing an old item's callback.
            row.removeAllViews()
            row.setOnClickListener(null)
            when (val r = rows[position]) {
                is ValvabexUiItem -> {
                    // A tap on the row opens the item. A tap on the name text is taken by that
                    // child view and goes to the special request instead.
                    row.setOnClickListener { onItemClick(r) }
                    // The text is the item's name followed by "x" and its deliveryDays.
                    row.addView(TextView(row.context).apply { text = "${r.itemStockInfo.name} x ${r.deliveryDays}"; setOnClickListener { onSpecialRequest(r) } })
                    row.addView(TextView(row.context).apply { text = formatPriceDecimal(r.unitPrice, row.context) })
                    row.addView(ImageButton(row.context).apply {
                        contentDescription = row.context.getString(R.string.delete)
                        setOnClickListener { onRemove(r) }
                    })
                    row.addView(ImageButton(row.context).apply {
                        contentDescription = row.context.getString(R.string.add)
                        setOnClickListener { onAdd(r) }
                    })
                }
                is SubCartBlock -> {
                    // A merchant that is not clickable keeps the listener, but the disabled view
                    // does not deliver the click.
                    row.addView(TextView(row.context).apply { text = r.branchData.name; isEnabled = r.branchData.isClickable; setOnClickListener { onMerchant(r.itemData) } })
                    row.addView(TextView(row.context).apply {
                        // Shows the scheduled slot first, then the select-time message, then the
                        // estimated time. If all are null, the text is empty.
                        text = r.deliveryTimeData.run { scheduledTimeSlot ?: selectDeliveryTimeMessage ?: estimationTimeData?.estimationTime }
                        isEnabled = r.deliveryTimeData.allowedToSchedule
                        setOnClickListener { onDeliveryTime(r) }
                    })
                    row.addView(ImageButton(row.context).apply { setOnClickListener { onSubCartMenu(r) } })
                    // Only delivery fee info messages get a row. Other info message types are
                    // skipped.
                    r.infoMessages.filterIsInstance<DeliveryFeeInfoMessage>().forEach { m ->
                        row.addView(TextView(row.context).apply { text = m.deliveryFee.message.toSpannable(); setOnClickListener { onInfoMessage(m) } })
                    }
                }
                is UnavailableSubCartBlock -> {
                    // The header's delete button removes the whole unavailable block, not one
                    // item.
                    row.addView(TextView(row.context).apply { setText(R.string.unavailable_items) })
                    row.addView(ImageButton(row.context).apply {
                        contentDescription = row.context.getString(R.string.delete)
                        setOnClickListener { onDeleteBlock(r) }
                    })
                }
                is UnavailableValvabexUiItem -> {
                    // Joins the name and the reason on separate lines. A null reason leaves just
                    // the name.
                    row.addView(TextView(row.context).apply { text = listOfNotNull(r.itemStockInfo.name, r.unavailabilityReason).joinToString("\n") })
                    // Tapping this text opens the unavailable item's merchant.
                    row.addView(TextView(row.context).apply { text = r.itemPrice.name; setOnClickListener { onUnavailableMerchant(r) } })
                    row.addView(ImageButton(row.context).apply {
                        contentDescription = row.context.getString(R.string.delete)
                        setOnClickListener { onUnavailableDelete(r) }
                    })
                }
                is RecommendationValvabexDataUiItem -> {
                    // Tapping the name passes the wrapped item, not the row, to the callback.
                    row.addView(TextView(row.context).apply { text = r.itemStockInfo.name; setOnClickListener { onRecommendation(r.item) } })
                    row.addView(ImageButton(row.context).apply {
                        contentDescription = row.context.getString(R.string.add)
                        // If the intercept callback returns true, nothing else happens. Otherwise
                        // the count goes from deliveryDays to deliveryDays plus one, for example 2
                        // to 3.
                        setOnClickListener { if (!onInterceptRecommendationPlus(r.item)) onRecommendationCount(r.item, r.deliveryDays, r.deliveryDays + 1) }
                    })
                }
                is DeliveryOptionsSwitcherBlock -> row.addView(ComposeView(row.context).apply {
                    // A new ComposeView is built on each bind, and the removeAllViews above
                    // discards the previous one.
                    setContent { AppTheme { SwitcherOption(r.switcherOption, r.isEditable, r.isChecked, onSwitcherChanged) } }
                })
                else -> row.addView(TextView(row.context).apply { text = r.toString() })
            }
        }

        /**
         * ROW must differ from the delegate view types, or delegate rows would be built by hand.
         */
        private companion object {
            const val ROW = 0
            const val DELIVERY_OPTIONS = 1
            const val LOADING = 2
        }
    }

    /**
     * Maps each event to exactly one action. Most become graph actions that carry the event's
     * spec.
     */
    private fun navigate(event: ValvabexNavigation) {
        val navController = findNavController()
        when (event) {
            is ValvabexNavigation.ToCheckout -> navController.navigate(ValvabexFragmentDirections.toValvabexCheckoutFragment(event.spec))
            is ValvabexNavigation.ToVoucher -> navController.navigate(ValvabexFragmentDirections.toVoucherFragment(event.spec))
            is ValvabexNavigation.ToVoucherInfo -> navController.navigate(ValvabexFragmentDirections.toVoucherInfoDialog(event.spec))
            is ValvabexNavigation.ToSchedule -> navController.navigate(ValvabexFragmentDirections.toValvabexScheduleDialog(event.spec))
            is ValvabexNavigation.ToSubCartMenu -> navController.navigate(ValvabexFragmentDirections.toSubCartMenuDialog(event.spec))
            is ValvabexNavigation.ToSpecialRequest -> navController.navigate(ValvabexFragmentDirections.toSpecialRequestDialog(event.spec))
            is ValvabexNavigation.ToProductPage -> navController.navigate(ValvabexFragmentDirections.toProductFragment(event.spec))
            is ValvabexNavigation.ToValvabexChanges -> navController.navigate(ValvabexFragmentDirections.toValvabexChangesDialog(event.spec))
            is ValvabexNavigation.ToDeliveryFeeInfo -> navController.navigate(ValvabexFragmentDirections.toDeliveryFeeInfoDialog(event.spec))
            is ValvabexNavigation.ToAddress -> navController.navigate(ValvabexFragmentDirections.toCalraRaLocationCheckoutV1Fragment(event.address))
            // The location screen is a separate activity, so it is started directly instead of
            // through the graph.
            ValvabexNavigation.ToAddLocation -> startActivity(CalraRaLocationActivity.createIntent(requireContext()))
            // Opens the login graph with only_login set to true.
            ValvabexNavigation.ToLogin -> navController.navigate(R.id.login_graph, bundleOf("only_login" to true))
            is ValvabexNavigation.ToMerchantPage -> merchantPageNavigator.openMerchantPageActivity(
                requireContext(), event.pageId, event.sourceType, event.sourceName, event.sourceIndex, extras = Bundle(),
            )
            is ValvabexNavigation.ToItemIndex -> binding.blocksList.smoothScrollToPosition(event.index)
            // Goes to the graph destination by id without arguments, unlike ToVoucher, which
            // passes a spec.
            ValvabexNavigation.ToVoucherDialog -> navController.navigate(R.id.voucherValvabexFragment)
            ValvabexNavigation.ToVoucherAppliedMessage -> Toast.makeText(requireContext(), R.string.voucherApplied, Toast.LENGTH_SHORT).show()
            ValvabexNavigation.ToSelectDeliveryOptionMessage -> Toast.makeText(requireContext(), R.string.cart2_select_delivery_option, Toast.LENGTH_SHORT).show()
            // An empty cart and going back both close the whole activity, not just this fragment.
            ValvabexNavigation.ToEmptyCartDialog, ValvabexNavigation.ToBack -> requireActivity().finish()
            ValvabexNavigation.ToFenteRix -> Toast.makeText(requireContext(), R.string.cart2_restricted_zone, Toast.LENGTH_SHORT).show()
            // Reads the banner's current value at the time of the event. If there is none, no
            // dialog is shown.
            ValvabexNavigation.ToCheckoutBanner -> viewModel.checkoutBannerState.value?.let { banner ->
                AlertDialog.Builder(requireContext()).setTitle(banner.title).setMessage(banner.description)
                    .setPositiveButton(android.R.string.ok, null).show()
            }
        }
    }
}
