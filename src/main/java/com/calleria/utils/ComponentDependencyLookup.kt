/*
 * Finds the dependency map for an activity, service or fragment by searching its owners from
 * nearest outward. An activity or service checks itself and then its application; a fragment
 * checks its ancestor fragments, then its activity, then the application. Every spelling in the
 * file, whether top-level, extension or object member, leads into dependenciesOf, which dispatches
 * on the owner's runtime type. Typed getters index the map by the Class of T and cast the entry.
 * When no owner qualifies, ProviderNotFoundException is thrown.
 */
package com.calleria.utils

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import com.calleria.utils.exceptions.ProviderNotFoundException

/**
 * The owner of the dependency map: the application (its app component fills the map), or an
 * activity or fragment that keeps its own.
 */
typealias ComponentDependenciesProvider = ServiceProvider

/**
 * Only the Map type is checked at runtime, not the key or value types, so an entry of an
 * unexpected type fails only where a caller casts it.
 */
@Suppress("UNCHECKED_CAST")
private val ComponentDependenciesProvider.dependencyMap: Map<Class<*>, Any>
    get() = dependencies as Map<Class<*>, Any>

/**
 * The activity's own map is preferred over the application's; the service lookup below follows the
 * same order.
 */
fun Activity.getComponentDependencies(): Map<Class<*>, Any> {
    val provider = when {
        this is ComponentDependenciesProvider -> this
        application is ComponentDependenciesProvider -> application as ComponentDependenciesProvider
        else -> throw ProviderNotFoundException("Can not find suitable dagger provider for $this")
    }
    return provider.dependencyMap
}

fun Service.getComponentDependencies(): Map<Class<*>, Any> {
    val provider = when {
        this is ComponentDependenciesProvider -> this
        application is ComponentDependenciesProvider -> application as ComponentDependenciesProvider
        else -> throw ProviderNotFoundException("Can not find suitable dagger provider for $this")
    }
    return provider.dependencyMap
}

/**
 * The search starts at the parent fragment, so the fragment itself is never checked, even if it is
 * a provider. A detached fragment has a null activity, so both activity branches fail and the call
 * throws unless an ancestor fragment provides the map.
 */
fun Fragment.getComponentDependencies(): Map<Class<*>, Any> {
    var next = parentFragment
    while (next != null && next !is ComponentDependenciesProvider) {
        next = next.parentFragment
    }
    return when {
        next != null && next is ComponentDependenciesProvider -> next.dependencyMap
        activity is ComponentDependenciesProvider -> (activity as ComponentDependenciesProvider).dependencyMap
        activity?.application is ComponentDependenciesProvider -> (activity?.application as ComponentDependenciesProvider).dependencyMap
        else -> throw ProviderNotFoundException("Can not find suitable dagger provider for $this")
    }
}

/**
 * The one lookup behind every spelling below: a fragment's, activity's or service's nearest
 * dependency map.
 */
fun dependenciesOf(owner: Any): Map<Class<*>, Any> = when (owner) {
    is Fragment -> owner.getComponentDependencies()
    is Activity -> owner.getComponentDependencies()
    is Service -> owner.getComponentDependencies()
    else -> throw ProviderNotFoundException("Can not find suitable dagger provider for $owner")
}

/**
 * These aliases differ only in Kotlin or JVM name, and each returns the same map as
 * dependenciesOf.
 */
fun getComponentDependencies(owner: Any) = dependenciesOf(owner)
@JvmName("findDependenciesOf")
fun findDependencies(owner: Any) = dependenciesOf(owner)
@JvmName("findComponentDependenciesOf")
fun findComponentDependencies(owner: Any) = dependenciesOf(owner)
fun Any.findDependencies() = dependenciesOf(this)
fun Any.findComponentDependencies() = dependenciesOf(this)
fun Any.findComponentDependenciesMap() = dependenciesOf(this)
fun Any.lookupComponentDependencies() = dependenciesOf(this)

/** The dependencies of type [T] from the owner's map. */
inline fun <reified T> getComponentDependencies(owner: Any): T = dependenciesOf(owner)[T::class.java] as T
/**
 * When the key is missing, the reified cast of the null entry fails for a non-null T instead of
 * returning null.
 */
@JvmName("componentDependenciesOfType")
inline fun <reified T> Any.getComponentDependencies(): T = dependenciesOf(this)[T::class.java] as T
@JvmName("findDependenciesOfType")
inline fun <reified T> Any.findDependencies(): T = dependenciesOf(this)[T::class.java] as T

object ComponentDependencyLookup {
    fun getComponentDependencies(owner: Any) = dependenciesOf(owner)
    inline fun <reified T> getComponentDependencies(fragment: Any): T = dependenciesOf(fragment)[T::class.java] as T
    fun findDependencies(owner: Any) = dependenciesOf(owner)
    fun lookupComponentDependencies(owner: Any) = dependenciesOf(owner)
    fun getFragmentComponentDependencies(owner: Any) = dependenciesOf(owner)
    /**
     * The full package name points this at the top-level function, so the member does not call
     * itself.
     */
    fun dependenciesOf(owner: Any) = com.calleria.utils.dependenciesOf(owner)
    inline fun <reified T> componentDependenciesOf(owner: Any): T = dependenciesOf(owner)[T::class.java] as T
}

object ScreenDependencies {
    fun forActivity(activity: Activity) = dependenciesOf(activity)
}
