package com.torteren.bmonlinebasket;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    private static final String PREFS = "SoundPreferences";

    /**
     * Mode 0 is MODE_PRIVATE. apply() writes to disk asynchronously.
     */
    public static void setMediaPosition(Context context, int position) {

        SharedPreferences preferences = context.getSharedPreferences(PREFS, 0);
        preferences.edit().putInt("position", position).apply();

    }

    /**
     * Returns 0 if no position was ever saved.
     */
    public static int getMediaPosition(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, 0);
        return preferences.getInt("position", 0);
    }
}
