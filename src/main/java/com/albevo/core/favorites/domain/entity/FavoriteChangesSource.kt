/*
 * Tags a favorite change as INTERNAL or EXTERNAL; repository mutators default to EXTERNAL.
 */
package com.albevo.core.favorites.domain.entity

enum class FavoriteChangesSource {
    INTERNAL, EXTERNAL,
}
