/*
 * Saves and reads one int under the key position in a private SharedPreferences file named by
 * PREFS, and both methods use that same file and key.
 */
package com.torteren.bmonlinebasket;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    private static final String PREFS = "SoundPreferences";

    /**
     * apply() writes to disk asynchronously.
     */
    public static void setMediaPosition(Context context, int position) {

        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        preferences.edit().putInt("position", position).apply();

    }

    public static int getMediaPosition(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Returns 0 when no position has been saved yet.
        return preferences.getInt("position", 0);
    }
}
