/*
 * Runs the wrapped ActionItem's callback on every click of the view.
 */
package com.calleria

import android.view.View

class ActionClickListener(private val action: ActionItem) : View.OnClickListener{
    override fun onClick(v: View?) {
        action.action()
    }
}
