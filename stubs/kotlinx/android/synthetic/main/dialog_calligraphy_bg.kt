// Stand-in for the Kotlin synthetic view accessors of dialog_calligraphy_bg (the compiler plugin can't run here).
package kotlinx.android.synthetic.main.dialog_calligraphy_bg

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.zi.tie.dashi.R

val Dialog.recycler_color_bg: RecyclerView get() = requireViewById(R.id.recycler_color_bg)
