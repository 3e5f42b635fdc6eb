/*
 * Converts stored track events to API parameter objects and back; the extra payload is a JSON
 * string on the entity and a typed object on the parameter, converted with Gson.
 */
package app.db.entries

import cn.solroto.api.model.TrackEventParam
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object TrackEventMapper {

    fun toTrackEventParam(trackEvent: TrackEvent): TrackEventParam {
        return TrackEventParam(trackEvent.category, trackEvent.action, trackEvent.optLabel, trackEvent.optValue, try {
            // A parse failure prints its trace and gives a null extra, so a bad row still
            // converts.
            Gson().fromJson<TrackEventParam.OptExtra?>(trackEvent.optExtra, object : TypeToken<TrackEventParam.OptExtra>() {}.type)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        })
    }

    fun toEntity(trackEventParam: TrackEventParam): TrackEvent {
        return TrackEvent(id = 0L, category = trackEventParam.category, action = trackEventParam.action, optLabel = trackEventParam.opt_label, optValue = trackEventParam.opt_value, optExtra = try {
            Gson().toJson(trackEventParam.opt_extra)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        })
    }
}
