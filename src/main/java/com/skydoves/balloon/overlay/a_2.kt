/*
 * f_2 variant holding either a Float (a) or an Int (b), never both.
 */
package com.skydoves.balloon.overlay

class a_2 private constructor(
    val a: Float? = null,
    val b: Int? = null,
) : f_2() {
    constructor(resourceId: Int) : this(null, resourceId)
    constructor(radius: Float) : this(radius, null)
}
