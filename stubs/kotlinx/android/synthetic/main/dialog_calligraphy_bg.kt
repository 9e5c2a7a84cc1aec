// Stand-in for Kotlin's synthetic view accessors of this layout.
package kotlinx.android.synthetic.main.dialog_calligraphy_bg

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.zi.tie.dashi.R

val Dialog.recycler_color_bg: RecyclerView get() = requireViewById(R.id.recycler_color_bg)
