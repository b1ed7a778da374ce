/*
 * Shows a list of StringPair entries as a single-choice radio list, using the first string of each
 * pair as the label. The public field selected holds the chosen row index. Each bind checks the
 * radio only for that row. Tapping a radio stores the holder's adapter position in selected and
 * rebinds every row, so exactly one button stays checked. Callers read selected to find out which
 * entry was picked.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.StringPair;

import com.popcornmovies.watchmovies.hdmoviesfree.R;

import java.util.List;

public class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.QualityHolder> {

    private List<StringPair> items;
    /**
     * Starts at 0, so the first row is checked until the user picks another.
     */
    public int selected = 0;

    public QualityAdapter(List<StringPair> items, Context context) {
        this.items = items;
    }

    @Override
    public QualityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QualityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.belakangkan, parent, false));
    }

    @Override
    public void onBindViewHolder(QualityHolder holder, int position) {
        final StringPair item = items.get(position);
        holder.tvSubtitle.setText(item.getFirst());
        // The checked state is set on every bind, so a recycled holder never keeps the check from
        // the row it showed before.
        holder.radio.setChecked(position == selected);
    }

    @Override
    public int getItemCount() {
        // items must not be null; unlike the other adapters, this one has no empty fallback.
        return items.size();
    }

    public class QualityHolder extends RecyclerView.ViewHolder {

        public TextView tvSubtitle;
        public RadioButton radio;

        public QualityHolder(View itemView) {
            super(itemView);
            tvSubtitle = itemView.findViewById(R.id.tvName);
            radio = itemView.findViewById(R.id.rbQlt);
            radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a layout
                    // update is pending; selected is then -1 and no row shows as checked.
                    selected = QualityHolder.this.getAdapterPosition();
                    // The full rebind unchecks the previously selected row, which would otherwise
                    // stay checked next to the new one.
                    QualityAdapter.this.notifyDataSetChanged(); // Notify that data has changed
                }
            });
        }
    }

}
