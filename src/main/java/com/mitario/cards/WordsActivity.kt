/*
 * Shows buttons for word card sets, and each button opens CardActivity with the set's items in the
 * "words" extra. Predefined sets arrive as a JSON array of CustomCard in the WORD_CARDS extra.
 * When the CUSTOM extra is "TRUE", user-made sets are also read from preferences under keys
 * prefixed with the WORD_TYPE extra. createButtons turns either array into buttons, and only
 * custom ones get long-press deletion. The custom field keeps a draft and a saved array per word
 * type.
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

class WordsActivity : MyActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_words_type)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val type = intent.getStringExtra("WORD_TYPE")
        val wordsStr = intent.getStringExtra("WORD_CARDS")
        val custom = intent.getStringExtra("CUSTOM")

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            findViewById<LinearLayout>(R.id.top_page_container).visibility = View.VISIBLE
        }
        //predefined cards passed with the intent
        if (!TextUtils.isEmpty(wordsStr)) {
            Logs.logE("cards array wordsStr $wordsStr")
            var wordsCards: Array<CustomCard> = Gson().fromJson(wordsStr, Array<CustomCard>::class.java)
            val containerBtnPredefined = findViewById<LinearLayout>(R.id.words_btn_container)
            createButtons(containerBtnPredefined, wordsCards, null)
        }

        // The comparison is null-safe, so a missing CUSTOM extra skips this whole block.
        // words_custom then keeps its layout visibility and gets no listener.
        if("TRUE" == custom) {
            //custom created words, stored per word type
            val con = this
            // Keys are the word type plus a fixed suffix, e.g. type "animals" reads
            // "animalsWORDS_CUSTOM_OBJ". A null type gives the prefix "null".
            val custWordsStr = Utils.loadFromPrefs(con, "${type}WORDS_CUSTOM_OBJ", "[]")
            Logs.logE("cards array wordsStr $custWordsStr")
            val custWordsCards: Array<CustomCard> = Gson().fromJson(custWordsStr, Array<CustomCard>::class.java)
            val containerBtnCustom = findViewById<LinearLayout>(R.id.custom_word_btn_container)
            // Passing type, rather than null, makes createButtons add long-press deletion under
            // the same prefixed key.
            createButtons(containerBtnCustom, custWordsCards, type)
            val customWordContainer = findViewById<LinearLayout>(R.id.custom_words_container)
            val wordsList = findViewById<EditText>(R.id.words_list)
            wordsList.setText(Utils.loadFromPrefs(con, "${type}WORDS_CUSTOM", ""))

            val showCustomWordsBtn = findViewById<TextView>(R.id.words_custom)
            showCustomWordsBtn.visibility = View.VISIBLE
            showCustomWordsBtn.setOnClickListener {
                customWordContainer.visibility =
                    if (customWordContainer.visibility == View.GONE) View.VISIBLE else View.GONE
            }

            val activity = this
            val viewBtn = findViewById<TextView>(R.id.open_words)
            viewBtn.setOnClickListener {
                val intent = Intent(activity, CardActivity::class.java)
                val listStr = wordsList.text.toString()
                // An empty field only shows a toast. Otherwise the raw text is saved as this
                // type's draft and sent as the "words" extra.
                if (TextUtils.isEmpty(listStr)) {
                    Toast.makeText(
                        activity,
                        getResources().getString(R.string.words_selection),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Utils.saveToPrefs(activity, "${type}WORDS_CUSTOM", listStr)
                    intent.putExtra("words", listStr)
                    startActivity(intent)
                }
            }

            val saveWordsBtn = findViewById<TextView>(R.id.save_words)
            saveWordsBtn.setOnClickListener {
                val listStr = wordsList.text.toString()
                val customStr = Utils.getCustomItems(listStr)
                if (TextUtils.isEmpty(customStr)) {
                    Toast.makeText(
                        activity,
                        getResources().getString(R.string.words_selection),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The id is one more than the count of custom cards loaded in onCreate. The
                    // name uses at most the first 11 characters of the items, e.g.
                    // "cat,dog,fish,bird" contributes "cat,dog,fis".
                    val customCard = CustomCard(
                        custWordsCards.size + 1,
                        String.format(
                            getResources().getString(R.string.custom),
                            customStr.substring(0, Math.min(11, customStr.length))
                        ), customStr,
                        0, System.currentTimeMillis()
                    )
                    // The loaded array plus the new card replaces the JSON stored under this
                    // type's key. The field and draft are cleared afterwards.
                    Utils.saveToPrefs(
                        con, "${type}WORDS_CUSTOM_OBJ",
                        Utils.getCustomCardsAsStringJson(custWordsCards.plus(customCard))
                    )
                    wordsList.setText(R.string.empty)
                    Utils.saveToPrefs(con, "${type}WORDS_CUSTOM", "")

                    // The help dialog appears when LAST_DIALOG is more than a day old or was never
                    // stored. Otherwise recreate rebuilds the screen so the new card's button
                    // appears.
                    val showDialog = Utils.loadFromPrefsLong(con, "LAST_DIALOG", 0) < System.currentTimeMillis() - Constants.DAY_MS
                    if(showDialog) {
                        val title = this.resources.getString(R.string.how_to)
                        val deleteMsg = this.resources.getString(R.string.delete_msg)
                        showAlertDialog(con, title, deleteMsg)
                    } else {
                        recreate()
                    }
                }
            }
        } // End of custom create

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val llAds = findViewById<LinearLayout>(R.id.ll_ads)
        if(BuyUtil.hasAdsVisible(this)) {
            AdsUtil.setAdsBanner(this, llAds,"Main", null)
        }
    }

    /**
     * Clears the container, then adds one button per card, each followed by a dummy_margin spacer.
     * A click opens CardActivity with the card's items as "words". Long-press deletion is added
     * only when wordType is non-empty, so predefined sets, passed with null, cannot be deleted
     * here. An empty array leaves the container empty and logs a message.
     */
    private fun createButtons(containerBtnCustom: LinearLayout, wordsCards: Array<CustomCard>, wordType: String?) {
        containerBtnCustom.removeAllViews() //clear old container buttons to make updates
        if (wordsCards.isEmpty()) {
            Logs.logMsg("No custom cards added.")
        } else {
            for (pc in wordsCards) {
                Logs.logMsg("create custom button: $pc")
                // The button is inflated without a parent, so it is attached only by the addView
                // call below.
                val customButton = LayoutInflater.from(this).inflate(R.layout.custom_button, null) as TextView
                customButton.text = pc.name
                val activity = this
                customButton.setOnClickListener {
                    val intent = Intent(activity, CardActivity::class.java)
                    intent.putExtra("words", pc.items)
                    startActivity(intent)
                }
                if(!TextUtils.isEmpty(wordType)) {
                    customButton.setOnLongClickListener {
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        showDeleteCustomDialog(activity, pc, wordsCards, "${wordType}WORDS_CUSTOM_OBJ")
                        true
                    }
                }
                containerBtnCustom.addView(customButton)
                LayoutInflater.from(this).inflate(R.layout.dummy_margin, containerBtnCustom)
            }
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes this activity and reports the item handled. Other items go to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            this.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
