/*
 * Animates ViewPager page changes with one of five effects, chosen by an integer fixed at
 * construction. ViewPager calls transformPage for each attached page with its offset from the
 * current page: 0 is centred, -1 is one page to the left and 1 is one page to the right. Each case
 * sets alpha, translation, scale or rotation from that offset. Style values outside 0 to 4 leave
 * the view unchanged.
 */
package ru.quavilio.babyflashcards;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class StyledPageTransformer implements ViewPager.PageTransformer {

    /**
     * Picks the switch case. Style 0 only sets rotation, while styles 1 to 4 also reset alpha,
     * translation and scale outside their animated range.
     */
    private final int style;

    StyledPageTransformer(int style) {
        this.style = style;
    }

    @Override
    public void transformPage(View view, float position) {
        float alpha;
        float translationX;
        float scale;

        switch (style) {
            case 0:
                // Rotate the page around the Y axis
                view.setRotationY(position * -30f);
                break;

            case 1:
                // Zoom Out - the incoming page grows and fades in while staying in place
                if (position > 0 && position < 1) {
                    alpha = 1 - position;
                    scale = 0.75f + (1 - Math.abs(position)) * 0.25f;
                    // Cancels the pager's own slide so the page stays put. For example, position
                    // 0.4 on a 1000px page gives -400px, scale 0.9 and alpha 0.6.
                    translationX = -position * view.getWidth();
                } else {
                    alpha = 1;
                    scale = 1f;
                    translationX = 0f;
                }
                view.setAlpha(alpha);
                view.setTranslationX(translationX);
                view.setScaleX(scale);
                view.setScaleY(scale);
                break;

            case 2:
                // Card - the page shrinks and becomes more transparent as it moves away
                if (position >= -1f && position <= 1f) {
                    // The scale has a floor of 0.85, so position 0.5 gives 0.85 rather than 0.5.
                    scale = Math.max(0.85f, (1 - Math.abs(position)));
                    // Maps scale 0.85..1 onto alpha 0.5..1.
                    // Position 0.1 gives scale 0.9 and alpha about 0.67.
                    alpha = (scale - 0.85f) / (1 - 0.85f) * 0.5f + 0.5f;
                    float vertMargin = view.getHeight() * (1 - scale) / 2f;
                    float horzMargin = view.getWidth() * (1 - scale) / 2f;
                    if (position < 0) {
                        // With width 1000, height 1600 and scale 0.9, the margins are 50 and 80,
                        // so the left page shifts 10px right.
                        translationX = horzMargin - vertMargin / 2f;
                    } else {
                        translationX = -horzMargin + vertMargin / 2f;
                    }
                } else {
                    alpha = 1f;
                    scale = 1f;
                    translationX = 0f;
                }
                view.setAlpha(alpha);
                view.setTranslationX(translationX);
                view.setScaleX(scale);
                view.setScaleY(scale);
                break;

            case 3:
                // Depth - the page moving out to the left shrinks and fades in place
                if (position < 0f && position > -1f) {
                    // Here the expression equals 1 - |position|, so position -0.5 gives scale
                    // 0.925 and alpha 0.5.
                    scale = 0.85f + Math.abs(Math.abs(position) - 1) * (1 - 0.85f);
                    alpha = Math.max(0.35f, 1 - Math.abs(position));
                    // A negative position times a negative width gives a positive offset that
                    // cancels the leftward slide.
                    translationX = position * -view.getWidth();
                    if (translationX <= -view.getWidth())
                        translationX = 0;
                } else {
                    alpha = 1f;
                    scale = 1f;
                    translationX = 0f;
                }
                view.setAlpha(alpha);
                view.setTranslationX(translationX);
                view.setScaleX(scale);
                view.setScaleY(scale);
                break;

            case 4:
                // Fade - pages outside the visible range stop being clickable
                if (position <= -1.0f || position >= 1.0f) {
                    view.setAlpha(0f);
                    view.setClickable(false);
                } else if (position == 0f) {
                    view.setAlpha(1f);
                    view.setClickable(true);
                } else {
                    view.setAlpha(1 - Math.abs(position));
                }
                // Clears translation and scale, because this style animates only alpha.
                view.setTranslationX(0);
                view.setScaleX(1f);
                view.setScaleY(1f);
                break;
        }
    }

}
