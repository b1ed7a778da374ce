/*
 * Adds the same pixel margin on all four sides of every RecyclerView item, read from a dimension
 * resource.
 */
package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    private SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView,
                               RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);

        // Every item pads each side, so neighbours sit two spacings apart: with 8 px, that is 16
        // px between items and 8 px at the edges.
        rect.set(spacing, spacing, spacing, spacing);
    }

    public SpacingItemDecoration(Context context, int dimenId) {
        this(context.getResources().getDimensionPixelSize(dimenId));
    }
}
