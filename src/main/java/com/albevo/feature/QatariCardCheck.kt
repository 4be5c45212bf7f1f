package com.albevo.feature

/**
 * Order of first appearance is kept. "4111, 5222;4111" yields ["4111", "", "5222"]: the ", " gap
 * leaves one empty entry.
 */
fun parseQatariCreditCards(creditCardsStr: String): List<String> =
    parseQatariCreditCardsPrefix(creditCardsStr)

// Splits on comma, semicolon or space, trims each entry and drops duplicates.
private fun parseQatariCreditCardsPrefix(creditCardsStr: String): List<String> =
    creditCardsStr
        .split(',', ';', ' ')
        .asSequence()
        .map(String::trim)
        .distinct()
        .toList()
