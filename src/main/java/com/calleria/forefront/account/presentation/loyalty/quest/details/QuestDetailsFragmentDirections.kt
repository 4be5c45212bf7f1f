/*
 * Describes the navigation action from quest details to the quest reward screen, carrying one
 * QuestRewardSpec under the key "spec". The private constructor leaves actionToQuestReward as the
 * only way to create it.
 */
package com.calleria.forefront.account.presentation.loyalty.quest.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds
import com.calleria.forefront.account.presentation.loyalty.quest.reward.QuestRewardSpec
import java.io.Serializable

class QuestDetailsFragmentDirections private constructor() {
  /**
   * As a data class, two actions holding equal specs are equal.
   */
  private data class ActionQuestDetailsFragmentToQuestRewardFragment(
    private val spec: QuestRewardSpec
  ) : NavDirections {
    override val actionId: Int = NavIds.actionQuestDetailsFragmentToQuestRewardFragment

    /**
     * A new Bundle is built on each read. Parcelable is tried before Serializable, and a spec that
     * is neither throws rather than being sent without arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(QuestRewardSpec::class.java)) {
          result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestRewardSpec::class.java)) {
          result.putSerializable("spec", this.spec as Serializable)
        } else {
          throw UnsupportedOperationException(QuestRewardSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToQuestReward(spec: QuestRewardSpec): NavDirections =
        ActionQuestDetailsFragmentToQuestRewardFragment(spec)
  }
}
