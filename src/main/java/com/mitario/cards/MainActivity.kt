/*
 * Builds the home screen of a flash-card app and wires each menu button to start another screen
 * with the data it needs. The word buttons build lists of CustomCard entries from string
 * resources. They serialize each list to a JSON string with Utils.getCustomCardsAsStrJson and send
 * it to WordsActivity along with WORD_TYPE and CUSTOM string extras. The shape, color and letter
 * buttons send CardActivity either ShapeIt or ColorIt lists as Serializable extras, or one raw
 * letters string. The ads preference and BuyUtil.hasAdsVisible decide whether the remove-ads
 * button and the banner appear.
 */
package com.mitario.cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.mitario.cards.model.ColorIt
import com.mitario.cards.model.CustomCard
import com.mitario.cards.model.ShapeIt
import com.mitario.cards.utils.AdsUtil
import com.mitario.cards.utils.BuyUtil
import com.mitario.cards.utils.Utils

import java.io.Serializable
import java.util.ArrayList

/**
 * Every card list is rebuilt from resources inside its click handler, so the text follows the
 * locale and configuration in effect at the moment of the click.
 */
class MainActivity : MyActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // UPSIDE_DOWN_CAKE is API 34, so top_page_container is made visible only on API 35 and
        // later; older devices keep whatever visibility activity_main declares.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val ll_container = findViewById<LinearLayout>(R.id.top_page_container)
            ll_container.visibility = View.VISIBLE
        }
        // Must run after setContentView, because every findViewById below looks up views in the
        // inflated activity_main layout.
        setViews()
    }

    private fun setViews() {
        val actionBar = supportActionBar
        // supportActionBar may be null, hence the safe call; when present the bar is hidden so the
        // layout fills the screen.
        actionBar?.hide()
        // Alias for this, used as the Intent context inside the click lambdas.
        val activity: Activity = this
        val word_btn = findViewById<TextView>(R.id.word_btn)
        word_btn.setOnClickListener {
            val intent = Intent(activity, WordsActivity::class.java)
            intent.putExtra("WORD_TYPE", "WORDS")
            // Cards 1 and 2 carry the two sight-word resource strings unchanged; cards 3 to 5 are
            // derived from both lists combined.
            val words: MutableList<CustomCard> = ArrayList()
            words.add(
                CustomCard(
                    1,
                    resources.getString(R.string.sight_100_words),
                    resources.getString(R.string.first_100_sight),
                    0, System.currentTimeMillis()
                )
            )
            words.add(
                CustomCard(
                    2,
                    resources.getString(R.string.sight_sec_100_words),
                    resources.getString(R.string.second_100_sight),
                    0, System.currentTimeMillis()
                )
            )
            // Joins the two comma-separated lists into one, e.g. "the,of" and "and,a" become
            // "the,of,and,a", which split and sorted gives [a, and, of, the] in case-sensitive
            // String order.
            val list1 =
                resources.getString(R.string.first_100_sight) + "," +
                        resources.getString(R.string.second_100_sight)
            // Utils.getWords receives the sorted combined list with 2, 3 or 4 for cards 3, 4 and
            // 5; list1 is split and sorted again for each call, always giving the same list.
            words.add(
                CustomCard(
                    3,
                    resources.getString(R.string.sight_2_words),
                    Utils.getWords(list1.split(",").sorted(), 2), 0, System.currentTimeMillis()
                )
            )
            words.add(
                CustomCard(
                    4,
                    resources.getString(R.string.sight_3_words),
                    Utils.getWords(
                        list1.split(",").sorted(),
                        3
                    ), 0, System.currentTimeMillis()
                )
            )
            words.add(
                CustomCard(
                    5,
                    resources.getString(R.string.sight_4_words),
                    Utils.getWords(
                        list1.split(",").sorted(),
                        4
                    ), 0, System.currentTimeMillis()
                )
            )
            // The cards travel as one JSON string under WORD_CARDS, and CUSTOM is the string
            // "TRUE" rather than a boolean.
            intent.putExtra("WORD_CARDS", Utils.getCustomCardsAsStrJson(words))
            intent.putExtra("CUSTOM", "TRUE")
            // showInterstitial is called before startActivity on this path, as it is on the
            // English and exit paths.
            showInterstitial()
            startActivity(intent)
        }

        val ads_btn = findViewById<TextView>(R.id.remove_ads_btn)
        val context: Context = this
        // 100 is both the default and the compared value, so the remove_ads text is set when
        // ADS_OFF is absent or stored as 100; any other stored value leaves the layout's text.
        if (100 == Utils.loadFromPrefsInt(context, "ADS_OFF", 100)) {
            ads_btn.text = resources.getString(R.string.remove_ads)
        }
        // Visibility depends only on BuyUtil.hasAdsVisible, independently of the text chosen
        // above.
        ads_btn.visibility = if (BuyUtil.hasAdsVisible(context)) View.VISIBLE else View.GONE
        ads_btn.setOnClickListener {
            // Starts a purchase of the sku_ads_unl product from this activity.
            buyItem(
                activity,
                resources.getString(R.string.sku_ads_unl)
            )
        }
        val exit_btn = findViewById<TextView>(R.id.exit_btn)
        // Calls showInterstitial before finish, so the interstitial call happens while the
        // activity is still active.
        exit_btn.setOnClickListener {
            showInterstitial()
            finish()
        }
        val settings_btn = findViewById<TextView>(R.id.settings_btn)
        settings_btn.setOnClickListener {
            val intent = Intent(activity, SettingsActivity::class.java)
            startActivity(intent)
        }
        val number_btn = findViewById<TextView>(R.id.number_btn)
        number_btn.setOnClickListener {
            val intent = Intent(activity, NumbersActivity::class.java)
            startActivity(intent)
        }

        val calendar_btn = findViewById<TextView>(R.id.calendar_btn)
        calendar_btn.setOnClickListener {
            val intent = Intent(activity, WordsActivity::class.java)
            intent.putExtra("WORD_TYPE", "WORDS")
            // Ids 6 and 7 continue after the sight-word ids 1 to 5, and the English lists use 8 to
            // 12, so no two cards built on this screen share an id.
            val words: MutableList<CustomCard> = ArrayList()
            words.add(
                CustomCard(
                    6,
                    resources.getString(R.string.days_week),
                    resources.getString(R.string.days_list),
                    0, System.currentTimeMillis()
                )
            )
            words.add(
                CustomCard(
                    7,
                    resources.getString(R.string.months),
                    resources.getString(R.string.months_list),
                    0, System.currentTimeMillis()
                )
            )
            intent.putExtra("WORD_CARDS", Utils.getCustomCardsAsStrJson(words))
            // Unlike the sight-word paths, the calendar cards send CUSTOM as "FALSE" and start
            // WordsActivity without showInterstitial.
            intent.putExtra("CUSTOM", "FALSE")
            startActivity(intent)
        }
        val english_btn = findViewById<TextView>(R.id.english_btn)
        // Reads the language code of the primary locale from the current configuration, e.g. "en"
        // or "de".
        val language = resources.configuration.locale.language
        // When the code contains "en" the English button is hidden and never gets a click
        // listener.
        if (language.contains("en")) {
            english_btn.visibility = View.GONE
        } else {
            english_btn.setOnClickListener {
                val intent = Intent(
                    activity,
                    WordsActivity::class.java
                )
                // WORDS_EN instead of WORDS, and the cards are built from the _en list resources
                // while reusing the same titles.
                intent.putExtra("WORD_TYPE", "WORDS_EN")
                val words: MutableList<CustomCard> = ArrayList()
                words.add(
                    CustomCard(
                        8,
                        resources.getString(R.string.sight_100_words),
                        resources.getString(R.string.first_100_sight_en),
                        0, System.currentTimeMillis()
                    )
                )
                words.add(
                    CustomCard(
                        9,
                        resources.getString(R.string.sight_sec_100_words),
                        resources.getString(R.string.second_100_sight_en),
                        0, System.currentTimeMillis()
                    )
                )
                // Same join, split and sort as the local sight-word lists, but applied to the two
                // _en lists.
                val list1 =
                    resources.getString(R.string.first_100_sight_en) + "," +
                            resources.getString(R.string.second_100_sight_en)
                words.add(
                    CustomCard(
                        10,
                        resources.getString(R.string.sight_2_words),
                        Utils.getWords(
                            list1.split(",").sorted(),
                            2
                        ), 0, System.currentTimeMillis()
                    )
                )
                words.add(
                    CustomCard(
                        11,
                        resources.getString(R.string.sight_3_words),
                        Utils.getWords(
                            list1.split(",").sorted(),
                            3
                        ), 0, System.currentTimeMillis()
                    )
                )
                words.add(
                    CustomCard(
                        12,
                        resources.getString(R.string.sight_4_words),
                        Utils.getWords(
                            list1.split(",").sorted(), 4
                        ), 0, System.currentTimeMillis()
                    )
                )
                intent.putExtra("WORD_CARDS", Utils.getCustomCardsAsStrJson(words))
                intent.putExtra("CUSTOM", "TRUE")
                showInterstitial()
                startActivity(intent)
            }
            // Made visible only after its listener is attached, so a visible English button always
            // has one.
            english_btn.visibility = View.VISIBLE
        }
        val shape_btn = findViewById<TextView>(R.id.shape_btn)
        shape_btn.setOnClickListener {
            val intent = Intent(activity, CardActivity::class.java)
            // Eleven ShapeIt entries, each pairing a shape name with its symbol string, in the
            // order they are added.
            val shapes: MutableList<ShapeIt> = ArrayList()
            shapes.add(
                ShapeIt(
                    resources.getString(R.string.triangle),
                    resources.getString(R.string.triangle_symbol)
                )
            )
            shapes.add(
                ShapeIt(
                    resources.getString(R.string.square),
                    resources.getString(R.string.square_symbol)
                )
            )
            shapes.add(
                ShapeIt(
                    resources.getString(R.string.circle),
                    resources.getString(R.string.circle_symbol)
                )
            )
            shapes.add(
                ShapeIt(
                    resources.getString(R.string.hexagon),
                    resources.getString(R.string.hexagon_symbol)
                )
            )
            shapes.add(
                ShapeIt(
                    resources.getString(R.string.rectangle),
                    resources.getString(R.string.rectangle_symbol)
                )
            )
            shapes.add(
                ShapeIt(
                    resources.getString(R.string.parallelogram),
                    resources.getString(R.string.parallelogram_symbol)
                )
            )
            shapes.add(
                ShapeIt(
                    resources.getString(R.string.star),
                    resources.getString(R.string.star_symbol)
                )
            )
            shapes.add(
                ShapeIt(
                    resources.getString(R.string.heart),
                    resources.getString(R.string.heart_symbol)
                )
            )
            shapes.add(
                ShapeIt(
                    resources.getString(R.string.diamond),
                    resources.getString(R.string.diamond_symbol)
                )
            )
            shapes.add(
                ShapeIt(
                    resources.getString(R.string.rhombus),
                    resources.getString(R.string.rhombus_symbol)
                )
            )
            shapes.add(
                ShapeIt(
                    resources.getString(R.string.parallel),
                    resources.getString(R.string.parallel_symbol)
                )
            )
            // The cast chooses the Serializable overload of putExtra; the ArrayList is sent under
            // the key "shapes".
            intent.putExtra("shapes", shapes as Serializable)
            startActivity(intent)
        }
        val color_btn = findViewById<TextView>(R.id.color_btn)
        color_btn.setOnClickListener {
            val intent = Intent(activity, CardActivity::class.java)
            // Eleven ColorIt entries, each pairing a color name with the int value resolved from
            // its color resource at click time.
            val colors: MutableList<ColorIt> = ArrayList()
            colors.add(
                ColorIt(
                    resources.getString(R.string.color_red),
                    resources.getColor(R.color.color_red)
                )
            )
            colors.add(
                ColorIt(
                    resources.getString(R.string.color_brown),
                    resources.getColor(R.color.color_brown)
                )
            )
            colors.add(
                ColorIt(
                    resources.getString(R.string.color_orange),
                    resources.getColor(R.color.color_orange)
                )
            )
            colors.add(
                ColorIt(
                    resources.getString(R.string.color_yellow),
                    resources.getColor(R.color.color_yellow)
                )
            )
            colors.add(
                ColorIt(
                    resources.getString(R.string.color_green),
                    resources.getColor(R.color.color_green)
                )
            )
            colors.add(
                ColorIt(
                    resources.getString(R.string.color_blue),
                    resources.getColor(R.color.color_blue)
                )
            )
            colors.add(
                ColorIt(
                    resources.getString(R.string.color_purple),
                    resources.getColor(R.color.color_purple)
                )
            )
            colors.add(
                ColorIt(
                    resources.getString(R.string.color_pink),
                    resources.getColor(R.color.color_pink)
                )
            )
            colors.add(
                ColorIt(
                    resources.getString(R.string.color_white),
                    resources.getColor(R.color.color_white)
                )
            )
            colors.add(
                ColorIt(
                    resources.getString(R.string.color_gray),
                    resources.getColor(R.color.color_gray)
                )
            )
            colors.add(
                ColorIt(
                    resources.getString(R.string.color_black),
                    resources.getColor(R.color.color_black)
                )
            )
            // Sent under the key "colors" through the same Serializable overload as the shapes.
            intent.putExtra("colors", colors as Serializable)
            startActivity(intent)
        }
        val letters_btn = findViewById<TextView>(R.id.letters_btn)
        letters_btn.setOnClickListener {
            val intent = Intent(activity, CardActivity::class.java)
            // The letters travel as the single letters_list string and are not split here, unlike
            // the word lists.
            intent.putExtra("letters", resources.getString(R.string.letters_list))
            startActivity(intent)
        }
        val ad_view = findViewById<LinearLayout>(R.id.ll_ads)
        // The banner is set up only when ads are visible, under the tag "Main" with null as the
        // last argument; otherwise ll_ads stays as the layout declares it.
        if (BuyUtil.hasAdsVisible(context)) {
            AdsUtil.setAdsBanner(this, ad_view, "Main", null)
        }
        val app_version = findViewById<TextView>(R.id.version)
        // Shows VERSION_NAME from the generated BuildConfig.
        app_version.text = BuildConfig.VERSION_NAME
    }

    override fun onPause() {
        // Set on every pause, including when this screen starts another activity, and not only
        // when it finishes; it is set before super.onPause runs.
        isMainClosing = true
        super.onPause()
    }
}
