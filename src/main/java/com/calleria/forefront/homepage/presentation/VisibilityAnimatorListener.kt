/*
 * Animator listener that shows the view when the animation starts if visible is true, and sets its
 * final visibility when it ends.
 */
package com.calleria.forefront.homepage.presentation

import android.animation.Animator
import android.view.View

class VisibilityAnimatorListener(
	private val visible: Boolean,
	private val view: View
) : Animator.AnimatorListener {
	override fun onAnimationStart(animation: Animator) {
		if (visible) {
			view.visibility = View.VISIBLE
		}
	}

	/**
	 * Hiding uses INVISIBLE rather than GONE, so the view keeps its layout space.
	 */
	override fun onAnimationEnd(animation: Animator) {
		view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
	}

	override fun onAnimationRepeat(animation: Animator) = Unit
	override fun onAnimationCancel(animation: Animator) = Unit
}
