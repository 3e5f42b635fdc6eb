/*
 * Extension helpers that set sibling-side constraints on ConstraintLayout layout params, plus
 * getters for the common size and id constants. Each helper only writes the named constraint
 * fields and leaves every other field unchanged. The params still have to be applied to the view,
 * for example through setLayoutParams or requestLayout, before the layout changes.
 */
package app.ui.dimen

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Each align helper pins the named sides to the same sides of target, which may be a view id or
 * the parent id.
 */
fun ConstraintLayout.LayoutParams.alignTopLeft(target: Int) {
    topToTop = target
    leftToLeft = target
}

fun ConstraintLayout.LayoutParams.alignLeftRight(target: Int) {
    leftToLeft = target
    rightToRight = target
}

/**
 * With a match-constraint width and height, this makes the view cover target exactly.
 */
fun ConstraintLayout.LayoutParams.alignAllSides(target: Int) {
    leftToLeft = target
    rightToRight = target
    topToTop = target
    bottomToBottom = target
}

fun ConstraintLayout.LayoutParams.alignTopBottom(target: Int) {
    topToTop = target
    bottomToBottom = target
}

fun ConstraintLayout.LayoutParams.alignBottomLeft(target: Int) {
    bottomToBottom = target
    leftToLeft = target
}

fun ConstraintLayout.LayoutParams.alignBottomRight(target: Int) {
    bottomToBottom = target
    rightToRight = target
}

fun ConstraintLayout.LayoutParams.alignTopRight(target: Int) {
    topToTop = target
    rightToRight = target
}

/**
 * Reset helpers do not clear constraints: they pin the named sides to the parent. For example,
 * resetLeftRight with a wrap-content width centers the view horizontally in the parent.
 */
fun ConstraintLayout.LayoutParams.resetLeftRight() {
    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
}

fun ConstraintLayout.LayoutParams.resetLeftTop() {
    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
}

fun ConstraintLayout.LayoutParams.resetLeftBottom() {
    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
}

fun ConstraintLayout.LayoutParams.resetRightTop() {
    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
    topToTop = ConstraintLayout.LayoutParams.PARENT_ID

}

fun ConstraintLayout.LayoutParams.resetRightBottom() {
    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

}

fun ConstraintLayout.LayoutParams.resetTopBottom() {
    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
}

fun ConstraintLayout.LayoutParams.resetAllConstraints() {
    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
}

/**
 * These getters return the raw constants. getUnset means no constraint, while getParent means
 * constrained to the parent.
 */
fun getWrapContent(): Int = ConstraintLayout.LayoutParams.WRAP_CONTENT

fun getMatchConstraint(): Int = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

fun getParent(): Int = ConstraintLayout.LayoutParams.PARENT_ID

fun getUnset(): Int = ConstraintLayout.LayoutParams.UNSET
