/*
 * Gives bean.AppBean the name AppInfo in this package; it is not a new type.
 */
package ilIIu4e28lilu4e28

typealias AppInfo = bean.AppBean
