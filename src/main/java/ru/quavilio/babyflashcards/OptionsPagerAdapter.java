/*
 * Builds the two pages of an options pager: page 0 holds the category checkboxes, and page 1 holds
 * the settings, whose controls are restored from Prefs when it is inflated. Both pages take their
 * fonts from the two typefaces passed in. On old Android versions, extra left padding is added to
 * the checkboxes and radio buttons. createPageTitle supplies a matching title view for each page.
 * The adapter registers no listeners and writes nothing to Prefs; it only sets up the views.
 */
package ru.quavilio.babyflashcards;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.PagerAdapter;

public class OptionsPagerAdapter extends PagerAdapter {

    private Context context;

    private Typeface titleTypeface;
    private Typeface bodyTypeface;

    public OptionsPagerAdapter(Context context, Typeface titleTypeface, Typeface bodyTypeface) {
        this.context = context;
        this.titleTypeface = titleTypeface;
        this.bodyTypeface = bodyTypeface;
    }

    @Override
    public int getCount() {
        // Fixed at two pages; instantiateItem and createPageTitle handle positions 0 and 1 only.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void setViewTypeface(View parent, int viewId, Typeface typeface) {
        ((TextView) parent.findViewById(viewId)).setTypeface(typeface);
    }

    /**
     * The drawable is built with VectorDrawableCompat so vector icons load on versions without
     * native vector support, then placed at the left of the text.
     */
    private void setViewIcon(View parent, int viewId, int resId) {
        VectorDrawableCompat icon = VectorDrawableCompat.create(context.getResources(), resId, context.getTheme());
        ((TextView) parent.findViewById(viewId)).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    /**
     * Background colours default to on, sounds and shuffle to off, and the checked animation
     * button follows getAnimationChoiceId. These keys must match the ones used wherever the
     * settings are saved.
     */
    private void restoreSettings(View parent) {

        CheckBox checkboxBackgroundColors = parent.findViewById(R.id.checkboxBackgroundColors);
        checkboxBackgroundColors.setChecked(Prefs.getBoolean(context, "COLOR_BACKGROUND", true));

        CheckBox checkboxPlaySounds = parent.findViewById(R.id.checkboxPlaySounds);
        checkboxPlaySounds.setChecked(Prefs.getBoolean(context, "USE_SOUND", false));

        CheckBox checkboxShuffle = parent.findViewById(R.id.checkboxShuffle);
        checkboxShuffle.setChecked(Prefs.getBoolean(context, "SHUFFLE_CARDS", false));

        final RadioGroup radioGroup = parent.findViewById(R.id.radioGroup);

        radioGroup.check(getAnimationChoiceId());

    }

    /**
     * Maps the stored animation index 0 to 4 onto radio button ids. The default label falls
     * through to case 0, so a missing key or an out-of-range value such as 7 selects flow.
     */
    private int getAnimationChoiceId() {
        int animationType = Prefs.getInt(context, "CARDS_ANIMATION", 0);
        switch (animationType) {
            default:
            case 0:
                return R.id.flow;
            case 1:
                return R.id.depth;
            case 2:
                return R.id.zoom;
            case 3:
                return R.id.slide_over;
            case 4:
                return R.id.fade;
        }
    }

    /**
     * Applies titleTypeface to the heading and bodyTypeface to every other label, radio button and
     * checkbox on the settings page.
     */
    private void applySettingsFonts(View fragmentView) {

        setViewTypeface(fragmentView, R.id.tv_transform_type, titleTypeface);

        setViewTypeface(fragmentView, R.id.tv_disable_ads, bodyTypeface);
        setViewTypeface(fragmentView, R.id.tv_donate, bodyTypeface);
        setViewTypeface(fragmentView, R.id.tv_about, bodyTypeface);

        styleRadioButton(fragmentView, R.id.flow);
        styleRadioButton(fragmentView, R.id.depth);
        styleRadioButton(fragmentView, R.id.zoom);
        styleRadioButton(fragmentView, R.id.slide_over);
        styleRadioButton(fragmentView, R.id.fade);

        styleCheckBox(fragmentView, R.id.checkboxBackgroundColors);
        styleCheckBox(fragmentView, R.id.checkboxPlaySounds);
        styleCheckBox(fragmentView, R.id.checkboxShuffle);

        setViewTypeface(fragmentView, R.id.tv_apps, bodyTypeface);
        setViewTypeface(fragmentView, R.id.tv_share, bodyTypeface);
        setViewTypeface(fragmentView, R.id.tv_site, bodyTypeface);

    }

    private void styleThemeCheckBoxes(View fragmentView) {
        styleCheckBox(fragmentView, R.id.checkboxAlphabet);
        styleCheckBox(fragmentView, R.id.checkboxAnimals);
        styleCheckBox(fragmentView, R.id.checkboxAroundTheHouse);
        styleCheckBox(fragmentView, R.id.checkboxColors);
        styleCheckBox(fragmentView, R.id.checkboxFood);
        styleCheckBox(fragmentView, R.id.checkboxInstruments);
        styleCheckBox(fragmentView, R.id.checkboxNumbers);
        styleCheckBox(fragmentView, R.id.checkboxOnTheBody);
        styleCheckBox(fragmentView, R.id.checkboxOnTheGo);
        styleCheckBox(fragmentView, R.id.checkboxOutside);
        styleCheckBox(fragmentView, R.id.checkboxShapes);
    }

    /**
     * On API 17 and below, the left padding grows by 5 + 30 × density pixels, truncated to int:
     * density 2.0 adds 65 px, and density 1.5 adds 50.
     */
    private void styleCheckBox(View fragmentView, int id) {
        float scale = context.getResources().getDisplayMetrics().density;
        CheckBox checkbox = fragmentView.findViewById(id);
        checkbox.setTypeface(bodyTypeface);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            checkbox.setPadding(checkbox.getPaddingLeft() + (int) (5.0f + 30.0f * scale), checkbox.getPaddingTop(), checkbox.getPaddingRight(), checkbox.getPaddingBottom());
        }
    }

    /**
     * Same typeface and old-API padding rule as styleCheckBox, applied to one radio button.
     */
    private void styleRadioButton(View fragmentView, int id) {
        float scale = context.getResources().getDisplayMetrics().density;
        RadioButton radioButton = fragmentView.findViewById(id);
        radioButton.setTypeface(bodyTypeface);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            radioButton.setPadding(radioButton.getPaddingLeft() + (int) (5.0f + 30.0f * scale), radioButton.getPaddingTop(), radioButton.getPaddingRight(), radioButton.getPaddingBottom());
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View page = null;

        if (position == 0) {
            page = inflater.inflate(R.layout.themes, container, false);
            styleThemeCheckBoxes(page);
        }

        if (position == 1) {

            page = inflater.inflate(R.layout.settings, container, false);
            // Settings are restored before the icons and fonts are applied. Each step touches
            // different properties of its views, so their order does not change the result.
            restoreSettings(page);

            setViewIcon(page, R.id.tv_donate, R.drawable.ic_local_atm);
            setViewIcon(page, R.id.tv_about, R.drawable.ic_info_outline_white_32dp);
            setViewIcon(page, R.id.tv_apps, R.drawable.ic_google_play);
            setViewIcon(page, R.id.tv_share, R.drawable.ic_share_black_24px);
            setViewIcon(page, R.id.tv_site, R.drawable.ic_public_black_24dp);

            applySettingsFonts(page);
        }


        container.addView(page);

        return page;
    }

    /**
     * Returns a standalone 22sp white TextView in the title font, with no parent; the caller is
     * expected to attach it. Positions other than 0 and 1 get no text.
     */
    public View createPageTitle(int position) {

        TextView title = new TextView(context);
        title.setTypeface(titleTypeface);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        title.setTextColor(context.getResources().getColor(R.color.white));

        if (position == 0) {
            title.setText(R.string.themes);
        }
        if (position == 1) {
            title.setText(R.string.settings);
        }

        return title;
    }

}
