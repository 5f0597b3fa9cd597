package app.boardresult.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalratro.westbengalboardresult.R;

/**
 * Holder for one board_item_card row. showNewIcon is set during bind and read later by the
 * adapter's onViewAttachedToWindow to show or hide newBadgeView.
 */
public final class DateSheet12thHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView newBadgeView;
    public boolean showNewIcon;

    public DateSheet12thHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.board_item_title);
        iconView = itemView.findViewById(R.id.icon);
        newBadgeView = itemView.findViewById(R.id.is_new);
    }
}
