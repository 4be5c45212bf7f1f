package com.albevo.feature_merchants_map.presentation.list

import android.os.Bundle
import androidx.navigation.NavArgs

/** The list screen's navigation argument: what to list (see EvviNoDirections.toMerchantsList). */
class MerchantsListFragmentArgs(val launcher: MerchantsListLauncher) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("launcher", launcher) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MerchantsListFragmentArgs {
            bundle.classLoader = MerchantsListFragmentArgs::class.java.classLoader
            val launcher = requireNotNull(bundle.getParcelable<MerchantsListLauncher>("launcher")) {
                "Argument \"launcher\" is marked as non-null but was passed a null value."
            }
            return MerchantsListFragmentArgs(launcher)
        }
    }
}
