package ixsaVex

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
            iLLLlLl.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) to reqData,
            iLLLlLl.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) to token
        )
    }

    fun collectSignInputs(): List<String> {
        val now = System.currentTimeMillis().toString()
        val nonce: String = SignUtils.randomNonce()
        return listOf(now, nonce)
    }

    fun computeSignature(signInputs: List<String>): String {
        val params = signInputs.toMutableList()
        if (!params.contains(iLLLlLl.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))) {
            params.add(0, iLLLlLl.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()))
        }
        return SignUtils.signParams(params)
    }
}
