/*
 * Base fragment that inflates a fixed layout and passes an optional loading flag to a hosting
 * BaseActivity. It hides the keyboard on pause and again when its view is destroyed, when it also
 * detaches the adapters of nested RecyclerViews.
 */
package com.calleria.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calleria.utils.hideKeyboard
import kotlinx.coroutines.launch

abstract class BaseFragment(
    @LayoutRes private val layoutRes: Int
) : Fragment(layoutRes) {

    private var toolbar: Toolbar? = null

    /**
     * A null value leaves the activity loading state untouched.
     */
    open val loading: Boolean? get() = null
    /**
     * Wires the navigation icon to navigateUp on this fragment's NavController.
     */
    fun setupToolbar(toolbar: Toolbar) = with(toolbar) {
        setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The as? cast means a host that is not a BaseActivity never receives the flag.
        loading?.also {
            (requireActivity() as? BaseActivity)?.setLoading(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Launched on the fragment's lifecycleScope, which outlives the view being destroyed here.
        lifecycleScope.launch {
            hideKeyboard()
            (view as? ViewGroup)?.also(::clearAdapters)
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.also(::setupToolbar)
    }

    // Removes the adapters of all RecyclerViews nested inside the given group.
    private fun clearAdapters(group: ViewGroup) {
        // Recurses depth-first through nested groups. A RecyclerView's own children are not
        // visited, because its adapter is cleared instead.
        for (view in group.children) {
            if (view is RecyclerView) {
                view.adapter = null
            } else if (view is ViewGroup) {
                clearAdapters(view)
            }
        }
    }
}
