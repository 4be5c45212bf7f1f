package com.albevo.featuremanager.debug.flags

/**
 * One shared repository. It is null until DebugFlagBuilder.build sets it.
 */
object FlagDataSourceHolder {

    @JvmStatic
    var source: FeatureFlagRepository? = null
        internal set

}
