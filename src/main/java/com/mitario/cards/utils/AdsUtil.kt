/*
 * Chooses AdMob unit ids by how long ago the install time saved in prefs under "INSTALL_TIME_KEY"
 * was, and builds banner AdViews into a given LinearLayout. setAdsBanner sizes an anchored
 * adaptive banner and gets its id from getAdsId. It reports every lifecycle event through Logs,
 * tagged with a counter read from prefs under ADS_COUNT, and each load saves that counter plus
 * one. addPromoBanner adds a fixed-size banner to the ads_cont view only when
 * BuyUtil.hasAdsVisible allows it. Helpers produce an uppercase MD5 hex string and a
 * percent-encoded utm referrer.
 */
package com.mitario.cards.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mitario.cards.MyActivity
import com.mitario.cards.R
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class AdsUtil {
    companion object {

        /**
         * Prefs key for the banner load counter that setAdsBanner reads and then saves
         * incremented.
         */
        val ADS_COUNT = "ADS_COUNT"
        val ADS_OPENED = "ADS_OPENED"

        /**
         * Thresholds are checked from longest to shortest, so the first one passed wins. An
         * install older than MONTH_MS but newer than YEAR_MS returns the _m id. isBanner picks the
         * banner (_b_) or interstitial (_i_) variant.
         */
        fun getAdsId(context: Context, isBanner: Boolean): String {
            var retVal = context.getString(
                if (isBanner) R.string.admob_id_all else R.string.admob_inter_all
            )
            var installTime = Utils.loadFromPrefsLong(context, "INSTALL_TIME_KEY", 0L)
            // A stored 0 means no install time is known, so the default "all" id is kept. The
            // default is also kept when the install is newer than DAY_MS.
            if (installTime > 0) {
                if(installTime < System.currentTimeMillis() - Constants.YEAR_MS){
                    //год
                    Logs.logE("ads for year:")
                    return context.getString(
                        if (isBanner) R.string.admob_b_y else R.string.admob_i_y
                    )
                }
                if(installTime < System.currentTimeMillis() - Constants.MONTH_MS){
                    //месяц
                    Logs.logE("ads for month:")
                    return context.getString(
                        if (isBanner) R.string.admob_b_m else R.string.admob_i_m
                    )
                }
                if(installTime < System.currentTimeMillis() - Constants.WEEK_MS){
                    //неделя
                    Logs.logE("ads for week:")
                    return context.getString(
                        if (isBanner) R.string.admob_b_w else R.string.admob_i_w
                    )
                }
                if(installTime < System.currentTimeMillis() - Constants.DAY_MS){
                    //день
                    Logs.logE("ads for day:")
                    return context.getString(
                        if (isBanner) R.string.admob_b_z else R.string.admob_i_z
                    )
                }
                if(installTime < System.currentTimeMillis() - Constants.DAY_MS){
                    //день
                    Logs.logE("ads for day:")
                    return  context.getString(
                        if (isBanner) R.string.admob_b_z else R.string.admob_i_z
                    )
                }
            }
            return retVal
        }

        /**
         * The digest is read as a positive BigInteger so the hex has no sign. toString(16) drops
         * leading zeros, and padStart restores all 32 digits: a digest starting with byte 0x0A
         * yields "0A…" rather than "A…".
         */
        @Throws(NoSuchAlgorithmException::class)
        fun getMD5(deviceId: String): String {
            val bytes = MessageDigest
                .getInstance("MD5")
                .digest(deviceId.toByteArray())
            val bigInt = BigInteger(1, bytes)
            val hex = bigInt.toString(16)
            Logs.logMsg("Device MD5 test: " + hex.padStart(32, '0').uppercase())
            return hex.padStart(32, '0').uppercase()
        }

        /**
         * Unlike getAdsId, a missing install time defaults to now. A new or unrecorded install
         * gets the _bz zone, and only installs older than WEEK_MS get _bw.
         */
        fun getAdColonyAdsInt(context: MyActivity): String {
            val installTime = Utils.loadFromPrefsLong(context, "INSTALL_TIME_KEY", System.currentTimeMillis())
            return if (installTime < System.currentTimeMillis() - Constants.WEEK_MS) {
                context.resources.getString(R.string.adcollony_zone_id_bw)
            } else {
                context.resources.getString(R.string.adcollony_zone_id_bz)
            }
        }
        fun setAdsBanner(context: MyActivity, layoutAds: LinearLayout,pageName:String, layoutPopup: RelativeLayout?) {
            val display = context.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // The container width is 0 before layout has run, so the full screen width is used
            // instead.
            var adWidth = layoutAds.width.toFloat()
            if (adWidth == 0f) {
                adWidth = outMetrics.widthPixels.toFloat()
            }
            // The adaptive size API takes dp: 1080 px at density 2.625 gives 411 dp.
            val adWidth2 = (adWidth / density).toInt()
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth2)

            val adView = AdView(context)
            adView.adUnitId = getAdsId(context, true)
            adView.setAdSize(adSize)

            val adRequest = AdRequest.Builder()
            // Clearing first keeps a single AdView in the container when this method runs again
            // for the same layout.
            layoutAds.removeAllViews()
            layoutAds.addView(adView)
            val installDateValue = Utils.loadFromPrefsLong(context, "INSTALL_TIME_KEY", System.currentTimeMillis())
            val locale = context.resources.configuration.locale
            adView.adListener = object : AdListener() {
                // Read once when the listener is created, so every event reports the same count.
                // Events are labelled pageName plus count: "home" with count 3 gives "home3".
                var count = Utils.loadFromPrefsInt(context, ADS_COUNT, 0)
                override fun onAdClosed() {
                    Logs.pushClickedEvents(context, "Rclm", "onAdClosed", "$pageName$count", "$count")
                    super.onAdClosed()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logs.logMsg("failToLoadBnr count:$count")
                    Logs.pushClickedEvents(context, "Rclm", "onAdFailedToLoad", "$pageName$count", "$count")
                    super.onAdFailedToLoad(adError)
                }


                override fun onAdClicked() {
                    Logs.pushClickedEvents(context, "Rclm", "onAdClicked", "$pageName$count", "$count")

                    super.onAdClicked()
                }

                override fun onAdImpression() {
                    Logs.pushClickedEvents(context, "Rclm", "onAdImpression", "$pageName$count", "$count")

                    super.onAdImpression()
                }

                override fun onAdOpened() {
                    Logs.pushClickedEvents(context, "Rclm", "onAdOpenedBnr", "$pageName$count","")
                    super.onAdOpened()
                }

                override fun onAdLoaded() {
                    layoutAds.visibility = View.VISIBLE
                    // The popup appears only when the ADS_LOAD pref is true, a popup layout was
                    // passed and the count is 1, 9, 17 and so on (count % 8 == 1). In every other
                    // case it is hidden; the safe call does nothing when layoutPopup is null.
                    if (Utils.loadFromPrefsBoolean(context, "ADS_LOAD", false) && layoutPopup != null && count % 8 == 1) {
                        layoutPopup.visibility = View.VISIBLE
                        Logs.pushClickedEvents(context, "ADS_LOAD", "SHOW_POP_RECL", "RECL:$count", "")
                    }else	{
                        layoutPopup?.visibility = View.GONE
                    }
                    // Saves the next value for a later setAdsBanner call. The listener's own count
                    // field is not changed, so a reload on this AdView saves the same number
                    // again.
                    Utils.saveToPrefsInt(context, ADS_COUNT, count+1)
                    Logs.pushClickedEvents(context, "Rclm", "onAdLoadedBnr","$pageName$count","")
                    super.onAdLoaded()
                }
            }
            adView.loadAd(adRequest.build())
        }

        /**
         * Same px-to-dp conversion as setAdsBanner, but always based on the full screen width.
         */
        fun getFullWidthAdaptiveSize(context: MyActivity): AdSize {
            val display = context.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            val adWidth = (widthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }

        /**
         * '=' and '&' are written as %3D and %26 so that all utm pairs fit inside one referrer
         * value. The source is the package name with dots turned into underscores. Empty parts are
         * left out: medium "m" alone gives
         * "&referrer=utm_source%3Dcom_mitario_cards%26utm_medium%3Dm".
         */
        private fun getTrackingInfo(mediumStr: String, termStr: String, contentStr: String, campaignStr: String): String {
            val source = ("utm_source%3D"
                    + "com.mitario.cards".replace("com\\.logan19gp\\.".toRegex(), "").replace("\\.".toRegex(), "_"))
            val medium = "utm_medium%3D$mediumStr"
            val content = "utm_content%3D$contentStr"
            val term = "utm_term%3D$termStr"
            val campaign = "utm_campaign%3D$campaignStr"
            return ("&referrer=" + source + (if (mediumStr.isNotEmpty()) "%26$medium" else "") + (if (termStr.isNotEmpty()) "%26$term" else "") + (if (
				contentStr.isNotEmpty()) "%26$content" else "") + (if (campaignStr.isNotEmpty()) "%26$campaign"
			else "")
					).also { Logs.logE("tracking:$it") }
        }

        /**
         * A null activity, or ads not allowed by BuyUtil, hides the ads_cont view instead. isSmall
         * selects BANNER over MEDIUM_RECTANGLE. A load exception is logged and ends the call.
         */
        fun addPromoBanner(activity: Activity?, main: View,isSmall:Boolean){
            if (activity!=null && BuyUtil.hasAdsVisible(activity)) {
                val adView = AdView(activity)
                adView.setAdSize(if(isSmall) AdSize.BANNER else AdSize.MEDIUM_RECTANGLE)
                adView.adUnitId = activity.resources.getString(R.string.admob_b_y)
				// Only the medium rectangle records the current time under the "AdsClick" pref.
				if(!isSmall) {
					Utils.saveToPrefsLong(activity,"AdsClick",System.currentTimeMillis())
				}
                val layoutAds: LinearLayout = main.findViewById(R.id.ads_cont)
                layoutAds.removeAllViews()
                layoutAds.addView(adView)
                try {
                    adView.loadAd(AdRequest.Builder().build())
                }catch (ex:Exception){
                    Logs.logException(ex)
                    return
                }
            }else{
                main.findViewById<View>(R.id.ads_cont).visibility = View.GONE
            }
        }

        /**
         * Any lookup exception, such as an unknown package, counts as not installed. The enabled
         * flag is returned, so a disabled app also yields false.
         */
        private fun isAppInstalled(packageName: String, pm: PackageManager?): Boolean {
            if(pm==null)return false
            return try {
                if (pm.getApplicationInfo(packageName, 0) == null) return false
                val isApp = pm.getApplicationInfo(packageName, 0).enabled
                Logs.logMsg("package:$packageName is installed = $isApp")
                isApp
            } catch (ex: Exception) {
                false
            }

        }

    }
}
