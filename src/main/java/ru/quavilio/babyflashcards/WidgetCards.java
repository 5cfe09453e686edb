/*
 * Drives a home-screen widget that pages through picture cards drawn from ten categories, each
 * shown as an image and title with previous, next and speak buttons. updateCardWidget builds the
 * combined card list, renders the card at a position and writes that position into the extras of
 * the next and previous broadcasts bound to the buttons. onReceive rebuilds the same list, reads
 * the position back, checks it against the list bounds and renders the neighbouring card, so the
 * current card is carried by the pending intents. The speak button hands the card title to
 * SpeakService, and onUpdate puts every listed widget back on the first card.
 */
package ru.quavilio.babyflashcards;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import java.util.LinkedList;

public class WidgetCards extends AppWidgetProvider {
    /**
     * Overwritten on every update and broadcast, so it serves as a working copy rather than saved
     * state.
     */
    private LinkedList<Card> cardEntries = new LinkedList<>();

    /**
     * Below API 21, vector icons are rasterized through VectorDrawableCompat into a bitmap at the
     * drawable's intrinsic size; from API 21 the resource id is passed as it is. A null drawable
     * leaves the layout's own icon in place.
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
     * Paints any drawable ContextCompat can load at its intrinsic size, so RemoteViews can carry
     * it as a bitmap; returns null when the resource yields no drawable.
     */
    private Bitmap loadBitmap(Context context, int resId) {
        Drawable d = ContextCompat.getDrawable(context, resId);
        if (d != null) {
            Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            d.draw(canvas);
            return bitmap;
        } else return null;
    }

    /**
     * The category order here fixes each card's index. onReceive must build the same list in the
     * same order, or the pos stored in a button would point to a different card.
     */
    private void updateCardWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int pos) {
        // Construct the RemoteViews object
        cardEntries = CardDeck.buildCards(context, new int[]{
                R.string.Animals,
                R.string.AroundtheHouse,
                R.string.Colors,
                R.string.Food,
                R.string.Instruments,
                R.string.Numbers,
                R.string.OntheBody,
                R.string.OntheGo,
                R.string.Outside,
                R.string.Shapes});
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        // pos must lie in 0..size-1 or get throws.
        Card card = cardEntries.get(pos);
        // Only the image is made visible here; widget_text visibility is not set, so it keeps the
        // state the layout gives it.
        views.setImageViewBitmap(R.id.widget_image, loadBitmap(context, card.imageResId));
        views.setViewVisibility(R.id.widget_image, View.VISIBLE);
        views.setTextViewText(R.id.widget_title, card.text);
        setButtonIcon(context, views, R.id.btn_prev, R.drawable.ic_keyboard_arrow_left_black_24dp);
        setButtonIcon(context, views, R.id.btn_next, R.drawable.ic_keyboard_arrow_right_black_24dp);
        setButtonIcon(context, views, R.id.btn_speak, R.drawable.ic_volume_up_white);

        Intent intentNext = new Intent(context, WidgetCards.class);
        intentNext.setAction("ACTION_NEXT");
        intentNext.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Stores this card's index for the receiver; when no equal entry comes earlier in the
        // list, indexOf gives back pos.
        intentNext.putExtra("pos", cardEntries.indexOf(card));
        // The widget id as request code plus a distinct action per button keeps each pending
        // intent separate, and FLAG_UPDATE_CURRENT replaces its extras so it carries the pos just
        // drawn.
        views.setOnClickPendingIntent(R.id.btn_next, PendingIntent.getBroadcast(context, appWidgetId, intentNext, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent intentPrevious = new Intent(context, WidgetCards.class);
        intentPrevious.setAction("ACTION_PREVIOUS");
        intentPrevious.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intentPrevious.putExtra("pos", cardEntries.indexOf(card));
        views.setOnClickPendingIntent(R.id.btn_prev, PendingIntent.getBroadcast(context, appWidgetId, intentPrevious, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent intentPlay = new Intent(context, WidgetCards.class);
        intentPlay.setAction("ACTION_SPEAK");
        intentPlay.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intentPlay.putExtra("title", card.text);
        views.setOnClickPendingIntent(R.id.btn_speak, PendingIntent.getBroadcast(context, appWidgetId, intentPlay, PendingIntent.FLAG_UPDATE_CURRENT));
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class routes the standard widget broadcasts, for example the update that
        // reaches onUpdate.
        super.onReceive(context, intent);
        // Must match the list in updateCardWidget, because the bounds checks below and the index
        // rendered there refer to the same positions.
        cardEntries = CardDeck.buildCards(context, new int[]{
                R.string.Animals,
                R.string.AroundtheHouse,
                R.string.Colors,
                R.string.Food,
                R.string.Instruments,
                R.string.Numbers,
                R.string.OntheBody,
                R.string.OntheGo,
                R.string.Outside,
                R.string.Shapes});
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
                    // Next stops at the last card. With 40 cards, pos 38 renders 39, while pos 39
                    // fails 39 < 39. An empty list makes the limit -1, so nothing passes.
                    if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID && pos < cardEntries.size() - 1) {
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        updateCardWidget(context, appWidgetManager, appWidgetId, pos + 1);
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
                    // Previous stops at the first card: pos 0 is dropped, and pos 5 renders 4.
                    if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID && pos > 0) {
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        updateCardWidget(context, appWidgetManager, appWidgetId, pos - 1);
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
                        // A missing title comes back as null, which TextUtils.isEmpty rejects in
                        // the same way as an empty string.
                        title = extras.getString("title");
                    }
                    if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID && !TextUtils.isEmpty(title)) {
                        final Intent speakIntent = new Intent(context, SpeakService.class);
                        speakIntent.putExtra("EXTRA_WORD", title);
                        // On API 26 and later the service is started as a foreground service and
                        // is then expected to call startForeground promptly.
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
        // Each refreshed widget restarts at the first card, index 0.
        for (int appWidgetId : appWidgetIds) {
            updateCardWidget(context, appWidgetManager, appWidgetId, 0);
        }
    }

}
