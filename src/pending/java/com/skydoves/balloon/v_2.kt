/*
 * Holds a list of DeferredBalloon pairs together with the Boolean b.
 */
package com.skydoves.balloon

class v_2(
    val balloons: List<DeferredBalloon>,
    val b: Boolean,
)
