package app.boardresult.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratro.westbengalboardresult.R;

public final class ResultItemViewHolder
        extends RecyclerView.ViewHolder {

    public final TextView nameText;
    public final ImageView iconView;
    public final ImageView newIconView;

    /**
     * Set while binding a row and read later by onViewAttachedToWindow, which shows and animates
     * newIconView or hides it.
     */
    public boolean showNewIcon;

    public ResultItemViewHolder(@NonNull View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.name);
        this.iconView = (ImageView) view.findViewById(R.id.icon);
        this.newIconView = (ImageView) view.findViewById(R.id.new_icon);
        // The card view is looked up but not stored.
        CardView cardView = (CardView) view.findViewById(R.id.card_view);
    }
}
