/*
 * Returns a lambda that always yields the same captured fragment instance.
 */
package com.calleria.merchantPage.presentation.commerce

import androidx.fragment.app.Fragment

private fun fragmentSelfProvider(fragment: Fragment): () -> Fragment = { fragment }
