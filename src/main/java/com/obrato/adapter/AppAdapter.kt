package com.obrato.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import ui.binding.AdapterDsl

/**
 * A multi-type adapter built by [AdapterDsl.buildAdapter]; [adHelper] is the screen that built it.
 */
class AppAdapter(val adHelper: AdapterDsl) : BaseBinderAdapter()
