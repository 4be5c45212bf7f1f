/*
 * Holds a business unit, a branch and an optional date as Serializable screen arguments, readable
 * only through getters.
 */
package com.obnerel.albevo.valvabex_schedule.contract

import java.io.Serializable

class ValvabexScheduleScreenSpec(
    private val businessUnitId: String,
    private val branchId: String,
    private val selectedDate: String?
) : Serializable {
    fun getBranchId() = branchId
    fun getBusinessUnitId() = businessUnitId
    fun getSelectedDate() = selectedDate
}
