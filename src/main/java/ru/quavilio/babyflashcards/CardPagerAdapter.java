/*
 * Supplies one ViewPager page per card in a list, inflating the flashcard layout for each. A page
 * shows either the card's image or, when the image id is 0, its text embossed. Each page view is
 * tagged with its Card so getItemPosition can find it again after the list changes. When
 * speakOnClick is set, tapping the caption title passes the card's text to the listener. When
 * randomBackgrounds is set, each newly inflated page gets a colour picked at random from a
 * resource array.
 */
package ru.quavilio.babyflashcards;

import android.content.Context;
import android.graphics.EmbossMaskFilter;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedList;
import java.util.Random;

public class CardPagerAdapter extends PagerAdapter {

    boolean speakOnClick;
    private Context context;
    private LinkedList<Card> cards;
    boolean randomBackgrounds;
    private Typeface typeface;
    private OnCardClickListener listener = null;

    public CardPagerAdapter(Context context, LinkedList<Card> cards,
                            boolean randomBackgrounds, OnCardClickListener listener,
                            boolean speakOnClick, Typeface typeface) {
        this.context = context;
        this.cards = cards;
        this.randomBackgrounds = randomBackgrounds;
        this.listener = listener;
        this.speakOnClick = speakOnClick;
        this.typeface = typeface;
    }

    /**
     * Mask filters are drawn only by the software renderer, so the view is switched to a software
     * layer before the emboss filter is set on its paint.
     */
    private void applyEmboss(TextView text, float[]direction, float ambient, float specular, float blurRadius) {
        text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        text.getPaint().setMaskFilter(new EmbossMaskFilter(direction, ambient, specular, blurRadius));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Card does not override equals, so indexOf matches the exact Card instance stored in the
        // tag. A card no longer in the list yields POSITION_NONE, which tells the pager to destroy
        // and recreate that page after notifyDataSetChanged.
        int index = cards.indexOf(((View) object).getTag());
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Card card = cards.get(position);

        View view = LayoutInflater.from(context).inflate(R.layout.flashcards, container, false);
        view.setTag(card);
        ImageView imageView = view.findViewById(R.id.image);
        TextView textView = view.findViewById(R.id.text);

        // Image id 0 marks a text-only card, as built by CardDeck.addLetters.
        if (card.imageResId == 0) {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(card.text);

            applyEmboss(textView,
                    new float[]{-0.8f, 0.3f, 0.2f},
                    0.6f, 0.0f, 18.5f
            );
        } else {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            imageView.setImageDrawable(ContextCompat.getDrawable(context, card.imageResId));
        }

        final TextView title = view.findViewById(R.id.title);
        title.setTypeface(typeface);
        title.setText(card.text);

        if (speakOnClick) {
            title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_volume_up), null, null, null);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCardSpoken(card.text);
                }
            });
        }

        if (randomBackgrounds) {
            LinearLayout flashCardContainer = view.findViewById(R.id.flashCardContainer);
            int[] backColors = context.getResources().getIntArray(R.array.backColors);
            // A new Random on every inflation means the colour is picked per page creation, so a
            // page recreated after scrolling away may come back in a different colour.
            flashCardContainer.setBackgroundColor(backColors[new Random().nextInt(backColors.length)]);
        }

        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnCardClickListener {
        void onCardSpoken(String text);
    }
}
