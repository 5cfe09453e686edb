/*
 * Clears the static Prefs cache through reflection, so the next Prefs call uses the current
 * application.
 */
package ru.quavilio.babyflashcards;

import java.lang.reflect.Field;

/** Prefs caches its SharedPreferences in a static field, which outlives each test's application. */
final class TestPrefs {
    static void forget() throws Exception {
        Field cached = Prefs.class.getDeclaredField("sharedPref");
        cached.setAccessible(true);
        cached.set(null, null);
    }
}
