/*
 * Builds a screen of number choices, each opening CardActivity with a comma-separated list in the
 * "numbers" extra. Fixed buttons get their lists from getNumbersString. User-made cards are read
 * from preferences as a JSON array of CustomCard under NUMBERS_CUSTOM_OBJ and become buttons. A
 * text field can open a one-off list or save it as a new card. Saving rewrites the whole stored
 * array, then shows a help dialog or recreates the activity so onCreate rebuilds the buttons.
 */
package com.mitario.cards

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.mitario.cards.model.CustomCard
import com.mitario.cards.utils.AdsUtil
import com.mitario.cards.utils.BuyUtil
import com.mitario.cards.utils.Constants
import com.mitario.cards.utils.Logs
import com.mitario.cards.utils.Utils

class NumbersActivity : MyActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.number_type)

        // top_page_container is shown only on API levels above UPSIDE_DOWN_CAKE (34). On 34 and
        // below it keeps the visibility set in the layout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            findViewById<LinearLayout>(R.id.top_page_container).visibility = View.VISIBLE
        }
        val activity = this

        // Each fixed button sends getNumbersString output. For example, (1, 12, 1) gives
        // "1,2,...,12" and (10, 100, 10) gives "10,20,...,100".
        findViewById<TextView>(R.id.zero_nine_btn).setOnClickListener {
            val intent = Intent(this, CardActivity::class.java)
            intent.putExtra("numbers", getNumbersString(1, 12, 1))
            startActivity(intent)
        }

        findViewById<TextView>(R.id.teens_btn).setOnClickListener {
            val intent = Intent(this, CardActivity::class.java)
            intent.putExtra("numbers", getNumbersString(10, 20, 1))
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tens_dig_btn).setOnClickListener {
            val intent = Intent(this, CardActivity::class.java)
            intent.putExtra("numbers", getNumbersString(10, 100, 10))
            startActivity(intent)
        }
        findViewById<TextView>(R.id.hundreds_dig_btn).setOnClickListener {
            val intent = Intent(this, CardActivity::class.java)
            intent.putExtra("numbers", getNumbersString(100, 1000, 100))
            startActivity(intent)
        }

        findViewById<TextView>(R.id.two_dig_btn).setOnClickListener {
            val intent = Intent(this, CardActivity::class.java)
            intent.putExtra("numbers", getNumbersString(10, 99, 1))
            startActivity(intent)
        }

        findViewById<TextView>(R.id.three_dig_btn).setOnClickListener {
            val intent = Intent(this, CardActivity::class.java)
            intent.putExtra("numbers", getNumbersString(100, 999, 1))
            startActivity(intent)
        }

        val containerBtnCustom = findViewById<LinearLayout>(R.id.custom_num_btn_container)
        val con = this
        // The "[]" default makes Gson return an empty array when nothing is stored, so no custom
        // buttons are added.
        val numbersStr = Utils.loadFromPrefs(con, "NUMBERS_CUSTOM_OBJ", "[]")

        Logs.logE("cards array numsStr $numbersStr")
        var numbersCards: Array<CustomCard> = Gson().fromJson(numbersStr, Array<CustomCard>::class.java)
        containerBtnCustom.removeAllViews()
        if (numbersCards.isEmpty()) {
            Logs.logMsg("No custom cards added.")
        } else {
            for (pc in numbersCards) {
                Logs.logMsg("create custom button: $pc")
                // The button is inflated with no parent, so the layout_* attributes on
                // custom_button's root are not applied. It is attached only by addView below.
                val customButton = LayoutInflater.from(con).inflate(R.layout.custom_button, null) as TextView
                customButton.text = pc.name + "..."
                customButton.setOnClickListener {
                    val intent = Intent(activity, CardActivity::class.java)
                    intent.putExtra("numbers", pc.items)
                    startActivity(intent)
                }
                // The long-press listener passes the card, the whole loaded array and the
                // preference key to showDeleteCustomDialog. Returning true consumes the long
                // press, so the click listener does not fire too.
                customButton.setOnLongClickListener {
                    showDeleteCustomDialog(activity, pc, numbersCards, "NUMBERS_CUSTOM_OBJ")
                    true
                }
                containerBtnCustom.addView(customButton)
                // Giving the container as root attaches the spacer directly, so each custom button
                // is followed by one dummy_margin.
                LayoutInflater.from(con).inflate(R.layout.dummy_margin, containerBtnCustom)
            }
        }

        val customNumContainer = findViewById<LinearLayout>(R.id.custom_numbers_container)
        val numbersList = findViewById<EditText>(R.id.numbers_list)
        numbersList.setText(Utils.loadFromPrefs(con, "NUMBERS_CUSTOM", ""))

        findViewById<TextView>(R.id.numbers_custom).setOnClickListener {
            customNumContainer.visibility = if(customNumContainer.visibility == View.GONE) View.VISIBLE else View.GONE
        }

        findViewById<TextView>(R.id.open_numbers).setOnClickListener {
            val intent = Intent(this, CardActivity::class.java)
            val listStr = numbersList.text.toString()
            // An empty field only shows a toast. Otherwise the raw text is stored as the draft
            // under NUMBERS_CUSTOM and sent unchanged, without the getCustomItems step that saving
            // uses.
            if(TextUtils.isEmpty(listStr)) {
                Toast.makeText(this, this.resources.getString(R.string.numbers_selection), Toast.LENGTH_SHORT).show()
            } else {
                Utils.saveToPrefs(this, "NUMBERS_CUSTOM", listStr)
                intent.putExtra("numbers", listStr)
                startActivity(intent)
            }
        }

        findViewById<TextView>(R.id.save_numbers).setOnClickListener {
            val listStr = numbersList.text.toString()
            val customStr = Utils.getCustomItems(listStr)
            if (TextUtils.isEmpty(customStr)) {
                Toast.makeText(this, this.resources.getString(R.string.words_selection), Toast.LENGTH_SHORT).show()
            } else {
                // The id is one more than the number of cards loaded in onCreate. The name fills
                // the custom format with at most the first 9 characters of the items, e.g.
                // "1,2,3,4,5,6" contributes "1,2,3,4,5".
                val customCard = CustomCard(
                    numbersCards.size + 1, String.format(
                        this.resources.getString(R.string.custom), customStr.substring(0, Math.min(9, customStr.length))
                    ), customStr, 0, System.currentTimeMillis()
                )
                // The loaded array plus the new card overwrites the stored JSON. The field and the
                // draft key are then both cleared.
                Utils.saveToPrefs(con, "NUMBERS_CUSTOM_OBJ", Utils.getCustomCardsAsStringJson(numbersCards.plus(customCard)))
                numbersList.setText(R.string.empty)
                Utils.saveToPrefs(con, "NUMBERS_CUSTOM", "")
                // The dialog is shown only if LAST_DIALOG is more than a day old. The default 0
                // makes it show when nothing is stored.
                val showDialog = Utils.loadFromPrefsLong(con, "LAST_DIALOG", 0) < System.currentTimeMillis() - Constants.DAY_MS
                if(showDialog) {
                    val title = this.resources.getString(R.string.how_to)
                    val deleteMsg = this.resources.getString(R.string.delete_msg)
                    showAlertDialog(con, title, deleteMsg)
                } else {
                    // recreate runs onCreate again, which reloads NUMBERS_CUSTOM_OBJ and adds a
                    // button for the new card.
                    recreate()
                }
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val llAds = findViewById<LinearLayout>(R.id.ll_ads)
        if(BuyUtil.hasAdsVisible(con)) {
            AdsUtil.setAdsBanner(this, llAds,"Main", null)
        }

    }

    /**
     * Returns numbers from startNumber, stepping by stepSize, up to the largest reachable value
     * not above endNumber, joined with commas. last is endNumber minus the span's remainder by the
     * step, e.g. (10, 95, 10): 95 - 85 % 10 = 90, giving "10,20,...,90". When endNumber is below
     * startNumber the loop never runs, so (5, 2, 1) returns "5". A step of zero or less throws
     * IllegalArgumentException.
     */
    fun getNumbersString(startNumber: Int, endNumber: Int, stepSize: Int): String {
        var str = startNumber.toString()
        if(stepSize <= 0) throw java.lang.IllegalArgumentException("Step must be positive, was: $stepSize.")
        val last = when { endNumber >= startNumber -> endNumber - (endNumber - startNumber) % stepSize; else -> endNumber - (startNumber - endNumber) % stepSize }
        var i = startNumber + stepSize

        while (i <= last) {
            str += ","+i.toString()
            // Stopping once i equals last keeps i from being stepped past last. If last is
            // Int.MAX_VALUE, i cannot overflow to a negative value that would keep the loop going.
            if (i == last) {
                break
            }
            i += stepSize
        }
        return str
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate finishes this activity and reports the item handled.
        // Other items go to the superclass.
        if (item.itemId == android.R.id.home) {
            this.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
