/*
 * Names four Ramadan day phases, alternating fajr and iftar with a waiting phase before each.
 */
package com.calleria.domain.entity

enum class RamadanTimeZone {
    FAJR,
    WAITING_IFTAR,
    IFTAR,
    WAITING_FAJR;
}
