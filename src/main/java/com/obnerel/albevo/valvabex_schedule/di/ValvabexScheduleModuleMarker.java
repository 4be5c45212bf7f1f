/*
 * Declares an empty final class with no fields or methods, so it carries no behaviour.
 */
package com.obnerel.albevo.valvabex_schedule.di;

public final class ValvabexScheduleModuleMarker {
}
