/*
 * Marks whether a change came from the user or from the system.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity

enum class ChangesSource {
    USER, SYSTEM
}
