package app.util.version

/**
 * Compares dotted version names ("3.41.0" against "3.9") part by part as numbers; a missing part
 * counts as 0 and the digits at the start of a part are its number ("2-beta" is 2).
 */
object VersionComparator {
    fun compare(first: String, second: String): Int {
        val a = first.trim().split('.')
        val b = second.trim().split('.')
        for (i in 0 until maxOf(a.size, b.size)) {
            val result = part(a.getOrNull(i)).compareTo(part(b.getOrNull(i)))
            if (result != 0) return result
        }
        return 0
    }

    private fun part(value: String?): Long =
        value?.takeWhile { it.isDigit() }?.takeIf { it.isNotEmpty() }?.toLong() ?: 0L
}
