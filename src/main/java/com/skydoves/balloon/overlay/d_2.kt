/*
 * Field-less singleton subtype of the sealed f_2 hierarchy.
 */
package com.skydoves.balloon.overlay

object d_2 : f_2()
