/*
 * Top-level helpers that each build one TrackEventParam and pass it straight to
 * AppLifecycleTracker.trackEvent, so every call sends exactly one event and returns nothing. Every
 * parameter has the same five positional parts: two fields from StringDecoder.decode, the event
 * name, an optional Long value, and an OptExtra whose first argument is System.currentTimeMillis()
 * read during the call. Helpers that accept an optExtra copy it with that fresh time, or create a
 * new one when it is null, and some then set request_id or extra on the result before sending. The
 * helpers share no state and can be called in any order.
 */
package analytics.event

import cn.solroto.api.model.TrackEventParam
import text.StringDecoder

/**
 * Sends event with a null value slot and a new OptExtra holding only the current time; nothing is
 * checked or returned, so the caller cannot tell whether AppLifecycleTracker accepted it.
 */
fun trackEvent(
    event: String,
    value: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            null,
            TrackEventParam.OptExtra(
                System.currentTimeMillis()
            )
        )
    )
}

/**
 * Same construction as trackEvent, except that the caller's value, null by default, goes into the
 * fourth TrackEventParam slot.
 */
fun trackEventWithValue(
    event: String,
    value: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            value,
            TrackEventParam.OptExtra(
                System.currentTimeMillis()
            )
        )
    )
}

/**
 * Builds exactly the same TrackEventParam as trackEvent; the two differ only in name.
 */
fun trackShortEvent(
    event: String,
    value: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            null,
            TrackEventParam.OptExtra(
                System.currentTimeMillis()
            )
        )
    )
}

/**
 * Lets a caller pre-fill OptExtra fields, but the time given as its first argument is always
 * replaced by the clock reading taken here.
 */
fun trackEventWithExtra(
    event: String,
    value: Long? = null,
    optExtra: TrackEventParam.OptExtra? = null
) {
    // The elvis branch covers a null optExtra: optExtra = null yields OptExtra(now), while a
    // supplied object is copied with now as its first argument, so either way the event carries
    // the time of this call.
    val extra = optExtra?.copy(
        System.currentTimeMillis()
    ) ?: TrackEventParam.OptExtra(
        System.currentTimeMillis()
    )
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            value,
            extra
        )
    )
}

/**
 * Sends event with a null value and tags its OptExtra with requestId.
 */
fun trackEventWithRequestId(
    event: String,
    requestId: String?,
    optExtra: TrackEventParam.OptExtra? = null
) {
    val extra = optExtra?.copy(
        System.currentTimeMillis()
    ) ?: TrackEventParam.OptExtra(
        System.currentTimeMillis()
    )
    // Set after the copy-or-create step so the assignment lands on the object being sent; a null
    // requestId is written as null, overwriting any request_id the caller's optExtra held.
    extra.request_id = requestId
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            null,
            extra
        )
    )
}

/**
 * Takes no event name: the third slot is decoded like the first two, so value is the only
 * caller-supplied field, and it cannot be null here.
 */
fun trackLongEvent(value: Long) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            value,
            TrackEventParam.OptExtra(
                System.currentTimeMillis()
            )
        )
    )
}

/**
 * Forwards event and value unchanged with a fresh timestamped OptExtra; trackValueEventDefault,
 * trackValueEventAlt, trackValueEventB and trackValueEventC build the same parameter.
 */
fun trackValueEvent(
    event: String,
    value: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            value,
            TrackEventParam.OptExtra(
                System.currentTimeMillis()
            )
        )
    )
}

/**
 * Same body as trackValueEvent; a call that passes only event sends a null value.
 */
fun trackValueEventDefault(
    event: String,
    value: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            value,
            TrackEventParam.OptExtra(
                System.currentTimeMillis()
            )
        )
    )
}

/**
 * Here extra is a string stored on OptExtra, not a numeric value, and the value slot is always
 * null.
 */
fun trackEventWithExtraString(
    event: String,
    extra: String? = null,
    optExtra: TrackEventParam.OptExtra? = null
) {
    val newExtra = optExtra?.copy(
        System.currentTimeMillis()
    ) ?: TrackEventParam.OptExtra(
        System.currentTimeMillis()
    )
    // Assigned after the copy, so a null extra argument clears whatever extra the supplied
    // optExtra held.
    newExtra.extra = extra
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            null,
            newExtra
        )
    )
}

/**
 * Same steps as trackEventWithExtra: optExtra is copied or created with the current time, then
 * sent together with value.
 */
fun trackEventWithOptExtra(
    event: String,
    value: Long? = null,
    optExtra: TrackEventParam.OptExtra? = null
) {
    val extra = optExtra?.copy(
        System.currentTimeMillis()
    ) ?: TrackEventParam.OptExtra(
        System.currentTimeMillis()
    )
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            value,
            extra
        )
    )
}

/**
 * Another helper with the trackValueEvent body.
 */
fun trackValueEventAlt(
    event: String,
    value: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            value,
            TrackEventParam.OptExtra(
                System.currentTimeMillis()
            )
        )
    )
}

/**
 * Takes only the event name, so no value or extra data can be passed; the event carries a null
 * value and just the timestamp.
 */
fun trackNameEvent(event: String) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            null,
            TrackEventParam.OptExtra(
                System.currentTimeMillis()
            )
        )
    )
}

fun trackValueEventB(
    event: String,
    value: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            value,
            TrackEventParam.OptExtra(
                System.currentTimeMillis()
            )
        )
    )
}

/**
 * Repeats trackEventWithRequestId step for step, including overwriting request_id with requestId
 * even when it is null.
 */
fun trackEventWithRequestIdAlt(
    event: String,
    requestId: String?,
    optExtra: TrackEventParam.OptExtra? = null
) {
    val extra = optExtra?.copy(
        System.currentTimeMillis()
    ) ?: TrackEventParam.OptExtra(
        System.currentTimeMillis()
    )
    extra.request_id = requestId
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            null,
            extra
        )
    )
}

/**
 * Repeats trackEventWithOptExtra step for step.
 */
fun trackEventWithOptExtraAlt(
    event: String,
    value: Long? = null,
    optExtra: TrackEventParam.OptExtra? = null
) {
    val extra = optExtra?.copy(
        System.currentTimeMillis()
    ) ?: TrackEventParam.OptExtra(
        System.currentTimeMillis()
    )
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            value,
            extra
        )
    )
}

/**
 * Unlike trackEventWithExtraString, extra is non-null and no caller OptExtra is accepted; the
 * named argument leaves every other OptExtra parameter at its default.
 */
fun trackEventWithExtraField(
    event: String,
    extra: String
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            null,
            TrackEventParam.OptExtra(
                System.currentTimeMillis(),
                extra = extra
            )
        )
    )
}

/**
 * Last helper with the trackValueEvent body: event and an optional value, plus a fresh timestamp.
 */
fun trackValueEventC(
    event: String,
    value: Long? = null
) {
    AppLifecycleTracker.trackEvent(
        TrackEventParam(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event,
            value,
            TrackEventParam.OptExtra(
                System.currentTimeMillis()
            )
        )
    )
}
