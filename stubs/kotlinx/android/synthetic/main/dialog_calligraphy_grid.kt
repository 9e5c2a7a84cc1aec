// Stand-in for the Kotlin synthetic view accessors of dialog_calligraphy_grid (the compiler plugin can't run here).
package kotlinx.android.synthetic.main.dialog_calligraphy_grid

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.zi.tie.dashi.R

val Dialog.recycler_color_grid: RecyclerView get() = requireViewById(R.id.recycler_color_grid)
val Dialog.recycler_grid: RecyclerView get() = requireViewById(R.id.recycler_grid)
