package com.calleria.forefront.account.presentation.loyalty

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.calleria.forefront.R
import com.calleria.forefront.account.presentation.loyalty.picks.ContentCard
import com.calleria.forefront.account.presentation.loyalty.picks.PicksForYouAdapter
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionCenterAdapter
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionCenterViewItem
import com.calleria.forefront.account.presentation.loyalty.vouchers.AvailableVouchersAdapter
import com.calleria.forefront.databinding.FragmentLoyaltyBinding
import fragment.binding.viewBinding
import com.calleria.utils.viewModelFromProvider
import com.albevo.feature.charizard.AchievementsState
import com.albevo.feature.charizard.AvailableVouchersState
import com.albevo.feature.charizard.LoyaltyBottomBarState
import com.albevo.feature.charizard.QuestsState
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import com.albevo.voucher.domain.entity.Voucher
import app.featureflags3.PicksForYouPageState
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

/** Main fragment for the loyalty program feature. */
internal class LoyaltyFragment : Fragment(R.layout.fragment_loyalty) {

  @Inject lateinit var viewModelProvider: Provider<LoyaltyViewModel>
  @Inject lateinit var featureManager: FeatureManager

  private val binding by viewBinding(FragmentLoyaltyBinding::bind)

  /**
   * The view model is created through the injected provider, so the provider must be injected
   * before the view model is first accessed.
   */
  private val viewModel: LoyaltyViewModel by viewModelFromProvider { viewModelProvider.get() }

  // Errors raised while collecting navigation events are ignored.
  private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

  /**
   * Feature values are read lazily because the feature manager is injected after construction;
   * reading them earlier would hit an uninitialized lateinit property.
   */
  private val isPicksForYouPage by lazy { featureManager.getFeature<PicksForYouPageState>() }

  private val isAvailableVouchersPage by lazy { featureManager.getFeature<AvailableVouchersState>() }

  private val isQuestsPage by lazy { featureManager.getFeature<QuestsState>() }

  private val isLoyaltyBottomBar by lazy { featureManager.getFeature<LoyaltyBottomBarState>() }

  private val isAchievementsEnabled by lazy { featureManager.isFeatureEnabled<AchievementsState>() }

  /**
   * All four card callbacks route to the same handler, leaving it to the view model to tell card
   * kinds apart.
   */
  private val picksForYouAdapter =
      PicksForYouAdapter(::navigateToCard, ::navigateToCard, ::navigateToCard, ::navigateToCard)

  private val redemptionItemAdapter by lazy { RedemptionCenterAdapter(::onRedemptionCenterItemClick) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initObservers()
    observeAvailableVouchers()
  }

  private fun initObservers() {
    // Observers use the view lifecycle owner so updates stop once the view is torn down.
    viewModel.picksForYou.observe(viewLifecycleOwner) { picksForYouAdapter.submitList(it) }
    viewModel.redemptionItems.observe(viewLifecycleOwner) { redemptionItemAdapter.submitList(it) }
    // The flow is collected in the view lifecycle scope, so collection stops when the view is
    // destroyed and restarts on the next view creation.
    viewModel.navigation
        .onEach(::processNavigation)
        .launchIn(viewLifecycleOwner.lifecycleScope + exceptionHandler)
  }

  private fun observeAvailableVouchers() {
    // A new adapter is built for every emitted list instead of submitting to a shared one, so each
    // update replaces the whole voucher list.
    viewModel.availableVouchers.observe(viewLifecycleOwner) { vouchers ->
      binding.availableVouchersList.apply {
        adapter = AvailableVouchersAdapter(vouchers, ::onCopyVoucherClick)
      }
    }
  }

  /**
   * Each navigation event carries its own action and runs it against this fragment, so screen
   * changes stay out of the view model.
   */
  private fun processNavigation(navigation: LoyaltyNavigation) {
    navigation.navigate(this)
  }

  private fun navigateToCard(card: ContentCard) {
    viewModel.onContentCardClick(card)
  }

  private fun onCopyVoucherClick(voucher: Voucher) {
    viewModel.onCopyVoucherClick(voucher)
  }

  private fun onRedemptionCenterItemClick(item: RedemptionCenterViewItem.Voucher) {
    viewModel.onRedemptionCenterItemClick(item)
  }
}
