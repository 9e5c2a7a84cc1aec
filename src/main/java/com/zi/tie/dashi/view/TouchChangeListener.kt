/*
 * Subclasses implement one method. Progress set from code arrives with fromUser false and is
 * dropped, and the touch start and stop callbacks do nothing.
 */
package com.zi.tie.dashi.view

import android.widget.SeekBar

// 只把用户拖动产生的进度交给 onProgressChanged(progress)
abstract class TouchChangeListener : SeekBar.OnSeekBarChangeListener {

    abstract fun onProgressChanged(progress: Int)

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) onProgressChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
