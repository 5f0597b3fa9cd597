/*
 * Shows a list of Result10th items with one native ad row slotted in at position 3 once there are
 * at least three results. getItemViewType marks that position, onCreateViewHolder builds either a
 * clickable result card or an AdHolder, and onBindViewHolder shifts the index back by one for rows
 * after the ad so that each result is shown once. Result rows use ItemClickListener kind 2, which
 * applies the same shift. The badge flag set in bind takes effect in onViewAttachedToWindow.
 */
package app.boardresult.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import anim.ViewAnimations;

import com.facebook.ads.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.model.Result10th;

import java.util.ArrayList;

public final class ResultAdapter extends RecyclerView.Adapter {
    public ArrayList fullList;

    public final Context context;
    public final ArrayList results;
    public final RecyclerView recyclerView;
    public final FirebaseAnalytics analytics;
    /**
     * May be null. The ad row is then still counted and created, but bind leaves its views
     * unfilled.
     */
    public final NativeAd nativeAd;

    public ResultAdapter(Context context, RecyclerView recyclerView, FirebaseAnalytics analytics, NativeAd nativeAd) {
        this.context = context;
        this.results = new ArrayList();
        this.recyclerView = recyclerView;
        this.analytics = analytics;
        this.nativeAd = nativeAd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_item_card, parent, false);
            // Only result cards get this listener; taps on the ad card go through
            // registerViewForInteraction instead.
            view.setOnClickListener(new ItemClickListener(2, this));
            return new Result10thHolder(view);
        } else {
            return new AdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_card, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 0) {
            Result10thHolder result10Holder = (Result10thHolder) viewHolder;
            // Example: with 5 results, positions 0 to 2 read results[0] to results[2], position 3
            // is the ad, and positions 4 and 5 read results[3] and results[4].
            Result10th result10 = (Result10th) this.results.get(position > 3 ? position - 1 : position);
            result10Holder.showNewIcon = result10.getIsShowNewIcon();
            result10Holder.titleView.setText(result10.getDisplayName());
            Picasso.get().load(result10.getIconUrl()).resize(160, 0).error(R.drawable.board).into(result10Holder.iconView);
        } else {
            AdHolder adHolder = (AdHolder) viewHolder;
            // Runs on every ad bind, whether or not nativeAd is null.
            adHolder.adChoicesContainer.removeAllViews();
            if (nativeAd != null) {
                adHolder.headlineView.setText(nativeAd.getAdvertiserName());
                adHolder.bodyView.setText(nativeAd.getAdBodyText());
                adHolder.socialContextView.setText(nativeAd.getAdSocialContext());
                adHolder.sponsoredView.setText(nativeAd.getSponsoredTranslation());
                String adCallToAction = nativeAd.getAdCallToAction();
                Button button = adHolder.callToActionButton;
                button.setText(adCallToAction);
                // INVISIBLE keeps the button's space when it is hidden.
                button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(adHolder.iconMedia);
                clickableViews.add(adHolder.coverMedia);
                clickableViews.add(button);
                // Ties the ad to the whole card, with the cover and icon media views as its media
                // and the listed views as the click targets.
                nativeAd.registerViewForInteraction(adHolder.itemView, adHolder.coverMedia, adHolder.iconMedia, clickableViews);
            }
        }
    }

    // the native ad occupies position 3
    @Override
    public final int getItemViewType(int position) {
        // Example: positions 0, 1, 2, 4 and beyond return 0 for a result row; only position 3
        // returns 1 for the ad.
        if (position <= 0 || position != 3) {
            return 0;
        }
        return 1;
    }

    @Override
    public final int getItemCount() {
        int size = this.results.size();
        // Example: 2 results give 2 rows and no ad, 3 results give 4 rows with the ad as the
        // fourth row at position 3, and 0 results give no rows.
        return size >= 3 ? size + 1 : size;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // AdHolder rows fail this test and are left untouched.
        if (viewHolder instanceof Result10thHolder) {
            Result10thHolder result10Holder = (Result10thHolder) viewHolder;
            if (!result10Holder.showNewIcon) {
                result10Holder.newBadgeView.clearAnimation();
                result10Holder.newBadgeView.setVisibility(View.GONE);
                return;
            }
            result10Holder.newBadgeView.clearAnimation();
            result10Holder.newBadgeView.setVisibility(View.VISIBLE);
            ViewAnimations.start(result10Holder.newBadgeView);
        }
    }
}
