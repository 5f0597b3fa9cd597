/*
 * Receives native ad events from the Facebook Audience Network and reacts according to mode. Mode
 * 0 serves a MenuActivity: it logs each event under the "MenuActivity" tag. Once that activity's
 * own NativeBannerAd has loaded, it inflates a banner layout into the activity's nativeAdLayout
 * and binds the ad's text, options view and call-to-action to it. Modes 1, 2 and any other value
 * only refresh the RecyclerView adapter of OtherResultActivity, TenthResultActivity or
 * TwelthResultActivity when a load completes, and they ignore every other event. The activity
 * passed in must be the type its mode casts to, or onAdLoaded throws ClassCastException.
 */
package app.boardresult.ui2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.view.MenuActivity;
import com.dalratro.westbengalboardresult.view.OtherResultActivity;
import com.dalratro.westbengalboardresult.view.TenthResultActivity;
import com.dalratro.westbengalboardresult.view.TwelthResultActivity;

import java.util.ArrayList;

public final class MenuAdListener implements NativeAdListener {

    /**
     * Read by every callback to pick its branch: 0 for the menu banner, 1 and 2 for two result
     * lists, and any other value for the twelfth result list.
     */
    public final int mode;

    public final AppCompatActivity activity;

    public MenuAdListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // Only mode 0 logs clicks; every other mode returns without doing anything.
        switch (this.mode) {
            case 0:
                Log.d("MenuActivity", "Native ad clicked!");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        switch (this.mode) {
            case 0:
                Log.d("MenuActivity", "Native ad is loaded and ready to be displayed!");
                // This cast works only when mode 0 was paired with a MenuActivity.
                MenuActivity menuActivity = (MenuActivity) this.activity;
                NativeBannerAd nativeBannerAd = menuActivity.nativeBannerAd;
                // Only the ad object held by the activity is shown. A null field, or a callback
                // for a different ad, hides the container instead.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    menuActivity.nativeAdLayout.setVisibility(View.GONE);
                    return;
                }
                // Drops any earlier view registration before the ad is bound to the freshly
                // inflated layout.
                nativeBannerAd.unregisterView();
                menuActivity.nativeAdLayout.setVisibility(View.VISIBLE);
                // With attachToRoot false, inflate returns the banner's own root LinearLayout,
                // which the next line adds to the container.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(menuActivity).inflate(R.layout.native_banner_ad, menuActivity.nativeAdLayout, false);
                menuActivity.nativeAdLayout.addView(linearLayout);
                RelativeLayout relativeLayout = linearLayout.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(menuActivity, nativeBannerAd, menuActivity.nativeAdLayout);
                // The choices container is emptied before the options view goes in at index 0, so
                // it holds only this view.
                relativeLayout.removeAllViews();
                relativeLayout.addView(adOptionsView, 0);
                TextView titleView = linearLayout.findViewById(R.id.native_ad_title);
                TextView socialContextView = linearLayout.findViewById(R.id.native_ad_social_context);
                TextView sponsoredView = linearLayout.findViewById(R.id.native_ad_sponsored_label);
                MediaView mediaView = linearLayout.findViewById(R.id.native_ad_icon);
                Button button = linearLayout.findViewById(R.id.native_ad_call_to_action);
                button.setText(nativeBannerAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space in the row when the ad has
                // no call to action.
                button.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                titleView.setText(nativeBannerAd.getAdvertiserName());
                socialContextView.setText(nativeBannerAd.getAdSocialContext());
                sponsoredView.setText(nativeBannerAd.getSponsoredTranslation());
                // Only the title and the button are registered as clickable; the media view is
                // passed separately as the icon view.
                ArrayList<View> arrayList = new ArrayList<>();
                arrayList.add(titleView);
                arrayList.add(button);
                nativeBannerAd.registerViewForInteraction(linearLayout, mediaView, arrayList);
                return;
            case 1:
                // A null adapter is skipped, so an ad that loads before the list is set up changes
                // nothing.
                RecyclerView.Adapter resultAdapter = ((OtherResultActivity) this.activity).resultAdapter;
                if (resultAdapter != null) {
                    resultAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                RecyclerView.Adapter tenthAdapter = ((TenthResultActivity) this.activity).adapter;
                if (tenthAdapter != null) {
                    tenthAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // Any mode other than 0, 1 or 2 lands here and casts the activity to
                // TwelthResultActivity.
                RecyclerView.Adapter twelfthAdapter = ((TwelthResultActivity) this.activity).adapter;
                if (twelfthAdapter != null) {
                    twelfthAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        switch (this.mode) {
            case 0:
                Log.e("MenuActivity", "Native ad failed to load: " + adError.getErrorMessage());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        switch (this.mode) {
            case 0:
                Log.d("MenuActivity", "Native ad impression logged!");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        switch (this.mode) {
            case 0:
                Log.e("MenuActivity", "Native ad finished downloading all assets.");
                return;
            default:
                return;
        }
    }
}
