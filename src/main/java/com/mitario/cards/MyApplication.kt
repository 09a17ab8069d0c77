/*
 * Shows app-open ads when the app process comes back to the foreground, unless BuyUtil reports
 * that ads are switched off. The application registers itself for activity callbacks to remember
 * the last started activity, and it observes the process lifecycle. On ON_START it applies a
 * 40-second cooldown, read from the "AdsClickINTRST" preference, and then passes that activity to
 * the nested AppOpenAdManager. The manager keeps at most one loaded ad, treats it as usable for
 * four hours, and requests a replacement after each show or show failure. The isAppStartInit flag
 * records that the lateinit manager exists, and every read of the manager is gated by it.
 */
package com.mitario.cards

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.mitario.cards.utils.AdsUtil
import com.mitario.cards.utils.BuyUtil
import com.mitario.cards.utils.Logs
import com.mitario.cards.utils.Utils
import java.util.Arrays
import java.util.Date
import java.util.Locale

/**
 * When true, onCreate registers this device as an ads test device, and the manager shows a toast
 * for each ad callback.
 */
internal var IS_DEBUG = BuildConfig.DEBUG
private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/2222222222"
private const val LOG_TAG = "AppOpenAdManager"

/**
 * Application class for creating listener "App Open ad Full screen".
 */
class MyApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    /**
     * Assigned only when ads are visible, so reading it earlier throws; isAppStartInit guards
     * every access.
     */
    private lateinit var appOpenAdManager: AppOpenAdManager
    private var locale : Locale? = null
    /**
     * Becomes true in the same step that assigns appOpenAdManager, either in onCreate or lazily in
     * showAdIfAvailable.
     */
    private var isAppStartInit = false;
    /**
     * Set to the application context in onCreate and replaced through setAppContext; the BuyUtil
     * checks in this class read it.
     */
    private lateinit var context: Context;

    fun setAppContext(mContext: Context) {
        context = mContext
    }

    /**
     * Last started activity. onStateChanged shows the ad on it, so it must be set before the first
     * ON_START that passes the cooldown.
     */
    private var currentActivity: Activity? = null
    fun setCurrentActivity(activity: MyActivity) {
        currentActivity = activity
    }


    /**
     * Passes an explicit listener that only logs, so the manager's default listener, which records
     * the "show_AO" event, is not used on this path.
     */
    fun showAdIfAvailable(activity: Activity) {
        showAdIfAvailable(
            activity,
            object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    Logs.logE("showAdIfAvailable onShowAdComplete");
                }
            }
        )
    }

    /**
     * These empty callbacks satisfy ActivityLifecycleCallbacks; only onActivityStarted does any
     * work.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onCreate() {
        super.onCreate()

        // Must be assigned before the BuyUtil.hasAdsVisible(context) check further down in this
        // method.
        context = getApplicationContext();
        locale = getResources().getConfiguration().locale;


        registerActivityLifecycleCallbacks(this)
        try {
            if (IS_DEBUG) {
                // In debug builds the ANDROID_ID is hashed with AdsUtil.getMD5, and the result
                // becomes the single test-device id for all ad requests.
                val androidID: String =
                    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
                val listMD5 = Arrays.asList(AdsUtil.getMD5(androidID)) ;
                val configuration = RequestConfiguration.Builder().setTestDeviceIds(listMD5).build();
                MobileAds.setRequestConfiguration(configuration);
            }
            // Initialize the Google Mobile Ads SDK and log the state of each adapter.

            MobileAds.initialize(this@MyApplication) { initializationStatus: InitializationStatus ->
                Logs.logMsg("MobileAds initializationStatus:" + initializationStatus)
                // Each adapter's status is looked up again by key; a null entry is logged, and an
                // exception for one adapter does not stop the loop.
                for (adapterClass in initializationStatus.getAdapterStatusMap().keys) {
                    try {
                        val status = initializationStatus.getAdapterStatusMap()[adapterClass]
                        if (status != null) {
                                    Logs.logMsg("MobileAds initializationLatency:" + adapterClass + "   " + status.getLatency())
                            Logs.logMsg("MobileAds initializationState:" + status.getInitializationState())
                                    Logs.logMsg("MobileAds initialization Description:" + status.getDescription())
                        } else {
                            Logs.logMsg("MobileAds initializationStatus: is null")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // No ad is loaded here. The first load starts on the first showAdIfAvailable call,
            // which finds no ad available, completes the listener at once and calls loadAd.
            if (BuyUtil.hasAdsVisible(context)) {
                appOpenAdManager = AppOpenAdManager()
                isAppStartInit = true;
            } else {
                Logs.logMsg("Ads not visible. Bought NO ADS!");
            }
        }
        catch(e: Exception) {
            // An exception anywhere in this setup is only printed. If it occurs before the manager
            // is created, isAppStartInit stays false until showAdIfAvailable creates the manager
            // later.
            e.printStackTrace()
        }
        // Observe the process lifecycle to show app open ads when the app comes to foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * ProcessLifecycleOwner sends ON_START when the first activity of the process starts. The
     * interval is the number of seconds since the stored timestamp; a missing value defaults to 0,
     * which yields a very large interval. Example: the ad is dismissed at T, then the app returns
     * at T+25 s, giving interval 25, so nothing is shown; at T+60 s the interval is 60 and the ad
     * is offered.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logs.logMsg("onStateChanged: " + event);
        if (Lifecycle.Event.ON_START == event) {
            // The manager writes this timestamp both when an ad is shown and when it is dismissed.
            val timeInt = Utils.loadFromPrefsLong(this, "AdsClickINTRST", 0);
            val interval = (System.currentTimeMillis() - timeInt) / 1000
            if (BuyUtil.hasAdsVisible(this)) {
                if (interval < 40) {
                    Logs .logMsg( "Ads NOT show. One in the past "+interval+" sec!");
                } else {
                    currentActivity?.let {
                        setAppContext(it.getApplicationContext())
                    }
                    // Passes only when the manager exists and ads are still visible; in every
                    // other case control falls through to the log line below.
                    if (isAppStartInit) {
                        if (BuyUtil.hasAdsVisible(context)) {
                            // Show the ad (if available) when the app moves to foreground.
                            appOpenAdManager.showAdIfAvailable(currentActivity!!)
                            return;
                        }
                    }
                    Logs.logE("isAppStartInit = " + isAppStartInit);
                }
            } else {
                Logs.logMsg("Ads NOT show! Feature bought!");
            }
        }
    }


    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }


    /**
     * While an ad is showing, the started activity is not stored, so currentActivity keeps
     * pointing at the activity that existed before the ad.
     */
    override fun onActivityStarted(activity: Activity) {
        if (isAppStartInit && appOpenAdManager.isShowingAd) {
            return
        }
        currentActivity = activity
    }

    /**
     * Forwards to the manager when it exists and ads are visible. Otherwise it creates the manager
     * when ads are visible, but shows nothing in this call; the next call can load and show an ad.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        if (isAppStartInit) {
            if (BuyUtil.hasAdsVisible(context)) {
                appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener)
                Logs.logE("SHOW: showAdIfAvailable isAppStartInit = " + isAppStartInit);
                return
            }
        }
        Logs.logE("NOT SHOW: showAdIfAvailable isAppStartInit = " + isAppStartInit);
        // Reached only when the manager is missing or ads are off, so in practice this creates the
        // manager only once.
        if (BuyUtil.hasAdsVisible(context)) {
            appOpenAdManager = AppOpenAdManager()
            isAppStartInit = true;
        }
    }
    /**
     * APP OPEN ADS AOD class that loads and shows app open ads.
     */
    private class AppOpenAdManager {
        private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd = false
        /**
         * Public so that onActivityStarted can read it.
         */
        var isShowingAd = false

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.  */
        private var loadTime: Long = 0

        /**
         * Inside this class this value hides the top-level AD_UNIT_ID, so loadAd requests this
         * unit.
         */
        private val AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111"

        /** Request an ad. */
        private fun loadAd(context: Context?) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (context == null || !BuyUtil.hasAdsVisible(context) || isLoadingAd || isAdAvailable) {
                Logs.logE("DIDN'T LOAD Ad for APP Open");
                return
            }
            val locale =  context.getResources().getConfiguration().locale;
            // The stored install time, or the current time if none is stored, is passed to
            // Logs.getTimeFromMilsec for each analytics event of this load.
            val startTime = Utils.loadFromPrefsLong(context, "INSTALL_TIME_KEY", System.currentTimeMillis())
            Logs.pushClickedEvents(
                context, "ADS_GGL_AO", "load_AO", "" + locale + "_",
                "LOADED" + Logs.getTimeFromMilsec(startTime)
            )
            // Set before the request, so further calls made while it is pending return at the
            // guard above.
            isLoadingAd = true
            
            val request = AdRequest.Builder().build()
            AppOpenAd.load(context, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad
                        isLoadingAd = false
                        // Starts the four-hour window that isAdAvailable checks.
                        loadTime = Date().getTime()
                        Logs.logMsg(LOG_TAG, "onAdLoaded.")
                        Logs.pushClickedEvents(
                            context, "ADS_GGL_AO", "loaded_AO",
                            "" + locale + "_",
                            "" + Logs.getTimeFromMilsec(startTime)
                        )

                        if (IS_DEBUG) {
                            Toast.makeText(context, "onAdLoaded", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Called when an app open ad has failed to load.
                        isLoadingAd = false
                        Logs.logMsg(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage())
                        Logs.pushClickedEvents(
                            context,
                            "ADS_GGL_AO",
                            "fail_AO",
                            "" + locale+ "_err" + loadAdError.message,
                            loadAdError.toString() +"_" + Logs.getTimeFromMilsec(startTime)
                        )
                        if (IS_DEBUG) {
                            Toast.makeText(context, "onAdFailedToLoad", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
        }

        /** Check if ad was loaded more than n hours ago.  */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // Example: numHours 4 gives a limit of 14,400,000 ms. An ad loaded 3 h 59 m ago is
            // still valid; one loaded exactly 4 h ago is not.
            val dateDifference = Date().getTime() - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /** Check if ad exists and can be shown.  */
        private val isAdAvailable: Boolean
            /**
             * Needs both a loaded ad and a load within the last four hours; a stale ad is not
             * cleared, but loadAd will then request a new one.
             */
            private get() =  appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

        /** Shows the ad if one isn't already showing.  */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener = object : OnShowAdCompleteListener {
                // The default listener records "show_AO" with the time value derived from the
                // install-time preference.
                override fun onShowAdComplete() {
                    val startTime = Utils.loadFromPrefsLong(
                        activity,
                        "INSTALL_TIME_KEY",
                        System.currentTimeMillis()
                    )
                    Logs.pushClickedEvents(
                        activity,
                        "ADS_GGL_AO",
                        "show_AO",
                        "show",
                        "AOshow_" + Logs.getTimeFromMilsec(startTime)
                    )
                }
            }
        ) {
            Logs.logE("START: showAdIfAvailable SECOND PLACE");

            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Logs.logMsg(LOG_TAG, "The app open ad is already showing.")
                return
            }

            // If the app open ad is not available yet, call the callback then load the ad.
            if (!isAdAvailable) {
                Logs.logMsg(LOG_TAG, "The app open ad is not ready yet.")
                // The listener is completed before the load starts, so the caller does not wait
                // for the network.
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity);
                return
            }


            if (!BuyUtil.hasAdsVisible (activity)) {
                Logs.logMsg(LOG_TAG, "The app has ADS OFF bought.");
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            // The start time and locale are captured once here for all the callbacks below.
            val startTime = Utils.loadFromPrefsLong(activity, "INSTALL_TIME_KEY", System.currentTimeMillis())

            val locale =  activity.getResources().getConfiguration().locale;
            Logs.logMsg(LOG_TAG, "Will show ad.")


            // The callback is attached before show(), so every event of this ad reaches it.
            appOpenAd!!.setFullScreenContentCallback(
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        // Clearing both fields before loadAd lets its isAdAvailable guard pass, so
                        // a replacement is requested right away.
                        isShowingAd = false
                        Logs.logMsg(LOG_TAG, "onAdDismissedFullScreenContent.")

                        if (IS_DEBUG) {
                            Toast.makeText(
                                activity,
                                "onAdDismissedFullScreenContent",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        Logs.pushClickedEvents(
                            activity, "ADS_GGL_AO", "dism_AO",
                            "" + locale+ "_dism",
                            "AOdism_" +Logs.getTimeFromMilsec(startTime)
                        )
                        // Restarts the 40-second cooldown in onStateChanged, measured from
                        // dismissal and not from when the ad appeared.
                        Utils.saveToPrefsLong(
                            activity,
                            "AdsClickINTRST",
                            System.currentTimeMillis()
                        );
                        onShowAdCompleteListener.onShowAdComplete()
                        loadAd(activity)
                    }

                    // Mirrors the dismissal path but does not write the cooldown timestamp, so a
                    // failed show does not delay the next attempt.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        Logs.logMsg(
                            LOG_TAG,
                            "onAdFailedToShowFullScreenContent: " + adError.getMessage()
                        )
                        if (IS_DEBUG) {
                            Toast.makeText(
                                activity,
                                "onAdFailedToShowFullScreenContent",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        Logs.pushClickedEvents(
                            activity,
                            "ADS_GGL_AO",
                            "fail_AO",
                            "" + locale + "_fail",
                            "AOfail_" + Logs.getTimeFromMilsec(startTime)
                        )
                        onShowAdCompleteListener.onShowAdComplete()
                        loadAd(activity)
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Logs.logMsg(LOG_TAG, "onAdShowedFullScreenContent.")
                        if (IS_DEBUG) {
                            Toast.makeText(
                                activity,
                                "onAdShowedFullScreenContent",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Writes the cooldown timestamp when the ad appears; the dismissal
                        // callback later overwrites it.
                        Utils.saveToPrefsLong(activity, "AdsClickINTRST", System.currentTimeMillis());
                        Logs.pushClickedEvents(
                            activity,
                            "ADS_GGL_AO",
                            "swFul_AO",
                            "" + locale + "_swFul",
                            "swFul_" + Logs.getTimeFromMilsec(startTime)
                        )
                    }
                }
            )
            // Set before show(), so onActivityStarted already skips any activity started while the
            // ad opens.
            isShowingAd = true
            appOpenAd!!.show(activity)

        }

        /**
         * Inside the manager, this LOG_TAG hides the top-level constant with the same value.
         */
        companion object {
            private const val LOG_TAG = "AppOpenAdManager"
        }
    }
}
