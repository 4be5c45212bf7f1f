/*
 * Splits on commas, semicolons and spaces and drops non-integers, so "12, 15;x" yields [12, 15].
 */
package com.albevo.feature

private fun String.parseVersionCodeList(): List<Int> =
    this
        .split(',', ';', ' ')
        .asSequence()
        .map { it.trim().toIntOrNull() }
        .filterNotNull()
        .toList()

fun String.parseVersionCodes(): List<Int> = parseVersionCodeList()
