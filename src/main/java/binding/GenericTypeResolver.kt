/*
 * Finds, by reflection on generic superclass declarations, the first type argument that is a
 * subtype of a target class. findTypeArgument checks only one class's direct generic superclass.
 * resolveTypeArgument repeats that check up the superclass chain.
 */
package binding

import java.lang.reflect.ParameterizedType

object GenericTypeResolver {

    fun findTypeArgument(baseClass: Class<*>, targetSuperClass: Class<*>): Class<*>? {
        val genericSuperclass = baseClass.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            // Arguments are checked in declaration order and the first match wins. A parameterized
            // argument such as List<String> is compared by its raw class, while type variables and
            // wildcards are skipped.
            for (argumentType in genericSuperclass.actualTypeArguments) {
                when (argumentType) {
                    is Class<*> -> {
                        if (targetSuperClass.isAssignableFrom(argumentType)) {
                            return argumentType
                        }
                    }

                    is ParameterizedType -> {
                        if (argumentType.rawType is Class<*>) {
                            if (targetSuperClass.isAssignableFrom(argumentType.rawType as Class<*>)) {
                                return argumentType.rawType as Class<*>
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        return null
    }

    // Walks up the class hierarchy until a matching type argument is found
    fun resolveTypeArgument(baseClass: Class<*>, targetSuperClass: Class<*>): Class<*>? {
        var resolved: Class<*>? = null
        var current: Class<*>? = baseClass
        // Stops at the first class that yields a match, or after Object, whose superclass is null.
        while (resolved == null && current != null) {
            resolved = findTypeArgument(current, targetSuperClass)
            current = current.superclass
        }
        return resolved
    }
}
