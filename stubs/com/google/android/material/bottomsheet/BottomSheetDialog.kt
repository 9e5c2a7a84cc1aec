// Stand-in for Material's BottomSheetDialog (not served here): a dialog at the bottom of the screen.
package com.google.android.material.bottomsheet

import android.app.Dialog
import android.content.Context
import android.view.Gravity

class BottomSheetDialog(context: Context, theme: Int) : Dialog(context, theme) {

    var dismissWithAnimation = false

    init { window?.setGravity(Gravity.BOTTOM) }
}
