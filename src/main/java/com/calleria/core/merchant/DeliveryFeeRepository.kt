package com.calleria.core.merchant

import android.content.Context
import com.calleria.core.merchant.entity.DeliveryFeeConfig
import com.calleria.core.merchant.entity.DeliveryFeeConfigPrice
import com.calleria.utils.delegate.GsonPreference
import com.calleria.utils.secondsSinceStartOfDay
import com.calleria.utils.toSystemZone
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import encryptedprefs.createEncryptedPreferences
import java.time.LocalDateTime
import java.time.ZoneId

class DeliveryFeeRepository(private val context: Context, gson: Gson) {

    companion object {}

    private val preferences = createEncryptedPreferences(context, "delivery_config_prefs", "deliveryConfigStore")

    private var config: DeliveryFeeConfig? by GsonPreference(preferences, gson, DeliveryFeeConfigTypeToken().type)

    /**
     * Maps a cart sum to a tier index in the stored config's prices, or -1 when there is no
     * config, fewer than two tiers, or no tier matches.
     */
    private fun findPriceIndex(sum: Double): Int {
        return config?.prices?.let { prices ->
            if (prices.size < 2) return -1
            // Tiers are half-open [from, to), so a sum equal to a tier's `to` belongs to the next
            // tier, not this one.
            val index = prices.indexOfFirst { sum >= it.from && sum < it.to }
            // A sum at or above the last tier's `to` is clamped to the last tier; a sum below the
            // first tier's `from` stays -1.
            if (index == -1 && sum >= prices.last().to) {
                prices.lastIndex
            } else {
                index
            }
        } ?: -1
    }

    class DeliveryFeeConfigTypeToken : TypeToken<DeliveryFeeConfig>()

    /**
     * Selects a suitable delivery-fee config from a list based on the current time.
     *
     * **Selection logic:**
     * 1. The config flagged [DeliveryFeeConfig.isDefaultTimeInterval] is extracted as a fallback.
     *    It acts as the catch-all when no time-bound config covers the given time.
     * 2. All remaining configs are time-bound (non-default). If none remain, the fallback is returned.
     * 3. Each time-bound config's `[timeStart, timeEnd)` interval is checked against `time`'s
     *    seconds-since-midnight value. The first match is returned.
     * 4. If no interval contains the current time, the fallback is returned.
     *
     * @param configs The full list of delivery-fee configs to select from.
     * @param time The time to match against config intervals. Defaults to [LocalDateTime.now]
     * in the system default zone.
     * @return The selected [DeliveryFeeConfig], or the default fallback, or `null` if [configs] is empty.
     */
    fun selectConfig(
        configs: List<DeliveryFeeConfig>,
        time: LocalDateTime = LocalDateTime.now(ZoneId.systemDefault()),
    ): DeliveryFeeConfig? {
        val default = configs.firstOrNull { it.isDefaultTimeInterval }
        val timeBased = configs.filterNot { it.isDefaultTimeInterval }
        if (timeBased.isEmpty()) return default

        /**
         * Compared in seconds since midnight of the time converted to the system zone, so interval
         * bounds are read as system-zone clock times.
         */
        val nowSec = time.toSystemZone().secondsSinceStartOfDay()
        /**
         * Intervals are end-exclusive and checked in list order, so with overlapping intervals the
         * earlier config wins; an interval with timeStart >= timeEnd never matches.
         */
        return timeBased.firstOrNull { config ->
            nowSec in (config.timeStart..<config.timeEnd)
        } ?: default
    }

    /**
     * Returns the currently active delivery-fee config, or `null` if no config has been set.
     */
    fun getActiveConfig(): DeliveryFeeConfig? = config

    fun getNextPrice(sum: Double): DeliveryFeeConfigPrice? {
        return config?.prices?.let { prices ->
            if (prices.size < 2) return null
            // -1 from findPriceIndex gives index 0, so a sum below every tier points at the first
            // tier as the next one.
            val nextIdx = findPriceIndex(sum) + 1
            // Past the last tier there is nothing next, so this returns null instead of indexing
            // out of range.
            if (nextIdx == prices.size) {
                null
            } else {
                prices[nextIdx]
            }
        }
    }

    fun getCurrentPrice(sum: Double): DeliveryFeeConfigPrice? {
        return config?.prices?.let { prices ->
            if (prices.size < 2) return null
            val currIdx = findPriceIndex(sum)
            if (currIdx > -1) {
                prices[currIdx]
            } else {
                null
            }
        }
    }

    fun getProgress(sum: Double): Double {
        return config?.prices?.let { prices ->
            if (prices.size < 2) return 0.0
            // Integer division: with 4 tiers each step is 100 / 3 = 33, so full progress tops out
            // at 99 rather than 100.
            val delta = 100 / (prices.size - 1)
            val currIdx = findPriceIndex(sum)
            if (currIdx == -1) return 0.0
            (sum - prices[currIdx].from) / (prices[currIdx].to - prices[currIdx].from) * delta + currIdx * delta
        } ?: 0.0
    }

    fun setActiveConfig(activeConfig: DeliveryFeeConfig) {
        config = activeConfig
    }

    /**
     * Updates the active delivery-fee config by running [selectConfig] against [configs].
     *
     * If [configs] is `null` or selection fails, stores `null` as the active config.
     *
     * @param configs The list of delivery-fee configs to select from.
     */
    fun updateActiveConfig(configs: List<DeliveryFeeConfig>?) {
        // Selection runs against the current time only when this is called; the stored config does
        // not switch when a time interval later ends.
        config = configs?.let { selectConfig(it) }
    }
}
