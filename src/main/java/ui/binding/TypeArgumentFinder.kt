/*
 * Finds, by reflection, the class a subclass passes as a generic argument, such as the ViewBinding
 * type of a binder. For a nested generic argument it matches the raw class.
 */
package ui.binding

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object TypeArgumentFinder {
    /**
     * This only checks the direct superclass's arguments, in declaration order. For example, with
     * Base<String, FooBinding> and target ViewBinding, it returns FooBinding.
     */
    fun findTypeArgument(base: Class<*>, target: Class<*>): Class<*>? {
        val genericSuperclass: Type? = base.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            for (type in genericSuperclass.actualTypeArguments) {
                // 直接匹配
                if (type is Class<*> && target.isAssignableFrom(type)) {
                    return type
                }
                // 处理嵌套泛型
                if (type is ParameterizedType) {
                    val rawType: Type = type.rawType
                    if (rawType is Class<*> && target.isAssignableFrom(rawType)) {
                        return rawType
                    }
                }
            }
        }
        return null
    }

    // 沿父类链逐级查找；到达顶层仍未找到时抛出 NullPointerException
    fun findSuperTypeArgument(base: Class<*>, target: Class<*>): Class<*>? {
        var currentClass: Class<*>? = base
        var argumentClass: Class<*>? = null
        while (argumentClass == null) {
            // Each round climbs one level up the class chain, so the closest superclass that
            // declares a matching argument wins.
            argumentClass = findTypeArgument(currentClass!!, target)
            currentClass = currentClass.superclass
        }
        return argumentClass
    }
}
