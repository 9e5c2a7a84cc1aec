// Stand-in for Material's BottomSheetDialog (not served here): a plain dialog.
package com.google.android.material.bottomsheet

import android.app.Dialog
import android.content.Context

class BottomSheetDialog(context: Context, theme: Int) : Dialog(context, theme) {

    var dismissWithAnimation = false
}
