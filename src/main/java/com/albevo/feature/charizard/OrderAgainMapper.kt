/*
 * Passes the flag's homepageCount straight into OrderAgainState; the built-in flag is constructed
 * from the literals 5 and 0.
 */
package com.albevo.feature.charizard

import app.featureflags.FeatureCreatorWithoutAbTest

class OrderAgainMapper : FeatureCreatorWithoutAbTest<OrderAgainState, OrderAgainFeatureFlag>() {

    override val flag get() = OrderAgainFeatureFlag(
        5,
        0
    )

    override fun createFeatureFromFlag(flag: OrderAgainFeatureFlag) =
        OrderAgainState(flag.homepageCount)
}
