/*
 * A no-op click handler object usable wherever () -> Unit fits.
 */
package com.albevo.uicompose.widgets

internal object PrimaryCenterButtonNoOp : () -> Unit {
    override fun invoke() {

    }
}
