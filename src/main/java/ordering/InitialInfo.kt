/*
 * Bundles a list of stories with a minimum tariff price.
 */
package ordering

data class InitialInfo(
    val stories: List<StoryEntity>,
    val minTariffPrice: Double
)
