package counter

/**
 * The enabled flag is ignored; calling this has no effect.
 */
fun apply(enabled: Boolean) {
    // Intentionally does nothing.
}
