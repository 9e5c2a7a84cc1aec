/*
 * Builds a printable calligraphy practice sheet in an A4-shaped frame, pages the practice
 * characters through a grid adapter, and passes the chosen settings to an export screen. init
 * checks the font model from the intent, sizes the frame after layout, and registers two result
 * launchers. Text returned to the content launcher goes through applyContent; a successful export
 * result closes this screen. Three bottom-sheet dialogs are built once and reused; their listeners
 * change fontSize, intervalH, intervalV and columnCount, recompute cell size and rows from the
 * frame size, and push them into calligraphyAdapter. startExport copies this state into
 * exportModel only when the last clicked view was exportBtn.
 */
package com.zi.tie.dashi.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zi.tie.dashi.R
import com.zi.tie.dashi.adapter.CalligraphyAdapter
import com.zi.tie.dashi.adapter.ColorAdapter
import com.zi.tie.dashi.adapter.StyleImageAdapter
import com.zi.tie.dashi.base.BaseActivity
import com.zi.tie.dashi.data.CalligraphyData
import com.zi.tie.dashi.entity.ExportModel
import com.zi.tie.dashi.entity.MainMode
import com.zi.tie.dashi.view.TouchChangeListener
import kotlinx.android.synthetic.main.activity_calligraphy.*
import kotlinx.android.synthetic.main.dialog_calligraphy_bg.*
import kotlinx.android.synthetic.main.dialog_calligraphy_grid.*
import kotlinx.android.synthetic.main.dialog_calligraphy_text.*
import lib.common.ui.util.DensityUtils

class CalligraphyActivity : BaseActivity() {

    private lateinit var contentLauncher: ActivityResultLauncher<Intent>
    private lateinit var exportLauncher: ActivityResultLauncher<Intent>

    /**
     * Assigned only inside the runnable posted by setupCalligraphyView, so it is uninitialized
     * until the frame's first layout pass; any click, result or slider that reads it earlier
     * throws.
     */
    private lateinit var calligraphyAdapter: CalligraphyAdapter
    /**
     * Set only after init has checked the intent extra; its path is used both for the preview
     * typeface and for the exported model.
     */
    private lateinit var fontModel: MainMode

    // 字体大小
    private var fontSize = 16

    // 每行个数（默认 10 个）
    private var columnCount = 10

    // 左右边距（默认 10dp）
    private var intervalH = 10

    // 上下边距（默认 10dp）
    private var intervalV = 10

    // 字帖内容
    private var content = ""

    // 导出模型
    private val exportModel = ExportModel()

    private var textDialog: BottomSheetDialog? = null
    private var gridDialog: BottomSheetDialog? = null
    private var bgDialog: BottomSheetDialog? = null
    /**
     * The last view passed to onBtnClick; startExport compares it with exportBtn to decide whether
     * to export.
     */
    private var clickedView: View? = null

    override fun getLayoutId(): Int = R.layout.activity_calligraphy

    override fun init() {
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        val model = intent.getSerializableExtra("model")
        // `model !is MainMode` also covers null; the screen finishes before any layout or launcher
        // registration happens.
        if (model !is MainMode) {
            Toast.makeText(this, "字体出错了！", Toast.LENGTH_SHORT).show()
            finish(); return
        }
        fontModel = model
        topbar.setTitle(fontModel.title)
        setupCalligraphyView()
        showBanner(bannerView)

        // Results are applied only on RESULT_OK with a non-empty "content" extra, so a cancelled
        // or empty edit leaves the current sheet unchanged.
        contentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == RESULT_OK) {
                val contentStr = res.data?.getStringExtra("content")

                if (!contentStr.isNullOrEmpty()) {
                    applyContent(contentStr)
                }
            }
        }

        exportLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == RESULT_OK) {
                finish()
            }
        }
    }

    private fun setupCalligraphyView() {
        // Posting defers sizing until the frame has been measured, so width and height are real
        // values rather than zero.
        fl_calligraphy.post {
            val layoutParams = fl_calligraphy.layoutParams
            // A4纸比例
            var height: Int = (fl_calligraphy.width / 210f * 297).toInt()
            var width: Int = (fl_calligraphy.height / 297f * 210).toInt()
            // Keeps whichever A4 fit lies inside the frame. For example, 1080×1920: height
            // 1080/210*297 = 1527 fits, so the frame becomes 1080×1527. For 1080×1200: 1527 is too
            // tall, so width becomes 1200/297*210 = 848 and the frame is 848×1200.
            if (height > fl_calligraphy.height) {
                layoutParams.width = width
                height = fl_calligraphy.height
            } else {
                layoutParams.height = height
                width = fl_calligraphy.width
            }
            fl_calligraphy.layoutParams = layoutParams
            // Cell size comes from the fitted width and the row count from the fitted height, so
            // the grid fills the A4 area and not the original frame.
            val cellSize = calcCellSize(width)
            val rowCount = calcRowCount(height, cellSize)

            calligraphyAdapter = CalligraphyAdapter(
                Typeface.createFromAsset(assets, fontModel.path), cellSize, columnCount, rowCount
            )
            recycler_calligraphy.layoutManager = GridLayoutManager(this, columnCount)
            recycler_calligraphy.adapter = calligraphyAdapter
            (recycler_calligraphy.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Both margins are subtracted before dividing, and integer division drops any leftover pixels.
     * For example, if dp2px gives 60 for the 20dp margin, (1080 − 60) / 10 = 102 px per cell. With
     * a height of 1527, (1527 − 60) / 102 gives 14 rows.
     */
    private fun calcCellSize(value: Int) = (value - DensityUtils.dp2px(this, intervalH * 2)) / columnCount
    private fun calcRowCount(value: Int, cellSize: Int) = (value - DensityUtils.dp2px(this, intervalV * 2)) / cellSize

    /**
     * 根据字体大小和左右边距，计算每行个数
     */
    private fun computeColumnCount() {
        // Starts again from 10 on every call, so the result depends only on the current fontSize
        // and intervalH. With the slider's range of 16..50, sizes up to 20 keep 10 columns, 21–30
        // give 8, 31–40 give 6 and 41–50 give 4.
        columnCount = 10
        if (fontSize > 20) {
            columnCount = when (fontSize) {

                in 21..30 -> 8

                in 31..40 -> 6

                in 41..50 -> 4

                else -> 10
            }
        }

        // The slider keeps intervalH between 10 and 50, so one or two columns are removed. For
        // example, fontSize 35 with intervalH 40 gives 6 − 2 = 4. The defaults of 16 and 10 give
        // 9, whereas the first layout uses the field's initial 10.
        columnCount -= when {

            intervalH <= 30 -> 1

            intervalH <= 50 -> 2

            else -> 0
        }
    }

    @SuppressLint("SetTextI18n")
    fun onBtnClick(v: View) {
        // Recorded before dispatching so startExport can later tell which button led to it.
        clickedView = v
        when (v) {
            // The page buttons turn the adapter's page, then read hasPrevPage, hasNextPage, currentPage
            // and pageCount from it to refresh their enabled state and the "current/total" label.
            tv_pre_page -> {
                calligraphyAdapter.prePage()
                tv_pre_page.isEnabled = calligraphyAdapter.hasPrevPage
                tv_next_page.isEnabled = true

                tv_page.text = "${calligraphyAdapter.currentPage}/${calligraphyAdapter.pageCount}"
            }

            tv_next_page -> {
                calligraphyAdapter.nextPage()
                tv_pre_page.isEnabled = true
                tv_next_page.isEnabled = calligraphyAdapter.hasNextPage
                tv_page.text = "${calligraphyAdapter.currentPage}/${calligraphyAdapter.pageCount}"
            }

            textBtn -> showTextDialog()

            gridBtn -> showGridDialog()

            bgBtn -> showBgDialog()

            inputBtn -> contentLauncher.launch(Intent(this, PoetryActivity::class.java))

            // The existing raw content is sent along. Both input paths share contentLauncher, so
            // their results both go through applyContent.
            contentBtn -> {
                val contentIntent = Intent(this, ContentActivity::class.java)
                contentIntent.putExtra("content", content)

                contentLauncher.launch(contentIntent)
            }

            else -> showInterstitialAd()
        }
    }

    /**
     * 显示背景对话框
     */
    private fun showBgDialog() {
        // Each dialog and its listeners are created on first open and then reused, so selections
        // persist across openings.
        if (bgDialog == null) {
            bgDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            bgDialog?.apply {
                // 设置布局
                setContentView(R.layout.dialog_calligraphy_bg)

                dismissWithAnimation = true

                // 背景颜色列表
                val bgAdapter = ColorAdapter(CalligraphyData.getColors())
                bgAdapter.setOnItemClickListener { _, _, position ->
                    bgAdapter.setSelectedPosition(position)
                    // The background colour goes straight into exportModel and the frame rather
                    // than the adapter, which is why startExport does not copy it.
                    exportModel.bgColor = bgAdapter.getItem(position)
                    this@CalligraphyActivity.fl_calligraphy.setBackgroundColor(exportModel.bgColor)
                }

                recycler_color_bg.layoutManager = LinearLayoutManager(this@CalligraphyActivity, LinearLayoutManager.HORIZONTAL, false)
                recycler_color_bg.adapter = bgAdapter
                (recycler_color_bg.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
        bgDialog?.show()
    }

    /**
     * 显示网格对话框
     */
    private fun showGridDialog() {
        if (gridDialog == null) {
            gridDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            gridDialog?.apply {
                // 设置布局
                setContentView(R.layout.dialog_calligraphy_grid)

                dismissWithAnimation = true

                // 网格颜色列表
                val gridAdapter = ColorAdapter(CalligraphyData.getColors(), 2)
                gridAdapter.setOnItemClickListener { _, _, position ->
                    gridAdapter.setSelectedPosition(position)
                    calligraphyAdapter.gridColor = gridAdapter.getItem(position)
                }

                recycler_color_grid.layoutManager = LinearLayoutManager(this@CalligraphyActivity, LinearLayoutManager.HORIZONTAL, false)
                recycler_color_grid.adapter = gridAdapter
                (recycler_color_grid.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

                // 网格样式列表
                val gridImageAdapter = StyleImageAdapter(CalligraphyData.getGridImages())
                gridImageAdapter.setOnItemClickListener { _, _, position ->
                    gridImageAdapter.setSelectedPosition(position)
                    // Positions 1–5 map to ic_calligraphy02–06; position 0 and any other position
                    // fall back to ic_calligraphy01.
                    calligraphyAdapter.setGridImage(
                        when (position) {

                            1 -> R.mipmap.ic_calligraphy02

                            2 -> R.mipmap.ic_calligraphy03

                            3 -> R.mipmap.ic_calligraphy04

                            4 -> R.mipmap.ic_calligraphy05

                            5 -> R.mipmap.ic_calligraphy06

                            else -> R.mipmap.ic_calligraphy01
                        }
                    )
                }

                recycler_grid.layoutManager = GridLayoutManager(this@CalligraphyActivity, 4)
                recycler_grid.adapter = gridImageAdapter
                (recycler_grid.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
        gridDialog?.show()
    }

    /**
     * 显示文字对话框
     */
    private fun showTextDialog() {
        if (textDialog == null) {
            textDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            textDialog?.apply {
                // 设置布局
                setContentView(R.layout.dialog_calligraphy_text)

                dismissWithAnimation = true

                // 字体颜色列表
                val textAdapter = ColorAdapter(CalligraphyData.getColors(), 1)
                textAdapter.setOnItemClickListener { _, _, position ->
                    textAdapter.setSelectedPosition(position)
                    calligraphyAdapter.textColor = textAdapter.getItem(position)
                }

                recycler_color_text.layoutManager = LinearLayoutManager(this@CalligraphyActivity, LinearLayoutManager.HORIZONTAL, false)
                recycler_color_text.adapter = textAdapter
                (recycler_color_text.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

                // 字体样式监听
                rgTypeface.setOnCheckedChangeListener { _, checkedId ->
                    calligraphyAdapter.typefaceStyle = when (checkedId) {

                        R.id.rb_text1 -> Typeface.NORMAL

                        R.id.rb_text2 -> Typeface.BOLD

                        R.id.rb_text3 -> Typeface.ITALIC

                        R.id.rb_text4 -> Typeface.BOLD_ITALIC

                        else -> return@setOnCheckedChangeListener
                    }
                }

                // 大小监听
                sb_size.max = 34
                sb_size.setOnSeekBarChangeListener(object : TouchChangeListener() {
                    @SuppressLint("SetTextI18n") override fun onProgressChanged(progress: Int) {
                        fontSize = progress + 16
                        // columnCount must be recomputed before calcCellSize, because the cell
                        // size divides by it. The span count is changed before the adapter update
                        // so the grid and the data agree on row width.
                        computeColumnCount()
                        // The frame's current width and height are already the A4-fitted sizes set
                        // in setupCalligraphyView.
                        val cellSize = calcCellSize(this@CalligraphyActivity.fl_calligraphy.width)
                        val row = calcRowCount(this@CalligraphyActivity.fl_calligraphy.height, cellSize)
                        val layoutManager = this@CalligraphyActivity.recycler_calligraphy.layoutManager as GridLayoutManager
                        layoutManager.spanCount = columnCount
                        calligraphyAdapter.updateLayout(fontSize, cellSize, columnCount, row)
                        updatePageLabel()
                    }
                })

                // 左右间距监听
                sb_lr.max = 40
                // Progress 0..40 plus 10 gives a horizontal margin of 10..50dp, which feeds both
                // columnCount and the cell size.
                sb_lr.setOnSeekBarChangeListener(object : TouchChangeListener() {
                    override fun onProgressChanged(progress: Int) {
                        intervalH = progress + 10
                        computeColumnCount()
                        val cellSize = calcCellSize(this@CalligraphyActivity.fl_calligraphy.width)
                        val row = calcRowCount(this@CalligraphyActivity.fl_calligraphy.height, cellSize)
                        val layoutManager = this@CalligraphyActivity.recycler_calligraphy.layoutManager as GridLayoutManager
                        layoutManager.spanCount = columnCount
                        calligraphyAdapter.updateHorizontal(cellSize, columnCount, row)
                        updatePageLabel()
                    }
                })

                // 上下间距监听
                sb_tb.max = 40
                sb_tb.setOnSeekBarChangeListener(object : TouchChangeListener() {
                    // Only the row count depends on intervalV, so columns and span count stay as
                    // they are. The cell size is recomputed here from the current intervalH and
                    // columnCount.
                    override fun onProgressChanged(progress: Int) {
                        intervalV = progress + 10
                        val row = calcRowCount(
                            this@CalligraphyActivity.fl_calligraphy.height,
                            calcCellSize(this@CalligraphyActivity.fl_calligraphy.width)
                        )
                        calligraphyAdapter.updateVertical(columnCount, row)
                        updatePageLabel()
                    }
                })
            }
        }

        textDialog?.show()
    }

    /**
     * 处理字帖内容
     */
    private fun applyContent(contentStr: String) {
        // The raw text, with line breaks, is kept for ContentActivity. The adapter gets it with
        // newlines removed and outer whitespace trimmed, so "春眠\n不觉晓 " becomes "春眠不觉晓".
        content = contentStr
        val chars = content.replace("\n", "").trim()
        calligraphyAdapter.setChars(chars)
        updatePageLabel()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePageLabel() {
        // "Previous" is always disabled here. "Next" is enabled only while currentPage <
        // pageCount: "1/3" enables it, "3/3" disables it, and a pageCount of 0 disables both.
        tv_page.text = "${calligraphyAdapter.currentPage}/${calligraphyAdapter.pageCount}"

        tv_pre_page.isEnabled = false

        tv_next_page.isEnabled = calligraphyAdapter.pageCount > 0 && calligraphyAdapter.currentPage < calligraphyAdapter.pageCount
    }

    override fun startExport() {
        // The parent's export step always runs first; the model is filled and the export screen
        // launched only if the last click was exportBtn.
        super.startExport()

        if (clickedView == exportBtn) {
            // Apart from the margins and content, the values are read back from the adapter, so
            // the export matches what the preview shows. bgColor was already set by the background
            // dialog.
            exportModel.content = content
            exportModel.typefacePath = fontModel.path
            exportModel.textColor = calligraphyAdapter.textColor
            exportModel.typefaceStyle = calligraphyAdapter.typefaceStyle
            exportModel.textSize = calligraphyAdapter.textSize
            exportModel.intervalH = intervalH
            exportModel.intervalV = intervalV
            exportModel.gridColor = calligraphyAdapter.gridColor
            exportModel.grid = calligraphyAdapter.grid
            exportModel.column = calligraphyAdapter.column
            exportModel.row = calligraphyAdapter.row

            val intent = Intent(this, ExportActivity::class.java)
            intent.putExtra("ExportModel", exportModel)
            // exportLauncher closes this screen when the export screen returns RESULT_OK.
            exportLauncher.launch(intent)
        }
    }
}
