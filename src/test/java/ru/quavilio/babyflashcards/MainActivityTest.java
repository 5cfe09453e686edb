/*
 * Drives the real activity through its views. Each test starts with the Prefs cache cleared, ticks
 * boxes with performClick, presses start and inspects the cards pager's attached pages by their
 * titles. The tests cover category order, back, saving settings across recreation, shuffle,
 * speaking a word and the banner.
 */
package ru.quavilio.babyflashcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void start() throws Exception {
        // The cache is cleared before setup, so the activity reads prefs from this test's
        // application.
        TestPrefs.forget();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private MainActivity activity() {
        return controller.get();
    }

    private void click(int id) {
        activity().findViewById(id).performClick();
        // Idling lets posted work, such as page creation, finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewPager cardsPager() {
        return activity().findViewById(R.id.cardsPager);
    }

    /** The page of the cards pager whose title shows the given word. */
    private View page(String title) {
        ViewPager pager = cardsPager();
        // Only attached pages are searched: the current one and its offscreen neighbours. So tests
        // move to a distant card before looking for it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.title)).getText().toString())) return page;
        }
        throw new AssertionError("no page " + title);
    }

    @Test
    public void tickedCategoriesStartAsCardsInPageOrderAndBackReturns() {
        click(R.id.checkboxShapes);
        click(R.id.checkboxAlphabet);
        click(R.id.startButton);

        assertEquals(View.GONE, activity().findViewById(R.id.optionsScreen).getVisibility());
        // 26 letters plus 13 shapes. The alphabet comes first even though it was ticked second.
        assertEquals(26 + 13, cardsPager().getAdapter().getCount());
        View letter = page("A");
        assertEquals(View.VISIBLE, letter.findViewById(R.id.text).getVisibility());
        assertEquals(View.GONE, letter.findViewById(R.id.image).getVisibility());
        // Letters fill positions 0 to 25, so position 26 is the first shape, Circle.
        cardsPager().setCurrentItem(26, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page("Circle").findViewById(R.id.image).getVisibility());

        activity().onBackPressed();
        assertEquals(View.VISIBLE, activity().findViewById(R.id.optionsScreen).getVisibility());
        assertEquals(View.GONE, cardsPager().getVisibility());
    }

    @Test
    public void aSettingIsSavedRestoredAfterRecreationAndAppliedToTheCards() {
        click(R.id.checkboxBackgroundColors);
        click(R.id.fade);
        // Background colours start ticked, so one click turns the setting off. Fade is saved as
        // index 4.
        assertEquals(false, Prefs.getBoolean(activity(), "COLOR_BACKGROUND", true));
        assertEquals(4, Prefs.getInt(activity(), "CARDS_ANIMATION", 0));

        // Recreation builds fresh views, which proves the settings page restores its values from
        // Prefs.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, ((CheckBox) activity().findViewById(R.id.checkboxBackgroundColors)).isChecked());
        assertEquals(R.id.fade, ((RadioGroup) activity().findViewById(R.id.radioGroup)).getCheckedRadioButtonId());

        click(R.id.checkboxNumbers);
        click(R.id.startButton);
        assertEquals(false, ((CardPagerAdapter) cardsPager().getAdapter()).randomBackgrounds);
        // With Numbers, One is at 0 and Two at 1. Moving to 1 leaves One as the page behind.
        cardsPager().setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Fade hides the page left behind, where flow would only turn it.
        assertEquals(0f, page("One").getAlpha(), 0f);
        assertEquals(1f, page("Two").getAlpha(), 0f);
    }

    @Test
    public void withShuffleOnTheDeckIsMixed() {
        click(R.id.checkboxShuffle);
        click(R.id.checkboxAlphabet);
        click(R.id.startButton);

        PagerAdapter cards = cardsPager().getAdapter();
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < cards.getCount(); i++) {
            // Each page is built directly rather than read from the attached children, so all 26
            // are reached.
            View page = (View) cards.instantiateItem(new FrameLayout(activity()), i);
            letters.append(((TextView) page.findViewById(R.id.title)).getText());
        }
        char[] sorted = letters.toString().toCharArray();
        Arrays.sort(sorted);
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ", new String(sorted));
        // A shuffle of 26 cards returns the original order with odds of 1 in 26!, which is small
        // enough to ignore.
        assertNotEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ", letters.toString());
    }

    @Test
    public void withSoundsOnTappingATitleStartsSpeakServiceWithTheWord() {
        click(R.id.checkboxPlaySounds);
        click(R.id.checkboxAnimals);
        click(R.id.startButton);

        // The title tap goes through the adapter's listener to onCardSpoken. The assertion holds
        // only if no interstitial was shown.
        page("Bear").findViewById(R.id.title).performClick();
        Intent speak = shadowOf(activity()).getNextStartedService();
        assertEquals(SpeakService.class.getName(), speak.getComponent().getClassName());
        assertEquals("Bear", speak.getStringExtra("EXTRA_WORD"));
    }

    @Test
    public void theBannerIsAddedToTheScreenAndShownOnceLoaded() {
        ViewGroup banner = activity().findViewById(R.id.banner);
        // The banner container holds just the one AdView.
        assertEquals(1, banner.getChildCount());
        AdView adView = (AdView) banner.getChildAt(0);
        // With no ad network here, the SDK reports no load: the banner stays hidden until it does.
        assertEquals(View.GONE, adView.getVisibility());
        // Calling the listener by hand runs the loaded path.
        adView.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, adView.getVisibility());
    }
}
