/*
 * Static wrapper around one private SharedPreferences file, giving typed get and put calls keyed
 * by string.
 */
package ru.quavilio.babyflashcards;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    /**
     * Cached on first use and shared by every call for the life of the process.
     */
    private static SharedPreferences sharedPref;

    public Prefs() {
    }

    public static void putInt(Context context, String key, int value) {

        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(key, value);
        editor.apply();

    }
    public static void putBoolean(Context context, String key, Boolean value) {

        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();

    }
    public static int getInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }


    private static SharedPreferences getPreferences(Context context) {
        // Only the first caller's Context is used to open the file; later contexts are ignored
        // once the instance is cached.
        if (sharedPref == null) {
            sharedPref = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        }
        return sharedPref;
    }

}
