/*
 * Checks when banners, interstitials and app-open ads appear, and how buying the ads SKU stops
 * them. Shown ads are counted from the Firebase Analytics log lines. Both time limits are passed
 * by moving the AdsClickINTRST timestamp in prefs back, so the tests never wait. buy swaps
 * MainActivity's billing client for a TestStore that holds one purchase, then pauses and resumes
 * the activity so it queries that store.
 */
package com.mitario.cards

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdView
import com.mitario.cards.utils.AdsUtil
import com.mitario.cards.utils.BuyUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** Banners, interstitial and app-open ads, and the purchase that removes them. */
class AdsTest : AppTest() {

    /**
     * Counts log lines of one event whose item_id is exactly id. The space after id stops a longer
     * id that starts the same way from matching.
     */
    private fun shown(event: String, id: String) = analytics().count { it.startsWith("$event ") && it.contains("item_id=$id ") }

    private fun interstitials() = shown("ADS_GGL_I", "onAdShowedFullScr_I")

    private fun appOpenAds() = shown("ADS_GGL_AO", "swFul_AO")

    private fun numbersScreen(): ActivityController<NumbersActivity> = Robolectric.buildActivity(
        NumbersActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NumbersActivity::class.java)
    ).setup()

    /** The app goes to the background and comes back. */
    private fun backAndForth(main: ActivityController<MainActivity>) {
        main.pause().stop()
        // ProcessLifecycleOwner sends its process-level pause and stop after a short delay. The
        // second of looper time lets the app really reach the background before it comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.restart().resume()
        idle()
    }

    private fun buy(main: ActivityController<MainActivity>): TestStore {
        val store = TestStore(listOf(purchase(main.get().getString(R.string.sku_ads_unl_20), true)))
        main.get().billingClientObj = store
        // The pause and resume make MainActivity ask the swapped-in store for purchases, and that
        // is the first query the resume test counts.
        main.pause().resume()
        idle()
        return store
    }

    @Test
    fun leavingAScreenShowsAnInterstitialThenNoneFor45Seconds() {
        val main = AppStart.launch()
        main.pause().resume()
        idle()
        assertEquals(0, interstitials())

        val numbers = numbersScreen()
        numbers.pause()
        idle()
        // Pausing NumbersActivity, which means leaving that screen, shows the first interstitial.
        // A second pause straight after stays at one.
        assertEquals(1, interstitials())
        numbers.resume().pause()
        idle()
        assertEquals(1, interstitials())

        // 46 seconds ago is past the 45-second wait, so the next pause shows a second
        // interstitial.
        prefs().edit().putLong("AdsClickINTRST", System.currentTimeMillis() - 46_000).commit()
        numbers.resume().pause()
        idle()
        assertEquals(2, interstitials())
    }

    @Test
    fun bannersShowOnTheScreensAndInTheDialogsAndCountTheirLoads() {
        val main = AppStart.launch().get()
        // ADS_COUNT goes up once for each banner load: one for the home screen and a second when
        // NumbersActivity opens.
        assertEquals(1, prefs().getInt("ADS_COUNT", 0))
        val numbers = numbersScreen().get()
        assertTrue(numbers.findViewById<LinearLayout>(R.id.ll_ads).getChildAt(0) is AdView)
        assertEquals(2, prefs().getInt("ADS_COUNT", 0))
        tap(main, R.id.word_btn)
        assertTrue(follow<WordsActivity>(main).findViewById<LinearLayout>(R.id.ll_ads).getChildAt(0) is AdView)

        numbers.showAlertDialog(numbers, "title", "message")
        val ads = dialog().findViewById<LinearLayout>(R.id.ads_cont)
        assertTrue(ads.getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, ads.visibility)
    }

    @Test
    fun theAppComingBackShowsAnAppOpenAdButNotWithin40Seconds() {
        val main = AppStart.launch()
        assertEquals(0, appOpenAds())
        backAndForth(main)
        assertEquals(1, appOpenAds())
        // A return right after the first ad falls inside the 40-second wait. Moving the stamp 41
        // seconds back lets the third return show an ad.
        backAndForth(main)
        assertEquals(1, appOpenAds())

        prefs().edit().putLong("AdsClickINTRST", System.currentTimeMillis() - 41_000).commit()
        backAndForth(main)
        assertEquals(2, appOpenAds())
    }

    @Test
    fun removeAdsWithoutANetworkSaysSoAndWithOneLeavesTheAppUnpaid() {
        val main = AppStart.launch().get()
        val connectivity = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        tap(main, R.id.remove_ads_btn)
        val offline = dialog()
        assertEquals(main.getString(R.string.error_connection), shadowOf(offline).message.toString())
        press(offline, DialogInterface.BUTTON_NEGATIVE)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // With a network present but not active, the tap brings back the same dialog rather than a
        // new one. Both taps are logged as BUY_ITEM, and the ads stay.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        tap(main, R.id.remove_ads_btn)
        assertEquals(offline, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(2, analytics().count { it.startsWith("BUY_ITEM ") })
        assertTrue(BuyUtil.hasAdsVisible(main))
    }

    @Test
    fun everyResumeAsksForPurchasesAndABoughtSkuStopsTheAds() {
        val main = AppStart.launch()
        val store = buy(main)
        assertEquals(1, store.purchaseQueries)
        main.pause().resume()
        assertEquals(2, store.purchaseQueries)

        // A new home screen reads the stored purchase. It shows no remove-ads button and no
        // banner, and its dialogs hide their ad container.
        val home = AppStart.launch().get()
        assertEquals(View.GONE, home.findViewById<View>(R.id.remove_ads_btn).visibility)
        assertEquals(0, home.findViewById<LinearLayout>(R.id.ll_ads).childCount)
        home.showAlertDialog(home, "title", "message")
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.ads_cont).visibility)

        // Once the SKU is bought, neither leaving a screen nor coming back from the background
        // shows any ad.
        numbersScreen().pause()
        backAndForth(main)
        assertEquals(0, interstitials() + appOpenAds())
    }

    @Test
    fun aNewPurchaseIsSavedAndAcknowledged() {
        val main = AppStart.launch().get()
        val store = TestStore(emptyList())
        main.billingClientObj = store
        val sku = main.getString(R.string.sku_ads_unl)
        // A purchase built with false is acknowledged through the store with its token and then
        // saved, which turns the ads off.
        main.updatePurchases(listOf(purchase(sku, false)))
        assertEquals(listOf("token-$sku"), store.acknowledged)
        assertTrue(BuyUtil.checkDataSaved(main, sku))
        assertEquals(false, BuyUtil.hasAdsVisible(main))
    }

    @Test
    fun theAdUnitFollowsTheAgeOfTheInstall() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.admob_id_all), AdsUtil.getAdsId(app, true))
        // Install ages in days, each paired with the interstitial unit expected for an install
        // that old.
        val ages = mapOf(2L to R.string.admob_i_z, 8L to R.string.admob_i_w, 31L to R.string.admob_i_m, 400L to R.string.admob_i_y)
        for ((days, unit) in ages) {
            prefs().edit().putLong("INSTALL_TIME_KEY", System.currentTimeMillis() - days * 86_400_000L).commit()
            assertEquals(app.getString(unit), AdsUtil.getAdsId(app, false))
        }
        // After the loop the install is 400 days old, and the banner unit has moved from
        // admob_id_all to admob_b_y.
        assertEquals(app.getString(R.string.admob_b_y), AdsUtil.getAdsId(app, true))
    }
}
