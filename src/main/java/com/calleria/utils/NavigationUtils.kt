package com.calleria.utils

import logging.ErrorLogger
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref

/**
 * @return whether the NavController is currently positioned to the provided resource ID
 */
fun NavController.isAtDestination(resId: Int) = this.currentDestination?.id == resId

fun NavController.isCurrentDestination(resId: Int) = isAtDestination(resId)

/**
 * Observe a result stored under [key] in the current back stack entry
 * @param key The key to identify the result
 */
fun <T> Fragment.observeResult(
    key: String,
    navController: NavController = findNavController(),
    handle: (T?) -> Unit
) {
    // Observation is bound to viewLifecycleOwner, so it stops when the view is destroyed; a null
    // anywhere in the chain skips registration silently.
    navController.currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)?.observe(viewLifecycleOwner) { handle(it) }
}

/**
 * Set a result to pass back to the [observeResult] block of another back stack entry
 * @param key The key to identify the result
 */
fun <T> Fragment.setResult(
    key: String,
    result: T?,
    navController: NavController = findNavController()
) {
    // If the chain yields null, the result is dropped without error.
    navController.previousBackStackEntry?.savedStateHandle?.set(key, result)
}

fun Fragment.navigateUpOrFinish() {
    if (!findNavController().navigateUp()) {
        activity?.apply {
            // Finishing the task root would leave the app, so the parent activity starts in a
            // fresh task instead. With no parent intent nothing happens.
            if (isTaskRoot) {
                parentActivityIntent?.let {
                    // CLEAR_TASK only takes effect together with NEW_TASK, and it clears the
                    // existing task before the parent starts.
                    startActivity(it.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) })
                }
            } else {
                finish()
            }
        }
    }
}

// begin navigation extensions with error handling

private fun reportNavigationException(navController: NavController, ex: Exception) {
    ErrorLogger.d(ex)
    // The wrapper puts navController.currentDestination into the message of the non-fatal report, alongside the
    // local log.
    FirebaseCrashlytics.getInstance().recordException(
        NavigationException(
            "Navigation exception from the current destination: ${navController.currentDestination}",
            ex
        )
    )
}

/**
 * Navigating to an id or action the current destination cannot reach throws
 * IllegalArgumentException. It is reported and the call becomes a no-op; other exceptions still
 * propagate.
 */
fun NavController.navigateToIdSafely(@IdRes resId: Int) = try {
    navigate(resId)
} catch (ex: IllegalArgumentException) {
    reportNavigationException(this, ex)
}

fun NavController.navigateToIdWithArgsSafely(@IdRes resId: Int, args: Bundle?) = try {
    navigate(resId, args)
} catch (ex: IllegalArgumentException) {
    reportNavigationException(this, ex)
}

fun NavController.navigateToRequestSafely(request: NavDeepLinkRequest) {
    try {
        navigate(request)
    } catch (ex: IllegalArgumentException) {
        reportNavigationException(this, ex)
    }
}

fun NavController.navigateToDirectionsSafely(directions: NavDirections) = try {
    navigate(directions)
} catch (ex: IllegalArgumentException) {
    reportNavigationException(this, ex)
}

fun NavController.navigateToDirectionsWithExtrasSafely(directions: NavDirections, navOptions: NavOptions?) {
    try {
        navigate(directions, navOptions)
    } catch (ex: IllegalArgumentException) {
        reportNavigationException(this, ex)
    }
}

// The callers' other spellings of the safe navigation above.
fun NavController.navigateSafe(action: NavDirections) = navigateToDirectionsSafely(action)

@JvmName("navigateToDirectionsSafelyWith")
fun navigateToDirectionsSafely(navController: NavController, directions: NavDirections) =
    navController.navigateToDirectionsSafely(directions)

fun NavController.navigateSafe(@IdRes action: Int, args: Bundle? = null) = navigateToIdWithArgsSafely(action, args)

fun NavController.navigateSafely(directions: NavDirections) = navigateToDirectionsSafely(directions)

fun NavController.safeNavigate(directions: NavDirections) = navigateToDirectionsSafely(directions)

fun NavController.safeNavigate(@IdRes resId: Int) = navigateToIdSafely(resId)
// end navigation extensions with error handling

/**
 * The same safe navigation for callers that pass the controller or fragment in.
 */
object NavigationUtils {

    fun navigate(navController: NavController, directions: NavDirections) {
        navController.navigateToDirectionsSafely(directions)
    }

    fun navigateToDestination(navController: NavController, @IdRes destination: Int) {
        navController.navigateToIdSafely(destination)
    }

    fun navigateTo(navController: NavController, @IdRes destination: Int, args: Bundle?) {
        navController.navigateToIdWithArgsSafely(destination, args)
    }

    fun navigateBack(fragment: Fragment) {
        fragment.findNavController().popBackStack()
    }
}

/**
 * A helper method to provide NavHosts to a BottomNavigationView.
 *
 * This extension function handles the following:
 * - Creating the NavHostFragment if it does not already exist
 * - Attaching the selected NavHostFragment and detaching all others
 * - Respecting the existing back stack of the FragmentManager
 * - Handling [Intent]s that launch directly to other destinations
 *
 * Note that this function assumes the order that [MenuItem]s are specified in your `menu.xml`
 * file directly matches the order of [navGraphIds].
 *
 * @param navGraphIds a List of navigation graph resource IDs, one for each tab
 * @param fragmentManager the fragment manager to use to add the NavHostFragments
 * @param containerId the resource ID of the Fragment container to add each NavHostFragment
 * @param intent the intent checked against each tab's graph to switch directly to a particular
 *   tab and navigate to an area of that tab's graph.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    @IdRes containerId: Int,
    intent: Intent,
    onTabClick: ((Fragment?) -> Unit),
    onTabReselected: ((Fragment?) -> Unit)
): LiveData<NavController> {
    // Map of tags
    val graphIdToTagMap = SparseArray<String>()
    // Result. Mutable live data with the selected controller
    val selectedNavController = MutableLiveData<NavController>()

    // Holds the first tab's graph ID for the back stack listener. It stays 0 if navGraphIds is
    // empty.
    val firstFragmentGraphId = Ref.IntRef()

    // First create a NavHostFragment for each NavGraph ID
    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = tagForIndex(index)
        // Find or create the Navigation host fragment
        val navHostFragment = findOrCreateNavHost(fragmentManager, tag, navGraphId, containerId)

        // Use the graph ID as the menu item ID
        val graphId = navHostFragment.navController.graph.id
        if (index == 0) {
            firstFragmentGraphId.element = graphId
        }
        // Map the graph ID to the NavHostFragment's tag
        graphIdToTagMap[graphId] = tag

        // Menu item IDs must equal graph IDs for this match. The matching tab is attached and
        // every other tab is detached, one transaction each.
        if (selectedItemId == graphId) {
            // Publish the selected tab's controller and attach its fragment.
            // The tab at index 0 is also made the primary navigation fragment.
            selectedNavController.value = navHostFragment.navController
            attachTabFragment(fragmentManager, navHostFragment, index == 0)
        } else {
            detachTabFragment(fragmentManager, navHostFragment)
        }
    }

    // Listen for navigation events
    val selectedItemTag = Ref.ObjectRef<String?>().apply { element = graphIdToTagMap.get(selectedItemId) }
    // navGraphIds must be non-empty: this tag is dereferenced with !! in onBackStackChanged.
    val firstFragmentTag = graphIdToTagMap.get(firstFragmentGraphId.element)
    // True when the initially selected tab is the first one; onTabSelected keeps it in sync
    // afterwards.
    val isOnFirstFragment = Ref.BooleanRef().apply { element = selectedItemTag.element == firstFragmentTag }

    // Registered before selectTabForIntent, so its programmatic selectedItemId change runs through
    // onTabSelected, which attaches that tab and publishes its controller.
    setOnItemSelectedListener(
        NavSelectionListener(
            fragmentManager,
            graphIdToTagMap,
            selectedItemTag,
            firstFragmentTag,
            onTabClick,
            isOnFirstFragment,
            selectedNavController
        )
    )

    // Configure tab re-select listener
    setupReselectListener(this, graphIdToTagMap, fragmentManager, onTabReselected)

    // Select the tab whose graph handles the Intent, if any.
    selectTabForIntent(this, navGraphIds, fragmentManager, containerId, intent)

    // On back stack changes, go back to the first tab once it has left the back stack,
    // and restart the selected graph if it has no current destination.
    fragmentManager.addOnBackStackChangedListener {
        onBackStackChanged(
            isOnFirstFragment,
            fragmentManager,
            firstFragmentTag,
            this@setupWithNavController,
            firstFragmentGraphId,
            selectedNavController
        )
    }

    // Emits the initially selected tab's controller, if any graph matched, and then every later
    // tab switch.
    return selectedNavController
}

private fun findOrCreateNavHost(
    fragmentManager: FragmentManager,
    tag: String,
    @NavigationRes navGraphId: Int,
    @IdRes containerId: Int
): NavHostFragment {
    // Lookup by tag reuses a host the FragmentManager restored, so each tab keeps one host across
    // recreation; only a missing host is created and added.
    return fragmentManager.findFragmentByTag(tag) as NavHostFragment? ?: NavHostFragment.create(navGraphId)
        .also { navHostFragment ->
            fragmentManager.beginTransaction()
                .add(containerId, navHostFragment, tag)
                .commitNow()
        }
}

/**
 * Tags depend on list position, e.g. index 2 gives "bottomNavigation#2", so reordering navGraphIds
 * maps restored hosts to different tabs.
 */
private fun tagForIndex(i: Int) = "bottomNavigation#$i"

/**
 * Compares the name of each of the backStackEntryCount entries; false when there are none.
 */
private fun FragmentManager.hasBackStackEntry(name: String): Boolean {
    val count = backStackEntryCount
    for (i in 0 until count) {
        if (getBackStackEntryAt(i).name == name) {
            return true
        }
    }
    return false
}

private fun selectTabForIntent(
    view: BottomNavigationView,
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
) {
    // The loop does not stop at a match, so if several graphs accept the Intent the last one's tab
    // ends up selected.
    navGraphIds.forEachIndexed { i, navGraphId ->
        // Find or create the Navigation host fragment
        val fragment = findOrCreateNavHost(
            fragmentManager,
            tagForIndex(i),
            navGraphId,
            containerId
        )

        // Handle Intent
        // Check if the Intent exists at a graph (as a deep link), and change the selected
        // tab to its corresponding graph
        if (fragment.navController.handleDeepLink(intent)) {
            // Setting the already selected ID would go to the reselect listener and pop that tab's
            // stack.
            if (view.selectedItemId != fragment.navController.graph.id) {
                view.selectedItemId = fragment.navController.graph.id
            }
        }
    }
}

private fun setupReselectListener(
    view: BottomNavigationView,
    graphIdToTagMap: SparseArray<String>,
    fragmentManager: FragmentManager,
    onTabReselected: ((Fragment?) -> Unit)
) {
    view.setOnItemReselectedListener { item ->
        handleTabReselected(graphIdToTagMap, fragmentManager, onTabReselected, item)
    }
}

private fun handleTabReselected(
    graphIdToTagMap: SparseArray<String>,
    fragmentManager: FragmentManager,
    onTabReselected: ((Fragment?) -> Unit),
    item: MenuItem
) {
    // An item ID with no mapped tag gives null here; the callback then receives null and nothing
    // is popped.
    val selectedFragment = fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment?
    val navController = selectedFragment?.navController

    // Fetch the current fragment
    onTabReselected.invoke(selectedFragment?.childFragmentManager?.fragments?.lastOrNull())

    // Pop the tab's stack back to the start destination of its graph
    navController?.popBackStack(navController.graph.startDestinationId, false)
}

/**
 * Runs on every back stack change, including pops made by the back button.
 */
private fun onBackStackChanged(
    isOnFirstFragment: Ref.BooleanRef,
    fragmentManager: FragmentManager,
    firstFragmentTag: String?,
    view: BottomNavigationView,
    firstFragmentGraphId: Ref.IntRef,
    selectedNavController: MutableLiveData<NavController>
) {
    // Select the first tab when its entry is no longer in the back stack
    if (!isOnFirstFragment.element && !fragmentManager.hasBackStackEntry(
            firstFragmentTag!!
        )
    ) {
        // This programmatic selection runs the item-selected listener, that is onTabSelected.
        view.selectedItemId = firstFragmentGraphId.element
    }

    // Navigate to the graph again if there is no current destination
    selectedNavController.value?.let { controller ->
        if (controller.currentDestination == null) {
            controller.navigate(controller.graph.id)
        }
    }
}

/**
 * isStartDestination is true only for the tab at index 0.
 */
private fun attachTabFragment(
    fragmentManager: FragmentManager,
    fragment: NavHostFragment,
    isStartDestination: Boolean
) {
    fragmentManager.beginTransaction().apply {
        attach(fragment)
        // Only the start tab becomes the primary navigation fragment
        if (isStartDestination) {
            setPrimaryNavigationFragment(fragment)
        }
    }.commitNow()
}

private fun detachTabFragment(fragmentManager: FragmentManager, fragment: NavHostFragment) {
    fragmentManager.beginTransaction().apply {
        detach(fragment)
    }.commitNow()
}

/**
 * Handles the selection of a bottom navigation item: resets the back stack to the first tab,
 * attaches the selected tab's NavHostFragment and publishes its NavController.
 *
 * @return whether the selection was handled
 */
internal fun onTabSelected(
    fragmentManager: FragmentManager,
    graphIdToTagMap: SparseArray<String>,
    selectedItemTag: Ref.ObjectRef<String?>,
    firstFragmentTag: String?,
    onTabClick: ((Fragment?) -> Unit),
    isOnFirstFragment: Ref.BooleanRef,
    selectedNavController: MutableLiveData<NavController>,
    item: MenuItem
): Boolean {
    if (fragmentManager.isStateSaved) {
        return false
    }

    // Null for an item ID without a graph; that fails the NavHostFragment check below and is
    // reported.
    val newlySelectedItemTag = graphIdToTagMap[item.itemId]
    // Ignore selecting the tab that is already selected
    if (selectedItemTag.element == newlySelectedItemTag) return false

    // Reset the back stack to the first tab's entry.
    fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag)
    if (selectedFragment is NavHostFragment) {
        onTabClick.invoke(selectedFragment.childFragmentManager.fragments.lastOrNull())

        // Any tab other than the first is shown through a back stack entry
        if (firstFragmentTag != newlySelectedItemTag) {
            // Selecting the first tab builds no transaction here.
            val transaction = fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
            // Detach the first tab's fragment for every tab that is not the selected one
            graphIdToTagMap.forEach { _, tabFragmentTag ->
                if (tabFragmentTag != newlySelectedItemTag) {
                    val tabFragment = fragmentManager.findFragmentByTag(firstFragmentTag)!!
                    transaction.detach(tabFragment)
                }
            }
            transaction
                .addToBackStack(firstFragmentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        // Updated only once a NavHostFragment is found, so a failed lookup keeps the previous
        // selection.
        selectedItemTag.element = newlySelectedItemTag

        // onBackStackChanged reads this flag to decide whether to fall back to the first tab.
        isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag
        // Update the live data
        selectedNavController.value = selectedFragment.navController

        return true
    } else {
        FirebaseCrashlytics.getInstance().recordException(Exception("NavigationExt: findFragmentByTag returns null, tag:${newlySelectedItemTag}"))
        // Returning false keeps the bar on its previous item.
        return false
    }

}
