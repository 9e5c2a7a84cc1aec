// Stand-in for AndroidX Activity's result API (not served here): results go to their callbacks.
package androidx.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

open class ComponentActivity : Activity() {

    private val callbacks = mutableListOf<(ActivityResult) -> Unit>()

    fun registerForActivityResult(contract: ActivityResultContracts.StartActivityForResult, callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> {
        // Request codes here are callback indexes, whereas AndroidX's result registry generates
        // its own.
        val requestCode = callbacks.size
        callbacks += callback
        return object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent) = startActivityForResult(input, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbacks.getOrNull(requestCode)?.invoke(ActivityResult(resultCode, data))
    }
}
