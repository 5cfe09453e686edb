/*
 * Builds single pages from a two-card deck, one picture card and one letter card, by calling
 * instantiateItem on a bare FrameLayout. Each test checks which of the image and text views is
 * visible, the title or letter, and the container's background. With random backgrounds on, the
 * colour must come from the backColors array. With them off, the page keeps the layout's white.
 */
package ru.quavilio.babyflashcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.EmbossMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class CardPagerAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LinkedList<Card> cards = new LinkedList<>(Arrays.asList(new Card(R.drawable.dog, "Dog"), new Card(0, "A")));

    private View page(boolean randomBackgrounds, int position) {
        // The listener is null and sound is off, because nothing here is clicked.
        CardPagerAdapter adapter = new CardPagerAdapter(context, cards, randomBackgrounds, null, false, Typeface.DEFAULT);
        // instantiateItem returns the page view, so no ViewPager is needed.
        return (View) adapter.instantiateItem(new FrameLayout(context), position);
    }

    @Test
    public void pictureCardShowsItsImageAndTitleOnARandomBackColor() {
        View page = page(true, 0);

        ImageView image = page.findViewById(R.id.image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        assertEquals(View.GONE, page.findViewById(R.id.text).getVisibility());
        assertEquals("Dog", ((TextView) page.findViewById(R.id.title)).getText().toString());
        int color = ((ColorDrawable) page.findViewById(R.id.flashCardContainer).getBackground()).getColor();
        int[] backColors = context.getResources().getIntArray(R.array.backColors);
        // The colour is picked at random, so the test only checks that it belongs to the array.
        assertTrue(Arrays.stream(backColors).anyMatch(c -> c == color));
    }

    @Test
    public void letterCardHidesTheImageAndEmbossesTheLetterOnTheLayoutBackground() {
        View page = page(false, 1);

        assertEquals(View.GONE, page.findViewById(R.id.image).getVisibility());
        TextView letter = page.findViewById(R.id.text);
        assertEquals(View.VISIBLE, letter.getVisibility());
        assertEquals("A", letter.getText().toString());
        // The letter gets its raised look from an emboss mask filter on its paint.
        assertTrue(letter.getPaint().getMaskFilter() instanceof EmbossMaskFilter);
        int white = context.getResources().getColor(R.color.white);
        assertEquals(white, ((ColorDrawable) page.findViewById(R.id.flashCardContainer).getBackground()).getColor());
    }
}
