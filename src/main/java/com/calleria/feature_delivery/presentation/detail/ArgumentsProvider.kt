package com.calleria.feature_delivery.presentation.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provider for accessing fragment arguments.
 * Returns the fragment's arguments bundle, throwing an exception if it's null.
 */
class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
        /**
         * Returns the fragment's arguments bundle.
         * @throws IllegalStateException if fragment arguments are null
         */
        override fun invoke(): Bundle {
            // Fails fast with the fragment in the message rather than returning an empty bundle,
            // so missing arguments surface at first read.
            return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
