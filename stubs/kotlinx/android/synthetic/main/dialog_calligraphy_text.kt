// Stand-in for Kotlin's synthetic view accessors of this layout.
package kotlinx.android.synthetic.main.dialog_calligraphy_text

import android.app.Dialog
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.zi.tie.dashi.R

/**
 * Uses requireViewById, which needs API 28 and throws on a missing id; Kotlin synthetics call
 * findViewById instead.
 */
val Dialog.recycler_color_text: RecyclerView get() = requireViewById(R.id.recycler_color_text)
val Dialog.rgTypeface: RadioGroup get() = requireViewById(R.id.rgTypeface)
val Dialog.sb_size: SeekBar get() = requireViewById(R.id.sb_size)
val Dialog.sb_lr: SeekBar get() = requireViewById(R.id.sb_lr)
val Dialog.sb_tb: SeekBar get() = requireViewById(R.id.sb_tb)
