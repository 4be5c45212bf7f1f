/*
 * Models the tariffs list as loaded items, loading placeholder items, or hidden; unlike
 * StoriesState, it carries no banner flag.
 */
package app.state3

import delivery.detail.TariffItem
import delivery.detail.TariffLoadingItem

sealed class TariffsState {
    data class TariffsSuccess(
        val tariffs: List<TariffItem>
    ) : TariffsState() {
        /**
         * This overrides the generated name, so TariffsSuccess(emptyList()) prints as
         * "TariffsSuccessState(tariffs=[])".
         */
        override fun toString(): String {
            return "TariffsSuccessState(" +
                    "tariffs=$tariffs" +
                    ")"
        }
    }

    data class TariffsLoading(
        val tariffs: List<TariffLoadingItem>
    ) : TariffsState() {
        override fun toString(): String {
            return "TariffsLoadingState(" +
                    "tariffs=$tariffs" +
                    ")"
        }
    }

    data object Hide : TariffsState() {
        override fun toString(): String {
            return "Hide"
        }
    }
}
