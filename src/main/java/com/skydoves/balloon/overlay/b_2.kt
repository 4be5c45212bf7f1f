/*
 * Stateless singleton variant of the sealed f_2, with no fields.
 */
package com.skydoves.balloon.overlay

object b_2 : f_2()
