/*
 * Decodes the flag's smallItemMainCategoryIds JSON string array into a set of ids for
 * CartUxChangesState, reusing one Gson instance and list type.
 */
package com.albevo.feature.charizard

import app.featureflags.FeatureCreatorWithoutAbTest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CartUxChangesMapper :
    FeatureCreatorWithoutAbTest<CartUxChangesState, CartUXChangesFeatureFlag>() {

    private val gson = Gson()
    private val type: Type = CartIdsTypeToken().type

    override val flag get() = CartUXChangesFeatureFlag("", 0)

    override fun createFeatureFromFlag(flag: CartUXChangesFeatureFlag): CartUxChangesState {
        val list = gson.fromJson<List<String>>(flag.smallItemMainCategoryIds, type)
        // A null result from Gson becomes an empty set through the safe call and orEmpty; toSet
        // drops duplicates, so ["a","a","b"] gives {a, b}.
        return CartUxChangesState(list?.toSet().orEmpty())
    }

    private class CartIdsTypeToken : TypeToken<List<String>>()
}
