package app.diagnostics

import android.os.Build
import app.imagebackup.RomProbe
import text.StringDecoder

object DeviceInfo {
    @JvmField
    var cachedVersion = ""
    @JvmField
    var cachedRomName = ""
    @JvmField
    var cachedModel = ""
    @JvmField
    var cachedSummary = ""

    // On MIUI, a matching property value selects another version property.
    fun getVersion(): String {
        if (cachedVersion.isNotBlank())
            return cachedVersion
        var version = RomProbe.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (RomProbe.isMiui() &&
                RomProbe.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)) {
            version = RomProbe.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        cachedVersion = version
        return version
    }

    // MIUI and Flyme expose the model through their own properties; others use Build.MODEL.
    fun getModel(): String {
        if (cachedModel.isNotBlank())
            return cachedModel
        val model = when {
            RomProbe.isMiui() -> RomProbe.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            RomProbe.isFlyme() -> RomProbe.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            else -> Build.MODEL
        }
        cachedModel = model
        return model
    }

    // ROM name and version for MIUI and Flyme; empty for other ROMs.
    fun getRomName(): String {
        if (cachedRomName.isNotBlank())
            return cachedRomName
        val romName = when {
            RomProbe.isMiui() -> {
                if (isMatchingRom()) {
                    val miuiName =
                        RomProbe.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + miuiName
                } else {
                    val hyperOSVersion = RomProbe.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (hyperOSVersion.isNotBlank()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hyperOSVersion
                    } else {
                        // Fall back to another property when the version above is blank.
                        RomProbe.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
            RomProbe.isFlyme() -> RomProbe.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            else -> ""
        }
        cachedRomName = romName
        return romName
    }

    // Reads a value through reflection; returns an empty string on any failure.
    fun getSystemProperty(): String {
        return try {
            val clazz = Class.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            (clazz.getMethod(StringDecoder.decode(byteArrayOf(), byteArrayOf())).invoke(clazz) as String)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ""
        }
    }

    // Bracketed summary of brand, SDK level, models, ROM name and version.
    fun getDeviceSummary(): String {
        if (cachedSummary.isNotBlank())
            return cachedSummary
        cachedSummary =
            "[" + Build.BRAND +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                Build.VERSION.SDK_INT +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                Build.MODEL + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                getModel() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                getRomName() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                getVersion() + "]"
        return cachedSummary
    }

    // Compares the reflected value with an expected one, ignoring case.
    fun isMatchingRom(): Boolean {
        return getSystemProperty().equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
    }

    fun getFullModel(): String =
        Build.MODEL + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getModel()
}
