/*
 * Feeds a RecyclerView result items with native ad rows mixed in, in one of two modes fixed at
 * construction: mode 0 shows ResultOther items with an ad at every fifth position, and any other
 * mode shows Result12th items with one ad at position 5. getItemCount and getItemViewType decide
 * which positions are ads. onCreateViewHolder and onBindViewHolder build and fill the matching
 * holder. onBindViewHolder and onClick map a row position back to an index in items with the same
 * arithmetic. A click logs an analytics event and opens a fragment for the item in the hosting
 * activity.
 */
package app.boardresult.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.boardresult.ui2.OtherResultFragment;
import app.boardresult.ui2.TwelfthResultFragment;
import anim.ViewAnimations;

import com.facebook.ads.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.model.Result12th;
import com.dalratro.westbengalboardresult.model.ResultOther;
import com.dalratro.westbengalboardresult.view.OtherResultActivity;
import com.dalratro.westbengalboardresult.view.TwelthResultActivity;

import java.util.ArrayList;
import java.util.List;

public final class ResultListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Cast in onClick to the hosting activity, so it must be the activity type that matches the
     * mode.
     */
    public final Context context;
    /**
     * Items in display order, without ad rows. This adapter only reads the list, so it must hold
     * ResultOther objects in mode 0 and Result12th objects otherwise, or the casts in
     * onBindViewHolder and onClick throw.
     */
    public final ArrayList items = new ArrayList();
    public ArrayList fullList;
    /**
     * One ad shared by every ad row. It may be null, and then ad rows are still counted and
     * created but never filled.
     */
    public final NativeAd nativeAd;
    public final FirebaseAnalytics analytics;
    /**
     * Used only in onClick, to turn the clicked view into an adapter position.
     */
    public final RecyclerView recyclerView;
    /**
     * Adapter mode: 0 selects the every-fifth-row ad layout and ResultOther items, and any other
     * value selects the single ad and Result12th items. It is unrelated to the viewType parameter
     * of onCreateViewHolder.
     */
    public final int viewType;

    /**
     * Both switch branches store the same four references, so the mode only affects the later
     * calls.
     */
    public ResultListAdapter(Context context, RecyclerView recyclerView, FirebaseAnalytics analytics, NativeAd nativeAd, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 0:
                this.context = context;
                this.recyclerView = recyclerView;
                this.analytics = analytics;
                this.nativeAd = nativeAd;
                return;
            default:
                this.context = context;
                this.recyclerView = recyclerView;
                this.analytics = analytics;
                this.nativeAd = nativeAd;
                return;
        }
    }

    /**
     * Mode 0 adds an ad row after the fifth item and after every four more, but only above five
     * items, so every fifth row is an ad and no ad row ends the list: 12 items give 12 + 2 = 14
     * rows, and 5 items give 5. Other modes add one ad row from five items up: 5 items give 6
     * rows.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                // Trace for 10 items: (10 - 2) / 4 = 2 extra rows, 12 in all, with ads at
                // positions 5 and 10 and the last item at position 11.
                int additionalItemCount = items.size() > 5 ? (items.size() - 2) / 4 : 0;
                return items.size() + additionalItemCount;
            default:
                // Below five items no row reaches position 5, so no ad is counted. From five items
                // up, the single ad takes position 5.
                return items.size() >= 5 ? items.size() + 1 : items.size();
        }
    }

    /**
     * Returns 1 for an ad row and 0 for an item row, the two values onCreateViewHolder and
     * onBindViewHolder switch on. The position > 0 test keeps row 0 an item, since 0 % 5 is 0.
     * Mode 0 marks positions 5, 10, 15 and so on, and other modes mark only position 5.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (viewType) {
            case 0:
                return (position > 0 && (position % 5 == 0)) ? 1 : 0;
            default:
                return (position > 0 && (position == 5)) ? 1 : 0;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                switch (getItemViewType(position)) {
                    case 0:
                        ResultItemViewHolder resultItemViewHolder = (ResultItemViewHolder) holder;
                        // Subtracts the number of ad rows above this position: position 7 has 7 /
                        // 5 = 1 ad above it and shows items[6], and position 13 shows items[13 -
                        // 2] = items[11].
                        ResultOther resultOther = (ResultOther) items.get(position - (position / 5));

                        // Stored on the holder so onViewAttachedToWindow can start or stop the
                        // new-icon animation when the row is attached.
                        resultItemViewHolder.showNewIcon = resultOther.getIsShowNewIcon();
                        resultItemViewHolder.nameText.setText(resultOther.getDisplayName());
                        // Loads the icon at 160 pixels wide, where height 0 keeps the aspect
                        // ratio, and shows R.drawable.logo if loading fails.
                        Picasso.get().load(resultOther.getIconUrl()).resize(160, 0).error(R.drawable.logo).into(resultItemViewHolder.iconView);
                        return;
                    default:
                        NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                        // Setting the Text.
                        nativeAdViewHolder.adChoicesContainer.removeAllViews();
                        // Because nativeAd is final, a null ad means no ad row of this adapter
                        // ever gets its views set, so those rows show only what their layout
                        // holds.
                        if (nativeAd != null) {
                            nativeAdViewHolder.titleText.setText(nativeAd.getAdvertiserName());
                            nativeAdViewHolder.bodyText.setText(nativeAd.getAdBodyText());
                            nativeAdViewHolder.socialText.setText(nativeAd.getAdSocialContext());
                            nativeAdViewHolder.sponsoredText.setText(nativeAd.getSponsoredTranslation());

                            // The button gets the text even when hasCallToAction is false, and is
                            // then hidden with INVISIBLE, which keeps its space in the row, unlike
                            // GONE.
                            String callToAction = nativeAd.getAdCallToAction();
                            nativeAdViewHolder.callToActionButton.setText(callToAction);

                            // Hiding the call to action button if its not available
                            nativeAdViewHolder.callToActionButton.setVisibility(
                                    nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                            // Creating a list of clickable views
                            List<View> clickableViews = new ArrayList<>();
                            // Only the icon, media view and button go in this list, so only they
                            // are registered as clickable. The title, body and labels are left
                            // out.
                            clickableViews.add(nativeAdViewHolder.adIconView);
                            clickableViews.add(nativeAdViewHolder.adMediaView);
                            clickableViews.add(nativeAdViewHolder.callToActionButton);

                            // Register the ad views for interaction.
                            nativeAd.registerViewForInteraction(
                                    nativeAdViewHolder.itemView,
                                    nativeAdViewHolder.adMediaView,
                                    nativeAdViewHolder.adIconView,
                                    clickableViews);
                        }
                        // This return keeps the mode-0 path from falling through into the default
                        // case below.
                        return;
                }
            default:
                switch (getItemViewType(position)) {
                    case 0:
                        ResultItemViewHolder twelfthResultViewHolder = (ResultItemViewHolder) holder;
                        // Only position 5 is an ad, so later positions shift back by one: position
                        // 6 shows items[5], and positions 0 to 4 map straight through.
                        Result12th result12th = (Result12th) items.get(position > 5 ? position - 1 : position);

                        twelfthResultViewHolder.showNewIcon = result12th.getIsShowNewIcon();
                        twelfthResultViewHolder.nameText.setText(result12th.getDisplayName());
                        Picasso.get().load(result12th.getIconUrl()).resize(160, 0).error(R.drawable.logo).into(twelfthResultViewHolder.iconView);
                        return;
                    default:
                        NativeAdViewHolder twelfthNativeAdViewHolder = (NativeAdViewHolder) holder;
                        // Setting the Text.
                        twelfthNativeAdViewHolder.adChoicesContainer.removeAllViews();
                        // Fills the ad row the same way as in mode 0.
                        if (nativeAd != null) {
                            twelfthNativeAdViewHolder.titleText.setText(nativeAd.getAdvertiserName());
                            twelfthNativeAdViewHolder.bodyText.setText(nativeAd.getAdBodyText());
                            twelfthNativeAdViewHolder.socialText.setText(nativeAd.getAdSocialContext());
                            twelfthNativeAdViewHolder.sponsoredText.setText(nativeAd.getSponsoredTranslation());

                            String callToAction = nativeAd.getAdCallToAction();
                            twelfthNativeAdViewHolder.callToActionButton.setText(callToAction);

                            // Hiding the call to action button if its not available
                            twelfthNativeAdViewHolder.callToActionButton.setVisibility(
                                    nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                            // Creating a list of clickable views
                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(twelfthNativeAdViewHolder.adIconView);
                            clickableViews.add(twelfthNativeAdViewHolder.adMediaView);
                            clickableViews.add(twelfthNativeAdViewHolder.callToActionButton);

                            // Register the ad views for interaction.
                            nativeAd.registerViewForInteraction(
                                    twelfthNativeAdViewHolder.itemView,
                                    twelfthNativeAdViewHolder.adMediaView,
                                    twelfthNativeAdViewHolder.adIconView,
                                    clickableViews);
                        }
                }
        }
    }

    /**
     * viewType here is the row kind from getItemViewType, not the adapter's mode field. Only item
     * rows get this adapter as click listener, so onClick never sees an ad row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (this.viewType) {
            case 0:
                if (viewType == 0) {
                    // attachToRoot is false because RecyclerView adds the row to parent itself.
                    // The parent still supplies the layout params.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_item_main, parent, false);
                    // The row view carries no item data. onClick finds the item again from the
                    // view's adapter position.
                    view.setOnClickListener(this);
                    viewHolder = new ResultItemViewHolder(view);
                } else {
                    viewHolder = new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_list_item, parent, false));
                }
                return viewHolder;
            default:
                // Both modes inflate the same two layouts, and only the binding differs.
                if (viewType == 0) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_item_main, parent, false);
                    view.setOnClickListener(this);
                    viewHolder = new ResultItemViewHolder(view);
                } else {
                    viewHolder = new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_list_item, parent, false));
                }
        }
        return viewHolder;
    }

    /**
     * Runs each time a row comes on screen, after onBindViewHolder has set showNewIcon, and skips
     * ad holders through the instanceof test. The animation is cleared first in both branches
     * because a recycled holder may still run the animation started for an earlier item. Hidden
     * icons use GONE, so they take no space.
     */
    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 0:
                if (holder instanceof ResultItemViewHolder) {
                    ResultItemViewHolder resultItemViewHolder = (ResultItemViewHolder) holder;

                    if (resultItemViewHolder.showNewIcon) {
                        resultItemViewHolder.newIconView.clearAnimation();
                        resultItemViewHolder.newIconView.setVisibility(View.VISIBLE);
                        ViewAnimations.start(resultItemViewHolder.newIconView);
                        return;
                    }
                    resultItemViewHolder.newIconView.clearAnimation();
                    resultItemViewHolder.newIconView.setVisibility(View.GONE);
                }
                return;
            default:
                if (holder instanceof ResultItemViewHolder) {
                    ResultItemViewHolder twelfthResultViewHolder = (ResultItemViewHolder) holder;

                    if (twelfthResultViewHolder.showNewIcon) {
                        twelfthResultViewHolder.newIconView.clearAnimation();
                        twelfthResultViewHolder.newIconView.setVisibility(View.VISIBLE);
                        ViewAnimations.start(twelfthResultViewHolder.newIconView);
                        return;
                    }
                    twelfthResultViewHolder.newIconView.clearAnimation();
                    twelfthResultViewHolder.newIconView.setVisibility(View.GONE);
                }
        }
    }

    /**
     * The context must be an OtherResultActivity in mode 0, a TwelthResultActivity otherwise, and
     * an AppCompatActivity in both. Any other context throws ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        Context context;
        switch (viewType) {
            case 0:
                context = this.context;
                ((OtherResultActivity) context).searchView.setVisibility(View.GONE);

                // The position from getChildAdapterPosition goes through the same ad-row mapping as
                // in onBindViewHolder, so the click resolves to the item bound there.
                int childItemPosition = recyclerView.getChildAdapterPosition(view);
                ResultOther result = (ResultOther) items.get(childItemPosition - (childItemPosition / 5));

                // Logs a SELECT_CONTENT event whose item_name is the item's display name before
                // the detail fragment opens.
                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putString("item_name", result.getDisplayName());
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);

                // The item goes to the fragment under the key "arg" through putParcelable, so
                // ResultOther must be Parcelable for this to compile.
                Fragment fragment = new OtherResultFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("arg", result);
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                // Two transactions on the same manager. The first is committed with
                // commitAllowingStateLoss before the second is created.
                FragmentTransaction firstTransaction = fragmentManager.beginTransaction();
                firstTransaction.remove(fragment);
                firstTransaction.commitAllowingStateLoss();
                FragmentTransaction secondTransaction = fragmentManager.beginTransaction();
                // Adds the fragment into R.id.fcvReviewContainer over what the container already
                // shows. No back stack entry is recorded.
                secondTransaction.add(R.id.fcvReviewContainer, fragment);
                // commitAllowingStateLoss lets the commit run even after the activity has saved
                // its state, where commit would throw, but the change may then be lost when state
                // is restored.
                secondTransaction.commitAllowingStateLoss();
                return;
            default:
                context = this.context;
                ((TwelthResultActivity) context).searchView.setVisibility(View.GONE);

                // Same single-ad mapping as in onBindViewHolder: positions above 5 shift back by one.
                int childItemPosition2 = recyclerView.getChildAdapterPosition(view);
                Result12th result2 = (Result12th) items.get(childItemPosition2 > 5 ? childItemPosition2 - 1 : childItemPosition2);

                Bundle analyticsBundle2 = new Bundle();
                analyticsBundle2.putString("item_name", result2.getDisplayName());
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle2);

                // Opens TwelfthResultFragment in R.id.main_list_frame, with the same argument key
                // and the same two transactions as mode 0.
                Fragment fragment2 = new TwelfthResultFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("arg", result2);
                fragment2.setArguments(bundle2);
                FragmentManager fragmentManager2 = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction firstTransaction2 = fragmentManager2.beginTransaction();
                firstTransaction2.remove(fragment2);
                firstTransaction2.commitAllowingStateLoss();
                FragmentTransaction secondTransaction2 = fragmentManager2.beginTransaction();
                secondTransaction2.add(R.id.main_list_frame, fragment2);
                secondTransaction2.commitAllowingStateLoss();
        }
    }
}
