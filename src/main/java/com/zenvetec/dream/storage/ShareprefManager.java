/*
 * Both methods open the one private file named by SHARED_PREF_NAME. Reads give null for an unset
 * key, and apply makes a write visible at once while saving it to disk later.
 */
package com.zenvetec.dream.storage;

import android.content.Context;

/**
 * The signed-in user's values, kept in the app's SharedPreferences by the login screen.
 */
public class ShareprefManager {
    private static final String SHARED_PREF_NAME = "dream";

    public static String getExamData(String key, Context context) {
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setExamData(String key, String value, Context context) {
        context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
