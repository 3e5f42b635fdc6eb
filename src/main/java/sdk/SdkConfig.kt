package sdk

/** What the app hands the analytics services: its product id, app key, market channel and debug flag. */
data class SdkConfig(val productId: String, val appKey: String, val channel: String, val debug: Boolean)
