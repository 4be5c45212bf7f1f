package app.featureflags3

object PrefixListParser {
    // Splits the raw value on commas, semicolons and spaces into trimmed, distinct entries.
    fun parse(rawList: String): List<String> = rawList.splitAndTrim()

    /**
     * Empty tokens are dropped, so ",," or "" yields []. Distinct keeps the first
     * occurrence in order.
     */
    private fun String.splitAndTrim(): List<String> =
        split(',', ';', ' ')
            .asSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .toList()
}
