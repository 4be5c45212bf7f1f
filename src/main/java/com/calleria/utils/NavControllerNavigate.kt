package com.calleria.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Goes (safely, see NavigationUtils) to [directions] (an action of the current graph); also written `navController navigateTo directions`. */
infix fun NavController.navigateTo(directions: NavDirections) = navigateToDirectionsSafely(directions)

/** Goes to the destination or action [id] with [args]. */
fun NavController.navigateWithArgs(@IdRes id: Int, args: Bundle?) = navigateToIdWithArgsSafely(id, args)

/** Same as [navigateTo], under the name some screens use. */
fun NavController.navigateWith(directions: NavDirections) = navigateToDirectionsSafely(directions)

/** Goes from [navController]'s current destination to [directions]. */
fun navigate(navController: NavController, directions: NavDirections) = NavigationUtils.navigate(navController, directions)
