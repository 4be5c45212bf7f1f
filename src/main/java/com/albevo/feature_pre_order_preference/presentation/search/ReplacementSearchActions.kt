/*
 * Marks replacement search actions as a creator of ReplacementSearchViewModel and adds no members
 * of its own.
 */
package com.albevo.feature_pre_order_preference.presentation.search

import com.calleria.utils.ViewModelCreator

interface ReplacementSearchActions : ViewModelCreator<ReplacementSearchViewModel>
