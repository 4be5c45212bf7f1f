/*
 * Dagger component for the account area. It is built through its Factory from a
 * ForefrontDependencies instance, combines that instance's provisions with AccountModule2's
 * bindings, and fills the @Inject members of each listed fragment or dialog. A screen gets its
 * dependencies only when its own inject method is called on it, so each new screen in this area
 * needs a method here. The component carries no scope annotation, so unscoped bindings give every
 * injected screen its own instances.
 */
package com.calleria.forefront.account.di

import com.calleria.forefront.account.presentation.delete.DeleteAccountFragment
import com.calleria.forefront.account.presentation.delete.reason.DeleteAccountReasonFragment
import com.calleria.forefront.account.presentation.edit.NationalityDialog
import com.calleria.forefront.account.presentation.edit.ProfileEditFragment
import com.calleria.forefront.account.presentation.language.LanguageFragment
import com.calleria.forefront.account.presentation.loyalty.LoyaltyFragment
import com.calleria.forefront.account.presentation.loyalty.achievements.all.AllAchievementsFragment
import com.calleria.forefront.account.presentation.loyalty.achievements.details.AchievementDetailsFragment
import com.calleria.forefront.account.presentation.loyalty.faq.LoyaltyFaqFragment
import com.calleria.forefront.account.presentation.loyalty.onboarding.LoyaltyOnboardingFragment
import com.calleria.forefront.account.presentation.loyalty.picks.PicksForYouFragment
import com.calleria.forefront.account.presentation.loyalty.points.PointsHistoryFragment
import com.calleria.forefront.account.presentation.loyalty.quest.details.QuestDetailsFragment
import com.calleria.forefront.account.presentation.loyalty.quest.reward.QuestRewardFragment
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionCenterFragment
import com.calleria.forefront.account.presentation.loyalty.redemption.product.RedemptionCenterProductFragment
import com.calleria.forefront.account.presentation.loyalty.redemption.redeem.RedeemVoucherFragment
import com.calleria.forefront.account.presentation.loyalty.vouchers.AvailableVouchersFragment
import com.calleria.forefront.account.presentation.main.AccountFragment
import com.calleria.forefront.account.presentation.paymentMethods.AccountChoosePaymentFragment
import com.calleria.forefront.account.presentation.subscription.SubscriptionFragment
import com.calleria.forefront.account.presentation.wallet.WalletFragment
import com.calleria.forefront.account.presentation.wallet.gift.WalletGiftFragment
import com.calleria.forefront.account.presentation.wallet.history.WalletHistoryFragment
import com.calleria.forefront.account.presentation.wallet.top_up.WalletTopUpFragment
import com.calleria.forefront.account.presentation.wallet_v2.WalletContainerFragment
import com.calleria.forefront.account.presentation.wallet_v2.WalletFragmentV2
import com.calleria.forefront.account.presentation.wallet_v2.top_up.WalletTopUpFragmentV2
import com.calleria.forefront.account.presentation.wallet_v2.transfer.WalletTransferFragment
import com.calleria.forefront.account.presentation.web_view.ProfileWebViewFragment
import com.calleria.forefront.account.presentation.web_view.ProfileWebViewHostFragment
import com.calleria.forefront.di.ForefrontDependencies
import dagger.Component

@Component(
    modules = [AccountModule2::class],
    dependencies = [ForefrontDependencies::class]
)
interface AccountComponent {

    /**
     * With a Factory, the generated component can only be created through create, which takes the
     * dependencies instance up front, so no partly configured component exists.
     */
    @Component.Factory
    interface Factory {
        fun create(forefrontDependencies: ForefrontDependencies): AccountComponent
    }

    /**
     * Members injection is chosen by the parameter's declared type. Passing a subclass injects
     * only the fields of the declared class and its supertypes, not those the subclass adds.
     */
    fun injectProfileEditFragment(fragment: ProfileEditFragment)
    fun injectWalletContainerFragment(fragment: WalletContainerFragment)
    fun injectWalletFragment(fragment: WalletFragment)
    /**
     * Screens from both wallet and wallet_v2 are listed, so both sets can be injected from this
     * one component. Dropping either set means removing its methods here as well.
     */
    fun injectWalletFragmentV2(fragment: WalletFragmentV2)
    fun injectWalletTransferFragment(fragment: WalletTransferFragment)
    fun injectWalletHistoryFragment(fragment: WalletHistoryFragment)
    fun injectWalletTopUpFragment(fragment: WalletTopUpFragment)
    fun injectWalletTopUpFragmentV2(fragment: WalletTopUpFragmentV2)
    fun injectWalletGiftFragment(fragment: WalletGiftFragment)
    fun injectAccountChoosePaymentFragment(fragment: AccountChoosePaymentFragment)
    fun injectAccountFragment(fragment: AccountFragment)
    /**
     * The loyalty screens listed from here on draw on the same component, so any of them that
     * inject the achievements, quest reward or redemption center use cases receive the ones
     * AccountModule2 obtains from KMMUseCaseProvider.
     */
    fun injectLoyaltyFragment(fragment: LoyaltyFragment)
    fun injectDeleteAccountFragment(fragment: DeleteAccountFragment)
    fun injectDeleteAccountReasonFragment(fragment: DeleteAccountReasonFragment)
    fun injectProfileWebViewFragment(fragment: ProfileWebViewFragment)
    fun injectProfileWebViewHostFragment(fragment: ProfileWebViewHostFragment)
    fun injectSubscriptionFragment(fragment: SubscriptionFragment)
    fun injectLanguageFragment(fragment: LanguageFragment)
    fun injectLoyaltyOnboardingFragment(fragment: LoyaltyOnboardingFragment)
    fun injectPointsHistoryFragment(fragment: PointsHistoryFragment)
    fun injectLoyaltyFaqFragment(fragment: LoyaltyFaqFragment)
    fun injectPicksForYouFragment(fragment: PicksForYouFragment)
    fun injectAllAchievementsFragment(fragment: AllAchievementsFragment)
    fun injectAchievementDetailsFragment(fragment: AchievementDetailsFragment)
    fun injectQuestDetailsFragment(fragment: QuestDetailsFragment)
    fun injectQuestRewardFragment(fragment: QuestRewardFragment)
    fun injectAvailableVouchersFragment(fragment: AvailableVouchersFragment)
    fun injectRedemptionCenterFragment(fragment: RedemptionCenterFragment)
    fun injectRedemptionCenterProductFragment(fragment: RedemptionCenterProductFragment)
    fun injectRedeemVoucherFragment(fragment: RedeemVoucherFragment)
    /**
     * Dialogs go through the same members injection as fragments. Dagger matches on the
     * parameter's type, not on its name.
     */
    fun injectNationalityDialog(fragment: NationalityDialog)
}
