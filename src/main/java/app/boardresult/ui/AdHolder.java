/*
 * Holds the views of one native_ad_card row so that ResultAdapter can fill them from a NativeAd
 * when it binds the ad position. The lookups run once, in the constructor, and every later bind
 * reuses them. ResultAdapter registers coverMedia, iconMedia and callToActionButton as the ad's
 * clickable views, and it empties adChoicesContainer at the start of each ad bind.
 */
package app.boardresult.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.dalratro.westbengalboardresult.R;

public final class AdHolder extends RecyclerView.ViewHolder {
    public final TextView bodyView;
    public final Button callToActionButton;
    public final MediaView coverMedia;
    public final MediaView iconMedia;
    public final LinearLayout adChoicesContainer;

    public final TextView headlineView;
    public final TextView sponsoredView;
    public final TextView socialContextView;

    public AdHolder(View itemView) {
        super(itemView);
        coverMedia = itemView.findViewById(R.id.coverMedia);
        headlineView = itemView.findViewById(R.id.native_ad_title);
        bodyView = itemView.findViewById(R.id.native_ad_body);
        socialContextView = itemView.findViewById(R.id.native_ad_social_context);
        sponsoredView = itemView.findViewById(R.id.native_ad_sponsored_label);
        callToActionButton = itemView.findViewById(R.id.native_ad_call_to_action);
        iconMedia = itemView.findViewById(R.id.native_ad_icon);
        adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
    }
}
