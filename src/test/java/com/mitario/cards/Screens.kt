package com.mitario.cards

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceFragmentCompat
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

/**
 * A test of the app. ProcessLifecycleOwner is one per JVM, while each test gets a new app: after
 * each test it is left as a new process has it, without the test's activities and app.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun endProcess() {
        val owner = ProcessLifecycleOwner.get()
        owner.lifecycle.removeObserver(RuntimeEnvironment.getApplication() as MyApplication)
        for ((field, value) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        }
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    }
}

/** Helpers that let a test use the app as a person does: tap, read the screen, follow intents. */

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun prefs(): SharedPreferences =
    RuntimeEnvironment.getApplication().getSharedPreferences("PREFMAIN_FILE", Context.MODE_PRIVATE)

fun tap(activity: Activity, id: Int) {
    activity.findViewById<View>(id).performClick()
    idle()
}

fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

/** The intent that the activity started last. */
fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

/** Opens the screen that the activity started last, as Android would. */
inline fun <reified T : Activity> follow(activity: Activity): T =
    Robolectric.buildActivity(T::class.java, started(activity)).setup().get()

/** The settings screen, opened from the home screen, and its list of preferences. */
fun settingsScreen(): Pair<SettingsActivity, PreferenceFragmentCompat> {
    val main = AppStart.launch().get()
    tap(main, R.id.settings_btn)
    val settings = follow<SettingsActivity>(main)
    return settings to settings.supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat
}

/** The texts of the buttons in a container, leaving out the spacers between them. */
fun buttons(activity: Activity, containerId: Int): List<TextView> {
    val container = activity.findViewById<ViewGroup>(containerId)
    return (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<TextView>()
}

fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

fun dialogMessage(dialog: AlertDialog): String =
    dialog.findViewById<TextView>(R.id.dialog_msg)?.text?.toString()
        ?: shadowOf(dialog).message.toString()

fun press(dialog: AlertDialog, which: Int) {
    dialog.getButton(which).performClick()
    idle()
}

/** What reached Firebase Analytics: each event's name and fields, one line each. */
fun analytics(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
