/*
 * This input field runs EmojiParser.insertEmojis over its whole editable text on every text
 * change.
 */
package com.obrato.widget.emoji

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.emoji.EmojiParser

/**
 * 自定义的输入框，文字变化时自动转换成表情
 */
class EmojiEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

  override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
    EmojiParser.insertEmojis(context, this.text!!)
  }
}
