/*
 * This TextView copies non-blank text into a SpannableStringBuilder and runs
 * EmojiParser.insertEmojis on the copy before display.
 */
package com.obrato.widget.emoji

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.emoji.EmojiParser

/**
 * 自定义的TextView，设置文字时自动转换成表情
 */
class EmojiTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    // Null or blank text is set unchanged, without parsing.
    if (text.isNullOrBlank()) {
      super.setText(text, type)
      return
    }
    // Parsing a copy leaves the caller's CharSequence untouched.
    val ss = SpannableStringBuilder(text)
    EmojiParser.insertEmojis(context, ss)
    super.setText(ss, type)
  }
}
