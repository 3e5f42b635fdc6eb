/*
 * Turns an outgoing value into a request body. The adapter writes JSON into an in-memory buffer,
 * and the bytes are logged when debugging is on. They are then encrypted by CipherUtil unless
 * skipEncryption is set, and wrapped with the class's media type.
 */
package ixsaVex

import analytics.event.PrefsHelper
import app.util.sign.CipherUtil
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

class GsonRequestBodyConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T>,
    val skipEncryption: Boolean
) : Converter<T, RequestBody> {

    /**
     * toMediaTypeOrNull gives null for an unparsable value, and the body is then created without a
     * media type.
     */
    private val mediaType = text.StringDecoder.decode(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()
    /**
     * If Charset.forName rejects the decoded name, the writer falls back to UTF-8 instead of
     * failing at construction.
     */
    private val charset = runCatching { Charset.forName(text.StringDecoder.decode(byteArrayOf(), byteArrayOf())) }.getOrDefault(Charsets.UTF_8)

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {

        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), charset)
        val jsonWriter = gson.newJsonWriter(writer)
        this.adapter.write(jsonWriter, value)
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading bytes
        // before this could miss output still held in the writer.
        jsonWriter.close()

        var bytes = buffer.readByteArray()

        if (PrefsHelper.getDebugEnabled()) {
            // Logging runs before encryption, so the log holds the unencrypted JSON.
            PrefsHelper.logLong(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()), "<<<<<<request_body>>>>>>".plus(String(bytes)))
        }
        if (!skipEncryption) {
            bytes = CipherUtil.encryptBytes(bytes)
        }
        return RequestBody.create(mediaType, bytes)
    }
}
