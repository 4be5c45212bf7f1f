package com.albevo.featuremanager.debug.abtest

public object AbTestProviderHolder {
    @JvmStatic
    public var provider: AbTestProvider? = null
        /**
         * Set by AbTestBuilder.build; while it stays null, the view
         * model loads an empty list and sends no updates.
         */
        internal set
}
