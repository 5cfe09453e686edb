/*
 * Applies StyledPageTransformer to a plain view at one or more positions in turn, using the same
 * view each time. It then reads back alpha, scale and Y rotation. Styles 0 to 4 follow the
 * animation button order flow, depth, zoom, slide_over, fade.
 */
package ru.quavilio.babyflashcards;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StyledPageTransformerTest {

    private View transformed(int style, float... positions) {
        View view = new View(RuntimeEnvironment.getApplication());
        // A new transformer is made for each position, so the style is the only thing carried
        // over.
        for (float position : positions) new StyledPageTransformer(style).transformPage(view, position);
        return view;
    }

    @Test
    public void everyStyleLeavesTheCurrentPageFullyVisible() {
        for (int style = 0; style <= 4; style++) {
            // A reused view comes back to the centre after it was moved away.
            View view = transformed(style, 0.5f, 0f);
            assertEquals("style " + style, 1f, view.getAlpha(), 0f);
            assertEquals("style " + style, 1f, view.getScaleX(), 0f);
            assertEquals("style " + style, 1f, view.getScaleY(), 0f);
            assertEquals("style " + style, 0f, view.getRotationY(), 0f);
        }
    }

    @Test
    public void pagesMovingAwayFollowTheirStyle() {
        View card = transformed(2, 0.1f);
        // Zoom at 0.1 scales to 0.9, and alpha is checked only to two places.
        assertEquals(0.9f, card.getScaleX(), 1e-4f);
        assertEquals(0.67f, card.getAlpha(), 0.01f);
        // Slide_over applies to a page at -0.5 too, giving 0.925.
        assertEquals(0.925f, transformed(3, -0.5f).getScaleX(), 1e-4f);
        View fade = transformed(4, 0.5f);
        assertEquals(0.5f, fade.getAlpha(), 1e-4f);
        assertEquals(1f, fade.getScaleX(), 0f);
        assertEquals(-15f, transformed(0, 0.5f).getRotationY(), 1e-4f);
        // Style 7 is outside 0 to 4 and leaves the view unchanged.
        View untouched = transformed(7, 0.5f);
        assertEquals(1f, untouched.getAlpha(), 0f);
        assertEquals(0f, untouched.getRotationY(), 0f);
    }
}
