/*
 * Handles a long press on one row. When the adapter allows selection, it switches the adapter into
 * selection mode, adds that row's FileItem to selectedItems if it is absent, and redraws the row.
 */
package app.files.adapter;

import android.view.View;

import app.files.model.FileItem;

import java.util.List;

public class FileLongClickListener implements View.OnLongClickListener {
    public final FileListAdapter adapter;
    public final int position;

    public FileLongClickListener(FileListAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }


    // a long press starts selection mode and selects the pressed row
    @Override
    public final boolean onLongClick(View view) {
        if (adapter.selectionEnabled) {
            try {
                List<FileItem> items = adapter.items;
                // The bounds check stops an index captured for an older, longer list from reaching
                // get.
                if (items != null && items.size() > position) {
                    adapter.selectionMode = true;
                    if (!adapter.selectedItems.contains(adapter.items.get(position))) adapter.selectedItems.add(adapter.items.get(position));
                    adapter.notifyItemChanged(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
