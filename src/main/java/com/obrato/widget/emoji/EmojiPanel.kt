/*
 * A RecyclerView preset as a 10-column grid of 105 emoji codes, each made of a decoded prefix, its
 * number and a closing bracket. The panel owns its EmojiAdapter, and setEmojiSelectListener hands
 * the listener to it.
 */
package com.obrato.widget.emoji

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import text.StringDecoder

/**
 * 自定义的表情Panel
 */
class EmojiPanel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

  /**
   * 默认的表情数据，编号 1 到 105
   */
  val emojis: List<String> = (1..105).map { StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + "]" }

  val emojiAdapter = EmojiAdapter(emojis)

  init {
    // 105 codes over 10 columns fill ten full rows plus five.
    layoutManager = GridLayoutManager(context, 10)
    adapter = emojiAdapter
  }

  fun setEmojiSelectListener(emojiSelectListener: OnEmojiSelectListener) {
    emojiAdapter.emojiSelectListener = emojiSelectListener
  }

  interface OnEmojiSelectListener {
    /**
     * 当用户点击了某个表情
     *
     * @param emoji 表情文字
     */
    fun onEmojiSelected(emoji: String)
  }
}
