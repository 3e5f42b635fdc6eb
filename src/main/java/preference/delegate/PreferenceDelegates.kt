package preference.delegate

/**
 * 创建偏好设置的属性委托
 * @param key String
 * @param initValue T
 * @return PreferenceProperty<T>
 */
fun <T> preference(key: String, initValue: T): PreferenceProperty<T> {
    return PreferenceProperty(key, initValue)
}
