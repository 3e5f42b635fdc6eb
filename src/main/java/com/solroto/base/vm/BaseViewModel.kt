package com.solroto.base.vm

import androidx.lifecycle.ViewModel

/**
 * The ViewModel the VM screens are typed on.
 */
open class BaseViewModel : ViewModel()
