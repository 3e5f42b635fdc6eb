/*
 * Wraps the optional event logger held by SdkSwitch. The report methods differ only in the label,
 * count and money value they pass. Each one stamps the current time, sends the source as its enum
 * ordinal, and does nothing when no logger is set.
 */
package app.report

import app.ads.SdkSwitch
import java.util.UUID
import text.StringDecoder

object Tracking {
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * This is the only variant that passes a money value. The Int count widens to Long unchanged.
     */
    @JvmStatic
    fun reportEventWithValues(
        category: String,
        optLabel: String,
        optValue: Int,
        optValueMoney: Double,
        trackingSource: AdConstants
    ) {
        // The source is sent as its ordinal, so reordering AdConstants entries changes the number
        // recorded for a source.
        SdkSwitch.eventLogger?.logEvent(
            TAG,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            optLabel,
            optValue.toLong(),
            System.currentTimeMillis(),
            optValueMoney,
            trackingSource.ordinal,
            category
        )
    }

    /**
     * Sends exactly the same arguments as reportEventWithCount.
     */
    @JvmStatic
    fun reportEventWithCountOnly(category: String, optLabel: String, optValue: Int, trackingSource: AdConstants) {
        SdkSwitch.eventLogger?.logEvent(
            TAG,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            optLabel,
            optValue.toLong(),
            System.currentTimeMillis(),
            null,
            trackingSource.ordinal,
            category
        )
    }

    /**
     * The action fills the label slot with a fixed count of 0, which makes this the same call as
     * reportZeroEvent.
     */
    @JvmStatic
    fun reportEvent(category: String, action: String, trackingSource: AdConstants) {
        SdkSwitch.eventLogger?.logEvent(
            TAG,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            action,
            0L,
            System.currentTimeMillis(),
            null,
            trackingSource.ordinal,
            category
        )
    }

    /**
     * Passes null for both count and money, whereas reportZeroEvent sends a count of 0.
     */
    @JvmStatic
    fun reportEventNoCount(category: String, optLabel: String, trackingSource: AdConstants) {
        SdkSwitch.eventLogger?.logEvent(
            TAG,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            optLabel,
            null,
            System.currentTimeMillis(),
            null,
            trackingSource.ordinal,
            category
        )
    }

    @JvmStatic
    fun reportEventWithCount(category: String, optLabel: String, optValue: Int, trackingSource: AdConstants) {
        SdkSwitch.eventLogger?.logEvent(
            TAG,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            optLabel,
            optValue.toLong(),
            System.currentTimeMillis(),
            null,
            trackingSource.ordinal,
            category
        )
    }

    @JvmStatic
    fun reportZeroEvent(category: String, optLabel: String, trackingSource: AdConstants) {
        SdkSwitch.eventLogger?.logEvent(
            TAG,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            optLabel,
            0L,
            System.currentTimeMillis(),
            null,
            trackingSource.ordinal,
            category
        )
    }

    /**
     * The decoded text is compiled as a regex on each call, and every match is removed from the
     * UUID string.
     */
    @JvmStatic
    fun generateUuid(): String = UUID.randomUUID().toString().replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex(), "")
}
