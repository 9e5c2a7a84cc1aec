// Stand-in for AndroidX RecyclerView (not served here): all items, in rows of spanCount or in one row.
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class RecyclerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var layoutManager: LinearLayoutManager? = null
        set(value) { field = value; rebuild() }

    var adapter: Adapter<*>? = null
        set(value) { field = value; value?.recyclerView = this; rebuild() }

    val itemAnimator: SimpleItemAnimator? = SimpleItemAnimator()

    init { orientation = VERTICAL }

    /**
     * Every item gets a new view, bound at once, in rows of spanCount. RecyclerView instead
     * creates and binds only the views on screen, through its layout manager, and reuses holders.
     */
    private fun rebuild() {
        removeAllViews()
        val adapter = adapter ?: return
        val span = (layoutManager as? GridLayoutManager)?.spanCount ?: adapter.getItemCount()
        var row = this as LinearLayout
        for (position in 0 until adapter.getItemCount()) {
            if (position % span == 0) row = LinearLayout(context).also { addView(it) }
            row.addView(adapter.createItemView(this, position))
        }
    }

    abstract class ViewHolder(val itemView: View)

    abstract class Adapter<VH : ViewHolder> {
        internal var recyclerView: RecyclerView? = null

        abstract fun getItemCount(): Int
        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
        abstract fun onBindViewHolder(holder: VH, position: Int)

        fun notifyDataSetChanged() = recyclerView?.rebuild()

        internal fun createItemView(parent: ViewGroup, position: Int) =
            onCreateViewHolder(parent, 0).also { onBindViewHolder(it, position) }.itemView
    }
}

open class LinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) {
    companion object { const val HORIZONTAL = 0 }
}

class GridLayoutManager(context: Context, var spanCount: Int) : LinearLayoutManager(context, 1, false)

class SimpleItemAnimator {
    var supportsChangeAnimations = true
}
