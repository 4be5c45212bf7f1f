/*
 * Holds the set of small-item main category ids decoded by the mapper.
 */
package com.albevo.feature.charizard

class CartUxChangesState(val smallItemMainCategoryIds: Set<String>)
