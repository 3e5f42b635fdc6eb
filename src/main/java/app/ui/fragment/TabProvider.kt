/*
 * Only a tag is required, so any tab type can be matched by a string.
 */
package app.ui.fragment

/**
 * A tab of the TabBar, known by its tag.
 */
interface TabProvider {
    val tag: String
}
