/*
 * Drives a home-screen widget that shows one alphabet card as text, with previous, next and speak
 * buttons. updateAlphabetWidget renders the card at a position and stores that position in the
 * extras of the next and previous broadcasts it binds to the buttons. onReceive reads the position
 * back, checks the bounds and renders the neighbouring card, so the current card lives in the
 * pending intents rather than in a field. The speak button passes the card text to SpeakService,
 * and onUpdate resets every listed widget to the first card.
 */
package ru.quavilio.babyflashcards;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import java.util.LinkedList;

public class WidgetAlphabet extends AppWidgetProvider {
    /**
     * Reassigned from CardDeck.buildCards at the start of every update and broadcast, so it
     * carries no position from one call to the next.
     */
    private LinkedList<Card> alphabetEntries = new LinkedList<>();

    /**
     * From API 21 the layout takes the vector resource directly; below that the drawable is
     * painted at its intrinsic size into an ARGB_8888 bitmap. If VectorDrawableCompat.create
     * returns null, the button keeps whatever icon the layout defines.
     */
    private void setButtonIcon(Context context, RemoteViews contentView, int buttonId, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentView.setImageViewResource(buttonId, resId);
        } else {
            // Vector drawables cannot be set directly on older platforms, so render them to a bitmap
            VectorDrawableCompat d = VectorDrawableCompat.create(context.getResources(), resId, context.getTheme());
            if (d != null) {
                Bitmap bm = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                d.draw(canvas);
                contentView.setImageViewBitmap(buttonId, bm);
            }
        }
    }

    /**
     * Rebuilds the alphabet list itself, so callers need only pass an index that is valid for the
     * list onReceive built from the same resource.
     */
    private void updateAlphabetWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int pos) {
        // Construct the RemoteViews object
        alphabetEntries = CardDeck.buildCards(context, new int[]{R.string.Alphabet});
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        // pos must lie in 0..size-1 or get throws.
        Card card = alphabetEntries.get(pos);
        views.setTextViewText(R.id.widget_text, card.text);

        // The widget_layout used here is shared with WidgetCards; this widget shows the text line
        // and hides the title view.
        views.setViewVisibility(R.id.widget_text, View.VISIBLE);
        views.setViewVisibility(R.id.widget_title, View.GONE);

        setButtonIcon(context, views, R.id.btn_prev, R.drawable.ic_keyboard_arrow_left_black_24dp);
        setButtonIcon(context, views, R.id.btn_next, R.drawable.ic_keyboard_arrow_right_black_24dp);
        setButtonIcon(context, views, R.id.btn_speak, R.drawable.ic_volume_up_white);

        Intent intentNext = new Intent(context, WidgetAlphabet.class);
        intentNext.setAction("ACTION_NEXT");
        intentNext.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // indexOf returns the first entry equal to card, which is pos when no equal entry comes
        // earlier; the receiver adds or subtracts one from this value.
        intentNext.putExtra("pos", alphabetEntries.indexOf(card));
        // The widget id as request code keeps each widget's pending intents apart, and the
        // different actions keep next, previous and speak apart within one widget.
        // FLAG_UPDATE_CURRENT swaps in the new extras, so the button carries the pos just
        // rendered.
        views.setOnClickPendingIntent(R.id.btn_next, PendingIntent.getBroadcast(context, appWidgetId, intentNext, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent intentPrevious = new Intent(context, WidgetAlphabet.class);
        intentPrevious.setAction("ACTION_PREVIOUS");
        intentPrevious.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intentPrevious.putExtra("pos", alphabetEntries.indexOf(card));
        views.setOnClickPendingIntent(R.id.btn_prev, PendingIntent.getBroadcast(context, appWidgetId, intentPrevious, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent intentPlay = new Intent(context, WidgetAlphabet.class);
        intentPlay.setAction("ACTION_SPEAK");
        intentPlay.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intentPlay.putExtra("title", card.text);
        views.setOnClickPendingIntent(R.id.btn_speak, PendingIntent.getBroadcast(context, appWidgetId, intentPlay, PendingIntent.FLAG_UPDATE_CURRENT));
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts, such as the update that leads
        // to onUpdate; the custom button actions are handled by the switch below.
        super.onReceive(context, intent);
        alphabetEntries = CardDeck.buildCards(context, new int[]{R.string.Alphabet});
        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case "ACTION_NEXT": {
                    int pos = 0;
                    // A broadcast without extras stays invalid and is ignored.
                    int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                                AppWidgetManager.INVALID_APPWIDGET_ID);
                        pos = extras.getInt("pos", 0);
                    }
                    // Next is ignored on the last card. With three entries, pos 1 renders entry 2,
                    // while pos 2 fails 2 < 2 and nothing changes. An empty list gives size - 1 =
                    // -1, so no pos passes.
                    if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID && pos < alphabetEntries.size() - 1) {
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        updateAlphabetWidget(context, appWidgetManager, appWidgetId, pos + 1);
                    }
                }
                break;

                case "ACTION_PREVIOUS": {
                    int pos = 0;
                    int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                                AppWidgetManager.INVALID_APPWIDGET_ID);
                        pos = extras.getInt("pos", 0);
                    }
                    // Previous is ignored on the first card: pos 0 fails the test, and pos 3
                    // renders entry 2.
                    if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID && pos > 0) {
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        updateAlphabetWidget(context, appWidgetManager, appWidgetId, pos - 1);
                    }

                }
                break;
                case "ACTION_SPEAK": {
                    String title = "";
                    int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                                AppWidgetManager.INVALID_APPWIDGET_ID);
                        // getString yields null when the key is missing; TextUtils.isEmpty treats
                        // null and an empty title alike, so neither one starts the service.
                        title = extras.getString("title");
                    }
                    if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID && !TextUtils.isEmpty(title)) {
                        final Intent speakIntent = new Intent(context, SpeakService.class);
                        speakIntent.putExtra("EXTRA_WORD", title);
                        // From API 26, starting a service from the background must go through
                        // startForegroundService, and SpeakService is then expected to call
                        // startForeground promptly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(speakIntent);
                        } else {
                            context.startService(speakIntent);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Every widget instance the system asks to refresh goes back to the first card.
        for (int appWidgetId : appWidgetIds) {
            updateAlphabetWidget(context, appWidgetManager, appWidgetId, 0);
        }
    }
}
