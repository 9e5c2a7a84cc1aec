// Stand-in for the ad service (not rebuilt): the banner is a plain placeholder, the interstitial
// closes at once.
package ad

import android.view.ViewGroup
import android.widget.TextView

object AdService {
    fun showBanner(container: ViewGroup) = container.addView(TextView(container.context).apply { text = "广告" })

    fun showInterstitial(onClose: () -> Unit) = onClose()
}
