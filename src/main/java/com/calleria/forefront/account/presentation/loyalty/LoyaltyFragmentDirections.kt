/*
 * Builds navigation requests from the loyalty screen to its child screens, each pairing a
 * destination action id from NavIds with a Bundle of arguments. Callers use only the companion's
 * factory functions, which return plain NavDirections and keep the concrete private data classes
 * hidden, while the private constructor stops the outer class from being created. Each
 * spec-carrying action stores its spec under the key "spec" and writes it again on every read of
 * arguments, after a runtime check of whether the spec type is Parcelable or Serializable. The two
 * actions without arguments use ActionOnlyNavDirections instead.
 */
package com.calleria.forefront.account.presentation.loyalty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds
import com.calleria.forefront.account.presentation.loyalty.achievements.details.AchievementDetailsSpec
import com.calleria.forefront.account.presentation.loyalty.picks.ContentCardList
import com.calleria.forefront.account.presentation.loyalty.points.PointsHistorySpec
import com.calleria.forefront.account.presentation.loyalty.quest.details.QuestDetailsSpec
import com.calleria.forefront.account.presentation.loyalty.quest.reward.QuestRewardSpec
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionCenterSpec
import com.calleria.forefront.account.presentation.loyalty.redemption.product.RedemptionCenterProductSpec
import com.calleria.forefront.account.presentation.loyalty.vouchers.AvailableVouchersSpec
import java.io.Serializable

class LoyaltyFragmentDirections private constructor() {
    /**
     * Equality and hashCode come from spec alone, because actionId is a body property and not a
     * constructor parameter.
     */
    private data class AchievementDetailsAction(
        public val spec: AchievementDetailsSpec,
    ) : NavDirections {
        /**
         * Fixed for the class; NavController can resolve it only if the current graph defines this
         * action id.
         */
        public override val actionId: Int = NavIds.actionLoyaltyFragmentToAchievementDetailsFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, not on the runtime instance, so every call
                // takes the same branch; Parcelable wins if a type implements both.
                if (Parcelable::class.java.isAssignableFrom(AchievementDetailsSpec::class.java)) {
                    // The receiving screen must read the same "spec" key in the same Parcelable or
                    // Serializable form.
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AchievementDetailsSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    // Enums implement Serializable and so take the branch above; this throw
                    // happens only when arguments is read, not when the action is built, so a spec
                    // type lacking both interfaces fails at navigation time.
                    throw UnsupportedOperationException(AchievementDetailsSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Reports the full action name rather than the class name.
         */
        override fun toString(): String = "ActionLoyaltyFragmentToAchievementDetailsFragment(spec=$spec)"
    }

    /**
     * Follows the same "spec" key and type-check scheme as the achievement details action.
     */
    private data class AvailableVouchersAction(
        public val spec: AvailableVouchersSpec,
    ) : NavDirections {
        public override val actionId: Int = NavIds.actionLoyaltyFragmentToAvailableVouchersFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AvailableVouchersSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AvailableVouchersSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(AvailableVouchersSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionLoyaltyFragmentToAvailableVouchersFragment(spec=$spec)"
    }

    /**
     * The only action whose argument may be null; its key is "contentCardList", not "spec".
     */
    private data class PicksForYouAction(
        public val contentCardList: ContentCardList? = null,
    ) : NavDirections {
        public override val actionId: Int = NavIds.actionLoyaltyFragmentToPicksForYouFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ContentCardList::class.java)) {
                    // putParcelable accepts null, so with the default null the key is still
                    // present, holding a null value.
                    result.putParcelable("contentCardList", this.contentCardList)
                } else if (Serializable::class.java.isAssignableFrom(ContentCardList::class.java)) {
                    // The nullable cast lets a null list pass through without a cast failure.
                    result.putSerializable("contentCardList", this.contentCardList as Serializable?)
                }
                // With no throwing branch here, a ContentCardList implementing neither interface
                // would give an empty Bundle.
                return result
            }

        override fun toString(): String =
            "ActionLoyaltyFragmentToPicksForYouFragment(contentCardList=$contentCardList)"
    }

    /**
     * Same "spec" scheme, carrying a PointsHistorySpec.
     */
    private data class PointsHistoryAction(
        public val spec: PointsHistorySpec,
    ) : NavDirections {
        public override val actionId: Int = NavIds.actionLoyaltyFragmentToPointsHistoryFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PointsHistorySpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PointsHistorySpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(PointsHistorySpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionLoyaltyFragmentToPointsHistoryFragment(spec=$spec)"
    }

    /**
     * Same "spec" scheme, carrying a QuestDetailsSpec.
     */
    private data class QuestDetailsAction(
        public val spec: QuestDetailsSpec,
    ) : NavDirections {
        public override val actionId: Int = NavIds.actionLoyaltyFragmentToQuestDetailsFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(QuestDetailsSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuestDetailsSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(QuestDetailsSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionLoyaltyFragmentToQuestDetailsFragment(spec=$spec)"
    }

    /**
     * Same "spec" scheme, carrying a QuestRewardSpec.
     */
    private data class QuestRewardAction(
        public val spec: QuestRewardSpec,
    ) : NavDirections {
        public override val actionId: Int = NavIds.actionLoyaltyFragmentToQuestRewardFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(QuestRewardSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuestRewardSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(QuestRewardSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionLoyaltyFragmentToQuestRewardFragment(spec=$spec)"
    }

    /**
     * Same "spec" scheme, carrying a RedemptionCenterSpec.
     */
    private data class RedemptionCenterAction(
        public val spec: RedemptionCenterSpec,
    ) : NavDirections {
        public override val actionId: Int = NavIds.actionLoyaltyFragmentToRedemptionCenterFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RedemptionCenterSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RedemptionCenterSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(RedemptionCenterSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionLoyaltyFragmentToRedemptionCenterFragment(spec=$spec)"
    }

    /**
     * Same "spec" scheme, carrying a RedemptionCenterProductSpec.
     */
    private data class RedemptionCenterProductAction(
        public val spec: RedemptionCenterProductSpec,
    ) : NavDirections {
        public override val actionId: Int = NavIds.actionLoyaltyFragmentToRedemptionCenterProductFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RedemptionCenterProductSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RedemptionCenterProductSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(RedemptionCenterProductSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionLoyaltyFragmentToRedemptionCenterProductFragment(spec=$spec)"
    }

    /**
     * The only public way to get these directions; each function wraps its argument as given and
     * does no validation.
     */
    public companion object {
        /**
         * Needs no arguments, so ActionOnlyNavDirections supplies an empty Bundle with this id.
         */
        public fun toAllAchievements(): NavDirections =
            ActionOnlyNavDirections(NavIds.actionLoyaltyFragmentToAllAchievementsFragment)

        /**
         * Conversion of the spec into a Bundle is deferred until the navigation call reads
         * arguments.
         */
        public fun achievementDetails(spec: AchievementDetailsSpec): NavDirections =
            AchievementDetailsAction(spec)

        /**
         * Like toAllAchievements, carries only an action id and no arguments.
         */
        public fun toRewardsHub(): NavDirections =
            ActionOnlyNavDirections(NavIds.actionLoyaltyFragmentToRewardsHubFragment)

        public fun availableVouchers(spec: AvailableVouchersSpec): NavDirections =
            AvailableVouchersAction(spec)

        /**
         * Callable with no argument; the null default still writes the "contentCardList" key with
         * a null value.
         */
        public fun picksForYou(contentCardList: ContentCardList? = null): NavDirections =
            PicksForYouAction(contentCardList)

        /**
         * A spec type lacking both interfaces fails only when the returned directions are used,
         * not here.
         */
        public fun pointsHistory(spec: PointsHistorySpec): NavDirections = PointsHistoryAction(spec)

        /**
         * Returns the private QuestDetailsAction seen only as NavDirections.
         */
        public fun questDetails(spec: QuestDetailsSpec): NavDirections = QuestDetailsAction(spec)

        /**
         * Returns the private QuestRewardAction seen only as NavDirections.
         */
        public fun questReward(spec: QuestRewardSpec): NavDirections = QuestRewardAction(spec)

        /**
         * Returns the private RedemptionCenterAction seen only as NavDirections.
         */
        public fun redemptionCenter(spec: RedemptionCenterSpec): NavDirections = RedemptionCenterAction(spec)

        /**
         * Returns the private RedemptionCenterProductAction seen only as NavDirections.
         */
        public fun redemptionCenterProduct(spec: RedemptionCenterProductSpec): NavDirections =
            RedemptionCenterProductAction(spec)
    }
}
