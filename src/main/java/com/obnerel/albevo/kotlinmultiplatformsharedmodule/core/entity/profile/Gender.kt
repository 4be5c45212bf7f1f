/*
 * Enum with exactly two profile gender constants, F and M.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.profile

enum class Gender {
    F, M;
}
