package com.albevo.core.ui_kit.base.checkable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Preview states of the checkable controls: every combination of enabled and checked, plain and prime.
 */
class CheckableStateProvider : PreviewParameterProvider<CheckableState> {
    override val values: Sequence<CheckableState> = sequenceOf(false, true).flatMap { prime ->
        sequenceOf(false, true).flatMap { enabled ->
            sequenceOf(false, true).map { checked ->
                CheckableState(isEnabled = enabled, isChecked = checked, isPrime = prime)
            }
        }
    }
}
