/*
 * Callback that reports a clicked grid item's view, position and long selection status.
 */
package cn.obnovik.rent.view;

import android.view.View;

public interface GridItemClickListener {

    void onGridItemClicked(View v, int position, long selectStatus);

}
