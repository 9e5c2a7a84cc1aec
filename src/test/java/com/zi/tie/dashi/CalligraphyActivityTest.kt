/*
 * Robolectric tests drive CalligraphyActivity end to end. open starts it with a font MainMode and
 * idles the main looper. The extension properties read the grid back from the RecyclerView stub's
 * rows. through runs the screen that a button starts and feeds that screen's result back to the
 * sheet. The tests check the title, paging, dialog settings and exported pages.
 */
package com.zi.tie.dashi

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.*
import android.graphics.drawable.*
import android.os.*
import android.view.*
import android.widget.*
import com.zi.tie.dashi.activity.*
import com.zi.tie.dashi.entity.MainMode
import kotlinx.android.synthetic.main.activity_calligraphy.*
import kotlinx.android.synthetic.main.activity_calligraphy.topbar
import kotlinx.android.synthetic.main.activity_content.*
import kotlinx.android.synthetic.main.activity_export.*
import kotlinx.android.synthetic.main.activity_poetry.*
import kotlinx.android.synthetic.main.dialog_calligraphy_bg.*
import kotlinx.android.synthetic.main.dialog_calligraphy_grid.*
import kotlinx.android.synthetic.main.dialog_calligraphy_text.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.util.ReflectionHelpers
import java.io.Serializable

@RunWith(RobolectricTestRunner::class)
class CalligraphyActivityTest {

    /**
     * Defaults to a real font, and passing any other Serializable lets a test reach the bad-model
     * path.
     */
    private fun open(model: Serializable = MainMode("楷书", "gkai00mp.ttf")): CalligraphyActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CalligraphyActivity::class.java).putExtra("model", model)
        // setup drives the activity through create, start and resume, and idle then runs whatever
        // was posted to the main looper meanwhile.
        return Robolectric.buildActivity(CalligraphyActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // a RecyclerView's items, row by row
    private fun ViewGroup.items() = (0 until childCount).flatMap { r -> (getChildAt(r) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } } }
    private val CalligraphyActivity.cells get() = recycler_calligraphy.items().map { it as TextView }
    private val CalligraphyActivity.chars get() = cells.joinToString("") { it.text }
    /**
     * The column count comes from the first row, which the RecyclerView stub fills with spanCount
     * cells.
     */
    private val CalligraphyActivity.columns get() = (recycler_calligraphy.getChildAt(0) as ViewGroup).childCount
    /**
     * Index 1 is used because the topbar stub inserts the back button at index 0, ahead of the
     * title.
     */
    private val Activity.barTitle get() = (topbar.getChildAt(1) as TextView).text

    // the start (README)
    @Test
    fun start() = with(open()) { println("$barTitle  页 ${tv_page.text}  格子 $columns x ${recycler_calligraphy.childCount}") }

    // opens the screen behind btn, lets it act and hands its result back to the sheet
    private fun <T : Activity> CalligraphyActivity.through(btn: View, screen: Class<T>, act: T.() -> Unit) {
        btn.performClick()
        // The started intent is taken from the shadow's queue. receiveResult delivers the code and
        // intent as onActivityResult does, and the ComponentActivity stub then hands them to the
        // registered callback.
        val started = shadowOf(this).nextStartedActivityForResult.intent
        val s = Robolectric.buildActivity(screen, started).setup().get().apply(act)
        shadowOf(this).receiveResult(started, shadowOf(s).resultCode, shadowOf(s).resultIntent)
        idle()
    }

    private fun CalligraphyActivity.write(text: String) =
        through(contentBtn, ContentActivity::class.java) { et_content.setText(text); confirmBtn.performClick() }

    @Test
    fun opensSheetInFont() = with(open()) {
        assertEquals("楷书", barTitle)
        // The frame is A4-shaped: its width is its height × 210 / 297 in whole pixels.
        assertEquals(fl_calligraphy.height * 210 / 297, fl_calligraphy.layoutParams.width) // A4 within the frame
        assertEquals(10 * recycler_calligraphy.childCount, cells.size)
        assertEquals("", chars)
        assertEquals("gkai00mp.ttf", shadowOf(cells[0].typeface).fontDescription.familyName)
        // The ad stub adds one placeholder view to the banner container.
        assertEquals(1, bannerView.childCount)
        // Child 0 of the topbar is the back button that the stub adds.
        topbar.getChildAt(0).performClick()
        assertTrue(isFinishing)
    }

    @Test
    fun wrongModelToastsAndCloses() {
        // A String is Serializable but is not a MainMode, so the sheet is expected to toast and
        // finish.
        assertTrue(open("楷书").isFinishing)
        assertEquals("字体出错了！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pickedPoemFillsSheet() = with(open()) {
        through(inputBtn, PoetryActivity::class.java) { list_poetry.performItemClick(null, 0, 0) }
        assertTrue(chars.startsWith("春眠不觉晓处处闻啼鸟"))
        assertEquals("1/1", tv_page.text)
    }

    @Test
    fun editedContentComesBackAndEmptyOrCancelledLeavesSheet() = with(open()) {
        write("永字\n八法 ")
        assertEquals("永字八法", chars)
        // The editor reopens with the raw text, newline and trailing space included, while the
        // sheet shows it flattened. Finishing without confirming leaves the sheet as it was.
        through(contentBtn, ContentActivity::class.java) { assertEquals("永字\n八法 ", et_content.text.toString()); finish() }
        write("")
        assertEquals("永字八法", chars)
    }

    @Test
    fun pageButtonsMoveThroughPages() = with(open()) {
        write("一".repeat(cells.size))
        assertEquals("1/1", tv_page.text)
        assertFalse(tv_next_page.isEnabled)
        // With N cells, 2N + 1 characters give three pages, and the last page holds only 二.
        write("一".repeat(2 * cells.size) + "二")
        tv_next_page.performClick()
        assertEquals("2/3", tv_page.text)
        assertTrue(tv_pre_page.isEnabled)
        tv_next_page.performClick()
        assertEquals("3/3", tv_page.text)
        assertEquals("二", chars)
        assertFalse(tv_next_page.isEnabled)
        tv_pre_page.performClick()
        assertEquals("2/3", tv_page.text)
        assertTrue(tv_next_page.isEnabled)
    }

    private fun slide(bar: SeekBar, progress: Int) = shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, progress, true)

    @Test
    fun textDialogSetsColourStyleSizeAndMargins() = with(open()) {
        write("永")
        textBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.recycler_color_text.items()[3].performClick()
        dialog.rgTypeface.check(R.id.rb_text4)
        assertEquals(Color.BLUE, cells[0].currentTextColor)
        assertEquals(Typeface.BOLD_ITALIC, cells[0].typeface.style)
        slide(dialog.sb_size, 20) // 36sp: 6 columns, one less for 10dp margins
        assertEquals(5, columns)
        assertEquals(36f, cells[0].textSize)
        slide(dialog.sb_lr, 30) // 40dp margins: two less
        assertEquals(4, columns)
        val rows = recycler_calligraphy.childCount
        slide(dialog.sb_tb, 40)
        // Wider top and bottom margins are expected to remove rows but keep the page text.
        assertTrue(recycler_calligraphy.childCount < rows)
        assertEquals("永", chars)
    }

    @Test
    fun gridDialogSetsGridColourAndStyle() = with(open()) {
        gridBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.recycler_color_grid.items()[4].performClick()
        dialog.recycler_grid.items()[3].performClick()
        val grid = cells[0].background as BitmapDrawable
        assertEquals(R.mipmap.ic_calligraphy04, shadowOf(grid.bitmap).createdFromResId)
        // BitmapDrawable keeps its tint in the mTint field of its constant state, which is read
        // here by reflection.
        assertEquals(Color.GREEN, ReflectionHelpers.getField<ColorStateList>(grid.constantState, "mTint").defaultColor)
    }

    // what the export screen drew on its first page
    private fun ExportActivity.page() = shadowOf((iv_export.drawable as BitmapDrawable).bitmap).description

    @Test
    fun bgDialogColoursFrameAndExport() = with(open()) {
        bgBtn.performClick()
        ShadowDialog.getLatestDialog().recycler_color_bg.items()[3].performClick()
        assertEquals(Color.BLUE, (fl_calligraphy.background as ColorDrawable).color)
        // ShadowBitmap records canvas calls as text, so the drawColor with blue shows up in the
        // page description.
        through(exportBtn, ExportActivity::class.java) { assertTrue(page().contains("draw color ${Color.BLUE}")) }
    }

    @Test
    fun exportSavesEveryPageAndClosesSheet() = with(open()) {
        write("永".repeat(cells.size) + "和")
        through(exportBtn, ExportActivity::class.java) {
            // Each cell draws the grid drawable once, so splitting the description on its name
            // gives one more piece than there are cells. Page 0 is full even with N + 1
            // characters.
            assertEquals(cells.size, page().split("ic_calligraphy01").size - 1)
            saveBtn.performClick()
        }
        // N + 1 characters make two pages, so exactly two PNGs are expected in the pictures
        // folder.
        assertEquals(2, getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.list()!!.size)
        assertTrue(isFinishing)
    }
}
