/*
 * Passes each subcategory chip to the fragment's selectMenuFromChip as a one-argument callback.
 */
package com.calleria.merchantPage.presentation.category

import com.calleria.ui.components.SubcategoryChip

private class ChipClickAction(val fragment: CategoryPageFragment) : Function1<SubcategoryChip, Unit> by fragment::selectMenuFromChip
