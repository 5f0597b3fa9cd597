package app.boardresult.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalratro.westbengalboardresult.R;

/**
 * Holder for one result row. showNewIcon is set in ResultAdapter's bind and read later by its
 * onViewAttachedToWindow to show or hide newBadgeView.
 */
public final class Result10thHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView newBadgeView;
    public boolean showNewIcon;

    public Result10thHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.board_item_title);
        iconView = itemView.findViewById(R.id.icon);
        newBadgeView = itemView.findViewById(R.id.is_new);
    }
}
