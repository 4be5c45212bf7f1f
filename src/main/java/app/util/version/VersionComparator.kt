package app.util.version

/**
 * Non-numeric parts count as 0 and the shorter version is padded with zeros, so "1.2" equals
 * "1.2.0" and "1.x" equals "1.0".
 */
fun compare(version1: String, version2: String): Int {
    val v1 = version1.split(".").map { it.toIntOrNull() ?: 0 }
    val v2 = version2.split(".").map { it.toIntOrNull() ?: 0 }

    val maxLength = maxOf(v1.size, v2.size)

    val v1Parts = v1 + List(maxLength - v1.size) { 0 }
    val v2Parts = v2 + List(maxLength - v2.size) { 0 }

    // Compares part by part from left to right, and the first difference decides the result.
    for (i in 0 until maxLength) {
        when {
            v1Parts[i] < v2Parts[i] -> return -1
            v1Parts[i] > v2Parts[i] -> return 1
        }
    }

    return 0
}
