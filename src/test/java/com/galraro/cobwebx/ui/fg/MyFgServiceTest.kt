/*
 * Customer service from Mine: the 联系客服 row sends WeChat's customer-service chat request.
 */
package com.galraro.cobwebx.ui.fg

import androidx.recyclerview.widget.RecyclerView
import com.galraro.cobwebx.R
import com.galraro.cobwebx.TestBackend
import com.galraro.cobwebx.base.C
import com.galraro.cobwebx.ui.ac.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Starts MainActivity against TestBackend, switches the bottom navigation to the Mine tab and taps
 * the third row of rvMy. The request is then looked for in the WeChat SDK's log lines, not in any
 * started screen.
 */
@RunWith(RobolectricTestRunner::class)
class MyFgServiceTest {

    @Test
    fun contactRowSendsCustomerServiceRequest() {
        TestBackend.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_mine
        // Polls because rvMy may not be found or laid out right after the tab switch; either null
        // keeps the wait going.
        TestBackend.waitUntil { main.findViewById<RecyclerView>(R.id.rvMy)?.findViewHolderForAdapterPosition(2) != null }
        // Clears earlier log lines so that the check below sees only what the tap logged.
        ShadowLog.clear()
        main.findViewById<RecyclerView>(R.id.rvMy).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(ShadowLog.getLogsForTag("WXOpenSDK").any { "customer service" in it.msg && C.wxKFLink in it.msg })
    }
}
