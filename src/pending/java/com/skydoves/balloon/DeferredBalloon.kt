/*
 * Pairs a Balloon with its BalloonPlacement; c() returns that same balloon.
 */
package com.skydoves.balloon

data class DeferredBalloon(
    val balloon: Balloon,
    val placement: BalloonPlacement,
) {
    fun c(): Balloon = balloon
}
