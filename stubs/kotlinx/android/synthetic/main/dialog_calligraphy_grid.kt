// Stand-in for Kotlin's synthetic view accessors of this layout.
package kotlinx.android.synthetic.main.dialog_calligraphy_grid

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.zi.tie.dashi.R

val Dialog.recycler_color_grid: RecyclerView get() = requireViewById(R.id.recycler_color_grid)
val Dialog.recycler_grid: RecyclerView get() = requireViewById(R.id.recycler_grid)
