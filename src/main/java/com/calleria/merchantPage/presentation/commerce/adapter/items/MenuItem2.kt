package com.calleria.merchantPage.presentation.commerce.adapter.items

import com.calleria.core.merchant.entity.Menu

/**
 * One menu category of a default main category block.
 */
data class MenuItem2(val menu: Menu)
