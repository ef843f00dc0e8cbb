/*
 * Maps each list row to numColumns consecutive items. It builds or reuses a horizontal row of
 * equal-weight cells and asks the subclass for each cell's view, passing the previous one as
 * convertView. Cells past the last item are hidden. Taps go to the grid listener, or to the list
 * when none is set.
 */
package cn.obnovik.rent.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Adapter that shows its items as a grid inside a ListView: each list row holds numColumns cells
 * of equal width. Subclasses give the item count and each cell's view; a tap on a cell reaches the
 * GridItemClickListener with the item's index in the data and its item id.
 */
public abstract class ListAsGridBaseAdapter extends BaseAdapter {

    private Context context;
    /**
     * The default is one column, so the grid behaves as a plain list until setNumColumns is
     * called.
     */
    private int numColumns = 1;
    private GridItemClickListener onGridClickListener;

    public ListAsGridBaseAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemCount();

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    public void setNumColumns(int numColumns) {
        // Values below 1 are ignored, which also keeps getCount from dividing by zero.
        if (numColumns > 0) {
            this.numColumns = numColumns;
            notifyDataSetChanged();
        }
    }

    public void setOnGridClickListener(GridItemClickListener listener) {
        this.onGridClickListener = listener;
    }

    /**
     * @return the number of rows
     */
    @Override
    public int getCount() {
        // Rounds up: 7 items in 3 columns give (7 + 2) / 3 = 3 rows.
        return (getItemCount() + numColumns - 1) / numColumns;
    }

    @Override
    public View getView(int row, View convertView, ViewGroup parent) {
        LinearLayout rowLayout;
        // A recycled row is reused only when it has as many cells as the current column count.
        if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == numColumns) {
            rowLayout = (LinearLayout) convertView;
        } else {
            rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < numColumns; i++) {
                // Width 0 with weight 1 splits the row evenly among the cells.
                rowLayout.addView(new LinearLayout(context), new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        int count = getItemCount();
        for (int column = 0; column < numColumns; column++) {
            LinearLayout cell = (LinearLayout) rowLayout.getChildAt(column);
            // For example, row 2, column 1 with 3 columns is item 7.
            final int index = row * numColumns + column;
            if (index >= count) {
                // INVISIBLE keeps the empty cells' space, so the cells in a short last row stay
                // the same width.
                cell.setVisibility(View.INVISIBLE);
                cell.setOnClickListener(null);
                cell.setClickable(false);
                continue;
            }
            cell.setVisibility(View.VISIBLE);
            View old = cell.getChildCount() > 0 ? cell.getChildAt(0) : null;
            // The cell's current child is offered for reuse; it is replaced only when a different
            // view comes back.
            View item = getItemView(index, old, cell);
            if (item != old) {
                cell.removeAllViews();
                cell.addView(item, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (onGridClickListener == null) {
                // Leaves the tap to the list's own item click.
                cell.setOnClickListener(null);
                cell.setClickable(false);
            } else {
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGridClickListener.onGridItemClicked(v, index, getItemId(index));
                    }
                });
            }
        }
        return rowLayout;
    }
}
