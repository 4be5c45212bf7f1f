/*
 * Another stateless singleton subtype of f_2, carrying no data.
 */
package com.skydoves.balloon.overlay

object c_2 : f_2()
