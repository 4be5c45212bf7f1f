/*
 * Three plain constants with no fields or behavior of their own.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity

enum class Action {
    ADD, UPDATE, REMOVE
}
