/*
 * Shows a deck of flash cards one at a time in full screen, loaded from intent extras: a
 * comma-separated string under "words", "numbers" or "letters", or otherwise a list of colors or
 * shapes. onCreate picks the source, orders it by the "random_cards" preference, shows the first
 * card, and wires the back and next arrows. Both arrows advance a shared index and count the
 * answer as bad or good. A result dialog appears when the index reaches the deck size, or when
 * close is pressed after at least one answer, and dismissing it finishes the activity. A handler
 * on the main looper staggers hiding and showing of the system bars and controls.
 */
package com.mitario.cards

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.mitario.cards.databinding.ActivityCardBinding
import com.mitario.cards.model.ColorIt
import com.mitario.cards.model.ShapeIt
import com.mitario.cards.utils.AdsUtil
import com.mitario.cards.utils.Logs
import java.util.ArrayList
import java.util.Locale

/**
 * An example full-screen activity that shows and hides the system UI (i.e.
 * status bar and navigation/system bar) with user interaction.
 */
class CardActivity : MyActivity() {

    private lateinit var binding: ActivityCardBinding

    private lateinit var fullscreenContent: LinearLayout
    private lateinit var fullscreenContentControls: LinearLayout
    private lateinit var topText: TextView
    private lateinit var bottomText: TextView
    private lateinit var colorView: View

    /**
     * Bound to the looper of the thread that constructs the activity; the !! throws if that thread
     * has no looper.
     */
    private val hideHandler = Handler(Looper.myLooper()!!)

    /**
     * Zero-based index of the card on screen, shared by every deck kind and advanced only by the
     * two arrow listeners.
     */
    private var idCard: Int = 0

    /**
     * Second stage of hide(), posted UI_ANIMATION_DELAY ms after the action bar and controls are
     * hidden; API 30 and later use the insets controller, older releases use the legacy visibility
     * flags.
     */
    @SuppressLint("InlinedApi")
    private val hidePart2Runnable = Runnable {
        // Delayed removal of status and navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fullscreenContent.windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            fullscreenContent.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
    /**
     * Second stage of show(), posted after the system bars are restored.
     */
    private val showPart2Runnable = Runnable {
        // Delayed display of UI elements
        supportActionBar?.show()
        fullscreenContentControls.visibility = View.VISIBLE
    }
    /**
     * Set true by show() and false by hide(); toggle() reads it to choose which one to call.
     */
    private var isFullscreen: Boolean = false

    private val hideRunnable = Runnable { hide() }

    /**
     * Touch listener to use for in-layout UI controls to delay hiding the
     * system UI. This is to prevent the jarring behavior of controls going away
     * while interacting with activity UI.
     */
    private val delayHideTouchListener = View.OnTouchListener { view, motionEvent ->
        if (AUTO_HIDE) {
            // A press restarts the 3000 ms auto-hide countdown, and a release is forwarded as a
            // click.
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> delayedHide(AUTO_HIDE_DELAY_MILLIS)

                MotionEvent.ACTION_UP -> view.performClick()

                else -> {}
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        false
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        isFullscreen = true

        // Set up the user interaction to manually show or hide the system UI.
        fullscreenContent = binding.fullscreenContent
        fullscreenContent.setOnClickListener { toggle() }

        fullscreenContentControls = binding.fullscreenContentControls

        // The extras are tried in order: "words", then "numbers", then "letters"; type keeps the
        // last key tried and is used in the event labels.
        var stringArrExtra = intent.getStringExtra("words")
        var type = "words"
        var isLetters = false
        var isColors = false
        var isNumbers = false
        var isShapes = false
        var itemsListOfColors: ArrayList<ColorIt> = ArrayList()
        var itemsListOfShapes: ArrayList<ShapeIt> = ArrayList()
        // Deck size, set by whichever branch loads the deck; the arrow listeners compare idCard
        // against it.
        var maxItems = 0
        topText = binding.firstText
        bottomText = binding.secondText
        colorView = binding.colorView
        val closeCard = binding.closeCard
        // These locals are captured by the three click lambdas, so every listener reads and
        // updates the same counts.
        var badItemsCount = 0
        var goodItemsCount = 0
        Logs.logMsg("OnCreate $idCard   $maxItems   badItemsCount: $badItemsCount  goodItemsCount: $goodItemsCount")
        closeCard.setOnClickListener {
            // The percentages are computed over the cards answered so far, not the deck size: 3
            // good and 1 bad out of 10 gives 75.00 and 25.00. With no answers the activity simply
            // finishes. The event is logged in both cases.
            if (goodItemsCount + badItemsCount > 0) {
                showResultDialog(
                    maxItems = goodItemsCount + badItemsCount,
                    goodItemsCount = goodItemsCount,
                    badItemsCount = badItemsCount
                )
            } else
                finish()
            Logs.pushClickedEvents(
                this, "CARDS_$type Cls_${idCard}" + " sz_" + "${maxItems}", "G${
                    goodItemsCount
                } " + "B_${badItemsCount}", "CLS_${idCard} " + "_" + "$maxItems", "END_" + "$type"
            )
        }

        binding.colorView.visibility = View.GONE

        if (stringArrExtra == null) {
            stringArrExtra = intent.getStringExtra("numbers")
            type = "numbers"
            if (stringArrExtra != null) {
                isNumbers = true
            } else {
                stringArrExtra = intent.getStringExtra("letters")
                type = "letters"
                isLetters = stringArrExtra != null
            }
        }
        // Stays empty for color and shape decks; only the string decks fill it.
        var itemsList: List<String?> = ArrayList()
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        val isRandom = sp.getBoolean("random_cards", false)
        val isShowLettersCase = sp.getBoolean("show_case", true)
        // Items are split on commas without trimming, and they are trimmed when displayed. Sorting
        // is lexicographic, so "2,10,b,a" becomes "10","2","a","b".
        itemsList = if (stringArrExtra != null) {
            if (isRandom) {
                stringArrExtra.split(",").shuffled()
            } else {
                stringArrExtra.split(",").sorted()
            }
        } else {
            // Without a string extra, the extras must hold "colors" or "shapes"; if "colors" is
            // absent, the shape list is read.
            var bundle = intent.extras
            if (bundle!!.get("colors") == null) {
                type = "shapes"
                itemsListOfShapes = bundle.get("shapes") as ArrayList<ShapeIt>
                if (isRandom) {
                    itemsListOfShapes.shuffle()
                }
                isColors = false
                isShapes = true
                topText.textSize = resources.getDimension(R.dimen.card_shape_top_text_sz)
                bottomText.textSize = resources.getDimension(R.dimen.card_shape_bot_text_sz)
                binding.firstText.visibility = View.VISIBLE
                binding.secondText.visibility = View.VISIBLE
                binding.colorView.visibility = View.GONE
                // Index 0 is read directly, so the list needs at least one shape; the name goes
                // below and the code above.
                binding.secondText.text = itemsListOfShapes[0].name
                binding.firstText.text = itemsListOfShapes[0].code.trim()
                maxItems = itemsListOfShapes.size
                itemsList
            } else {
                binding.firstText.visibility = View.GONE
                type = "colors"
                itemsListOfColors = bundle.get("colors") as ArrayList<ColorIt>
                maxItems = itemsListOfColors.size
                isColors = true
                binding.colorView.visibility = View.VISIBLE
                if (isRandom) {
                    itemsListOfColors.shuffle()
                }
                // The color's name is drawn in that color over a swatch of it, and the top text is
                // hidden.
                binding.secondText.text = itemsListOfColors[0].name.trim()
                binding.secondText.setTextColor(itemsListOfColors[0].code)
                binding.colorView.setBackgroundColor(itemsListOfColors[0].code)
                binding.secondText.visibility = View.VISIBLE
                itemsList
            }
        }
        // String decks show the item at idCard, which is still 0 here.
        if (stringArrExtra != null) {
            maxItems = itemsList.size
            binding.firstText.text = itemsList[idCard]!!.trim()
            if (isLetters || isNumbers) {
                topText.textSize = resources.getDimension(R.dimen.card_number_text_sz)
                bottomText.textSize = resources.getDimension(R.dimen.card_number_text_sz)
            }
            // setText may replace the top text just set with an uppercased copy, depending on
            // preferences.
            setText(itemsList[idCard]!!)
            // The bottom line is hidden when "show_case" is on or the deck is numbers. Otherwise,
            // for item "b", the top shows "b" and the bottom shows "B".
            if (isShowLettersCase || isNumbers) {
                binding.secondText.visibility = View.GONE
            } else {
                binding.secondText.visibility = View.VISIBLE
                val s = itemsList[idCard]!!.uppercase(Locale.ROOT)
                binding.secondText.text = s.trim()
            }
        }
        // Counts a bad answer, then advances. The increment happens before the bound check, so on
        // a 3-card deck the third press makes idCard 3 and opens the dialog with maxItems 3.
        binding.backArrow.setOnClickListener {
            idCard++
            badItemsCount++
            Logs.logMsg("Back  $idCard  $maxItems   badItemsCount: $badItemsCount  goodItemsCount: $goodItemsCount")
            Logs.pushClickedEvents(
                this,
                "CARDS_$type BK_${idCard}" + " SZ_" + "$maxItems", "BK_G${
                    goodItemsCount
                } " + "B_${badItemsCount}", "BK_${idCard} " + "_", "tp_$type"
            )
            // Once the index reaches the deck size, no card is drawn; only the dialog is shown.
            if (idCard >= maxItems) {
                showResultDialog(
                    maxItems, goodItemsCount, badItemsCount
                )
            } else {
                if (isColors) {
                    binding.secondText.text = itemsListOfColors[idCard].name.trim()
                    binding.colorView.setBackgroundColor(itemsListOfColors[idCard].code)
                    binding.secondText.setTextColor(itemsListOfColors[idCard].code)
                } else if (isShapes) {
                    binding.secondText.text = itemsListOfShapes[idCard].name.trim()
                    binding.firstText.text = itemsListOfShapes[idCard].code.trim()
                } else {
                    binding.firstText.text = itemsList[idCard]!!.trim()
                    setText(itemsList[idCard]!!.trim())
                }
            }
        }
        // Same flow as the back arrow, but it counts a good answer.
        binding.nextArrow.setOnClickListener {
            idCard++
            goodItemsCount++
            Logs.logMsg("NEXT:  $idCard   $maxItems   badItemsCount: $badItemsCount  goodItemsCount: $goodItemsCount")
            Logs.pushClickedEvents(
                this, "CARDS_$type " + "$idCard" + " SZ_" + "$maxItems", "NXt_G${
                    goodItemsCount
                } " + "B_" + "${badItemsCount}", "NXT_${idCard} " + "_", "tp_$type"
            )
            if (idCard >= maxItems) {
                showResultDialog(
                    maxItems, goodItemsCount, badItemsCount
                )
            } else {
                if (isColors) {
                    binding.secondText.text = itemsListOfColors[idCard].name.trim()
                    binding.colorView.setBackgroundColor(itemsListOfColors[idCard].code)
                    binding.secondText.setTextColor(itemsListOfColors[idCard].code)
                } else if (isShapes) {
                    binding.secondText.text = itemsListOfShapes[idCard].name.trim()
                    binding.firstText.text = itemsListOfShapes[idCard].code.trim()
                } else {
                    binding.firstText.text = itemsList[idCard]!!.trim()
                    setText(itemsList[idCard]!!.trim())
                }
            }
        }
        // Starts in the shown state; onPostCreate then schedules a hide after 100 ms.
        show()
    }

    /**
     * Both percentages use two decimals, so 2 good of 3 gives "66.67" and 1 bad gives "33.33". The
     * format uses the default locale, so the decimal separator can differ. The OK button and any
     * dismissal both call finish().
     */
    private fun showResultDialog(
        maxItems: Int, goodItemsCount: Int, badItemsCount: Int
    ) {
        val good = String.format("%.2f", goodItemsCount * 100f / maxItems)
        val bad = String.format("%.2f", badItemsCount * 100f / maxItems)
        // Logged before the dialog is built, with the formatted percentages in the labels.
        Logs.pushClickedEvents(this, "CARDS", "DIALOG", "${good}_${bad}", "END_${good}_${bad}")
        val builder = AlertDialog.Builder(this, R.style.AlertDialogDanger)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_msg_ads, null)
        val dialogMsg = view.findViewById<TextView>(R.id.dialog_msg)
        val literal = resources.getString(R.string.test_res_msg)
        dialogMsg.text = String.format(
            literal, goodItemsCount, good, badItemsCount, bad
        )
        AdsUtil.addPromoBanner(this, view, false)
        builder.setView(view)
        builder.setTitle(resources.getString(R.string.test_res))
        builder.setPositiveButton(getString(R.string.okay)) { _, _: Int -> finish() }
        builder.setOnDismissListener { finish() }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Reads both preferences on each call, so changes apply to the next card shown.
     */
    private fun setText(text: String) {
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        val isShowLettersCase = sp.getBoolean("show_case", true)
        // With "show_case" on, the bottom line is hidden and the top line shows the text,
        // uppercased when "lower_case" is true. With it off, only the bottom line changes, to the
        // uppercased text, and the top line is left as set.
        if (isShowLettersCase) {
            val isLowerCaseLetters = sp.getBoolean("lower_case", true)
            binding.secondText.visibility = View.GONE
            if (isLowerCaseLetters) {
                binding.firstText.text = text.uppercase(Locale.ROOT)
            } else {
                binding.firstText.text = text
            }
        } else {
            binding.secondText.text = text.uppercase(Locale.ROOT)
        }
    }

    /**
     * The short 100 ms delay briefly shows the controls before they are hidden.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        delayedHide(100)
    }

    /**
     * Called from clicks on the content area.
     */
    private fun toggle() {
        if (isFullscreen) {
            hide()
        } else {
            show()
        }
    }

    /**
     * Hides the action bar and controls at once; the bars follow later in hidePart2Runnable.
     */
    private fun hide() {
        // Hide UI first
        supportActionBar?.hide()
        fullscreenContentControls.visibility = View.GONE
        isFullscreen = false

        // Schedule a runnable to remove the status and navigation bar after a delay
        hideHandler.removeCallbacks(showPart2Runnable)
        hideHandler.postDelayed(hidePart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    @SuppressLint("InlinedApi")
    private fun show() {
        // Show the system bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fullscreenContent.windowInsetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            // On older releases only LAYOUT_STABLE is set, which clears the hide and immersive
            // flags that hidePart2Runnable set.
            fullscreenContent.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        isFullscreen = true

        // Schedule a runnable to display UI elements after a delay
        hideHandler.removeCallbacks(hidePart2Runnable)
        hideHandler.postDelayed(showPart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        // Removing before posting keeps at most one pending hide, so each interaction restarts the
        // delay.
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, delayMillis.toLong())
    }

    companion object {
        /**
         * Whether or not the system UI should be auto-hidden after
         * [AUTO_HIDE_DELAY_MILLIS] milliseconds.
         */
        private const val AUTO_HIDE = true

        /**
         * If [AUTO_HIDE] is set, the number of milliseconds to wait after
         * user interaction before hiding the system UI.
         */
        private const val AUTO_HIDE_DELAY_MILLIS = 3000

        /**
         * Delay between UI widget updates and a change of the status and
         * navigation bar.
         */
        private const val UI_ANIMATION_DELAY = 300
    }
}
