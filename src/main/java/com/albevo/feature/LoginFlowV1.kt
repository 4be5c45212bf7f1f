/*
 * Splits on commas, semicolons and spaces, then trims each piece, so "DE, FR" yields ["DE", "",
 * "FR"].
 */
package com.albevo.feature

private fun String.parseCountryCodeList(): List<String> =
    this
        .split(',', ';', ' ')
        .asSequence()
        .map { 
            it.trim() 
        }
        .filterNotNull()
        .toList()

fun String.parseCountryCodes(): List<String> = parseCountryCodeList()
