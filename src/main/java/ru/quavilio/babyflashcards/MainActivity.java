/*
 * Builds the options screen and the cards screen, and switches between them. The options pager's
 * pages get one tappable title each, and the start button runs showCards. showCards reads the
 * ticked category boxes and the saved settings, then fills cardsPager with the deck.
 * onSettingClicked writes each setting to Prefs as it changes, so it takes effect only at the next
 * start. Back hides the cards and shows the options again. The banner's resume, pause and destroy
 * calls follow the activity's own lifecycle.
 */
package ru.quavilio.babyflashcards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

/**
 * The launcher activity: the options pager (categories and settings) with its page titles and a
 * start button, the cards pager it starts, and the banner.
 */
public class MainActivity extends Activity implements CardPagerAdapter.OnCardClickListener {

    /**
     * Each category check box with the R.string title that CardDeck knows it by, in page order.
     */
    private static final int[][] CATEGORIES = {
            {R.id.checkboxAlphabet, R.string.Alphabet},
            {R.id.checkboxAnimals, R.string.Animals},
            {R.id.checkboxAroundTheHouse, R.string.AroundtheHouse},
            {R.id.checkboxColors, R.string.Colors},
            {R.id.checkboxFood, R.string.Food},
            {R.id.checkboxInstruments, R.string.Instruments},
            {R.id.checkboxNumbers, R.string.Numbers},
            {R.id.checkboxOnTheBody, R.string.OntheBody},
            {R.id.checkboxOnTheGo, R.string.OntheGo},
            {R.id.checkboxOutside, R.string.Outside},
            {R.id.checkboxShapes, R.string.Shapes}};

    /**
     * Radio buttons indexed by the CARDS_ANIMATION value that OptionsPagerAdapter maps them from.
     */
    private static final int[] ANIMATIONS = {R.id.flow, R.id.depth, R.id.zoom, R.id.slide_over, R.id.fade};

    /**
     * Both adapters share the bold typeface, so titles on the options pages and on the cards look
     * the same.
     */
    private final Typeface titleTypeface = Typeface.DEFAULT_BOLD;
    private final Typeface bodyTypeface = Typeface.DEFAULT;

    /**
     * optionsScreen and cardsPager are shown one at a time: showCards hides the first, and back
     * hides the second.
     */
    private View optionsScreen;
    private ViewPager optionsPager;
    private ViewPager cardsPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        optionsScreen = findViewById(R.id.optionsScreen);
        optionsPager = findViewById(R.id.optionsPager);
        cardsPager = findViewById(R.id.cardsPager);

        OptionsPagerAdapter optionsAdapter = new OptionsPagerAdapter(this, titleTypeface, bodyTypeface);
        optionsPager.setAdapter(optionsAdapter);
        LinearLayout pageTitles = findViewById(R.id.pageTitles);
        for (int position = 0; position < optionsAdapter.getCount(); position++) {
            // A final copy of the loop index, so each click listener keeps its own page number.
            final int page = position;
            View title = optionsAdapter.createPageTitle(page);
            title.setOnClickListener(view -> optionsPager.setCurrentItem(page));
            // Width 0 with weight 1 makes every page title take an equal share of the row.
            pageTitles.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        findViewById(R.id.startButton).setOnClickListener(view -> showCards());

        AdManager.getInstance().showBanner(this, findViewById(R.id.banner));
        // The interstitial is loaded here so that onCardSpoken can offer it later.
        AdManager.getInstance().loadInterstitial(this);
    }

    private void showCards() {
        // The array has room for every category, and count marks how far it is filled. Example:
        // with Shapes and Alphabet ticked, the loop gives {Alphabet, Shapes}, in CATEGORIES order
        // rather than tick order.
        int[] chosen = new int[CATEGORIES.length];
        int count = 0;
        for (int[] category : CATEGORIES) {
            // The boxes are looked up inside the pager, so the categories page must be one of its
            // attached children when this runs.
            if (((CheckBox) optionsPager.findViewById(category[0])).isChecked()) chosen[count++] = category[1];
        }
        // With nothing ticked, a zero-length array is passed and the deck comes back empty.
        LinkedList<Card> cards = CardDeck.buildCards(this, Arrays.copyOf(chosen, count));
        // The shuffle happens before the adapter gets the list, so the order stays fixed while
        // these cards are shown.
        if (Prefs.getBoolean(this, "SHUFFLE_CARDS", false)) Collections.shuffle(cards);

        // These defaults (colour true, sound false, and shuffle false above) must match what the
        // settings page shows when nothing is saved.
        cardsPager.setAdapter(new CardPagerAdapter(this, cards, Prefs.getBoolean(this, "COLOR_BACKGROUND", true),
                this, Prefs.getBoolean(this, "USE_SOUND", false), titleTypeface));
        // Passing false keeps the normal drawing order. The stored animation index selects the
        // transformer's style.
        cardsPager.setPageTransformer(false, new StyledPageTransformer(Prefs.getInt(this, "CARDS_ANIMATION", 0)));
        optionsScreen.setVisibility(View.GONE);
        cardsPager.setVisibility(View.VISIBLE);
    }

    /**
     * Saves a change on the settings page under the key that OptionsPagerAdapter restores it from;
     * the layout calls this from each check box and radio button.
     */
    public void onSettingClicked(View view) {
        int id = view.getId();
        if (id == R.id.checkboxBackgroundColors) {
            Prefs.putBoolean(this, "COLOR_BACKGROUND", ((CheckBox) view).isChecked());
        } else if (id == R.id.checkboxPlaySounds) {
            Prefs.putBoolean(this, "USE_SOUND", ((CheckBox) view).isChecked());
        } else if (id == R.id.checkboxShuffle) {
            Prefs.putBoolean(this, "SHUFFLE_CARDS", ((CheckBox) view).isChecked());
        } else {
            // The stored value is the radio button's index in ANIMATIONS; for example, fade is
            // index 4. An id not in the array saves nothing.
            for (int animation = 0; animation < ANIMATIONS.length; animation++) {
                if (ANIMATIONS[animation] == id) Prefs.putInt(this, "CARDS_ANIMATION", animation);
            }
        }
    }

    @Override
    public void onCardSpoken(String text) {
        // When showInterstitial returns true, the word is not spoken this time.
        if (!AdManager.getInstance().showInterstitial(text)) {
            // SpeakService reads the word from this same extra key.
            startService(new Intent(this, SpeakService.class).putExtra("EXTRA_WORD", text));
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the cards returns to the options without finishing the activity, and the cards
        // pager keeps its adapter.
        if (cardsPager.getVisibility() == View.VISIBLE) {
            cardsPager.setVisibility(View.GONE);
            optionsScreen.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance().resumeBanner();
    }

    @Override
    protected void onPause() {
        // The banner is paused before super.onPause, just as it is destroyed before
        // super.onDestroy.
        AdManager.getInstance().pauseBanner();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AdManager.getInstance().destroyBanner();
        super.onDestroy();
    }
}
