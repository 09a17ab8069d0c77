/*
 * Open activity holding the interstitial ads, in-app billing and rating prompts for the screens
 * built on it. onCreate builds the BillingClient and starts its connection, records the install
 * time, starts the first interstitial load and may open the like prompt. After that, onResume
 * refreshes purchases and onPause tries to show an interstitial. Ads move from loadInterstitial,
 * which stores the loaded ad and sets isInterstitialLoaded, to showInterstitial, which checks
 * preference timestamps before showing. Purchases start in buyItem and come back through the
 * client's PurchasesUpdatedListener into updatePurchases; the like, rate and feedback dialogs
 * chain into one another and move the LIKE_UPDATE time forward.
 */
package com.mitario.cards

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.mitario.cards.model.CustomCard
import com.mitario.cards.utils.AdsUtil
import com.mitario.cards.utils.AdsUtil.Companion.getAdsId
import com.mitario.cards.utils.BuyUtil
import com.mitario.cards.utils.BuyUtil.Companion.hasAdsVisible
import com.mitario.cards.utils.BuyUtil.Companion.logAllFeatures
import com.mitario.cards.utils.BuyUtil.Companion.queryPurchases
import com.mitario.cards.utils.Constants
import com.mitario.cards.utils.Logs.Companion.getTimeFromMilsec
import com.mitario.cards.utils.Logs.Companion.logE
import com.mitario.cards.utils.Logs.Companion.logMsg
import com.mitario.cards.utils.Logs.Companion.pushClickedEvents
import com.mitario.cards.utils.Utils
import com.mitario.cards.utils.Utils.Companion.isNetworkAvailable
import com.mitario.cards.utils.Utils.Companion.loadFromPrefsLong
import com.mitario.cards.utils.Utils.Companion.saveToPrefs
import com.mitario.cards.utils.Utils.Companion.saveToPrefsBoolean
import com.mitario.cards.utils.Utils.Companion.saveToPrefsLong
import java.util.ArrayList
import java.util.Locale

open class MyActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate. getBillingClient, buyItem and updatePurchases all read it, so none of
     * them may run before onCreate.
     */
    lateinit var billingClientObj : BillingClient
    /**
     * When true, onPause skips the interstitial. onResume sets it back to false, so a true value
     * only lasts until the next resume.
     */
    protected var isMainClosing = false
    /**
     * Assigned in onCreate before the first loadInterstitial. Every ad callback builds its event
     * label from it, so it must be set before any callback fires.
     */
    lateinit var locale: Locale
    /**
     * Only read after isInterstitialLoaded is true. That flag is set only once onAdLoaded has
     * assigned this property, so reading it earlier would throw for an uninitialized lateinit.
     */
    private lateinit var adManagerInterstitialAd: AdManagerInterstitialAd
    /**
     * Set to true by onAdLoaded. It goes back to false on an impression, a click, a dismissal, a
     * failed load or a show error with code 1.
     */
    private var isInterstitialLoaded = false

    /**
     * Runs four checks in order and returns at the first one that fails: hasAdsVisible, at least
     * 45 seconds since AdsClickINTRST, the activity not finishing, and a loaded ad. When no ad is
     * loaded it starts a load instead, so a later call may show one.
     */
    open fun showInterstitial() {
        // Example: AdsClickINTRST stored 30000 ms ago gives 30, which is below 45, so nothing
        // shows. An absent key defaults to 0, which gives seconds since the epoch and always
        // passes this check.
        val secondsSinceLastAd =
            (System.currentTimeMillis() - loadFromPrefsLong(
                this,
                "AdsClickINTRST", 0
            )) / 1000L
        if (!hasAdsVisible(this)) {
            logMsg("Ads Interstitial NOT show! Feature bought!")
            return
        }
        if (secondsSinceLastAd < 45) {
            logMsg("Ads Interstitial NOT show. One in the past $secondsSinceLastAd sec!")
            return
        }
        if( isFinishing){
            logMsg("Ads Interstitial NOT show. App is Finishing!")
            return
        }
        // Defaults to now when the key is absent. It is read once here and used in the label of
        // every event this show reports.
        val installTime =
            loadFromPrefsLong(this, "INSTALL_TIME_KEY", System.currentTimeMillis())
        if (isInterstitialLoaded) {
            logMsg("Ads Interstitial SHOULD show!")
            // The callback is attached just before show, so the callbacks below handle this
            // particular display.
            adManagerInterstitialAd.setFullScreenContentCallback(
                object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        pushClickedEvents(
                            this@MyActivity,
                            "ADS_GGL_I",
                            "adError_I", (locale.toString() + "_"), "Failled" + getTimeFromMilsec( installTime)
                        )
                        logE(" AdERROR:$adError")
                        // Only error code 1 clears the loaded flag; any other code leaves it as it
                        // was. A new load starts in every case.
                        if (adError.code == 1) {
                            isInterstitialLoaded = false
                        }
                        loadInterstitial()
                        logE(" Show ADS ADCOLONY INTERSTITIAL ADMOB ERROR!$adError")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Stamping the time when the ad appears starts the 45-second wait that
                        // showInterstitial checks.
                        saveToPrefsLong(
                            this@MyActivity,
                            "AdsClickINTRST",
                            System.currentTimeMillis()
                        )
                        pushClickedEvents(
                            this@MyActivity,
                            "ADS_GGL_I",
                            "onAdShowedFullScr_I", (locale.toString() + "_"), "shwed" + getTimeFromMilsec( installTime)
                        )
                        super.onAdShowedFullScreenContent()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // The time is stamped again on dismissal, so the 45-second wait counts
                        // from the moment the user closed the ad. The flag is cleared and a
                        // replacement load starts.
                        saveToPrefsLong(
                            this@MyActivity,
                            "AdsClickINTRST",
                            System.currentTimeMillis()
                        )
                        pushClickedEvents(
                            this@MyActivity,
                            "ADS_GGL_I",
                            "onAdDismissedFullScr_I", (locale.toString() + "_"), "dismsed" + getTimeFromMilsec( installTime)
                        )
                        isInterstitialLoaded = false
                        loadInterstitial()
                        super.onAdDismissedFullScreenContent()
                    }

                    override fun onAdImpression() {
                        pushClickedEvents(
                            this@MyActivity,
                            "ADS_GGL_I",
                            "onAdImpression_I", (locale.toString() + "_"), "Imprsed" + getTimeFromMilsec( installTime)
                        )
                        // Clears the flag without starting a load; the reload comes from the
                        // dismiss or click callback.
                        isInterstitialLoaded = false
                        super.onAdImpression()
                    }

                    override fun onAdClicked() {
                        // A click also stamps the time, clears the flag and starts loading a
                        // replacement ad.
                        saveToPrefsLong(
                            this@MyActivity,
                            "AdsClickINTRST",
                            System.currentTimeMillis()
                        )
                        pushClickedEvents(
                            this@MyActivity,
                            "ADS_GGL_I",
                            "onAdClicked_I", (locale.toString() + "_"), "Clked" + getTimeFromMilsec( installTime)
                        )
                        isInterstitialLoaded = false
                        loadInterstitial()
                        super.onAdClicked()
                    }
                })
            adManagerInterstitialAd.show(this)
        } else {
            logE(" Show ADS ADCOLONY INTERSTITIAL ADMOB NOT INIT!")
            loadInterstitial()
        }
    }


    /**
     * Every pause tries an interstitial unless isMainClosing is set. The checks in
     * showInterstitial decide whether one actually appears.
     */
    override fun onPause() {
        super.onPause()
        if (!isMainClosing) {
            showInterstitial()
        }
    }

    /**
     * The load is asynchronous. isInterstitialLoaded changes only inside these callbacks, so
     * showInterstitial may keep seeing false for a while after this call.
     */
    open fun loadInterstitial() {
        // Each call sends a new request with the unit id from getAdsId(this, false). A later
        // successful load replaces the ad that was held before.
        AdManagerInterstitialAd.load(
            this,
            getAdsId(this, false),
            AdManagerAdRequest.Builder().build(),
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                    logMsg("ads loaded.")
                    // The property is assigned here and the flag is only set at the end of this
                    // callback, which is the order the property's comment depends on.
                    adManagerInterstitialAd = ad
                    adManagerInterstitialAd.setFullScreenContentCallback(
                        object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                loadInterstitial()
                                saveToPrefsBoolean(this@MyActivity, "ADS_LOAD", true)
                                saveToPrefsLong(
                                    this@MyActivity,
                                    "AdsClick",
                                    System.currentTimeMillis()
                                )
                                // The last label is whole days since install: the elapsed
                                // milliseconds divided by DAY_MS, using Long division.
                                pushClickedEvents(
                                    this@MyActivity,
                                    "RCLI_A",
                                    "ADS_GGL_Load", "Error_I",
                                    "" + (System.currentTimeMillis() -(
                                            loadFromPrefsLong(
                                              this@MyActivity  ,
                                      "INSTALL_TIME_KEY",
                                      System.currentTimeMillis()
                                  )
                            )) / Constants.DAY_MS
                                )
                            }

                        })
                    isInterstitialLoaded = true
                }

                // A failed load does not retry from here. The next showInterstitial call, for
                // example on the next pause, starts another load.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    logMsg("AdManagerInterstitialAd error loading ads:$adError")
                    pushClickedEvents(
                        this@MyActivity,
                        "RCLI_A",
                        "ADS_GGL_fail", "Error_I", "ERROR_" + adError
                    )
                    isInterstitialLoaded = false
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an OK result is passed to updatePurchases. Cancelled or failed purchase flows end
        // here without any further handling.
        billingClientObj = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(object : PurchasesUpdatedListener{
                override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK ) {
                        updatePurchases(purchases!!)
                    }
                }

            }).build()

        // The connection is made asynchronously. Its outcome is only reported as a BILLING event,
        // and a failure includes the response code.
        billingClientObj.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult : BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                   pushClickedEvents(this@MyActivity,"BILLING","OK","READY", "READY" )
                } else {
                    pushClickedEvents(this@MyActivity,"BILLING","" +  billingResult.responseCode,"NOT_READY", "NOT_READY" )
                }
            }

            override fun onBillingServiceDisconnected() {
                pushClickedEvents(this@MyActivity,"BILLING","","Disconnected", "Disconnected" )

            }
        })
        // Assigned before loadInterstitial below, because the ad callbacks build their event
        // labels from this locale.
        locale = resources.configuration.locale
        // Subscribes this install to the all_topic messaging topic.
        FirebaseMessaging.getInstance().subscribeToTopic("all_topic")
            .addOnCompleteListener { task ->
                task.isSuccessful
            }
        // When the token request fails, the failure is logged under TAG together with its
        // exception.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(TAG, "getInstanceId failed", task.exception)
                    return@OnCompleteListener
                }

                // Get new Instance ID token
                task.result
            })

        // Stores the install time only on the first launch, when the key is absent and reads as 0.
        // Later launches keep that first value, which getAdColonyAdsInt and the ad events depend
        // on.
        if (loadFromPrefsLong(this, "INSTALL_TIME_KEY", 0L) < 1) {
            saveToPrefsLong(this, "INSTALL_TIME_KEY", System.currentTimeMillis())
        }

        loadInterstitial()

        logAllFeatures(applicationContext)
        // These are the same three SKUs that buyItem offers. Here their details are only requested
        // and logged.
        val skuList: MutableList<String> = ArrayList()
        skuList.add(getString(R.string.sku_ads_unl))
        skuList.add(getString(R.string.sku_ads_unl_20))
        skuList.add(getString(R.string.sku_ads_unl_50))
        val cDetails = SkuDetailsParams.newBuilder()
        cDetails.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

        // Each returned SKU is written to the log and nothing else. The response code is not
        // checked, and a null list is skipped.
        billingClientObj.querySkuDetailsAsync(cDetails.build(), SkuDetailsResponseListener(){
                billingResult, skuDetails ->
                if(skuDetails != null){
                    for(sku in skuDetails) {
                        logMsg("sku:"+ sku)
                    }
                }
        } )

        // Example: a first launch at time T stores T plus HOUR_MS. A later launch shows the like
        // dialog once now is past that stored time plus DAY_MS and isNetworkAvailable returns no
        // text. It then stores now plus 5 days, so the next prompt waits at least 5 days plus
        // DAY_MS.
        val likeUpdate = loadFromPrefsLong(this, "LIKE_UPDATE", 0L)
        // While LIKE_UPDATE is unset, this path only sets it one hour ahead and shows no like
        // dialog.
        if (likeUpdate < 1) {

            saveToPrefsLong(this, "LIKE_UPDATE", System.currentTimeMillis() + Constants.HOUR_MS)

        }else
            if( TextUtils.isEmpty((isNetworkAvailable(this)))) {
         logMsg("likeTime" + likeUpdate + " dif:" + (System.currentTimeMillis() - Constants.DAY_MS))
        if (likeUpdate < System.currentTimeMillis() - Constants.DAY_MS) {
            // each 5 days
            saveToPrefsLong(this, "LIKE_UPDATE", System.currentTimeMillis() + 432000000L)
            // The click event is reported before the dialog opens, with the locale and package
            // name in its label.
            pushClickedEvents(this, "DIALOG_LIKE", localClassName, "click", locale.toString() + "_" + packageName)
            showDialogLike(this)
        }
            }
    }

   companion object {
        private const val TAG = "MyActivity"
    }



    /**
     * Both the delete and the cancel button recreate the activity, so the screen is rebuilt from
     * preferences either way.
     */
    fun showDeleteCustomDialog(
        myActivity: MyActivity,
        customToDelete: CustomCard,
        cards: Array<CustomCard>,
        nameToSave: String
    ) {
        pushClickedEvents(myActivity, myActivity.localClassName, "DIALOG_DEL", "", "DEL_")
        val adb = AlertDialog.Builder(myActivity, R.style.AlertDialogDanger)
        adb.setTitle(resources.getString(R.string.del_custom_ttl))
        adb.setMessage(resources.getString(R.string.del_custom_msg) + "\n" + customToDelete.items)
        adb.setPositiveButton(getString(R.string.delete),
            DialogInterface.OnClickListener { dialog, which ->
                logE("delete card:$customToDelete")
                var delIds = ""
                // Keeps every card whose id differs from customToDelete, so all cards that share
                // that id are dropped. Example: cards with ids 1, 2 and 3, deleting id 2, store
                // the string forms of cards 1 and 3, separated by a comma, inside brackets. If
                // every card matches, the stored value is "[]".
                for (s in cards) {
                    if (customToDelete.id != s.id) {
                        if (delIds.isNotEmpty()) {
                            delIds += ","
                        }
                        delIds += s
                    }
                }
                // Overwrites the preference named by nameToSave with the rebuilt list before the
                // recreate reloads it.
                saveToPrefs(this@MyActivity, nameToSave, "[$delIds]")
                myActivity.recreate()
            })
        adb.setNegativeButton(getString(R.string.cancel),
            DialogInterface.OnClickListener { dialog, which -> myActivity.recreate() })
        adb.create().show()
    }

    /**
     * Shows the message in the dialog_msg_ads layout, with a promo banner added by AdsUtil.
     * LAST_DIALOG gets the current time both when OK is pressed and on any dismissal; OK also
     * recreates the activity.
     */
    fun showAlertDialog(myActivity: MyActivity, title: String, message: String) {
        pushClickedEvents(myActivity, "NUMBERS", "DIALOG_DEL", "", "DEL_")
        val adb = AlertDialog.Builder(myActivity, R.style.AlertDialogDanger)
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_msg_ads, null)
        val messageText = dialogView.findViewById<TextView>(R.id.dialog_msg)
        messageText.text = message
        AdsUtil.addPromoBanner(myActivity, dialogView, false)
        adb.setView(dialogView)
        adb.setTitle(title)
        adb.setPositiveButton(getString(R.string.okay),
            DialogInterface.OnClickListener { dialog, which ->
                logE("delete msg showed")
                saveToPrefsLong(this@MyActivity, "LAST_DIALOG", System.currentTimeMillis())
                myActivity.recreate()
            })
        adb.setOnDismissListener { dialogInterface -> saveToPrefsLong(this@MyActivity, "LAST_DIALOG", System.currentTimeMillis()) }
        adb.create().show()
    }

    /**
     * Picks a zone string by install age. An install older than WEEK_MS gives
     * adcollony_zone_id_iw, otherwise adcollony_zone_id_iz. A missing install time defaults to
     * now, so it counts as new.
     */
    open fun getAdColonyAdsInt(): String {
        return if (loadFromPrefsLong(
                this,
                "INSTALL_TIME_KEY",
                System.currentTimeMillis()
            ) < System.currentTimeMillis() - Constants.WEEK_MS
        ) {
            getString(R.string.adcollony_zone_id_iw)
        } else getString(R.string.adcollony_zone_id_iz)
    }

    /**
     * Yes leads to the rate dialog and No leads to the feedback dialog. Each choice is reported as
     * a LIKE event before the next dialog opens.
     */
    fun showDialogLike(activity: MyActivity) {
        val builder = AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert)
        builder.setMessage(getString(R.string.like_q))
        builder.setPositiveButton(getString(R.string.yes),
            object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface, which: Int) {
                    pushClickedEvents(activity, "LIKE", activity.localClassName, "clickYS", "YES")

                    showDialogRate(activity)
                }
            })
        builder.setNegativeButton(getString(R.string.no),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {

                    pushClickedEvents(activity, "LIKE", activity.localClassName, "clickNO", "NO")
                    showDialogFeedback(activity)
                }
            })
        builder.create().show()
    }

    /**
     * Rate opens this package's store page and Cancel only reports the click. Share builds a
     * plain-text message with the store link, moves LIKE_UPDATE 90 days ahead (7776000000 ms is 90
     * times 86400000), then opens a chooser through Utils.startActivity.
     */
    fun showDialogRate(activity : MyActivity) {
        val builder = AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert)
        builder.setTitle(getString(R.string.rate_header))

        val dialogView = LayoutInflater.from(this).inflate(
            R.layout.dialog_msg_ads,
            null
        )
        val messageText = dialogView.findViewById<TextView>(R.id.dialog_msg)
        messageText.text = getString(R.string.rate_app)
        AdsUtil.addPromoBanner(activity, dialogView,false)

        builder.setView(dialogView)
        builder.setPositiveButton(getString(R.string.rate_btn),
            object : DialogInterface.OnClickListener{
                override fun onClick(dialog:DialogInterface, which: Int) {
                    pushClickedEvents(activity, "RATE", activity.localClassName, "clickRAT", "RATE")
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The store link is built from packageName, so each build variant links to its
                    // own listing.
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    startActivity(intent)
                }
            })
        builder.setNegativeButton(getString(R.string.cancel),
            object : DialogInterface.OnClickListener{
                override fun onClick(dialog:DialogInterface, which: Int) {
                    pushClickedEvents(activity, "RATE", activity.localClassName, "clickCAN", "CANCEL")
                }
            })
        builder.setNeutralButton(getString(R.string.tell_friend),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog:DialogInterface, which: Int) {

                    pushClickedEvents(activity, "RATE", activity.localClassName, "clickSHR", "SHARE")
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, this@MyActivity.getString(R.string.app_name))
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, this@MyActivity.getString(
                        R.string.email_body) + "https://play.google.com/store/apps/details?id=$packageName")


                    saveToPrefsLong(activity, "LIKE_UPDATE", System.currentTimeMillis() + 7776000000L)

                    var  shareChooser = Intent.createChooser(sharingIntent,
                        this@MyActivity.getString(
                            R.string.msgSendTxt
                        ))
                    Utils.startActivity(activity,shareChooser)


                }
            })

        builder.create().show()
    }

    /**
     * Email sends the app version, the Android release and the device maker and model as plain
     * text through a chooser, and moves LIKE_UPDATE MONTH_MS ahead. Cancel writes the FEEDBACK key
     * to now plus WEEK_MS.
     */
    fun showDialogFeedback(activity: MyActivity) {
        val builder = AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert)
        builder.setTitle(getString(R.string.feedback))

        val dialogView = LayoutInflater.from(this).inflate(
            R.layout.dialog_msg_ads,
            null
        )
        val messageText = dialogView.findViewById<TextView>(R.id.dialog_msg)
        messageText.text = getString(R.string.feedback_msg)
        AdsUtil.addPromoBanner(activity, dialogView, false)
        builder.setView(dialogView)
        builder.setPositiveButton(getString(R.string.email),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog:DialogInterface, which:Int) {
                    pushClickedEvents(activity, "FEEDBACK", activity.localClassName, "clickEML", "EMAIL")

                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.type = "text/plain"
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    val version = Build.VERSION.RELEASE
                    val appVersion = BuildConfig.VERSION_NAME
                    val info = "Game Version: $appVersion \nAndroid version: $version \n Device: $manufacturer - $model"
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, this@MyActivity.getString(R.string.feedback))
                    emailIntent.putExtra(Intent.EXTRA_TEXT, info)
                    saveToPrefsLong(activity, "LIKE_UPDATE", System.currentTimeMillis() + Constants.MONTH_MS)
                    var  emailToChooseClient = Intent.createChooser(emailIntent,
                        this@MyActivity.getString(
                            R.string.msgSendTxt
                        ))
                    Utils.startActivity(activity, emailToChooseClient)
                }
            })
        builder.setNegativeButton(getString(android.R.string.cancel),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog:DialogInterface, which:Int) {
                    pushClickedEvents(activity, "FEEDBACK", activity.localClassName, "clickCANL", "CANCEL")
                    saveToPrefsLong(activity, "FEEDBACK", System.currentTimeMillis() + Constants.WEEK_MS)
                }
            })
        builder.create().show()
    }

     /**
      * Returns the client created in onCreate. Calling it before onCreate throws, because
      * billingClientObj is lateinit.
      */
     fun getBillingClient(): BillingClient {
        return billingClientObj
    }

    /**
     * Saves each PURCHASED SKU through BuyUtil, acknowledges unacknowledged purchases, and
     * finishes with one INV event that lists what was found. It is reached from the purchases
     * listener set up in onCreate.
     */
    fun updatePurchases(purchases: List<Purchase>) {
        var log = ""
        if (purchases.size > 0) {
            for (pr in purchases) {
                // Only PURCHASED entries are saved and acknowledged. Entries in any other state
                // are skipped, and so are left out of the log.
                if (pr.getPurchaseState() == Purchase.PurchaseState.PURCHASED ){
                    logMsg("purchased:" + pr.getSkus())
                    var sku = ""
                    for (s in pr.getSkus()) {
                        // Every SKU in the purchase is saved as owned, along with the purchase
                        // time.
                        BuyUtil.saveData(this, s, pr.getPurchaseTime(), true)
                        sku += "$s,"
                    }
                    if (log.isNotEmpty()) {
                        log += ";"
                    }
                    // Whole hours since the purchase: 60*60*1000 ms is one hour, and Long division
                    // drops the remainder. Example: sku A bought 5.5 hours ago adds "A,5"; adding
                    // sku B bought 30 hours ago makes the log "A,5;B,30".
                    val skuTime = (System.currentTimeMillis() - pr.getPurchaseTime()) / (60 * 60 * 1000)
                    log += sku + skuTime
                    // Reports the acknowledgement result as an event, with an OK or N_ prefix in
                    // front of the response code.
                    val snackbarListener: AcknowledgePurchaseResponseListener =
                        AcknowledgePurchaseResponseListener { billingResult ->
                            if (billingResult.getResponseCode() 	== BillingClient.BillingResponseCode.OK) {

                                pushClickedEvents(this,
                                    "ackPrch", "" + billingResult.getResponseCode(),
                                    "resp:" + billingResult.getResponseCode(), "OK" + billingResult.getResponseCode()
                                )
                            } else {
                                pushClickedEvents(this, "ackPrch","" + billingResult.getResponseCode(), "resp:" +  billingResult.getResponseCode(),"N_" + billingResult.getResponseCode())
                            }
                        }
                    // Only unacknowledged purchases are sent for acknowledgement; ones already
                    // acknowledged are just saved and logged.
                    if (!pr.isAcknowledged()) {
                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(pr.purchaseToken)
                        getBillingClient().acknowledgePurchase(params.build(),
                            snackbarListener
                        )
                    }
                }
            }
        } else {
            logMsg("no purchases for this user.")
        }
        // This event is sent even when the list is empty, in which case its label is just "P:".
        pushClickedEvents( this, "INV","FEATURES", "OWN", "P:$log")
    }

    /**
     * When isNetworkAvailable returns text, that text is shown as a dialog message and no purchase
     * starts. Otherwise the details of the three fixed SKUs are fetched, and the billing flow
     * launches only for the one that equals skuStr; any other skuStr launches nothing. The flow's
     * result arrives in the PurchasesUpdatedListener built in onCreate.
     */
    fun buyItem(activity: Activity, skuStr: String) {
        pushClickedEvents(
            activity,
            "BUY_ITEM", activity.localClassName.toString(), "BUY", "Item:$skuStr"
        )
        val skuList: MutableList<String> = ArrayList()
        skuList.add(getString(R.string.sku_ads_unl))
        skuList.add(getString(R.string.sku_ads_unl_20))
        skuList.add(getString(R.string.sku_ads_unl_50))
        val cDetails = SkuDetailsParams.newBuilder()
        cDetails.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        logMsg("is available: " + getBillingClient().isReady)
        if (isNetworkAvailable(this).length > 0) {

            val builder = AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert)
            builder.setMessage(isNetworkAvailable(this))
            builder.setNegativeButton(getString(R.string.cancel),
                object: DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        pushClickedEvents(activity, "BUY_NO_INTR", activity.localClassName, "click", "CANCEL")
                    }
                })
            logMsg(isNetworkAvailable(this))
            builder.create().show()
        } else {
            getBillingClient().querySkuDetailsAsync(
                cDetails.build()
            ){
                    billingResult, skuDetails ->
                logMsg("responseCode:$billingResult")
                // 0 is BillingResponseCode.OK. Any other code, or a null list, ends the callback
                // without a message to the user.
                if (billingResult.getResponseCode()==  0 && skuDetails != null) {
                    for (sku in skuDetails) {
                        val skuSKU = sku.sku
                        val price = sku.price
                        logMsg("sku:" + sku.sku + "| price:" + price)
                        if (skuStr == skuSKU) {

                            logE("START BUY ITEM $skuStr")
                            val purchaseParams =  BillingFlowParams.newBuilder().setSkuDetails(sku).build()
                            val responseCode = getBillingClient().launchBillingFlow(activity,purchaseParams)
                            logMsg("responseCode:" + responseCode.getResponseCode())
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets isMainClosing back to false so the next pause may show an ad, and asks queryPurchases
     * for the current purchases on every resume.
     */
    override fun onResume() {
        super.onResume()
        isMainClosing = false
        queryPurchases(this)
    }
}
