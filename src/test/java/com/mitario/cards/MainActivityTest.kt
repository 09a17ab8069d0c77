/*
 * Launches the app through AppStart and checks the home screen's buttons and banner, then where
 * each button leads. This covers the preset word and calendar decks in WordsActivity, the English
 * decks under a French locale, the letter, shape and colour cards, the defaults of the settings
 * switches, and exit. Most decks are read back from the extra of the intent that a button starts.
 */
package com.mitario.cards

import android.view.View
import android.widget.LinearLayout
import androidx.preference.SwitchPreferenceCompat
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The home screen and the decks that its buttons open. */
class MainActivityTest : AppTest() {

    @Test
    fun homeShowsItsButtonsTheVersionAndABanner() {
        val main = AppStart.launch().get()
        // Only visible views are joined, so the English button does not appear under the default
        // locale, while the fr test below can tap it.
        assertEquals(
            "Words\nCalendar\nNumbers\nLetters\nShapes\nColors\nSettings\nRemove ads\nExit\n1.3.12",
            AppStart.homeScreen(main)
        )
        val ads = main.findViewById<LinearLayout>(R.id.ll_ads)
        assertTrue(ads.getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, ads.visibility)
    }

    @Test
    fun wordsOffersFiveDecksAndADeckOpensAtItsFirstWord() {
        val main = AppStart.launch().get()
        tap(main, R.id.word_btn)
        val words = follow<WordsActivity>(main)
        val decks = buttons(words, R.id.words_btn_container)
        assertEquals(
            listOf("First 100 sight words", "Second 100 sight words", "2-letter words", "3-letter words", "4-letter words"),
            decks.map { it.text.toString() }
        )
        decks[2].performClick()
        // The extra carries the list as given, in lower case. Only the card screen changes the
        // order and the case, as the next steps show.
        val twoLetters = started(words).getStringExtra("words")!!.split(",")
        assertTrue(twoLetters.all { it.length == 2 })
        assertEquals(listOf("an", "as", "at"), twoLetters.take(3))

        decks[0].performClick()
        val card = follow<CardActivity>(words)
        // upper case sorts first; with the default settings a card shows its word in upper case
        assertEquals("I", text(card, R.id.first_text))
        tap(card, R.id.next_arrow)
        assertEquals("A", text(card, R.id.first_text))
    }

    @Test
    fun calendarOffersDaysAndMonthsWithNoCustomSection() {
        val main = AppStart.launch().get()
        tap(main, R.id.calendar_btn)
        val calendar = follow<WordsActivity>(main)
        assertEquals(listOf("Days of the week", "Months"), buttons(calendar, R.id.words_btn_container).map { it.text.toString() })
        // The calendar uses WordsActivity too, but with its custom section hidden.
        assertEquals(View.GONE, calendar.findViewById<View>(R.id.words_custom).visibility)
        buttons(calendar, R.id.words_btn_container)[1].performClick()
        assertEquals(12, started(calendar).getStringExtra("words")!!.split(",").size)
    }

    /**
     * Under a French locale the English button offers five decks, and a saved deck goes under
     * WORDS_ENWORDS_CUSTOM_OBJ, leaving the plain words key unset.
     */
    @Test
    @Config(qualifiers = "fr")
    fun englishDecksOnANonEnglishDeviceHaveTheirOwnCustomDecks() {
        val main = AppStart.launch().get()
        tap(main, R.id.english_btn)
        val english = follow<WordsActivity>(main)
        assertEquals(5, buttons(english, R.id.words_btn_container).size)
        tap(english, R.id.words_custom)
        english.findViewById<android.widget.EditText>(R.id.words_list).setText("cat,dog")
        // Setting LAST_DIALOG to now skips the save explanation, so the save completes at once.
        prefs().edit().putLong("LAST_DIALOG", System.currentTimeMillis()).commit()
        tap(english, R.id.save_words)
        assertTrue(prefs().getString("WORDS_ENWORDS_CUSTOM_OBJ", "")!!.contains("cat,dog"))
        assertEquals(null, prefs().getString("WORDSWORDS_CUSTOM_OBJ", null))
    }

    @Test
    fun lettersShapesAndColoursOpenTheirDecks() {
        val main = AppStart.launch().get()
        tap(main, R.id.letters_btn)
        val letters = follow<CardActivity>(main)
        assertEquals("A", text(letters, R.id.first_text))

        tap(main, R.id.shape_btn)
        val shapes = follow<CardActivity>(main)
        // Shapes show a symbol on the first line and its name on the second.
        assertEquals("▲", text(shapes, R.id.first_text))
        assertEquals("Triangle", text(shapes, R.id.second_text))
        tap(shapes, R.id.next_arrow)
        assertEquals("■", text(shapes, R.id.first_text))

        tap(main, R.id.color_btn)
        val colours = follow<CardActivity>(main)
        assertEquals("Red", text(colours, R.id.second_text))
        // Colours hide the text line and instead paint color_view with the colour itself.
        val swatch = colours.findViewById<View>(R.id.color_view)
        assertEquals(View.VISIBLE, swatch.visibility)
        assertEquals(
            main.getColor(R.color.color_red),
            (swatch.background as android.graphics.drawable.ColorDrawable).color
        )
        assertEquals(View.GONE, colours.findViewById<View>(R.id.first_text).visibility)
    }

    @Test
    fun settingsShowsTheThreePreferencesAndTheUpArrowClosesIt() {
        val (settings, fragment) = settingsScreen()
        val random = fragment.findPreference<SwitchPreferenceCompat>("random_cards")!!
        val showCase = fragment.findPreference<SwitchPreferenceCompat>("show_case")!!
        val lowerCase = fragment.findPreference<SwitchPreferenceCompat>("lower_case")!!
        // The defaults are random_cards off, show_case on and lower_case on.
        assertEquals(listOf(false, true, true), listOf(random.isChecked, showCase.isChecked, lowerCase.isChecked))
        assertTrue(settings.findViewById<LinearLayout>(R.id.ll_ads).getChildAt(0) is AdView)

        // Called directly, as the action bar's up arrow would call it.
        settings.onSupportNavigateUp()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun exitClosesTheHomeScreen() {
        val main = AppStart.launch().get()
        tap(main, R.id.exit_btn)
        assertTrue(main.isFinishing)
    }
}
