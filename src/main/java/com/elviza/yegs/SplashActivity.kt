/*
 * Splash screen whose ad hand-off opens MainActivity.
 */
package com.elviza.yegs

import com.galtefen.basemoudle.base.BaseSplashActivity

/**
 * 启动页：广告结束后进入主页
 */
class SplashActivity : BaseSplashActivity()
{
    override fun getNextActivity() = MainActivity::class.java
}
