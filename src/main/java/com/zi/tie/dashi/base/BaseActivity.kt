/*
 * Base for the screens. onCreate sets the layout from getLayoutId before calling init, so init can
 * look up views. The interstitial's close callback calls startExport, which does nothing unless it
 * is overridden.
 */
package com.zi.tie.dashi.base

import ad.AdService
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity

abstract class BaseActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        init()
    }

    abstract fun getLayoutId(): Int

    abstract fun init()

    fun showBanner(container: ViewGroup) = AdService.showBanner(container)

    // 插屏广告关闭后开始导出
    fun showInterstitialAd() = AdService.showInterstitial { startExport() }

    open fun startExport() {}
}
