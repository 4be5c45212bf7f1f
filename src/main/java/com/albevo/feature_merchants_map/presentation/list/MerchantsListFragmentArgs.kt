/*
 * Carries the list's launcher through a Bundle under the key launcher, which toBundle and
 * fromBundle must share.
 */
package com.albevo.feature_merchants_map.presentation.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class MerchantsListFragmentArgs(
    val launcher: MerchantsListLauncher
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("launcher", this.launcher)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MerchantsListFragmentArgs {
            // The class loader lets the Parcelable launcher be read back. A missing or null
            // launcher then fails requireNotNull with an IllegalArgumentException.
            bundle.setClassLoader(MerchantsListFragmentArgs::class.java.classLoader)
            val __launcher = requireNotNull(bundle.getParcelable<MerchantsListLauncher>("launcher")) {
                "Argument \"launcher\" is marked as non-null but was passed a null value."
            }
            return MerchantsListFragmentArgs(__launcher)
        }
    }
}
