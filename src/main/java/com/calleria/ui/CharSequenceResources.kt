/*
 * Wraps any CharSequence in ResourceHolder.Str, typed as ResourceHolder.Parcelable.
 */
package com.calleria.ui

fun CharSequence.toResourceHolder(): ResourceHolder.Parcelable<CharSequence> {
    return ResourceHolder.Str(this)
}
