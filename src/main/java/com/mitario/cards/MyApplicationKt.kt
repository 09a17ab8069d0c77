@file:JvmName("MyApplicationKt")

package com.mitario.cards

/**
 * Gates test-device registration and the debug toasts in MyApplication.
 */
internal var IS_DEBUG = BuildConfig.DEBUG
private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/2222222222"
private const val LOG_TAG = "AppOpenAdManager"
