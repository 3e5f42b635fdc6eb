/*
 * Reads the whole response body into memory and parses it with the Gson adapter. The bytes become
 * a String using the platform default charset.
 */
package ixsaVex

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T>,
    val skipEncryption: Boolean
) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        val bytes = value.bytes()
        return adapter.fromJson(String(bytes))
    }
}
