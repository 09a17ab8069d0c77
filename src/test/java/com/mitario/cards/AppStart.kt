package com.mitario.cards

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app in Robolectric as Android does: MyApplication from the manifest (Robolectric
 * creates it), then the manifest's content providers, which Robolectric leaves out, then
 * MainActivity as the launcher starts it. Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        println(homeScreen(launch().get()))
    }

    companion object {
        fun launch(): ActivityController<MainActivity> {
            FirebaseApp.clearInstancesForTest()
            Robolectric.setupContentProvider(
                ProcessLifecycleOwnerInitializer::class.java, "com.mitario.cards.lifecycle-process"
            )
            Robolectric.setupContentProvider(
                FirebaseInitProvider::class.java, "com.mitario.cards.firebaseinitprovider"
            )
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            return Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        }

        /** Each visible button's text, then the version label, a line each. */
        fun homeScreen(main: MainActivity): String {
            val ids = listOf(
                R.id.word_btn, R.id.english_btn, R.id.calendar_btn, R.id.number_btn,
                R.id.letters_btn, R.id.shape_btn, R.id.color_btn, R.id.settings_btn,
                R.id.remove_ads_btn, R.id.exit_btn, R.id.version
            )
            return ids.map { main.findViewById<TextView>(it) }
                .filter { it.visibility == View.VISIBLE }
                .joinToString("\n") { it.text }
        }
    }
}
