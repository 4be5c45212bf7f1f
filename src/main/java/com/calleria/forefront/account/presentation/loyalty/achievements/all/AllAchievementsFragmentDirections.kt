/*
 * Builds the navigation action from the all-achievements list to the details screen, packing the
 * AchievementDetailsSpec into a Bundle under the key "spec".
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.all

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.forefront.account.presentation.loyalty.achievements.details.AchievementDetailsSpec
import com.calleria.forefront.NavIds
import java.io.Serializable

class AllAchievementsFragmentDirections private constructor() {
  companion object {
    public fun actionAllAchievementsFragmentToAchievementDetailsFragment(spec: AchievementDetailsSpec):
        NavDirections = ActionAllAchievementsFragmentToAchievementDetailsFragment(spec)
  }

  /**
   * Being a data class, two actions built from equal specs compare equal.
   */
  private data class ActionAllAchievementsFragmentToAchievementDetailsFragment(
    public val spec: AchievementDetailsSpec,
  ) : NavDirections {
    override val actionId: Int = NavIds.actionAllAchievementsFragmentToAchievementDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs on each read of arguments. Parcelable wins if the spec implements
        // both interfaces, and Serializable is the fallback. Any other type throws only when
        // arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(AchievementDetailsSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AchievementDetailsSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(AchievementDetailsSpec::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
