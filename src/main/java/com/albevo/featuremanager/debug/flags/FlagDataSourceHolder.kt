package com.albevo.featuremanager.debug.flags

/**
 * One shared repository. It is null until set, and only this object can set it.
 */
object FlagDataSourceHolder {

    @JvmStatic
    var source: FeatureFlagRepository? = null
        private set

}
