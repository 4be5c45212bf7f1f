package com.albevo.core.ui_kit.base.checkable

/**
 * Defaults describe a fresh control: enabled, unchecked, not prime, not in error.
 */
data class CheckableState(
    val isEnabled : Boolean = true,
    val isChecked : Boolean = false,
    val isPrime : Boolean = false,
    val isError : Boolean = false,
)
