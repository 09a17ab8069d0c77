/*
 * Exercises WordsActivity and NumbersActivity, each reached from a new MainActivity, for decks
 * typed into a field and then either opened at once or saved as extra buttons. Saved decks sit in
 * the prefs file, the word ones under WORDSWORDS_CUSTOM_OBJ, so they outlive the screen. A long
 * press asks before deleting one. The number tests also cover the six preset ranges and
 * getNumbersString.
 */
package com.mitario.cards

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The numbers screen, and the word and number decks that a person types and saves. */
class CustomDecksTest : AppTest() {

    /**
     * Each call launches a new MainActivity and screen, so only what was saved to prefs carries
     * over between calls.
     */
    private fun wordsScreen(): WordsActivity {
        val main = AppStart.launch().get()
        tap(main, R.id.word_btn)
        return follow(main)
    }

    private fun numbersScreen(): NumbersActivity {
        val main = AppStart.launch().get()
        tap(main, R.id.number_btn)
        return follow(main)
    }

    private fun type(screen: android.app.Activity, field: Int, text: String) =
        screen.findViewById<EditText>(field).setText(text)

    @Test
    fun aTypedWordListOpensAsCardsAtOnce() {
        val words = wordsScreen()
        tap(words, R.id.words_custom)
        assertEquals(View.VISIBLE, words.findViewById<View>(R.id.custom_words_container).visibility)
        type(words, R.id.words_list, "sun,moon")
        tap(words, R.id.open_words)
        val card = follow<CardActivity>(words)
        // The typed list is sorted, moon before sun, and the default settings show it in upper
        // case.
        assertEquals("MOON", text(card, R.id.first_text))
        // the typed list comes back when the screen opens again
        assertEquals("sun,moon", text(wordsScreen(), R.id.words_list))
    }

    @Test
    fun savedWordDecksStayAfterARestartAndOnlyTheFirstSaveOfADayExplains() {
        val words = wordsScreen()
        // Empty items and the spaces around items are dropped, so the saved deck reads sun,moon.
        type(words, R.id.words_list, " sun, ,moon ")
        tap(words, R.id.save_words)
        val howTo = dialog()
        assertEquals(words.getString(R.string.delete_msg), dialogMessage(howTo))
        press(howTo, DialogInterface.BUTTON_POSITIVE)

        val restarted = wordsScreen()
        assertEquals(listOf("Custom: sun,moon"), buttons(restarted, R.id.custom_word_btn_container).map { it.text.toString() })
        type(restarted, R.id.words_list, "star")
        // A second save on the same day shows no new dialog, so the latest dialog is still the
        // first one.
        tap(restarted, R.id.save_words)
        assertEquals(howTo, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(2, buttons(wordsScreen(), R.id.custom_word_btn_container).size)

        // Tapping a saved deck starts CardActivity with that deck's list as the words extra.
        buttons(restarted, R.id.custom_word_btn_container)[0].performClick()
        assertEquals("sun,moon", started(restarted).getStringExtra("words"))
    }

    @Test
    fun anEmptyListShowsAToastAndSavesNothing() {
        val words = wordsScreen()
        type(words, R.id.words_list, " , ")
        tap(words, R.id.save_words)
        assertEquals(words.getString(R.string.words_selection), ShadowToast.getTextOfLatestToast())
        // Nothing was written, so the key still reads its default.
        assertEquals("[]", prefs().getString("WORDSWORDS_CUSTOM_OBJ", "[]"))
        type(words, R.id.words_list, "")
        tap(words, R.id.open_words)
        // An empty field does not start CardActivity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(words).nextStartedActivity)
    }

    @Test
    fun aLongPressAsksAndDeleteRemovesThatDeckAlone() {
        // Setting LAST_DIALOG to now keeps the first-save explanation from showing, so both saves
        // go straight through.
        prefs().edit().putLong("LAST_DIALOG", System.currentTimeMillis()).commit()
        for (deck in listOf("sun,moon", "red,blue")) {
            val words = wordsScreen()
            type(words, R.id.words_list, deck)
            tap(words, R.id.save_words)
        }
        val screen = wordsScreen()
        buttons(screen, R.id.custom_word_btn_container)[0].performLongClick()
        val ask = dialog()
        assertTrue(org.robolectric.Shadows.shadowOf(ask).message.toString().endsWith("sun,moon"))
        press(ask, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Custom: red,blue"), buttons(wordsScreen(), R.id.custom_word_btn_container).map { it.text.toString() })
    }

    @Test
    fun theSixNumberRangesOpenTheirCards() {
        val numbers = numbersScreen()
        // Each preset button should start cards for its range joined with commas, for example tens
        // as 10,20,...,100.
        val ranges = mapOf(
            R.id.zero_nine_btn to (1..12), R.id.teens_btn to (10..20), R.id.tens_dig_btn to (10..100 step 10),
            R.id.hundreds_dig_btn to (100..1000 step 100), R.id.two_dig_btn to (10..99), R.id.three_dig_btn to (100..999)
        )
        for ((button, range) in ranges) {
            tap(numbers, button)
            assertEquals(range.joinToString(","), started(numbers).getStringExtra("numbers"))
        }
    }

    @Test
    fun numberRangesEndOnTheLastStepThatFits() {
        val numbers = Robolectric.buildActivity(NumbersActivity::class.java).get()
        // From 5 in steps of 10 the list goes 5, 15, and stops because 25 would pass 22. A start
        // above the end still yields the start alone, and a step of 0 throws
        // IllegalArgumentException.
        assertEquals("5,15", numbers.getNumbersString(5, 22, 10))
        assertEquals("7", numbers.getNumbersString(7, 3, 1))
        assertThrows(IllegalArgumentException::class.java) { numbers.getNumbersString(1, 5, 0) }
    }

    @Test
    fun customNumberDecksAreTypedOpenedSavedAndDeleted() {
        val numbers = numbersScreen()
        tap(numbers, R.id.numbers_custom)
        type(numbers, R.id.numbers_list, "")
        tap(numbers, R.id.open_numbers)
        assertEquals(numbers.getString(R.string.numbers_selection), ShadowToast.getTextOfLatestToast())

        type(numbers, R.id.numbers_list, "7,3,11")
        tap(numbers, R.id.open_numbers)
        // The card opens on 11 because numbers sort as text, which puts 11 before 3 and 7.
        assertEquals("11", text(follow<CardActivity>(numbers), R.id.first_text))

        type(numbers, R.id.numbers_list, "1,2,3,4,5,6")
        tap(numbers, R.id.save_numbers)
        press(dialog(), DialogInterface.BUTTON_POSITIVE)
        val restarted = numbersScreen()
        val deck = buttons(restarted, R.id.custom_num_btn_container).single()
        // The label shows only the first five of the six numbers, followed by three dots.
        assertEquals("Custom: 1,2,3,4,5...", deck.text.toString())

        // A long press, then confirm, deletes the only number deck.
        deck.performLongClick()
        press(dialog(), DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, buttons(numbersScreen(), R.id.custom_num_btn_container).size)
    }
}
