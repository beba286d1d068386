/*
 * Handles a tap on one row of FileListAdapter. In selection mode it toggles that row's FileItem in
 * the adapter's shared selectedItems list, then redraws only that row.
 */
package app.files.adapter;

import android.view.View;

public class FileClickListener implements View.OnClickListener {
   public final FileListAdapter adapter;
   /**
    * This row index is fixed when onBindViewHolder creates the listener, and it is looked up in
    * adapter.items at click time.
    */
   public final int position;

    public FileClickListener(FileListAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position =  pos;
    }

    // in selection mode a click toggles the row's selection
    @Override
    public final void onClick(View view) {
        // Outside selection mode a tap does nothing here; only FileLongClickListener sets
        // selectionMode.
        if (adapter.selectionMode) {
            try {
                // FileItem does not override equals, so contains and remove match by object
                // identity.
                if (adapter.selectedItems.contains(adapter.items.get(position))) {
                    adapter.selectedItems.remove(adapter.items.get(position));
                } else {
                    adapter.selectedItems.add(adapter.items.get(position));
                }
                adapter.notifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
