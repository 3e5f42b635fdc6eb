/*
 * Supplies Retrofit with converters that share one Gson instance. For each request or response
 * type, it asks Gson for a TypeAdapter. It wraps that adapter in GsonRequestBodyConverter or
 * GsonResponseBodyConverter and passes the skipEncryption flag to both.
 */
package ixsaVex

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class GsonConverterFactory(
    val gson: Gson,
    val skipEncryption: Boolean
) : Converter.Factory() {

    companion object {
        fun create(gson: Gson, skipEncryption: Boolean): GsonConverterFactory {
            return GsonConverterFactory(gson, skipEncryption)
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The adapter is looked up on every call for the method's declared type, and Gson caches
        // adapters per type.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonRequestBodyConverter(gson, adapter, skipEncryption)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonResponseBodyConverter(gson, adapter, skipEncryption)
    }
}
