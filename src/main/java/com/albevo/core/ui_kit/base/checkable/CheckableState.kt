package com.albevo.core.ui_kit.base.checkable

/**
 * Defaults describe a fresh control: enabled, unchecked, not prime.
 */
data class CheckableState(
    val isEnabled : Boolean = true,
    val isChecked : Boolean = false,
    val isPrime : Boolean = false,
)
