package com.skydoves.balloon.overlay

/** Base type of the overlay variants. */
sealed class f_2
