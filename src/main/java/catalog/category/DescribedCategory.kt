/*
 * Contract for categories that carry a description and an optional text color.
 */
package catalog.category

interface DescribedCategory {

    val textColor: Int?
    val description: String
}
