/*
 * Builds page 1, the settings page, directly from a new adapter with the prefs cache cleared, and
 * checks which boxes and which radio button are selected. Nothing saved gives colour on, sound
 * off, shuffle off and flow. Saved values are written straight to Prefs and read by a new page. An
 * animation index past the last button falls back to flow.
 */
package ru.quavilio.babyflashcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionsPagerAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void forgetPrefs() throws Exception {
        // The cache is cleared so values saved by another test do not leak in.
        TestPrefs.forget();
    }

    private View settingsPage() {
        // Each call makes a new adapter and page, which reads Prefs when it is built, so a second
        // call sees values saved since the first.
        return (View) new OptionsPagerAdapter(context, Typeface.DEFAULT_BOLD, Typeface.DEFAULT).instantiateItem(new FrameLayout(context), 1);
    }

    private boolean checked(View page, int id) {
        return ((CheckBox) page.findViewById(id)).isChecked();
    }

    @Test
    public void settingsPageShowsTheDefaultsThenWhatWasSaved() {
        View page = settingsPage();
        assertTrue(checked(page, R.id.checkboxBackgroundColors));
        assertFalse(checked(page, R.id.checkboxPlaySounds));
        assertFalse(checked(page, R.id.checkboxShuffle));
        assertEquals(R.id.flow, ((RadioGroup) page.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());

        Prefs.putBoolean(context, "COLOR_BACKGROUND", false);
        Prefs.putBoolean(context, "USE_SOUND", true);
        Prefs.putBoolean(context, "SHUFFLE_CARDS", true);
        // Index 3 is slide_over, following the button order flow, depth, zoom, slide_over, fade.
        Prefs.putInt(context, "CARDS_ANIMATION", 3);
        page = settingsPage();
        assertFalse(checked(page, R.id.checkboxBackgroundColors));
        assertTrue(checked(page, R.id.checkboxPlaySounds));
        assertTrue(checked(page, R.id.checkboxShuffle));
        assertEquals(R.id.slide_over, ((RadioGroup) page.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
    }

    @Test
    public void anUnknownAnimationSelectsFlow() {
        // 9 is past the last index, 4.
        Prefs.putInt(context, "CARDS_ANIMATION", 9);
        assertEquals(R.id.flow, ((RadioGroup) settingsPage().findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
    }
}
