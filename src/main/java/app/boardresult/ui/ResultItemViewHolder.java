package app.boardresult.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
        this.nameText = view.findViewById(R.id.name);
        this.iconView = view.findViewById(R.id.icon);
        this.newIconView = view.findViewById(R.id.new_icon);
    }
}
