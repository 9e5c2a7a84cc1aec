// The start: does the host's part (Android's; Robolectric's here), opens the sheet for the shipped
// font and prints what it shows. Run it with: mvn -q test -Dtest=StartExample
package com.zi.tie.dashi

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.zi.tie.dashi.activity.CalligraphyActivity
import com.zi.tie.dashi.entity.MainMode
import kotlinx.android.synthetic.main.activity_calligraphy.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CalligraphyActivity::class.java)
            .putExtra("model", MainMode("楷书", "gkai00mp.ttf"))
        val sheet = Robolectric.buildActivity(CalligraphyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = sheet.recycler_calligraphy
        println("标题: ${(sheet.topbar.getChildAt(1) as TextView).text}")
        println("页: ${sheet.tv_page.text}  格子: ${(rows.getChildAt(0) as ViewGroup).childCount} x ${rows.childCount}")
    }
}
