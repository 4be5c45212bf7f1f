/*
 * Callback for a tapped menu row, given its position and menu.
 */
package com.calleria.merchantPage.presentation.commerce.view

import com.calleria.core.merchant.entity.Menu

interface OnItemClickListener {
    fun onItemClick(position: Int, menu: Menu)
}
