// Stand-in for the Kotlin synthetic view accessors of activity_poetry (the compiler plugin can't run here).
package kotlinx.android.synthetic.main.activity_poetry

import android.app.Activity
import android.widget.ListView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.zi.tie.dashi.R

val Activity.topbar: QMUITopBar get() = requireViewById(R.id.topbar)
val Activity.list_poetry: ListView get() = requireViewById(R.id.list_poetry)
