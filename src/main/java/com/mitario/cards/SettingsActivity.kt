/*
 * Hosts one preference screen built from root_preferences, with an up arrow that finishes the
 * activity and, when BuyUtil reports ads as visible, a banner in llAds labelled "Settings".
 */
package com.mitario.cards

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import com.mitario.cards.databinding.SettingsActivityBinding
import com.mitario.cards.utils.AdsUtil
import com.mitario.cards.utils.BuyUtil

/**
 * Shows root_preferences, the settings that CardActivity reads from the default shared
 * preferences.
 */
class SettingsActivity : MyActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on a fresh start. After recreation the fragment manager restores the
        // SettingsFragment itself, and replacing it again would throw away that restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The check is strictly greater than UPSIDE_DOWN_CAKE (API 34), so the top container shows
        // only from API 35 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            binding.topPageContainer.visibility = View.VISIBLE
        }
        if (BuyUtil.hasAdsVisible(this)) {
            AdsUtil.setAdsBanner(this, binding.llAds, "Settings", null)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
        }
    }
}
