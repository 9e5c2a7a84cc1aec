/*
 * Lists poems from the poetry string array. Tapping one returns that entry as "content" with
 * RESULT_OK, the same key ContentActivity returns, and closes the screen.
 */
package com.zi.tie.dashi.activity

import android.content.Intent
import com.zi.tie.dashi.R
import com.zi.tie.dashi.base.BaseActivity
import kotlinx.android.synthetic.main.activity_poetry.*

class PoetryActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_poetry

    override fun init() {
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("诗词")
        // 选中的诗词作为字帖内容返回
        list_poetry.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra("content", resources.getStringArray(R.array.poetry)[position]))
            finish()
        }
    }
}
