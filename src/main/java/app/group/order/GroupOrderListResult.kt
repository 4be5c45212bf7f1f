/*
 * Wraps the result of loading a group order member list as either a typed exception or the member
 * list, so callers branch with an exhaustive when.
 */
package app.group.order

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember

sealed interface GroupOrderListResult {
    data class GroupOrderListError(val exception: TypedException) : GroupOrderListResult {
        /**
         * A short "Error" label replaces the default data class name in logs.
         */
        override fun toString(): String = "Error(exception=$exception)"
    }

    data class GroupOrderListSuccess(val data: List<GroupOrderMember>) : GroupOrderListResult {
        override fun toString(): String = "Success(data=$data)"
    }
}
