package com.calleria.utils

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import com.calleria.utils.exceptions.ProviderNotFoundException

/**
 * The activity itself is checked before its application, so an activity-level provider wins.
 */
fun Activity.getComponentDependencies(): Map<Class<Any?>, Any> {
    val provider = when {
        this is ComponentDependenciesProvider -> this
        application is ComponentDependenciesProvider -> application as ComponentDependenciesProvider
        else -> throw ProviderNotFoundException("Can not find suitable dagger provider for $this")
    }
    return provider.services
}

fun Service.getComponentDependencies(): Map<Class<Any?>, Any> {
    val provider = when {
        this is ComponentDependenciesProvider -> this
        application is ComponentDependenciesProvider -> application as ComponentDependenciesProvider
        else -> throw ProviderNotFoundException("Can not find suitable dagger provider for $this")
    }
    return provider.services
}

fun Fragment.getComponentDependencies(): Map<Class<Any?>, Any> {
    // Walks up the parent fragment chain and uses the nearest provider, then the activity, then
    // the application.
    var next = parentFragment
    while (next != null && next !is ComponentDependenciesProvider) {
        next = next.parentFragment
    }
    return when {
        next != null && next is ComponentDependenciesProvider -> next.services
        activity is ComponentDependenciesProvider -> (activity as ComponentDependenciesProvider).services
        activity?.application is ComponentDependenciesProvider -> (activity?.application as ComponentDependenciesProvider).services
        else -> throw ProviderNotFoundException("Can not find suitable dagger provider for $this")
    }
}
