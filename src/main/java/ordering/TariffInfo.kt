/*
 * Holds the tariff descriptions together with a list of typed info messages.
 */
package ordering

data class TariffInfo(
    val tariffs: List<TariffDescription>,
    val infoMessageList: List<TariffInfoMessage>
)
