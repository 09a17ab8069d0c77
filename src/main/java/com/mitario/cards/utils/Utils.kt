/*
 * Wraps common Android chores in static helpers: launching activities and mail intents with a
 * toast when no handler exists, reading and writing typed values in one private SharedPreferences
 * file, reporting connectivity as an error string, and joining cards or words into comma-separated
 * text. Every preference helper uses the file named by PREFMAIN_FILE, so a key written by one
 * typed saver must be read back with the matching typed loader. The connectivity helper reports
 * problems through its returned string rather than by throwing.
 */
package com.mitario.cards.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.Toast
import com.google.gson.Gson
import com.mitario.cards.R
import com.mitario.cards.model.CustomCard

class Utils {

    companion object {
        val PREFMAIN_FILE = "PREFMAIN_FILE"

        /**
         * Holds 40,000 ms.
         */
        val ADS_TIMER = 1000L * 40

        fun startActivity(activity: Activity, optIntent: Intent) {
            // This assignment replaces any flags the caller already set on the intent.
            optIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                activity.startActivity(optIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
            }

        }

        fun saveToPrefs(context: Context, key: String, value: String) {
            val mSettings = context.getSharedPreferences(PREFMAIN_FILE, Context.MODE_PRIVATE)
            mSettings.edit().putString(key, value).apply()
        }

        fun loadFromPrefs(context: Context, key: String, defaultValue: String): String? {
            val sharedPreferences =
                context.getSharedPreferences(PREFMAIN_FILE, Context.MODE_PRIVATE)
            return sharedPreferences.getString(key, defaultValue)
        }

        /**
         * A null value throws at the !!. The String and Int savers use apply, which writes
         * asynchronously, while the Long and Boolean savers use commit, which writes before
         * returning.
         */
        fun saveToPrefsInt(context: Context, key: String, value: Int?) {
            val mSettings = context.getSharedPreferences(PREFMAIN_FILE, Context.MODE_PRIVATE)
            mSettings.edit().putInt(key, value!!).apply()
        }

        /**
         * A null default throws at the !!. Reading a key that was stored as another type throws
         * ClassCastException, as every typed SharedPreferences getter does.
         */
        fun loadFromPrefsInt(context: Context, key: String, defaultValue: Int?): Int {
            val sharedPreferences =
                context.getSharedPreferences(PREFMAIN_FILE, Context.MODE_PRIVATE)
            return sharedPreferences.getInt(key, defaultValue!!)
        }

        fun saveToPrefsLong(context: Context, key: String, value: Long?) {
            val mSettings = context.getSharedPreferences(PREFMAIN_FILE, Context.MODE_PRIVATE)
            mSettings.edit().putLong(key, value!!).commit()
        }

        fun loadFromPrefsLong(context: Context, key: String, defaultValue: Long?): Long {
            val sharedPreferences =
                context.getSharedPreferences(PREFMAIN_FILE, Context.MODE_PRIVATE)
            return sharedPreferences.getLong(key, defaultValue!!)
        }

        fun saveToPrefsBoolean(context: Context, key: String, value: Boolean?) {
            val mSettings = context.getSharedPreferences(PREFMAIN_FILE, Context.MODE_PRIVATE)
            mSettings.edit().putBoolean(key, value!!).commit()
        }

        fun loadFromPrefsBoolean(context: Context, key: String, defaultValue: Boolean?): Boolean {
            val sharedPreferences =
                context.getSharedPreferences(PREFMAIN_FILE, Context.MODE_PRIVATE)
            // Unlike the Int and Long loaders, this one accepts a null default and treats it as
            // false.
            return sharedPreferences.getBoolean(key, defaultValue ?: false)
        }

        fun email(context: Context, to: String, subject: String?, body: String?) {
            val builder = StringBuilder("mailto:" + Uri.encode(to))
            if (subject != null) {
                // A body is only added when a subject is present.
                builder.append("?subject=" + Uri.encode(subject))
                if (body != null) {
                    builder.append("&body=" + Uri.encode(body))
                }
            }
            val mailTo = builder.toString()
            try {
                context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(mailTo)))
            } catch (e: ActivityNotFoundException) {
                // Without a mail app, a toast shows the error instead of crashing.
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Returns an empty string when connected, and also when any exception occurs. Otherwise it
         * returns error_connection when there is no active network, or error_not_connected when
         * one exists but is not connected.
         */
        fun isNetworkAvailable(context: Context): String {
            return try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (connectivityManager.activeNetworkInfo == null) {
                    return context.resources.getString(R.string.error_connection)
                }

                return if (connectivityManager.activeNetworkInfo?.isConnected == true) {
                    ""
                } else
                    context.resources.getString(R.string.error_not_connected)

            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
        }


        /**
         * Each card is appended through its toString(), unlike the Array variant below, which
         * serializes each card with Gson; an empty list gives "[]".
         */
        fun getCustomCardsAsStrJson(words: List<CustomCard>): String {
            var output = ""
            words.forEach {
                if (output.isNotEmpty()) {
                    output += ","
                }
                output += it
            }
            return "[$output]"
        }

        fun getCustomCardsAsStringJson(words: Array<CustomCard>): String {
            var output = ""
            words.forEach {
                if (output.isNotEmpty()) {
                    output += ","
                }
                output += Gson().toJson(it)
            }
            return "[$output]"

        }


        fun getCustomItems(numbers: String): String {
            var output = ""
            // Pieces are trimmed and blank ones dropped, so " 1, ,2 ," becomes "1,2"; an empty
            // input yields an empty string.
            numbers.split(",").forEach {
                if (it.trim().isNotEmpty()) {
                    if (output.isNotEmpty()) {
                        output += ","
                    }
                    output += it.trim()
                } else {
                    Logs.logMsg("item is empty:$it|")
                }
            }
            return output
        }

        //Return words by length separated by comma eg, t1,t2
        fun getWords(wordsList: List<String>, size: Int): String {
            var output = ""
            // Sorting first puts the matches in alphabetical order: ["tea", "go", "ant"] with size
            // 3 gives "ant,tea", and no match gives an empty string.
            wordsList.sorted().forEach {
                if (it.length == size) {
                    output += if (output.isEmpty()) it else ",$it"
                }
            }
            return output
        }


    }


}
