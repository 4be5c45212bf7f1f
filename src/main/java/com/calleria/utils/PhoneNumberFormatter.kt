package com.calleria.utils

/**
 * Inserts a space before every chunkLength-th character, e.g. "12345678" becomes "1234 5678"; an
 * empty string stays empty.
 */
fun String.chunkWithSpaces(chunkLength: Int = 4): String {
    val sb = StringBuilder()
    for (i in indices) {
        if (i > 0 && i % chunkLength == 0) sb.append(" ")
        sb.append(this[i])
    }
    return sb.toString()
}

private const val DEFAULT_COUNTRY_CODE = "+974"
fun String.addCountryCode(
    countryCode: String? = DEFAULT_COUNTRY_CODE
): String {
    return when {
        // A number that already starts with "+" is returned unchanged.
        startsWith("+") -> this
        // A null or empty code falls back to the default code.
        !countryCode.isNullOrEmpty() -> "$countryCode$this"
        else -> "$DEFAULT_COUNTRY_CODE$this"
    }
}

/**
 * Extension function to format the phone number into space-separated groups of up to 3 digits.
 */
fun String.formatPhoneNumber(): String {
    val formattedNumber = StringBuilder()
    var index = 0

    // Check if the phone number starts with a "+"
    if (startsWith("+")) {
        formattedNumber.append("+")
        index = 1 // Skip the "+" for processing
    }

    while (index < length) {
        // Takes three characters at a time, so the last group may hold one or two.
        val groupSize = (length - index).coerceAtMost(3)

        // Append the group, separated from the previous one
        if (index > 1) {
            formattedNumber.append(" ")
        }
        val groupEnd = index + groupSize
        formattedNumber.append(substring(index, groupEnd))

        index = groupEnd
    }

    return formattedNumber.toString()
}

/**
 * Builds the mask from full groups of four, e.g. 11 digits gives "+[000] [0000] [000]". The first
 * group holds only three zeros after the "+".
 */
fun maskTemplate(digits: Int): String {
    val groups = digits / 4
    val remainder = digits % 4

    val builder = StringBuilder()

    // Add the groups of 4
    repeat(groups) { index ->
        if (index == 0) {
            builder.append("+[000]")
        } else {
            builder.append(" [0000]")
        }
    }

    // Add the remaining part of the mask
    if (remainder > 0) {
        builder.append(" [")
        repeat(remainder) { builder.append("0") }
        builder.append("]")
    }

    return builder.toString()
}
