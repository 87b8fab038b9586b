package com.galraro.cobwebx

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZzResSmokeTest {
    @Test
    fun inflateAll() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Cobwebx)
        val inf = LayoutInflater.from(ctx)
        val fails = mutableListOf<String>()
        for (f in R.layout::class.java.fields) {
            try { inf.inflate(f.getInt(null), FrameLayout(ctx), false) } catch (e: Throwable) { fails += "layout ${f.name}: $e ${e.cause}" }
        }
        val dir = java.io.File("src/main/java/com/galraro/cobwebx/databinding")
        for (file in dir.listFiles()!!) {
            val c = Class.forName("com.galraro.cobwebx.databinding." + file.name.removeSuffix(".java"))
            try {
                c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inf, FrameLayout(ctx), false)
            } catch (e: Throwable) { fails += "binding ${c.simpleName}: ${e.cause ?: e}" }
        }
        println("SMOKE FAILS:\n" + fails.joinToString("\n"))
        assert(fails.isEmpty()) { fails.joinToString("\n") }
    }
}
