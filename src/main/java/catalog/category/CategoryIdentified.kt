/*
 * Exposes one read-only integer category id that code can read without knowing the concrete item
 * type.
 */
package catalog.category

interface CategoryIdentified {
    val categoryId: Int
}
