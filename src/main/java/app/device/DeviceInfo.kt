/*
 * Reports details about the running device: brand, release string, SDK level, and values obtained
 * either by running a shell command or by reflective lookup. Brand checks upper-case Build.BRAND
 * under a fixed locale and compare it with decoded constants. The property helpers pass a decoded
 * argument to runShellCommand, which launches a process and returns only the first line of its
 * output. The object keeps no state, so its members can be called in any order.
 */
package app.device

import android.os.Build
import android.text.TextUtils
import android.util.Log
import text.StringDecoder
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

object DeviceInfo {
    fun getBrand(): String {
        return Build.BRAND
    }

    fun getReleaseVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getSdkInt(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * True if the upper-cased brand equals either of two decoded constants; the brand is read and
     * upper-cased again for each comparison.
     */
    fun isKnownBrand(): Boolean {
        return getBrand().uppercase(Locale.CHINA) == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) || getBrand().uppercase(Locale.CHINA) == StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Upper-casing under a fixed locale keeps the result independent of the device's default
     * locale.
     */
    fun getUpperBrand(): String {
        return getBrand().uppercase(Locale.CHINA)
    }

    /**
     * Each isBrandType check compares getUpperBrand with its own decoded constant, so exactly one
     * exact string decides each result.
     */
    fun isBrandTypeA(): Boolean {
        return getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun isBrandTypeB(): Boolean {
        return getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun isBrandTypeC(): Boolean {
        return getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun isBrandTypeD(): Boolean {
        return getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun isBrandTypeE(): Boolean {
        return getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun isBrandTypeF(): Boolean {
        return getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun isBrandTypeG(): Boolean {
        return getUpperBrand() == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * True when the first output line is non-empty; a failed command returns null, which
     * TextUtils.isEmpty also treats as empty.
     */
    fun hasShellProperty(): Boolean {
        return !TextUtils.isEmpty(
            runShellCommand(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        )
    }

    fun getShellProperty(): String? {
        return runShellCommand(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun getAltShellProperty(): String? {
        return runShellCommand(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * The constant is on the left of ==, so a null result from runShellCommand compares false
     * without throwing.
     */
    fun hasMatchingShellProperty(): Boolean {
        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) == runShellCommand(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun getManufacturerProperty(): String? {
        // Starts as an empty string, so an empty or non-matching manufacturer returns "" rather
        // than null; only the shell path can return null.
        var manufacturerValue: String? = ""
        val manufacturerName = Build.MANUFACTURER
        if (!TextUtils.isEmpty(manufacturerName)) {
            if (manufacturerName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                manufacturerValue =
                    runShellCommand(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        return manufacturerValue
    }

    // Runs the command and returns the first line of its output, or null on any failure.
    fun runShellCommand(command: String): String? {
        var result: String? = null
        var process: Process? = null
        var reader: BufferedReader? = null
        try {
            // The decoded prefix is joined directly to command, so command must carry any
            // separator it needs.
            process =
                Runtime.getRuntime().exec(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + command)
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            // If the process prints nothing, readLine returns null, the assignment to a non-null
            // String throws, and the catch leaves result null.
            val line: String = reader.readLine()
            reader.close()
            result = line
        } catch (t: Throwable) {
            Log.e(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + command,
                t
            )
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (t: Throwable) {
                    Log.e(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        t
                    )
                }
            }
            // Runs on every path, so any process started by exec is destroyed before returning.
            process?.destroy()
        }
        return result
    }

    // Reads a value through reflection; null if anything fails.
    fun readSystemProperty(): String? {
        return try {
            // Looks up a class and a declared one-String method by decoded names, then invokes it
            // with the class object as receiver; a missing class or method, a non-String result or
            // any exception ends in null.
            val systemProperties = Class.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            val get = systemProperties.getDeclaredMethod(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                String::class.java,
            )

            get.invoke(systemProperties, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) as String
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
