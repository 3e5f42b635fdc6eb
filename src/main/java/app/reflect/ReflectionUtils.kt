package app.reflect

import text.StringDecoder

object ReflectionUtils {
    inline fun <reified T> lookupInstanceOf(): T? {
        return lookupInstance(T::class.java)
    }

    /**
     * Reads a static instance through reflection and asks it for an object of [type];
     * returns null if any step fails.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> lookupInstance(type: Class<T>): T? {
        return try {
            val targetClass = Class.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val instanceField = targetClass.getDeclaredField(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            instanceField.isAccessible = true
            val instance = instanceField.get(null)
            val lookupMethod = targetClass.getMethod(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Class::class.java)
            lookupMethod.invoke(instance, type) as T
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
