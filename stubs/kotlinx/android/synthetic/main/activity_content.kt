// Stand-in for the Kotlin synthetic view accessors of activity_content (the compiler plugin can't run here).
package kotlinx.android.synthetic.main.activity_content

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.qmuiteam.qmui.widget.QMUITopBar
import com.zi.tie.dashi.R

val Activity.topbar: QMUITopBar get() = requireViewById(R.id.topbar)
val Activity.et_content: EditText get() = requireViewById(R.id.et_content)
val Activity.confirmBtn: Button get() = requireViewById(R.id.confirmBtn)
