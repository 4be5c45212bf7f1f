/*
 * Routes each bottom navigation selection to onTabSelected, along with the tab state that
 * setupWithNavController builds. isOnFirstFragment and selectedNavController are the same objects
 * the back stack listener reads, so a tab switch made here is visible there.
 */
package com.calleria.utils

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.Ref

/**
 * Item selection listener for the bottom navigation bar that forwards to [onTabSelected].
 */
class NavSelectionListener(
    val fragmentManager: FragmentManager,
    val graphIdToTagMap: SparseArray<String>,
    val selectedItemTag: Ref.ObjectRef<String?>,
    val firstFragmentTag: String?,
    val onTabClick: ((Fragment?) -> Unit),
    val isOnFirstFragment: Ref.BooleanRef,
    val selectedNavController: MutableLiveData<NavController>
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returns false when the fragment state is saved, the tab is already selected, or its tag
        // finds no NavHostFragment; false tells the bar not to mark the item selected.
        return onTabSelected(
            fragmentManager,
            graphIdToTagMap,
            selectedItemTag,
            firstFragmentTag,
            onTabClick,
            isOnFirstFragment,
            selectedNavController,
            item
        )
    }
}
