/*
 * Reads the fragment's arguments bundle afresh on each call and throws IllegalStateException when
 * none were set.
 */
package com.calleria.merchantPage.presentation.commerce

import android.os.Bundle
import androidx.fragment.app.Fragment

private fun navArgsProvider(fragment: Fragment): () -> Bundle =
    { fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments") }
