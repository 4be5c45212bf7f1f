/*
 * List helpers that work like the standard filterNotNull and joinToString but loop by index.
 * joinToString creates a StringBuilder and hands it to joinTo. joinTo writes the prefix, the
 * elements with separators, an optional truncation marker and the postfix. appendElement chooses
 * how each element becomes text.
 */
package app.util

internal fun <T> filterNotNull(list: List<T?>): List<T> {
    // Sized to the input, since the result can never be longer.
    val result = ArrayList<T>(list.size)
    for (index in 0 until list.size) {
        val element = list[index]
        if (element != null) {
            result.add(element)
        }
    }
    return result
}

private fun <T> appendElement(appendable: Appendable, element: T, transform: ((T) -> CharSequence)?) {
    if (transform != null) {
        appendable.append(transform(element))
    } else if (element == null || element is CharSequence) {
        // A null element is passed to Appendable.append as a null CharSequence, which appends the
        // text "null".
        appendable.append(element as CharSequence?)
    } else if (element is Char) {
        appendable.append(element)
    } else {
        appendable.append(element.toString())
    }
}

private fun <T, A : Appendable> joinTo(
    list: List<T>,
    appendable: A,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?
): A {
    appendable.append(prefix)
    var count = 0
    for (index in 0 until list.size) {
        val element = list[index]
        count++
        if (count > 1) {
            appendable.append(separator)
        }
        // With limit 2 and [a, b, c], the third element adds a separator and then breaks, giving
        // "a, b, ...". With limit 0 the output is only the truncation marker, and a negative limit
        // never truncates.
        if (limit >= 0 && count > limit) {
            break
        }
        appendElement(appendable, element, transform)
    }
    if (limit >= 0 && count > limit) {
        appendable.append(truncated)
    }
    appendable.append(postfix)
    return appendable
}

fun <T> joinToString(
    list: List<T>,
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    return joinTo(list, StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}
