/*
 * Lays quest cards out in one horizontal row and reshapes them as a carousel. After each
 * horizontal scroll step and each completed layout, every attached child is rotated and scaled by
 * how far its center lies from the list's middle.
 */
package com.calleria.forefront.account.presentation.loyalty.quest

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class QuestLayoutManager(
    context: Context,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    // Rotates and shrinks each child by its distance from the center.
    private fun applyCarouselTransform() {
        val centerOfScreen = width / 2.0f

        val maxRotation = 6
        val maxScaleDown = 0.1f

        val childCount = getChildCount()

        for (i in 0 until childCount) {
            val child = getChildAt(i)

            if (child != null) {
                val childWidth = child.width.toFloat()
                val childCenter = (child.left + child.right) / 2.0f
                // E.g. a 200 px card centered 100 px right of the middle rotates 6 * 100 / 200 = 3
                // degrees and scales to 1 - 100 * 0.1 / 200 = 0.95; left of center, rotation turns
                // negative.
                val distanceFromCenter = childCenter - centerOfScreen

                child.rotation = maxRotation * distanceFromCenter / childWidth

                val scaleFactor =  1 - abs(distanceFromCenter) * maxScaleDown / childWidth
                child.scaleX = scaleFactor
                child.scaleY = scaleFactor

            }
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ): Int {
        // Super's scrolled distance is returned unchanged; orientation 0 is HORIZONTAL, and the
        // transform runs after children have moved.
        return super.scrollHorizontallyBy(dx, recycler, state).apply {
            if(orientation == 0) {
                applyCarouselTransform()
            }

        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        applyCarouselTransform()
    }

    companion object
}
