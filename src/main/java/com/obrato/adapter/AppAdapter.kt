package com.obrato.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import ui.binding.AdapterDsl

/**
 * A multi-type adapter built by [AdapterDsl.buildAdapter]; [adHelper] is the screen that built it.
 */
class AppAdapter(val adHelper: AdapterDsl) : BaseBinderAdapter(), LoadMoreModule
