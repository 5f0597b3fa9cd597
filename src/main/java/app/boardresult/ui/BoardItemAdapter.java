/*
 * Drives one RecyclerView list of board entries. A single adapter-wide viewType, fixed in the
 * constructor, decides for every row which model class the items hold, which holder is built and
 * which ItemClickListener kind handles taps. onCreateViewHolder inflates board_item_card and
 * attaches the listener. onBindViewHolder copies the item's name, icon and new-flag into the
 * holder, and onViewAttachedToWindow later uses that flag to show and animate the badge or to hide
 * it. items starts empty, nothing in this class adds to it, and getItemCount only reports its
 * size. On a click, the listener reads context, recyclerView, items and analytics back from this
 * adapter.
 */
package app.boardresult.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anim.ViewAnimations;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.model.DateSheet10th;
import com.dalratro.westbengalboardresult.model.DateSheet12th;
import com.dalratro.westbengalboardresult.model.Paper10th;
import com.dalratro.westbengalboardresult.model.Paper12th;

import java.util.ArrayList;

public final class BoardItemAdapter extends RecyclerView.Adapter {
    /**
     * viewType 0 means DateSheet10th items, 1 means Paper10th, 2 means DateSheet12th and any other
     * value means Paper12th. It is separate from the viewType argument that RecyclerView passes to
     * onCreateViewHolder, which this class does not read, so every row in one adapter uses the
     * same layout.
     */
    public final int viewType;

    /**
     * Must be the activity that matches viewType: TenthDateSheetActivity for 0, TenthPaperActivity
     * for 1, TwealthDateSheetActivity for 2 and TwelfthPaperActivity otherwise. ItemClickListener
     * casts it to that class and to AppCompatActivity on every click.
     */
    public final Context context;
    public final ArrayList items;
    /**
     * The listener calls getChildAdapterPosition on this list to turn a clicked row view into an
     * index into items.
     */
    public final RecyclerView recyclerView;
    public final FirebaseAnalytics analytics;
    public ArrayList fullList;

    /**
     * Every branch stores the same four fields, so viewType affects nothing here beyond the value
     * kept in this.viewType.
     */
    public BoardItemAdapter(Context context, RecyclerView recyclerView, FirebaseAnalytics analytics, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                this.context = context;
                this.items = new ArrayList();
                this.recyclerView = recyclerView;
                this.analytics = analytics;
                return;
            case 2:
                this.context = context;
                this.items = new ArrayList();
                this.recyclerView = recyclerView;
                this.analytics = analytics;
                return;
            case 3:
                this.context = context;
                this.items = new ArrayList();
                this.recyclerView = recyclerView;
                this.analytics = analytics;
                return;
            default:
                this.context = context;
                this.items = new ArrayList();
                this.recyclerView = recyclerView;
                this.analytics = analytics;
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mapping from viewType to listener kind: 0 to 0, 1 to 1, 2 to 3, anything else to 4. Kind
        // 2 belongs to ResultAdapter. The holder class returned here must match the casts in
        // onBindViewHolder and onViewAttachedToWindow.
        switch (this.viewType) {
            case 0:
                // attachToRoot is false, so the card gets the parent's layout params without being
                // added to it; RecyclerView adds the view itself.
                View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_item_card, parent, false);
                // Each row gets its own listener that holds this adapter. The position is looked
                // up at click time, so the listener stays correct when the holder is rebound to
                // another item.
                view0.setOnClickListener(new ItemClickListener(0, this));
                return new DateSheet10thHolder(view0);
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_item_card, parent, false);
                view1.setOnClickListener(new ItemClickListener(1, this));
                return new Paper10thHolder(view1);
            case 2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_item_card, parent, false);
                view2.setOnClickListener(new ItemClickListener(3, this));
                return new DateSheet12thHolder(view2);
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_item_card, parent, false);
                view.setOnClickListener(new ItemClickListener(4, this));
                return new Paper12thHolder(view);
        }
    }

    /**
     * The holder cast and the item cast both follow this.viewType, so items must hold only that
     * type's model class. A mixed list throws ClassCastException on bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                DateSheet10thHolder dateSheet10Holder = (DateSheet10thHolder) viewHolder;
                DateSheet10th dateSheet10 = (DateSheet10th) this.items.get(position);
                // showNewIcon is only stored here. onViewAttachedToWindow reads it to show or hide
                // the badge.
                dateSheet10Holder.showNewIcon = dateSheet10.getIsShowNewIcon();
                dateSheet10Holder.titleView.setText(dateSheet10.getDisplayName());
                // resize(160, 0) scales the icon to 160 pixels wide and lets the height follow the
                // aspect ratio. R.drawable.board is shown if the load fails.
                Picasso.get().load(dateSheet10.getIconUrl()).resize(160, 0).error(R.drawable.board).into(dateSheet10Holder.iconView);
                break;
            case 1:
                Paper10thHolder paper10Holder = (Paper10thHolder) viewHolder;
                Paper10th paper10 = (Paper10th) this.items.get(position);
                paper10Holder.showNewIcon = paper10.getIsShowNewIcon();
                paper10Holder.titleView.setText(paper10.getDisplayName());
                Picasso.get().load(paper10.getIconUrl()).resize(160, 0).error(R.drawable.board).into(paper10Holder.iconView);
                break;
            case 2:
                DateSheet12thHolder dateSheet12Holder = (DateSheet12thHolder) viewHolder;
                DateSheet12th dateSheet12 = (DateSheet12th) this.items.get(position);
                dateSheet12Holder.showNewIcon = dateSheet12.getIsShowNewIcon();
                dateSheet12Holder.titleView.setText(dateSheet12.getDisplayName());
                Picasso.get().load(dateSheet12.getIconUrl()).resize(160, 0).error(R.drawable.board).into(dateSheet12Holder.iconView);
                break;
            default:
                Paper12thHolder paper12Holder = (Paper12thHolder) viewHolder;
                Paper12th paper12 = (Paper12th) this.items.get(position);
                paper12Holder.showNewIcon = paper12.getIsShowNewIcon();
                paper12Holder.titleView.setText(paper12.getDisplayName());
                Picasso.get().load(paper12.getIconUrl()).resize(160, 0).error(R.drawable.board).into(paper12Holder.iconView);
                break;
        }
    }

    /**
     * Runs each time a row comes on screen, not only after a bind, so a row scrolled back into
     * view restarts its badge animation. clearAnimation comes first in both branches so that an
     * animation left from an earlier item does not carry over.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        switch (this.viewType) {
            case 0:
                DateSheet10thHolder dateSheet10Holder = (DateSheet10thHolder) viewHolder;
                if (!dateSheet10Holder.showNewIcon) {
                    dateSheet10Holder.newBadgeView.clearAnimation();
                    dateSheet10Holder.newBadgeView.setVisibility(View.GONE);
                } else {
                    dateSheet10Holder.newBadgeView.clearAnimation();
                    dateSheet10Holder.newBadgeView.setVisibility(View.VISIBLE);
                    ViewAnimations.start(dateSheet10Holder.newBadgeView);
                }
                break;
            case 1:
                Paper10thHolder paper10Holder = (Paper10thHolder) viewHolder;
                if (!paper10Holder.showNewIcon) {
                    paper10Holder.newBadgeView.clearAnimation();
                    paper10Holder.newBadgeView.setVisibility(View.GONE);
                } else {
                    paper10Holder.newBadgeView.clearAnimation();
                    paper10Holder.newBadgeView.setVisibility(View.VISIBLE);
                    ViewAnimations.start(paper10Holder.newBadgeView);
                }
                break;
            case 2:
                DateSheet12thHolder dateSheet12Holder = (DateSheet12thHolder) viewHolder;
                if (!dateSheet12Holder.showNewIcon) {
                    dateSheet12Holder.newBadgeView.clearAnimation();
                    dateSheet12Holder.newBadgeView.setVisibility(View.GONE);
                } else {
                    dateSheet12Holder.newBadgeView.clearAnimation();
                    dateSheet12Holder.newBadgeView.setVisibility(View.VISIBLE);
                    ViewAnimations.start(dateSheet12Holder.newBadgeView);
                }
                break;
            default:
                break;
        }
        // Paper12th rows, which the switch's default leaves alone, are handled here by checking
        // the holder class; for the other three types this test is false.
        if (viewHolder instanceof Paper12thHolder) {
            Paper12thHolder paper12Holder = (Paper12thHolder) viewHolder;
            if (!paper12Holder.showNewIcon) {
                paper12Holder.newBadgeView.clearAnimation();
                paper12Holder.newBadgeView.setVisibility(View.GONE);
                return;
            }
            paper12Holder.newBadgeView.clearAnimation();
            paper12Holder.newBadgeView.setVisibility(View.VISIBLE);
            ViewAnimations.start(paper12Holder.newBadgeView);
        }
    }

    /**
     * Every branch returns the size of items, so an empty list shows no rows.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }
}
