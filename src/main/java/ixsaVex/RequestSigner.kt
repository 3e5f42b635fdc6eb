/*
 * Builds a two-entry header map for signing a request. A fresh millisecond timestamp and a random
 * nonce are collected; one header carries them serialized as a JSON array, and the other carries a
 * signature computed over them by SignUtil.
 */
package ixsaVex

import app.util.sign.SignUtil
import com.google.gson.Gson

object RequestSigner {
    fun buildSignatureHeaders(): Map<String, String> {
        val signInputs = collectSignInputs()
        val reqData = try {
            Gson().toJson(signInputs)
        } catch (e: Throwable) {
            e.printStackTrace()
           ""
        }
        val token = computeSignature(signInputs)
        return mapOf(
            text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to reqData,
            text.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to token
        )
    }

    fun collectSignInputs(): List<String> {
        val now = System.currentTimeMillis().toString()
        val nonce: String = SignUtil.randomNonce()
        return listOf(now, nonce)
    }

    fun computeSignature(signInputs: List<String>): String {
        val params = signInputs.toMutableList()
        // A fixed entry is inserted at index 0 unless it is already present, so [timestamp, nonce]
        // becomes a three-element list before signing.
        if (!params.contains(text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            params.add(0, text.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return SignUtil.signParams(params)
    }
}
