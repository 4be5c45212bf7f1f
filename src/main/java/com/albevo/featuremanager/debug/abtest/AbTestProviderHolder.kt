package com.albevo.featuremanager.debug.abtest

public object AbTestProviderHolder {
    @JvmStatic
    public var provider: AbTestProvider? = null
        /**
         * Outside code can read the provider but not assign it; while it stays null, the view
         * model loads an empty list and sends no updates.
         */
        private set
}
