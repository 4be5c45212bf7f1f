/*
 * Settings snapshot built through the nested builder a_2. Calling a() copies each builder value
 * once into w_2's fields, so later builder changes don't reach an instance that is already built.
 * Only w_2.b is a var. The three size defaults are dp values converted to pixels with the system
 * display metrics.
 */
package com.skydoves.balloon

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import kotlin.math.roundToInt

class w_2 private constructor(builder: a_2) {
    val a = builder.b()
    var b = builder.c()
    val c = builder.f()
    /**
     * The letters shift here: d holds builder e (set by o), e holds f (set by m), and f holds g
     * (set by n).
     */
    val d = builder.i()
    val e = builder.g()
    val f = builder.h()
    val g = builder.d()
    val h = builder.e()

    class a_2(private val a: Context) {

        private var b: Drawable? = null
        private var c: Int? = null
        private var d = IconGravity.START

        // Sizes below are given in dp and converted to pixels.
        private var e = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics).roundToInt()
        // At density 2.0, 28dp rounds to 56 px here and for e, and g's 8dp gives 16 px.
        private var f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics).roundToInt()
        private var g = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).roundToInt()
        private var h = -1
        private var i: CharSequence = ""

        fun a() = w_2(this)

        fun b(): Drawable? = b
        fun c(): Int? = c
        fun d(): Int = h
        fun e(): CharSequence = i
        fun f(): IconGravity = d
        fun g(): Int = f
        fun h(): Int = g
        fun i(): Int = e

        /** Sets the drawable. */
        fun j(b: Drawable?) = apply { this.b = b }

        /** Sets the [IconGravity]. */
        fun k(value: IconGravity) = apply { this.d = value }

        fun l(h: Int) = apply { this.h = h }

        // m, n and o store their argument as given, with no dp conversion, replacing the pixel
        // defaults.
        fun m(f: Int) = apply { this.f = f }

        fun n(g: Int) = apply { this.g = g }

        fun o(e: Int) = apply { this.e = e }
    }
}
