package com.skydoves.balloon

/**
 * Holds a balloon with its placement; c() returns the same balloon.
 */
data class DeferredBalloon(
    val balloon: q_2,
    val placement: t_2,
) {
    fun c(): q_2 = balloon
}
