/*
 * Holds the app's shared preference keys, event labels and time spans as const values in a
 * companion object, read as Constants.NAME without an instance. Callers receive the string values,
 * not the names. Renaming a constant therefore changes nothing at runtime, but editing a value
 * changes the text every user passes on, such as the OWNED prefix in BuyUtil's inventory event.
 * Several values differ from their names in case or wording, for example CLICK holds "Click" and
 * ALL_TOPIC holds "all_topic", so search by value when looking for the text.
 */
package com.mitario.cards.utils

/**
 * Only the companion has members, so an instance of this class offers nothing to use.
 */
class Constants {
    companion object {
        const val SHOW: String = "SHOW"
        const val CLICK: String = "Click"
        const val ERROR: String = "Error"
        const val ADS_CHECK: String = "AdsCheck"
        const val ADS_CLICK_INTRST: String = "AdsClickINTRST"
        const val FULL_SCREEN: String = "FULL_SCREEN"
        /**
         * BuyUtil.queryPurchases places this directly before the owned count in its inventory
         * event, so a count of 2 gives "OWNED2".
         */
        const val OWNED: String = "OWNED"
        const val INV: String = "Inv"
        const val ALL_FEATURES: String = "ALL_FEATURES"
        const val NEW: String = "NEW"
        const val BOUGHT: String = "BOUGHT"
        const val PURCH_CHK: String = "PURCH_CHK"
        const val INTRST: String = "INTRST"
        const val HINT_FEATURE: String = "HINT_FEATURE"
        const val REWARDS: String = "REWARDS"
        const val WORD_CARDS: String = "WORD_CARDS"
        const val CALCULATE: String = "CALCULATE"
        const val GAME_SAVED_STR: String = "gameSavedStr"


        const val ADS_OFF = "ADS_OFF"
        const val ADS_ACL = "ADS_ACL"
        const val ADS_LOAD = "ADS_LOAD"
        const val ADS_GGL = "ADS_GGL"
        const val APP_CREATE_TIME = "APP_CREATE_TIME"
        const val OFFER_DATE = "OFFER_DATE"
        const val OFFER_DISC = "OFFER_DISC"
        const val OFFER_TYPE = "OFFER_TYPE"
        const val OFFER_ID = "OFFER_ID"
        const val OFFER_DURATION = "OFFER_DURATION"
        const val OFFER_END_TIME = "OFFER_END_TIME"
        const val OFFER_DISMISS_MS = "OFFER_DISMISS_MS"
        const val OFFER_INITIAL = "OFFER_INITIAL"
        const val FREE_TRY_DISMISS_MS = "FREE_TRY_DISMISS_MS"
        const val ALL_TOPIC = "all_topic"
        const val INSTALL_TIME = "INSTALL_TIME"
        const val INSTALL_TIME_KEY = "INSTALL_TIME_KEY"
        const val PROMO = "PROMO"
        const val PROMO_DATE = "PROMO_DATE"
        const val PROMO_TYPE = "PROMO_TYPE"
        const val PROMO_ID = "PROMO_ID"
        const val PROMO_DURATION = "PROMO_DURATION"
        const val PROMO_END_TIME = "PROMO_END_TIME"
        const val CUSTOM = "CUSTOM"
        const val PROMO_COUNT = "PROMO_COUNT"
        const val LIKE_UPDATE = "LIKE_UPDATE"
        const val MY_APPS = "https://play.google.com/store/apps/dev?id=1234567890123456789"

        // numbers game
        const val GAMES_PLAYED: String = "GAMES_PLAYED"
        const val LEVEL: String = "LEVEL"
        const val GAMES_LEVEL: String = "GAMES_LEVEL_"
        const val GAMES_COUNT_LEVEL: String = "GAMES_COUNT_LEVEL_"
        const val CALCULATE_IS_ON: String = "CALCULATE_IS_ON"
        const val MAX_VAL: String = "MAX_VAL"
        const val OPERANDS: String = "OPERANDS"
        const val BUY_ALL_COUNT = "BUY_ALL_COUNT"
        const val BUY_ALL_DISC_SKU = "BUY_ALL_DISC_SKU"
        const val BUY_ALL_DISC_VAL = "BUY_ALL_DISC_VAL"
        const val BUY_ALL_DISC_EXP = "BUY_ALL_DISC_EXP"

        //Cards Main
        const val ENGLISH = "ENGLISH"
        const val CARDS = "CARDS"
        const val CALENDAR = "CALENDAR"
        const val NUMBERS_CUSTOM_OBJ: String = "NUMBERS_CUSTOM_OBJ"
        const val NUMBERS_CUSTOM: String = "NUMBERS_CUSTOM"
        const val WORDS_CUSTOM_OBJ: String = "WORDS_CUSTOM_OBJ"
        const val WORDS_CUSTOM: String = "WORDS_CUSTOM"

        //Dismiss Promo
        const val MY_APP_DISMISS: String = "MY_APP_DISMISS"
        const val MY_APP_PROMO: String = "MY_APP_PROMO"
        const val ADS_DISMISS_MS = "ADS_DISMISS_MS"
        const val ADS_CLICK: String = "AdsClick"

        //Numbers
        const val MONTH_MS: Long = 2592000000L
        /**
         * Seven days is 7 × 86,400,000 ms.
         */
        const val WEEK_MS: Long = 604800000L
        /**
         * 365 days is 365 × 86,400,000 ms with no leap day, so a span across a leap year comes out
         * one day short.
         */
        const val YEAR_MS: Long = 31536000000L
        /**
         * A day is 24 × HOUR_MS, that is 24 × 3,600,000 ms.
         */
        const val DAY_MS: Long = 86400000L
        const val DAY_MIN: Long = 1440L //60 * 24
        const val HOUR_MS: Long = 3600000L //1000*60*60
        const val MINUTE_MS: Long = 60000L // 1000*60
        const val MARKET_OPEN_APP: String = "market://details?id="

        const val WORD_TYPE: String = "WORD_TYPE"
        const val WORDS: String = "WORDS"
    }
}
