/*
 * f_2 variant holding a Float pair or an Int pair; e.g. e_2(10, 20) sets b to 10 to 20 and leaves
 * a null.
 */
package com.skydoves.balloon.overlay

class e_2 private constructor(
    val a: Pair<Float, Float>? = null,
    val b: Pair<Int, Int>? = null,
) : f_2() {
    constructor(width: Int, height: Int) : this(b = width to height)
    constructor(width: Float, height: Float) : this(a = width to height)
}
