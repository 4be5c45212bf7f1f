/*
 * Forwards each super app block result, whose block may be null, to the callback given at
 * construction, so the object can be called like a function.
 */
package com.calleria.forefront.homepage.presentation

import app.result2.Result2 as Resource
import com.calleria.forefront.homepage.domain.entity.SuperAppBlock

class SuperAppServicesNavigationObserver(
    private val onResult: (Resource<SuperAppBlock?>) -> Unit
) {
    suspend operator fun invoke(result: Resource<SuperAppBlock?>) = onResult(result)
}
