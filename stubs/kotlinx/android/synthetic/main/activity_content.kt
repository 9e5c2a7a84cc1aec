// Stand-in for Kotlin's synthetic view accessors of this layout.
package kotlinx.android.synthetic.main.activity_content

import android.app.Activity
import android.widget.*
import com.qmuiteam.qmui.widget.QMUITopBar
import com.zi.tie.dashi.R

val Activity.topbar: QMUITopBar get() = requireViewById(R.id.topbar)
val Activity.et_content: EditText get() = requireViewById(R.id.et_content)
val Activity.confirmBtn: Button get() = requireViewById(R.id.confirmBtn)
