/*
 * Records which of three ad-removal in-app products the user owns by storing a hex SHA-256 digest
 * in preferences, then reads it back to decide whether ads are shown. queryPurchases asks the
 * activity's BillingClient for owned in-app purchases. In its callback, verifyPurchase
 * acknowledges and saves each purchase, checkDataSaved tests whether it is already recorded,
 * saveData writes new ones and resetData writes inactive values. saveData and every read use one
 * slot keyed by pixHash(sku_ads_unl), so that slot holds one value at a time. hasAdsVisible and
 * logAllFeatures compare that value with each product's active hash.
 */
package com.mitario.cards.utils

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.mitario.cards.MyActivity
import com.mitario.cards.R
import java.math.BigInteger
import java.security.MessageDigest

class BuyUtil {

    companion object {

        /**
         * Both constants go into every stored and compared value, which is pixHash(SKU + EXTRA +
         * INAPP) when active. Changing either stops every saved value from matching, so
         * hasAdsVisible returns true until the purchase is saved again.
         */
        private const val INAPP = "hsgfklhkl"
        private const val EXTRA = "eAdevarat"

        /**
         * Marks every SKU of one purchase active. All writes land in the same slot, so the last of
         * the three ad SKUs in purchase.skus wins.
         */
        fun saveData(context: Context, purchase: Purchase) {
            for (selectedSKU in purchase.skus) {
                saveData(context, selectedSKU, purchase.purchaseTime, true)
            }
        }

        /**
         * Only the three ad-removal SKUs are written, and any other SKU is ignored. All three
         * write into the slot keyed by pixHash(sku_ads_unl). Example: sku_ads_unl_20 with isActive
         * true stores pixHash(sku_ads_unl_20 + EXTRA + INAPP), which hasAdsVisible matches in its
         * second branch; isActive false puts "nsa" in place of EXTRA and matches none.
         */
        fun saveData(context: Context, selectedSKU: String, purchaseTime: Long?, isActive: Boolean) {
            if (selectedSKU == context.getString(R.string.sku_ads_unl)) {
                Utils.saveToPrefs(
                    context, pixHash(context.getString(R.string.sku_ads_unl)),
                    pixHash(selectedSKU + (if (isActive) EXTRA else "nsa") + INAPP)
                )
            } else if (selectedSKU == context.getString(R.string.sku_ads_unl_20)) {
                Utils.saveToPrefs(
                    context, pixHash(context.getString(R.string.sku_ads_unl)),
                    pixHash(selectedSKU + (if (isActive) EXTRA else "nsa") + INAPP)
                )
            } else if (selectedSKU == context.getString(R.string.sku_ads_unl_50)) {
                Utils.saveToPrefs(
                    context, pixHash(context.getString(R.string.sku_ads_unl)),
                    pixHash(selectedSKU + (if (isActive) EXTRA else "nsa") + INAPP)
                )
            }
        }

        /**
         * An empty list logs and returns false; otherwise the answer is that of the single-SKU
         * overload.
         */
        fun checkDataSaved(context: Context, skus: ArrayList<String>): Boolean {
            val boughtItem = false
            if (skus.size < 1) {
                Logs.logMsg("no SKU to check.")
                return boughtItem
            }
            // only the first SKU of the purchase is checked
            for (sku in skus) {
                return checkDataSaved(context, sku)
            }
            return boughtItem
        }

        /**
         * True only when the shared slot holds the active hash of this exact SKU, so if it holds
         * sku_ads_unl_20's value, asking about sku_ads_unl gives false. SKUs outside the three
         * give false without reading preferences.
         */
        fun checkDataSaved(context: Context, sku: String): Boolean {
            if (sku == context.getString(R.string.sku_ads_unl) || sku == context.getString(R.string.sku_ads_unl_50)
                || sku == context.getString(R.string.sku_ads_unl_20)
            ) {
                // The third argument is built with "nadevarat" in place of EXTRA, so it differs
                // from each active value compared below.
                val skuAdsUnl = Utils.loadFromPrefs(
                    context, pixHash(context.getString(R.string.sku_ads_unl)),
                    pixHash("${context.getString(R.string.sku_ads_unl)}nadevarat$INAPP")
                )
                return when {
                    skuAdsUnl == pixHash(sku + EXTRA + INAPP) -> true
                    skuAdsUnl == pixHash(sku + EXTRA + INAPP) -> true
                    skuAdsUnl == pixHash(sku + EXTRA + INAPP) -> true
                    else -> false
                }
            }
            return false
        }

        /**
         * With isAll true, all three blocks run whatever selectedSKU is. Each block writes a value
         * built with "nsa" in place of EXTRA, which no active comparison matches. Only the first
         * block writes the slot that saveData and the readers use; the other two write keys
         * derived from the _50 and _20 SKUs.
         */
        fun resetData(context: Context, selectedSKU: String, isAll: Boolean) {
            if (selectedSKU == context.getString(R.string.sku_ads_unl) || isAll) {
                Utils.saveToPrefs(
                    context, pixHash(context.getString(R.string.sku_ads_unl)),
                    pixHash(selectedSKU + "nsa" + INAPP)
                )
            }
            if (selectedSKU == context.getString(R.string.sku_ads_unl_50) || isAll) {
                Utils.saveToPrefs(
                    context, pixHash(context.getString(R.string.sku_ads_unl_50)),
                    pixHash(selectedSKU + "nsa" + INAPP)
                )
            }
            if (selectedSKU == context.getString(R.string.sku_ads_unl_20) || isAll) {
                Utils.saveToPrefs(
                    context, pixHash(context.getString(R.string.sku_ads_unl_20)),
                    pixHash(selectedSKU + "nsa" + INAPP)
                )
            }
            logAllFeatures(context)
        }

        /**
         * Returns true whenever the slot holds anything other than one of the three active hashes,
         * including an "nsa" value written by resetData. The three hashes are distinct, so at most
         * one branch matches and their order does not change the result.
         */
        fun hasAdsVisible(context: Context): Boolean {
            //Ads are visible if there isn't an in app purchase for skuAdsUnl
            val skuAdsUnl = Utils.loadFromPrefs(
                context, pixHash(context.getString(R.string.sku_ads_unl)),
                pixHash(context.getString(R.string.sku_ads_unl) + "nadevarat" + INAPP)
            )
            Logs.logMsg("skuAdsUnl:$skuAdsUnl allGood${pixHash(context.getString(R.string.sku_ads_unl) + EXTRA + INAPP)}")
            if (skuAdsUnl == pixHash(context.getString(R.string.sku_ads_unl) + EXTRA + INAPP)) {
                Logs.logMsg("Matches Ads remove forever")
                return false
            } else if (skuAdsUnl == pixHash(context.getString(R.string.sku_ads_unl_20) + EXTRA + INAPP)) {
                Logs.logMsg("Matches Ads remove forever 20")
                return false
            } else if (skuAdsUnl == pixHash(context.getString(R.string.sku_ads_unl_50) + EXTRA + INAPP)) {
                Logs.logMsg("Matches Ads remove forever 50")
                return false
            }

            return true
        }

        /**
         * Non-PURCHASED states save nothing. An unacknowledged purchase has its SKUs saved only
         * inside the acknowledge callback, whatever response code arrives, so the save comes after
         * this method returns. An acknowledged purchase is saved at once.
         */
        fun verifyPurchase(activity: MyActivity, purchaseInApp: Purchase) {
            if (purchaseInApp.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (!purchaseInApp.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseInApp.purchaseToken)
                    activity.getBillingClient().acknowledgePurchase(acknowledgePurchaseParams.build()) {
                        Logs.logE("onAcknowledgePurchaseResponse - billingResult:" + it.responseCode)
                        for (selectedSKU in purchaseInApp.skus) {
                            saveData(activity, selectedSKU, purchaseInApp.purchaseTime, true)
                        }
                    }
                } else {
                    Logs.logMsg("purchase is Acknowledged for:" + purchaseInApp)
                    for (selectedSKU in purchaseInApp.skus) {
                        saveData(activity, selectedSKU, purchaseInApp.purchaseTime, true)
                    }
                }
            }
        }

        /**
         * queryPurchases walks its outer loop in this order: sku_ads_unl, _50, _20.
         */
        fun getSkuListInapp(activity: MyActivity): ArrayList<String> {
            val list: ArrayList<String> = ArrayList()
            list.add(activity.resources.getString(R.string.sku_ads_unl))
            list.add(activity.resources.getString(R.string.sku_ads_unl_50))
            list.add(activity.resources.getString(R.string.sku_ads_unl_20))
            return list
        }

        fun queryPurchases(activity: MyActivity) {
            val beforeTime = System.currentTimeMillis()
            Logs.logMsg("beforeTime:$beforeTime")
            var ownedFeatures = ""
            var ownedCount = 0
            // When this boolean pref reads true, no billing query is made and the stored state is
            // left as it is.
            if (Utils.loadFromPrefsBoolean(activity, "KEEP_ON", false)) {
                return
            }
            // A non-OK response only logs, keeping the saved state. An OK response with no
            // purchases resets all keys.
            activity.getBillingClient().queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchaseList ->
                Logs.logMsg("PURCHASES INAPP QUERY finished size:" + purchaseList.size)
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    if(purchaseList.size > 0) {
                        // A purchase found already saved jumps to the next outer SKU, skipping the
                        // remaining purchases and this SKU's resetData. resetData runs only when
                        // the inner loop ends without that jump, and verifyPurchase runs again on
                        // every outer pass that reaches a purchase.
                        inapLoop@ for (idInapp in getSkuListInapp(activity)) {
                            for (purchaseInApp in purchaseList) {
                                verifyPurchase(activity, purchaseInApp)
                                Logs.logMsg("INAPP_skuDetail:" + purchaseInApp.skus + " json:" + purchaseInApp)
                                // For a purchase awaiting acknowledgement, verifyPurchase saves
                                // only in its callback, so this check may run first and fall
                                // through to saveData.
                                if (checkDataSaved(activity, purchaseInApp.skus)) {
                                    Logs.logE("the purchase is already saved.")
                                    continue@inapLoop
                                } else {
                                    Logs.logE("NEW feature. Needs to be saved.")
                                    saveData(activity, purchaseInApp)
                                }
                            }
                            resetData(activity, idInapp, false)
                        }
                    }else {
                        // isAll true makes every block in resetData run, so the SKU argument
                        // selects none of them.
                        resetData(activity, "", true)
                    }
                    logAllFeatures(activity)
                    Logs.pushClickedEvents(
                        activity, "INV", "${Constants.OWNED}$ownedCount",
                        "O:$ownedFeatures", "OWN:$ownedFeatures"
                    )
                } else {
                    Logs.logE("Billing Purchases response CODE:" + result.responseCode)
                }
            }
        }

        /**
         * Since the slot holds one value, at most one of the three returned lines says true; after
         * saving sku_ads_unl_50 as active, only its line does.
         */
        fun logAllFeatures(context: Context): String {
            val skuAdsUnl = Utils.loadFromPrefs(
                context, pixHash(context.getString(R.string.sku_ads_unl)),
                pixHash(context.getString(R.string.sku_ads_unl) + "nadevarat" + INAPP)
            )
            var allFeatures = "${context.getString(R.string.sku_ads_unl)} is " +
                    "${skuAdsUnl == pixHash(context.getString(R.string.sku_ads_unl)+EXTRA+INAPP)}\n" +
                    "${context.getString(R.string.sku_ads_unl_20)} is " +
                    "${skuAdsUnl == pixHash(context.getString(R.string.sku_ads_unl_20) + EXTRA+ INAPP)}\n" +
                    "${context.getString(R.string.sku_ads_unl_50)}" +
                    " is ${skuAdsUnl == pixHash(context.getString(R.string.sku_ads_unl_50)+EXTRA+INAPP)}\n"
            Logs.logMsg(allFeatures)
            return allFeatures
        }

        /**
         * Gives lowercase hex of 64 characters, because a SHA-256 digest is 32 bytes.
         */
        fun pixHash(input: String): String {
            val hash = hash(input)
            return bin2hex(hash)
        }

        fun bin2hex(data: ByteArray): String {
            // BigInteger(1, data) reads the bytes as a positive number, and the width of 2 × size
            // pads with leading zeros. Example: bytes 0x00, 0x0f give 15 and the format "%04x",
            // which yields "000f".
            return String.format("%0" + (data.size * 2) + "x", BigInteger(1, data))
        }

        /**
         * The string is encoded with the platform default charset, which is UTF-8 on Android. If
         * getInstance throws, the stack trace is printed and the !! below throws
         * NullPointerException.
         */
        private fun hash(input: String): ByteArray {
            val digest: MessageDigest? = try {
                MessageDigest.getInstance("SHA-256")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            digest!!.reset()
            return digest.digest(input.toByteArray())
        }
    }
}
