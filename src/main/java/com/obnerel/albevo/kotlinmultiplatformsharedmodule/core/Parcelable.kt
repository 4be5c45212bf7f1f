/*
 * Shared Parcelable type that here simply extends Android's own interface.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core

interface Parcelable : android.os.Parcelable
