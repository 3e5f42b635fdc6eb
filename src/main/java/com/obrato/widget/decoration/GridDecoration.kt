/*
 * Sets the spacing between items of a RecyclerView grid that uses GridLayoutManager or
 * StaggeredGridLayoutManager. getItemOffsets gets the span count, the item's column, its span size
 * and whether it is in the last row from the helper methods. It then splits the horizontal gap
 * across the columns and puts the vertical gap below every row except the last. The helpers read
 * the layout manager or the child's params on each call, and with any other layout manager they
 * throw UnsupportedLayoutManagerException.
 */
package com.obrato.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import text.StringDecoder

class GridDecoration(val verticalSpacing: Int, val horizontalSpacing: Int) :
  RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    // 每个item分摊的水平间距=((span-1)*水平间距/span)
    // 最后一列：paddingRight=0
    // 其他：paddingRight=分摊间距-paddingLeft
    // 下方：paddingBottom=最后一排为零，其他=垂直间距
    val pos = parent.getChildAdapterPosition(view)
    val spanCount = getSpanCount(parent)
    val count: Int = parent.adapter!!.itemCount
    // 当前item的列位置
    val spanIndex = getSpanIndex(view)
    val isLastGroup = isLastSpanGroup(parent, pos, spanCount, count)
    // This is each item's share of the gaps in its row: with 3 spans and 30px spacing it is 30*2/3
    // = 20, and integer division drops any remainder.
    val spacePerItem = horizontalSpacing * (spanCount - 1) / spanCount
    // The left inset grows by (spacing - share) per column, giving 0, 10 and 20 in that example.
    // Because right = share - left, the two sides of each gap add up to 30 (20+10 and 10+20).
    val left = spanIndex % spanCount * (horizontalSpacing - spacePerItem)
    val isLastColumn = isLastColumn(view, parent)
    // The last column gets no right inset, which matters for wide items: a full-span item at index
    // 0 would otherwise keep 20 on its right.
    val right = if (isLastColumn) 0 else spacePerItem - left
    val bottom = if (isLastGroup) 0 else verticalSpacing
    // Kotlin's indexed set calls Rect.set(left, top, right, bottom). Top is always 0, so rows are
    // separated only by bottom insets.
    outRect[left, 0, right] = bottom
  }

  /**
   * 是否是最后一列
   */
  fun isLastColumn(child: View, parent: RecyclerView): Boolean {
    val spanCount = getSpanCount(parent)
    val spanIndex = getSpanIndex(child)
    val spanSize = getSpanSize(child, parent)
    // This is true when the item's last occupied column is the final one, for example index 1
    // spanning 2 of 3 columns.
    return spanIndex + spanSize == spanCount
  }

  /**
   * 当前item在第几列
   */
  fun getSpanIndex(child: View): Int {
    val param = child.layoutParams
    return if (param is GridLayoutManager.LayoutParams) {
      param.spanIndex
    } else if (param is StaggeredGridLayoutManager.LayoutParams) {
      param.spanIndex
    } else {
      throw UnsupportedLayoutManagerException(param?.javaClass)
    }
  }

  /**
   * item 跨 几列
   */
  fun getSpanSize(child: View, parent: RecyclerView): Int {
    val params = child.layoutParams as RecyclerView.LayoutParams
    val position = params.viewLayoutPosition
    val layoutManager = parent.layoutManager
    // GridLayoutManager sizes come from its spanSizeLookup at the layout position. A staggered
    // item covers all spans only when it is full-span, and 1 otherwise.
    return if (layoutManager is GridLayoutManager) {
      layoutManager.spanSizeLookup.getSpanSize(position)
    } else if (layoutManager is StaggeredGridLayoutManager) {
      val params = child.layoutParams as StaggeredGridLayoutManager.LayoutParams
      if (params.isFullSpan) {
        getSpanCount(parent)
      } else {
        1
      }
    } else {
      throw UnsupportedLayoutManagerException(layoutManager?.javaClass)
    }
  }

  /**
   * 是否是最后一行
   */
  fun isLastSpanGroup(
    parent: RecyclerView, pos: Int, spanCount: Int,
    childCount: Int
  ): Boolean {
    val layoutManager = parent.layoutManager
    if (layoutManager is GridLayoutManager) {
      val spanSizeLookup = layoutManager.spanSizeLookup
      val firstIndex = spanSizeLookup.getSpanGroupIndex(pos, spanCount)
      val lastIndex = spanSizeLookup.getSpanGroupIndex(childCount - 1, spanCount)
      // Having the same group index as the final item means being in the same row.
      return firstIndex == lastIndex
    } else if (layoutManager is StaggeredGridLayoutManager) {
      return if (layoutManager.orientation == OrientationHelper.VERTICAL) {
        // Rows are counted by position: with 8 items and 3 spans the last row starts at 7 - 7 % 3
        // = 6.
        pos >= childCount - 1 - (childCount - 1) % spanCount
      } else {
        (pos + 1) % spanCount == 0
      }
    }
    return false
  }

  /**
   * 获取span数量
   */
  fun getSpanCount(rv: RecyclerView): Int {
    val layoutManager = rv.layoutManager
    return if (layoutManager is GridLayoutManager) {
      layoutManager.spanCount
    } else if (layoutManager is StaggeredGridLayoutManager) {
      layoutManager.spanCount
    } else {
      throw UnsupportedLayoutManagerException(layoutManager?.javaClass)
    }
  }

  /**
   * The message starts with the offending class, or with null when there is none.
   */
  class UnsupportedLayoutManagerException(type: Class<*>?) :
    Exception("$type" + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
}
