/*
 * Inflates the calculator layout's generated binding with a plain Application context and checks
 * that acBtn and multiplyBtn carry the ids R declares, so the binding and the resource ids agree.
 */
package com.zennerel.force

import android.app.Application
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.zennerel.force.databinding.ActivityCalculatorBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingPipelineTest {

    @Test
    fun calculatorLayoutInflatesWithItsPinnedIds() {
        val context = RuntimeEnvironment.getApplication()
        val binding = ActivityCalculatorBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.acBtn, binding.acBtn.id)
        assertEquals(R.id.multiplyBtn, binding.multiplyBtn.id)
    }
}
