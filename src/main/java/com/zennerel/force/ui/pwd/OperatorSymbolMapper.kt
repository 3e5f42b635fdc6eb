/*
 * Regex replace transform that turns a matched full-width plus or minus into ASCII and leaves
 * other matches unchanged.
 */
package com.zennerel.force.ui.pwd

import kotlin.text.MatchResult

/**
 * 运算符显示符号转标准字符
 */
internal object OperatorSymbolMapper : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        return when (match.value) {
            "＋" -> "+"
            "－" -> "-"
            else -> match.value
        }
    }
}
