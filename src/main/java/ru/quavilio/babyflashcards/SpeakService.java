/*
 * Speaks one word per start intent. onStartCommand stores the word and goes foreground, and on the
 * first start it creates the speech engine. onInit marks the engine ready, hooks the completion
 * listener and speaks. Later starts with a ready engine speak at once. A finished or failed
 * utterance, a failed init or an empty word all call stopSelf, and onDestroy shuts the engine
 * down. Each start overwrites word, so a start made during init gets the newest word spoken.
 */
package ru.quavilio.babyflashcards;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;

/**
 * Speaks the word in EXTRA_WORD, started by the activity and by both widgets. It runs in the
 * foreground with a notification while it speaks and stops itself when the word is done.
 */
public class SpeakService extends Service implements TextToSpeech.OnInitListener {

    private static final String CHANNEL_ID = "speak";
    /**
     * This utterance id is sent with every speak call. The listener does not check it, so any
     * utterance that ends stops the service.
     */
    private static final String UTTERANCE_ID = "EXTRA_WORD";

    private TextToSpeech textToSpeech;
    private boolean ready;
    private String word;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent leaves word null, and speak then stops without saying anything.
        word = intent == null ? null : intent.getStringExtra("EXTRA_WORD");
        // This runs on every start with the same id 1, so the one notification is replaced and
        // shows the current word.
        startForeground(1, buildNotification());
        // The engine is created only once. Until onInit succeeds, a new start only replaces word.
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(this, this);
        } else if (ready) {
            speak();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            stopSelf();
            return;
        }
        ready = true;
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                stopSelf();
            }

            @Override
            public void onError(String utteranceId) {
                stopSelf();
            }
        });
        speak();
    }

    private void speak() {
        // A null or empty word means there is nothing to say, so the service ends at once.
        if (word == null || word.isEmpty()) {
            stopSelf();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, new Bundle(), UTTERANCE_ID);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, UTTERANCE_ID);
            textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        // Notification channels are required from O on. Creating the same channel again on each
        // start is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Low importance shows the notification without a sound, which would otherwise cut
            // across the spoken word.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(R.drawable.ic_volume_up_white)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(word)
                .build();
    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) textToSpeech.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
