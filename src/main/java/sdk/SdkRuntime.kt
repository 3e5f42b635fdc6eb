package sdk

import android.app.Application
import text.StringDecoder

object SdkRuntime {

    private var configValue: SdkConfig? = null
    val config: SdkConfig
        get() = configValue ?: throw Exception(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    lateinit var application: Application

    fun init(config: SdkConfig, application: Application) {
        this.configValue = config
        this.application = application
    }

}
