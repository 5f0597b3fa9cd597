/*
 * Holds the views of one native ad row, found once in the constructor so the adapter can fill and
 * register them on every bind without looking them up again.
 */
package app.boardresult.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.dalratro.westbengalboardresult.R;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter passes both MediaViews to registerViewForInteraction and also lists them, with
     * the button, as the row's clickable views.
     */
    public final MediaView adIconView, adMediaView;
    public final TextView titleText, bodyText, socialText, sponsoredText;
    public final Button callToActionButton;
    /**
     * The adapter empties this container on every ad-row bind, whether or not an ad is present.
     */
    public final LinearLayout adChoicesContainer;

    /**
     * Each lookup gives null if the inflated layout lacks that id. The adapter inflates layout
     * R.layout.native_ad_list_item for these rows.
     */
    public NativeAdViewHolder(@NonNull View view) {
        super(view);

        adMediaView = view.findViewById(R.id.native_ad_media);
        titleText = view.findViewById(R.id.native_ad_title);
        bodyText = view.findViewById(R.id.native_ad_body);
        socialText = view.findViewById(R.id.native_ad_social_context);
        sponsoredText = view.findViewById(R.id.native_ad_sponsored_label);
        callToActionButton = view.findViewById(R.id.native_ad_call_to_action);
        adIconView = view.findViewById(R.id.native_ad_company_icon);
        adChoicesContainer = view.findViewById(R.id.ad_choices_container);
    }
}
