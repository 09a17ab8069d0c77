/*
 * Drives CardActivity, either through the home screen or through a direct intent whose extra holds
 * a deck as a comma-separated list. Checks the right and wrong tally in the result dialog and the
 * controls that a tap toggles. Also checks how the three switches on the settings screen change
 * every card screen opened after them in the same test.
 */
package com.mitario.cards

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.preference.SwitchPreferenceCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** A run through a deck of cards, and how the settings change the next cards. */
class CardActivityTest : AppTest() {

    /**
     * The extra name (words, letters or numbers) picks the kind of deck. items is the list as
     * typed.
     */
    private fun cards(extra: String, items: String): CardActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CardActivity::class.java).putExtra(extra, items)
        return Robolectric.buildActivity(CardActivity::class.java, intent).setup().get()
    }

    @Test
    fun nextCountsGoodBackCountsBadAndTheLastCardGivesTheResult() {
        val main = AppStart.launch().get()
        tap(main, R.id.number_btn)
        val numbers = follow<NumbersActivity>(main)
        tap(numbers, R.id.hundreds_dig_btn)
        val card = follow<CardActivity>(numbers)
        // the numbers are sorted as text: 100, 1000, 200 ...
        assertEquals("100", text(card, R.id.first_text))
        assertEquals(View.GONE, card.findViewById<View>(R.id.second_text).visibility)
        // Next counts a card as right and back counts it as wrong, and both move on. The three
        // taps go 100, 1000, 200, 300.
        for (answer in listOf(R.id.next_arrow, R.id.back_arrow, R.id.next_arrow)) {
            tap(card, answer)
        }
        assertEquals("300", text(card, R.id.first_text))
        // Seven more taps pass the tenth and last card, leaving 9 right and 1 wrong, with
        // percentages to two decimals.
        repeat(7) { tap(card, R.id.next_arrow) }

        val result = dialog()
        assertEquals("Right: 9 (90.00%)\nWrong: 1 (10.00%)", dialogMessage(result))
        press(result, DialogInterface.BUTTON_POSITIVE)
        assertTrue(card.isFinishing)
    }

    @Test
    fun closingEarlyReportsTheCardsAnsweredOrJustCloses() {
        // With no card answered, close finishes at once and shows no dialog.
        val untouched = cards("letters", "A,B,C")
        tap(untouched, R.id.close_card)
        assertTrue(untouched.isFinishing)
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())

        val answered = cards("letters", "A,B,C,D")
        tap(answered, R.id.back_arrow)
        tap(answered, R.id.next_arrow)
        tap(answered, R.id.next_arrow)
        // After one wrong and two right, close reports the tally over the 3 answered cards, not
        // all 4, so 2 of 3 gives 66.67%.
        tap(answered, R.id.close_card)
        assertEquals("Right: 2 (66.67%)\nWrong: 1 (33.33%)", dialogMessage(dialog()))
    }

    @Test
    fun aTapHidesAndShowsTheControls() {
        val card = cards("words", "cat,dog")
        val controls = card.findViewById<View>(R.id.fullscreen_content_controls)
        // the controls hide on their own shortly after the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, controls.visibility)
        // The first tap brings the controls back once the looper runs. The second tap hides them
        // again with a plain idle.
        card.findViewById<View>(R.id.fullscreen_content).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, controls.visibility)
        card.findViewById<View>(R.id.fullscreen_content).performClick()
        idle()
        assertEquals(View.GONE, controls.visibility)
    }

    @Test
    fun theSettingsChangeTheOrderAndCaseOfTheNextCards() {
        // Each switch is clicked once away from its default. With the defaults a card shows upper
        // case, and after the lower_case click "dog,cat" opens on "cat", sorted and in lower case.
        val screen = settingsScreen().second
        fun switch(key: String) = screen.findPreference<SwitchPreferenceCompat>(key)!!.performClick()

        switch("lower_case")
        assertEquals("cat", text(cards("words", "dog,cat"), R.id.first_text))

        // Flipping show_case adds a second line with the same word in the other case.
        switch("show_case")
        val both = cards("words", "dog,cat")
        assertEquals("cat", text(both, R.id.first_text))
        assertEquals("CAT", text(both, R.id.second_text))
        assertEquals(View.VISIBLE, both.findViewById<View>(R.id.second_text).visibility)
        // numbers never show a second line
        assertEquals(View.GONE, cards("numbers", "1,2").findViewById<View>(R.id.second_text).visibility)

        // With random_cards flipped, walking the whole letter deck gives the same set of letters,
        // in neither the listed nor the sorted order.
        switch("random_cards")
        val letters = resourcesLetters()
        val shown = cards("letters", letters.joinToString(",")).let { card ->
            letters.map { text(card, R.id.first_text).also { tap(card, R.id.next_arrow) } }
        }
        assertEquals(letters.toSet(), shown.toSet())
        assertNotEquals(letters, shown)
        assertFalse(shown == shown.sorted())
    }

    private fun resourcesLetters() =
        RuntimeEnvironment.getApplication().getString(R.string.letters_list).split(",")
}
