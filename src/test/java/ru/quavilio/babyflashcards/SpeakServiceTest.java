/*
 * Starts SpeakService with a word, then drives the recorded speech engine by hand. A successful
 * init speaks the word, and the service stops only when the utterance is done. A failed init stops
 * the service without speaking.
 */
package ru.quavilio.babyflashcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class SpeakServiceTest {

    private ShadowService start(String word) {
        SpeakService service = Robolectric.buildService(SpeakService.class, new Intent().putExtra("EXTRA_WORD", word))
                .create().startCommand(0, 1).get();
        return shadowOf(service);
    }

    @Test
    public void speaksTheWordInTheForegroundThenStops() {
        ShadowService service = start("Dog");
        assertNotNull(service.getLastForegroundNotification());

        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Dog", tts.getLastSpokenText());
        // The service keeps running while the utterance is still playing.
        assertFalse(service.isStoppedBySelf());

        // The id sent matches UTTERANCE_ID, though the listener stops the service for any id.
        tts.getUtteranceProgressListener().onDone("EXTRA_WORD");
        assertTrue(service.isStoppedBySelf());
    }

    @Test
    public void stopsWithoutSpeakingWhenTheEngineFails() {
        ShadowService service = start("Dog");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(tts.getLastSpokenText());
        assertTrue(service.isStoppedBySelf());
    }
}
