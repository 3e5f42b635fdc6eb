/*
 * Lets code in this package refer to app.ui.topinset.ThemeConfig as ConfigHolder.
 */
package topinset

typealias ConfigHolder = app.ui.topinset.ThemeConfig
