/*
 * Test support: starts the backend stand-in (stubs/backend) once per JVM on a free loopback port and
 * points the app's settings at it; waitUntil runs the main looper until a condition holds.
 */
package com.galraro.cobwebx

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.galraro.cobwebx.helper.download.DownloadLifecycleService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object TestBackend {
    val port: Int by lazy {
        val port = BackendServer.start(0)
        System.setProperty("cobwebx.baseUrl", "http://127.0.0.1:$port/")
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port.toString()) // the country lookup host goes to the stand-in
        port
    }

    /** Starts the stand-in, and hands DownloadFg's bindService the real download service (Robolectric binds none). */
    fun start(): Int {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, DownloadLifecycleService::class.java)
        val service = Robolectric.buildService(DownloadLifecycleService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(intent.component, service.onBind(intent))
        return port
    }

    /** Idles the main looper (and gives background threads time) until [condition] is true. */
    fun waitUntil(timeoutMs: Long = 20000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }
}
