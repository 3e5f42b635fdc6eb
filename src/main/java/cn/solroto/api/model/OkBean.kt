package cn.solroto.api.model

import androidx.annotation.Keep

/** The server's acknowledgement of an upload. */
@Keep
data class OkBean(val ok: Boolean)
