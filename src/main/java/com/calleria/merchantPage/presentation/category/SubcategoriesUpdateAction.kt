/*
 * Forwards each list of menus to the fragment's initSubCategories as a one-argument callback.
 */
package com.calleria.merchantPage.presentation.category

import com.calleria.core.merchant.entity.Menu

private class SubcategoriesUpdateAction(val fragment: CategoryPageFragment) : Function1<List<Menu>, Unit> by fragment::initSubCategories
