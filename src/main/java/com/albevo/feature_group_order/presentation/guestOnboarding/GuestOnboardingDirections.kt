/*
 * Builds the navigation action that leads from guest onboarding to the group order states screen.
 * The companion's create wraps a launcher in a private NavDirections whose actionId is a resource
 * id and whose bundle carries the launcher under the key "launcher". Equality and hashing depend
 * only on that launcher.
 */
package com.albevo.feature_group_order.presentation.guestOnboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.albevo.feature_group_order_contract.GroupOrderStatesLauncher
import resources.ResourceIds
import java.io.Serializable

/**
 * The private constructor means nothing creates instances of this class, so callers use the
 * companion's create.
 */
class GuestOnboardingDirections private constructor() {
    private class ToGroupOrderStatesAction(
        private val launcher: GroupOrderStatesLauncher
    ) : NavDirections {

        override val actionId: Int = ResourceIds.actionToGroupOrderStates

        // The launcher goes into the bundle as Parcelable, or as Serializable if it is not Parcelable.
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared type GroupOrderStatesLauncher, not on the
                // runtime object. Parcelable is tried first, so a type that implements both
                // interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(GroupOrderStatesLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                    return result
                }
                if (Serializable::class.java.isAssignableFrom(GroupOrderStatesLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                    return result
                }
                // This is thrown each time arguments is read, not when create is called.
                throw UnsupportedOperationException(
                    GroupOrderStatesLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToGroupOrderStatesAction) return false
            if (launcher != other.launcher) return false
            return true
        }

        /**
         * This agrees with equals, so equal launchers give equal hash codes.
         */
        override fun hashCode(): Int = launcher.hashCode()

        override fun toString(): String = "ToGroupOrderStates(launcher=$launcher)"
    }

    companion object {
        fun create(launcher: GroupOrderStatesLauncher): NavDirections =
            ToGroupOrderStatesAction(launcher)
    }
}
