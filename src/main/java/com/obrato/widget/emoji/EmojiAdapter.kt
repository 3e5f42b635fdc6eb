/*
 * Shows each string of the list in a new EmojiTextView. Taps send that view's current text to
 * emojiSelectListener, and do nothing while it is null.
 */
package com.obrato.widget.emoji

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.emoji.EmojiViewHolder

class EmojiAdapter(val emojis: List<String>) : RecyclerView.Adapter<EmojiViewHolder>() {

  var emojiSelectListener: EmojiPanel.OnEmojiSelectListener? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
    val emojiView = EmojiTextView(parent.context)
    emojiView.setOnClickListener {
      // The text is read at click time, so a recycled holder reports what it shows now.
      emojiSelectListener?.onEmojiSelected(emojiView.text.toString())
    }
    return EmojiViewHolder(emojiView)
  }

  override fun getItemCount() = emojis.size

  override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
    holder.setText(emojis[position])
  }
}
