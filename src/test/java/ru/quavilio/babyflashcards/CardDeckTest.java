/*
 * Checks CardDeck.buildCards against the real app resources under Robolectric. Cards follow the
 * order of the ids passed in, letters are text-only cards with image id 0, and unknown or no ids
 * give an empty list.
 */
package ru.quavilio.babyflashcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class CardDeckTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void categoriesComeInTheOrderGivenWithLettersAsTextOnlyCards() {
        LinkedList<Card> cards = CardDeck.buildCards(context, new int[]{R.string.Colors, R.string.Alphabet});

        // The 10 colours come first, so index 10 is the first letter card.
        assertEquals(10 + 26, cards.size());
        assertEquals(R.drawable.black_color, cards.get(0).imageResId);
        assertEquals("Black", cards.get(0).text);
        assertEquals("Orange", cards.get(4).text);
        assertEquals(0, cards.get(10).imageResId);
        assertEquals("A", cards.get(10).text);
        assertEquals("Z", cards.getLast().text);
    }

    @Test
    public void unknownIdsAndNoIdsGiveNoCards() {
        // themes is a real string resource but not a category, so it adds no cards.
        assertTrue(CardDeck.buildCards(context, new int[]{R.string.themes}).isEmpty());
        assertTrue(CardDeck.buildCards(context, new int[0]).isEmpty());
    }
}
