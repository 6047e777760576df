/*
 * Extension factories that bind a SharedPreferences key and a default to a BooleanPreference. The
 * BOOLEAN or INT constant picks the value kind.
 */
@file:JvmName("PreferenceDelegates")

package app.core

import android.content.SharedPreferences

fun SharedPreferences.booleanPreference(key: String, defaultValue: Boolean): BooleanPreference<Boolean> =
    BooleanPreference(this, key, defaultValue, BooleanPreference.BOOLEAN)

/**
 * Int preferences and enum ids share the INT kind, so both are stored as plain ints.
 */
fun SharedPreferences.intPreference(key: String, defaultValue: Int): BooleanPreference<Int> =
    BooleanPreference(this, key, defaultValue, BooleanPreference.INT)

/** An enum kept by its int id. */
fun SharedPreferences.enumPreference(key: String, defaultId: Int): BooleanPreference<Int> =
    BooleanPreference(this, key, defaultId, BooleanPreference.INT)
