/*
 * Wraps the fragment's openFeedback as a no-argument callback that can be invoked later.
 */
package com.calleria.merchantPage.presentation.category

private class MissingProductFeedbackAction(val fragment: CategoryPageFragment) : Function0<Unit> by fragment::openFeedback
