/*
 * Shows a bottom sheet of loyalty redemption items in two two-column grids: available vouchers and
 * coming-soon items. The view model is built from an injected factory, with the navigation
 * argument's spec passed as default saved-state arguments. Its redemptionItems stream feeds
 * showRedemptionItems, which fills both adapters. Tapping an enabled voucher opens the product
 * screen with the current points balance. A fragment result carrying a reload flag makes the view
 * model load its data again.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegateAdapter
import com.calleria.forefront.AppDimens
import com.calleria.forefront.DialogStyles
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.presentation.loyalty.redemption.product.RedemptionCenterProductSpec
import com.calleria.forefront.databinding.FragmentRedemptionCenterBinding
import com.calleria.showToast
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.safeNavigate
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItemsList
import app.merchant.cards.GridSpacingItemDecoration
import fragment.binding.viewBinding
import javax.inject.Inject

class RedemptionCenterFragment :
  ConfigurableBottomSheetDialog(
    LayoutRes.fragmentRedemptionCenter,
    cancelable = true,
    fitToContents = false,
    hideable = true
  ) {

  private val binding by viewBinding(FragmentRedemptionCenterBinding::bind)

  private val navArgs by navArgs<RedemptionCenterFragmentArgs>()

  @Inject
  lateinit var viewModelFactory: RedemptionCenterViewModelFactory

  /**
   * Lazy, so viewModelFactory is first needed when viewModel is read, and that happens after
   * onCreate has injected it.
   */
  private val viewModel: RedemptionCenterViewModel by viewModels { createViewModelProviderFactory() }

  /**
   * Created once per fragment on first use and kept across view recreations. Only the voucher
   * adapter gets a click handler, so coming-soon items do not respond to taps.
   */
  private val voucherRedemptionItemAdapter by lazy(LazyThreadSafetyMode.NONE) {
    createVoucherAdapter()
  }
  private val comingSoonItemAdapter by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }

  override fun onCreate(savedInstanceState: Bundle?) {
    (activity as ProfileScreenComponentHolder).accountComponent.injectRedemptionCenterFragment(this)

    super.onCreate(savedInstanceState)

    setStyle(STYLE_NO_TITLE, DialogStyles.dialogTheme)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.closeButton.setOnSafeClickListener(::onCloseClick)

    // Both lists use two-column grids, matching the 2 passed to GridSpacingItemDecoration. Each
    // new view gets its own fresh decoration.
    binding.secondaryList.adapter = voucherRedemptionItemAdapter
    binding.secondaryList.addItemDecoration(createGridItemDecoration())
    binding.secondaryList.layoutManager = GridLayoutManager(context, 2)

    binding.list.adapter = comingSoonItemAdapter
    binding.list.addItemDecoration(createGridItemDecoration())
    binding.list.layoutManager = GridLayoutManager(context, 2)

    // Each emitted RedemptionItemsList replaces the contents of both lists and sets which sections
    // are visible.
    viewModel.redemptionItems.collectWithLifecycle(lifecycle, ::showRedemptionItems)

    setFragmentResultListener(QUEST_REWARD_RESULT_REDEMPTION_CENTER, ::onRewardsResult)
  }

  private fun createAdapter(): DelegateAdapter<RedemptionItemUiModel> {
    return DelegateAdapter(
      RedemptionItemDiffCallback(),
      RedemptionCenterAdapterDelegate.comingSoonItemAdapter()
    )
  }

  private fun createVoucherAdapter(): DelegateAdapter<RedemptionItemUiModel> {
    return DelegateAdapter(
      RedemptionItemDiffCallback(),
      RedemptionCenterAdapterDelegate.voucherItemAdapter(::onRedemptionCenterItemClick)
    )
  }

  private fun createGridItemDecoration(): GridSpacingItemDecoration {
    return GridSpacingItemDecoration(
      2,
      resources.getDimension(AppDimens.spacing).toInt(),
      resources.getDimension(AppDimens.spacing).toInt(),
      false
    )
  }

  /**
   * Puts navArgs.spec into the default arguments under KEY_SPEC, so the saved-state factory can
   * give it to the view model.
   */
  private fun createViewModelProviderFactory(): ViewModelProvider.Factory {
    return viewModelFactory.createSavedStateFactory(
      this,
      defaultArgs = bundleOf(KEY_SPEC to navArgs.spec)
    )
  }

  /**
   * The spec carries pointsBalance.value as it stands at the moment of the click. A disabled
   * voucher shows a bottom toast instead of navigating.
   */
  private fun onRedemptionCenterItemClick(item: RedemptionItemUiModel.Voucher) {
    if (item.item.isEnabled) {
      findNavController().safeNavigate(
        RedemptionCenterFragmentDirections.actionToProductFragment(
          RedemptionCenterProductSpec(
            redemptionItem = item.item,
            pointsBalance = viewModel.pointsBalance.value
          )
        )
      )
    } else {
      showToast(
        message = getString(ResourceIds.redemptionItemUnavailable),
        gravity = Gravity.BOTTOM
      )
    }
  }

  private fun onCloseClick(view: View) {
    findNavController().popBackStack()
  }

  private fun onRewardsResult(requestKey: String, result: Bundle) {
    // A missing KEY_RELOAD reads as false, so only an explicit true triggers loadData.
    val reload = result.getBoolean(KEY_RELOAD, false)
    if (reload) {
      viewModel.loadData()
    }
  }

  private fun showRedemptionItems(redemptionItemsList: RedemptionItemsList) {
    // Each section hides when its list is empty. For example, three available items and zero
    // coming-soon items shows only the available section.
    binding.availableRewardsView.isVisible = redemptionItemsList.getAvailableItems().isNotEmpty()
    binding.comingSoonView.isVisible = redemptionItemsList.getComingSoon().isNotEmpty()
    // Items fill their grid cell; the click handler's check rests on item.item.isEnabled alone.
    voucherRedemptionItemAdapter.setItems(redemptionItemsList.getAvailableItems().map {
      RedemptionItemUiModel.Voucher(item = it, fillMaxWidth = true)
    })
    comingSoonItemAdapter.setItems(
      redemptionItemsList.getComingSoon().map {
        RedemptionItemUiModel.ComingSoon(
          item = it,
          fillMaxWidth = true
        )
      }
    )
  }

  private companion object {
    /**
     * KEY_SPEC names the spec argument given to the view model. KEY_RELOAD and the request key are
     * the names this screen expects in a fragment result.
     */
    const val KEY_SPEC = "redemption_center_spec"
    const val KEY_RELOAD = "reload"
    const val QUEST_REWARD_RESULT_REDEMPTION_CENTER = "QUEST_REWARD_RESULT_REDEMPTION_CENTER"
  }
}
