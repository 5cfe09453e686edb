/*
 * Places each widget through the shadow AppWidgetManager and clicks its own buttons. After idling
 * the main looper, it reads the newly rendered view and checks the text shown and the SpeakService
 * starts. A separate test sends broadcasts with no widget id and expects the view and the services
 * to stay the same.
 */
package ru.quavilio.babyflashcards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    private View click(int widgetId, int buttonId) {
        // The click fires the widget's pending intent, and idling delivers the broadcast that
        // follows.
        widgets.getViewFor(widgetId).findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The view is fetched again because an update replaces the one clicked.
        return widgets.getViewFor(widgetId);
    }

    private String shown(int widgetId, int textId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(textId)).getText().toString();
    }

    private void assertSpeaks(String word) {
        // Each call takes the next started service from the queue, so one call checks one start.
        Intent speak = shadowOf(context).getNextStartedService();
        assertEquals(SpeakService.class.getName(), speak.getComponent().getClassName());
        assertEquals(word, speak.getStringExtra("EXTRA_WORD"));
    }

    /** Places the widget and pages it with its own buttons: Previous stops at the first card. */
    private int pagesAndSpeaks(Class<? extends AppWidgetProvider> widget, int textId, String first, String second) {
        // Both widgets share the same layout.
        int id = widgets.createWidget(widget, R.layout.widget_layout);
        assertEquals(first, shown(id, textId));
        // At the first card, Previous stays where it is.
        click(id, R.id.btn_prev);
        assertEquals(first, shown(id, textId));
        click(id, R.id.btn_next);
        assertEquals(second, shown(id, textId));
        click(id, R.id.btn_speak);
        assertSpeaks(second);
        click(id, R.id.btn_prev);
        assertEquals(first, shown(id, textId));
        return id;
    }

    @Test
    public void alphabetWidgetPagesThroughTheLettersWithinTheEndsAndSpeaks() {
        int id = pagesAndSpeaks(WidgetAlphabet.class, R.id.widget_text, "A", "B");
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.widget_text).getVisibility());
        // 30 clicks are more than the 25 steps left, which shows Next stops at Z.
        for (int i = 0; i < 30; i++) click(id, R.id.btn_next);
        assertEquals("Z", shown(id, R.id.widget_text));
    }

    @Test
    public void cardsWidgetPagesThroughThePicturesAndSpeaks() {
        int id = pagesAndSpeaks(WidgetCards.class, R.id.widget_title, "Bear", "Bird");
        ImageView picture = widgets.getViewFor(id).findViewById(R.id.widget_image);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(128, picture.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aBroadcastWithoutAWidgetIdChangesNothing() {
        for (Class<? extends AppWidgetProvider> widget : new Class[]{WidgetAlphabet.class, WidgetCards.class}) {
            int id = widgets.createWidget(widget, R.layout.widget_layout);
            View before = widgets.getViewFor(id);
            for (String action : new String[]{"ACTION_NEXT", "ACTION_PREVIOUS", "ACTION_SPEAK"}) {
                // These intents carry pos and title but no widget id, so the provider has to
                // ignore them.
                context.sendBroadcast(new Intent(context, widget).setAction(action).putExtra("pos", 1).putExtra("title", "Bird"));
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Getting the same view back means no update happened.
            assertEquals(before, widgets.getViewFor(id));
            // Null means no speak request was started.
            assertEquals(null, shadowOf(context).getNextStartedService());
        }
    }
}
