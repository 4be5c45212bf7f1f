/*
 * Supplies action-only NavDirections for the super-app navigation destination through a companion
 * factory; the private constructor prevents instances.
 */
package com.calleria.forefront.homepage.presentation.superAppNavigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calleria.forefront.NavIds

public class SuperAppNavigationDirections private constructor() {
  public companion object {
    public fun navigationAction(): NavDirections = ActionOnlyNavDirections(NavIds.superAppNavigation)
  }
}
