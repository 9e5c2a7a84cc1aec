/*
 * Edits the sheet text: the editor opens with the "content" extra, confirm returns the edited text
 * under the same key with RESULT_OK, and back finishes without setting a result.
 */
package com.zi.tie.dashi.activity

import android.content.Intent
import com.zi.tie.dashi.R
import com.zi.tie.dashi.base.BaseActivity
import kotlinx.android.synthetic.main.activity_content.*

class ContentActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_content

    override fun init() {
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("内容")
        et_content.setText(intent.getStringExtra("content"))
        confirmBtn.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("content", et_content.text.toString()))
            finish()
        }
    }
}
