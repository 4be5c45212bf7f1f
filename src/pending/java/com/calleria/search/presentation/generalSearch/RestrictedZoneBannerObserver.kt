package com.calleria.search.presentation.generalSearch

import com.calleria.utils.model.Resource
import fenterix.model.ZoneBanner

class RestrictedZoneBannerObserver(private val receiver: GeneralSearchFragment) :
    Function1<Resource<ZoneBanner>, Unit> {
    /**
     * Declared with a block body, so this always returns Unit whatever the fragment method
     * returns.
     */
    override fun invoke(p0: Resource<ZoneBanner>) {
        // The returned resource is not used by the observer.
        receiver.updateRestrictedZoneBanner(p0)
    }
}
