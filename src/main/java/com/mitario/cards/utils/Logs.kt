/*
 * Formats millisecond durations as compact month, day, hour and minute text, and sends analytics
 * events and screen views through one FirebaseAnalytics instance held in the companion object.
 * Every analytics method gets that instance from getFirebaseAnalyticsInstance, so the first call
 * with any Context creates it and later calls reuse it. pushClickedEvents trims its inputs before
 * building the event bundle, while logServer sends its text untrimmed under the fixed event name
 * "LOG". The two-argument logMsg, logE and logException have empty bodies, so calls to them
 * produce no output.
 */
package com.mitario.cards.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class Logs {

    companion object {
        private val TAG = "CARDS_APP"
        /**
         * Equals 86,400,000 ms; HOUR_SEC is 3,600 seconds and DAY_MIN is 1,440 minutes.
         */
        const val DAY_MS = 3600000L * 24
        const val HOUR_MS = 3600000L
        const val HOUR_SEC = 3600L
        const val DAY_MIN = 60L * 24
        private var mFirebaseAnalytics: FirebaseAnalytics? = null


        /**
         * Once the instance exists, the Context passed to later calls is not used.
         */
        fun getFirebaseAnalyticsInstance(context: Context): FirebaseAnalytics? {
            if (mFirebaseAnalytics == null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            }

            return mFirebaseAnalytics

        }


        fun getTimeFromMilsec(milisec: Long?): String {
            var s = ""
            var ms = if (milisec == null) {
                System.currentTimeMillis()
            } else {
                milisec
            }
            // Months count as 30 days, and each comparison is strict, so a value exactly equal to
            // a unit is not counted in it: 3,600,000 ms gives "60m". Example: 90,061,000 ms gives
            // "1z" and leaves 3,661,000, then gives "1h" and leaves 61,000, and ends as "1z1h1m".
            // A null input uses the current epoch time, so it yields a very large month count.
            if (ms > DAY_MS * 30) {
                val t = ms / (DAY_MS * 30)
                s += "${t}L"
                ms = ms.minus(t * 30 * DAY_MS)
            }
            if (ms > DAY_MS) {
                val t = ms / (DAY_MS)
                s += "${t}z"
                ms = ms.minus(t * 24 * HOUR_MS)
            }
            if (ms > HOUR_MS) {
                val t = ms / (HOUR_MS)
                s += "${t}h"
                ms = ms.minus(t * HOUR_MS)
            }
            val t = ms / (1000 * 60)
            return "${s}${t}m"
        }

        // Logging is disabled in this build.
        @JvmStatic
        fun logMsg(tag: String, textToLog: String) {
        }

        fun logMsg(logMsg: String) {
            logMsg("MATH_APP", logMsg)
        }

        // Logging is disabled in this build.
        fun logE(textToLog: String) {
        }

        // Logging is disabled in this build.
        fun logException(exception: Exception) {
        }

        fun logServer(context: Context, textToLog: String) {
            val bundle = Bundle()
            bundle.putString("item_id", "message")
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, textToLog)
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "EVENT")
            getFirebaseAnalyticsInstance(context)?.logEvent("LOG", bundle)
        }

        fun pushClickedEvents(
            context: Context,
            category: String,
            itemIDstr: String,
            itemNameStr: String,
            contentType: String
        ) {
            var itemID = itemIDstr
            var itemName = itemNameStr
            logMsg(itemIDstr, "called with: category = [$category], itemIDstr = [$itemIDstr], itemNameStr = [$itemNameStr], contentType = [$contentType]")
            val bundle = Bundle()
            // Values longer than 40 characters are cut to their first 39, while a value of exactly
            // 40 characters is kept whole.
            if (itemID.length > 40)
                itemID = itemID.substring(0, 39)
            if (itemName.length > 40)
                itemName = itemName.substring(0, 39)

            // The content type joins the last two characters of the device model to contentType,
            // so model "XY12" with "EVENT" gives "12_EVENT"; a model of two characters or fewer
            // gives "_EVENT".
            var propertyInfo = if (Build.MODEL.length > 2) {
                Build.MODEL.substring(Build.MODEL.length - 2)
            } else
                ""
            propertyInfo = "${propertyInfo}_$contentType"

            // A contentType longer than 99 characters replaces the whole value with its first 98
            // characters, which drops the model suffix.
            if (contentType.length > 99)
                propertyInfo = contentType.substring(0, 98)

            var eventName = category
            if (eventName.length > 99)
                eventName = eventName.substring(0, 98)


            bundle.putString("item_id", itemID)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, propertyInfo)
            getFirebaseAnalyticsInstance(context)?.logEvent(eventName, bundle)


        }

        fun pushScreeEvents(activity: Activity?, screenName: String) {
            logMsg(screenName, "PAGE")
            try {
                // A null activity throws at the !! and is caught below, so the screen view is
                // skipped after the stack trace is printed.
                if (getFirebaseAnalyticsInstance(activity!!.applicationContext) != null) {
                    getFirebaseAnalyticsInstance(activity.applicationContext)!!.setCurrentScreen(
                        activity,
                        "PAGE",
                        screenName
                    )

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
