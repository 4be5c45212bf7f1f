package com.calleria

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Short toasts for screens' one-line messages (errors, confirmations). The fragment form shows
 * nothing once the fragment is detached, as there is no context to show it in.
 */
object ToastUtils {

    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Fragment, text: String) {
        context.context?.let { showToast(it, text) }
    }
}
