/*
 * Covers the like question that MainActivity shows on launch, and the rate, share and feedback
 * dialogs that follow it. Each answer pushes LIKE_UPDATE or FEEDBACK a set number of days ahead.
 * Also checks the mailto intent from Utils.email, that taps reach Firebase Analytics as log lines,
 * and two Logs helpers: pushClickedEvents, which cuts long fields, and getTimeFromMilsec, which
 * formats a span of time.
 */
package com.mitario.cards

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.widget.LinearLayout
import com.google.android.gms.ads.AdView
import com.google.firebase.FirebaseApp
import com.mitario.cards.utils.Logs
import com.mitario.cards.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The like, rate and feedback dialogs, and what the app reports. */
class DialogsTest : AppTest() {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L

    private fun likeDialog(): Pair<MainActivity, AlertDialog> {
        // Two days in the past is more than a day past, so the launch asks the like question.
        prefs().edit().putLong("LIKE_UPDATE", System.currentTimeMillis() - 2 * day).commit()
        val main = AppStart.launch().get()
        val like = dialog()
        assertEquals(main.getString(R.string.like_q), shadowOf(like).message.toString())
        return main to like
    }

    /** Days from now to the stored time, rounded. */
    private fun daysAhead(key: String) = Math.round((prefs().getLong(key, 0) - System.currentTimeMillis()) / day.toDouble())

    @Test
    fun theLikeQuestionComesOnceTheStoredTimeIsADayPastAndTheNetworkIsUp() {
        AppStart.launch()
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        val hourAhead = prefs().getLong("LIKE_UPDATE", 0) - System.currentTimeMillis()
        // The first launch stores LIKE_UPDATE about an hour ahead, between 3,500,000 and 3,600,000
        // ms, and shows nothing.
        assertTrue(hourAhead in 3_500_000L..3_600_000L)

        // One minute short of a full day past, so there is still no dialog.
        prefs().edit().putLong("LIKE_UPDATE", System.currentTimeMillis() - day + 60_000).commit()
        AppStart.launch()
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())

        prefs().edit().putLong("LIKE_UPDATE", System.currentTimeMillis() - 2 * day).commit()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        // With no active network the question is held back even though the time has passed.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        AppStart.launch()
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())

        shadowOf(connectivity).setActiveNetworkInfo(network)
        likeDialog()
        // Showing the question moves LIKE_UPDATE five days ahead.
        assertEquals(5L, daysAhead("LIKE_UPDATE"))
    }

    @Test
    fun yesLeadsToRatingAndSharingWaits90Days() {
        val (main, like) = likeDialog()
        press(like, DialogInterface.BUTTON_POSITIVE)
        val rate = dialog()
        assertEquals(main.getString(R.string.rate_app), dialogMessage(rate))
        assertTrue(rate.findViewById<LinearLayout>(R.id.ads_cont).getChildAt(0) is AdView)

        press(rate, DialogInterface.BUTTON_POSITIVE)
        val store = started(main)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.mitario.cards", store.dataString)

        // The rate dialog is shown again so that its neutral share button can be pressed. The
        // started intent wraps the ACTION_SEND intent in EXTRA_INTENT.
        rate.show()
        press(rate, DialogInterface.BUTTON_NEUTRAL)
        val share = started(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.mitario.cards"))
        assertEquals(90L, daysAhead("LIKE_UPDATE"))
    }

    @Test
    fun noLeadsToFeedbackWhereEmailWaits30DaysAndCancelAWeek() {
        val (main, like) = likeDialog()
        press(like, DialogInterface.BUTTON_NEGATIVE)
        val feedback = dialog()
        assertEquals(main.getString(R.string.feedback_msg), dialogMessage(feedback))

        press(feedback, DialogInterface.BUTTON_POSITIVE)
        val email = started(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body carries the app version and the device model.
        assertTrue(body.contains("1.3.12") && body.contains(Build.MODEL))
        assertEquals(30L, daysAhead("LIKE_UPDATE"))

        // The dialog is reopened to press cancel, which sets FEEDBACK a week ahead and leaves
        // LIKE_UPDATE at 30 days.
        feedback.show()
        press(feedback, DialogInterface.BUTTON_NEGATIVE)
        assertEquals(7L, daysAhead("FEEDBACK"))
        assertEquals(30L, daysAhead("LIKE_UPDATE"))
    }

    @Test
    fun anEmailKeepsItsTextAndWithoutAMailAppShowsAToast() {
        val main = AppStart.launch().get()
        Utils.email(main, "a@b.c", "Hi there", "Cards, please")
        // The address, subject and body are all percent-encoded, with spaces written as %20 rather
        // than +.
        assertEquals("mailto:a%40b.c?subject=Hi%20there&body=Cards%2C%20please", started(main).dataString)

        // With checkActivities(true), starting an intent that no activity handles fails, so the
        // email falls back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        Utils.email(main, "a@b.c", "Hi", null)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun tapsReachAnalyticsAndFirebaseStartsFromTheManifest() {
        val main = AppStart.launch().get()
        assertEquals(main.getString(R.string.google_app_id), FirebaseApp.getInstance().options.applicationId)
        tap(main, R.id.letters_btn)
        val card = follow<CardActivity>(main)
        tap(card, R.id.next_arrow)
        // The reported content_type begins with the last two characters of Build.MODEL.
        val model = Build.MODEL.takeLast(2)
        assertTrue(analytics().contains("CARDS_letters 1 SZ_26 content_type=${model}_tp_letters item_id=NXt_G1 B_0 item_name=NXT_1 _"))
    }

    @Test
    fun longFieldsAreCutBeforeTheyAreReported() {
        val app = RuntimeEnvironment.getApplication()
        // The 100-character name and content_type are cut to 98, the 41-character item_id to 39,
        // and the 40-character item_name stays whole.
        Logs.pushClickedEvents(app, "c".repeat(100), "i".repeat(41), "n".repeat(40), "t".repeat(100))
        assertEquals(
            "${"c".repeat(98)} content_type=${"t".repeat(98)} item_id=${"i".repeat(39)} item_name=${"n".repeat(40)}",
            analytics().last()
        )
    }

    @Test
    fun reportedTimesCountMonthsDaysHoursAndMinutes() {
        // 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second, and the seconds are dropped. A
        // single day still shows as 24 hours. 32 days come out as one month and two days, so a
        // month counts 30 days here.
        assertEquals("1z1h1m", Logs.getTimeFromMilsec(90_061_000L))
        assertEquals("24h0m", Logs.getTimeFromMilsec(day))
        assertEquals("1L2z0m", Logs.getTimeFromMilsec(32 * day))
    }
}
