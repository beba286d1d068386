/*
 * Shows FileItem rows in a RecyclerView, each with a name, a size line, a check icon and a
 * thumbnail chosen from the file's extension. The adapter keeps items, selectedItems and the two
 * selection flags in public fields. FileClickListener and FileLongClickListener change those
 * fields directly and then call notifyItemChanged, so onBindViewHolder redraws the check icon.
 * setItems replaces the list and resets the selection. Each bind queries the file system for the
 * row's path, and Glide loads image, audio and video thumbnails.
 */
package app.files.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.model.FileItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.sellanor.turbovpnsecurevpnproxy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for layout inflation, drawables, Glide requests and PackageManager icon lookups.
     */
    public Context context;

    /**
     * Rows in display order; the row index held by each listener is looked up in this list.
     */
    public List<FileItem> items;
    /**
     * Only FileLongClickListener reads this flag; when it is false, a long press never starts
     * selection mode.
     */
    public boolean selectionEnabled = true;
    /**
     * A long press sets this flag, and while it is true a tap toggles the row's selection.
     */
    public boolean selectionMode = false;
    /**
     * Holds the same FileItem objects as items, and membership is checked by identity.
     */
    public List<FileItem> selectedItems = new ArrayList<>();
    /**
     * Rewritten on every bind of a non-directory row, so it holds only the most recently formatted
     * size.
     */
    public String sizeText;

    public FileListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list is replaced with an empty one, so the count is 0 and later binds and
        // listeners see an empty list instead of null.
        List<FileItem> items = this.items;
        if (items != null) {
            return  items.size();
        }
        this.items = new ArrayList<>();
        return 0;
    }

    /**
     * Every row uses the same layout, so one view type covers all rows.
     */
    @Override public int getItemViewType(int position) {
            return  0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_files, viewGroup, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
             // The cast holds because onCreateViewHolder only creates FileViewHolder instances.
             FileViewHolder viewHolder = (FileViewHolder) holder;
            FileItem fileItem = items.get(i);

                // The check icon is always visible; only its image shows whether this exact
                // FileItem object is in selectedItems.
                viewHolder.checkView.setVisibility(View.VISIBLE);
                if (selectedItems.contains(fileItem)) {
                    viewHolder.checkView.setImageResource(R.drawable.ic_check_select);
                } else {
                    viewHolder.checkView.setImageResource(R.drawable.ic_check_unselect);
                }

            // Each bind creates new listeners that capture index i, so a holder rebound to another
            // position gets listeners with its new index.
            viewHolder.itemView.setOnLongClickListener(new FileLongClickListener(this,i));
            viewHolder.itemView.setOnClickListener(new FileClickListener(this,i));

        // The real file is queried from the path; a nonexistent path reports isDirectory false and
        // length 0, so it shows "0.00 bytes ".
        File file = new File(fileItem.path);
        viewHolder.nameView.setText(fileItem.name);

        // Directories only get the folder icon, and the size and extension steps are skipped.
        if (file.isDirectory()) {
            viewHolder.thumbnailView.setImageDrawable(context.getDrawable(R.drawable.ic_folder));
        } else {

            // Thresholds are binary units. For example, 1,572,864 bytes is at least 1024*1024 and
            // below 1024*1024*1024, so it shows "1.50 MB ", and exactly 1024*1024 shows "1.00 MB ". The product 1024*1024*1024 is
            // 1,073,741,824, which fits in an int.
            double b = file.length();
            if (b >= 1024 * 1024 * 1024) {
                sizeText = String.format("%.2f GB ", b / (1024 * 1024 * 1024));
            } else if (b < 1024 * 1024 * 1024 && b >= 1024 * 1024) {
                sizeText = String.format("%.2f MB ", b / (1024 * 1024));
            } else if (b < 1024 * 1024 && b >= 1024) {
                sizeText = String.format("%.2f KB ", b / (1024));
            } else {
                // Sizes below 1024 still print two decimals; for example, 500 bytes shows "500.00
                // bytes ".
                sizeText = String.format("%.2f bytes ", b);
            }

            // Hidden files keep the size text but get a "(hidden) | " prefix.
            if (file.isHidden()) {
                viewHolder.sizeView.setText("(hidden) | " + sizeText);
            } else {
                viewHolder.sizeView.setText(sizeText);
            }


            String fileExtension = null;
            // The extension is everything from the last dot of the absolute path; for example,
            // "/sdcard/a.Song.MP3" gives ".MP3", and a path with no dot gives "".
            if (file.getAbsolutePath().lastIndexOf(".") != -1) {
                fileExtension = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
            } else fileExtension = "";

            if (fileExtension != null) {
                // The substring holds only its leading dot, so this step leaves "MP3"; every
                // comparison below ignores case.
                fileExtension = fileExtension.replace(".", "");
                if (fileExtension.equalsIgnoreCase("pdf")) {
                    viewHolder.thumbnailView.setImageResource(R.drawable.ic_pdf);
                } else if (fileExtension.equalsIgnoreCase("mp3") || fileExtension.equalsIgnoreCase("wma") || fileExtension.equalsIgnoreCase
                        ("ogg") || fileExtension.equalsIgnoreCase("m4a") || fileExtension.equalsIgnoreCase("m4p") || fileExtension.equalsIgnoreCase("webm") || fileExtension.equalsIgnoreCase("aac")) {

                     // Glide decodes a bitmap from the file in the background and shows the music
                     // placeholder until it is ready. This branch sets no error drawable, unlike
                     // the image and video branches.
                     Glide.with(context).asBitmap().load(new File(fileItem.path)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ics_musicplayer))
                            .into(viewHolder.thumbnailView);
                } else if (fileExtension.equalsIgnoreCase("png") || fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase
                        ("jpeg") || fileExtension.equalsIgnoreCase("gif") || fileExtension.equalsIgnoreCase("tiff")) {
                     // For images, the placeholder also serves as the error drawable when decoding
                     // fails.
                     Glide.with(context).asBitmap().load(new File(fileItem.path)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder))
                            .into(viewHolder.thumbnailView);
                } else if ((fileExtension.equalsIgnoreCase("zip") || fileExtension.equalsIgnoreCase("gzip") || fileExtension.equalsIgnoreCase("gz"))) {
                    viewHolder.thumbnailView.setImageResource(R.drawable.ic_zip);
                } else if ((fileExtension.equalsIgnoreCase("m4v") || fileExtension.equalsIgnoreCase("wmv") || fileExtension.equalsIgnoreCase("3gp") || fileExtension.equalsIgnoreCase("mp4") || fileExtension.equalsIgnoreCase("mkv"))) {
                    // For video files, Glide decodes a bitmap frame, and the video placeholder
                    // covers both loading and failure.
                    Glide.with(context).asBitmap().load(new File(fileItem.path)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_video_placeholder).error(R.drawable.ic_video_placeholder))
                            .into(viewHolder.thumbnailView);
                } else if ((fileExtension.equalsIgnoreCase("doc") || fileExtension.equalsIgnoreCase("docx"))) {
                    viewHolder.thumbnailView.setImageResource(R.drawable.ic_doc);
                } else if ((fileExtension.equalsIgnoreCase("xls") || fileExtension.equalsIgnoreCase("xlsx"))) {
                    viewHolder.thumbnailView.setImageResource(R.drawable.ic_xls);
                } else if ((fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx"))) {
                    viewHolder.thumbnailView.setImageResource(R.drawable.ic_ppt);
                } else if (fileExtension.equalsIgnoreCase("html")) {
                    viewHolder.thumbnailView.setImageResource(R.drawable.ic_html);
                } else if (fileExtension.equalsIgnoreCase("xml")) {
                    viewHolder.thumbnailView.setImageResource(R.drawable.ic_xml);
                } else if (fileExtension.equalsIgnoreCase("conf")) {
                    viewHolder.thumbnailView.setImageResource(R.drawable.ic_file);
                } else if (fileExtension.equalsIgnoreCase("apk")) {
                    // For APK rows with a nonzero recorded size, the size line is cleared. The
                    // icon comes from the installed package named by packageName.
                    if (fileItem.size != 0) {
                        viewHolder.sizeView.setText(null);
                    }

                    try {
                        Drawable applicationIcon;
                        try {
                            // getApplicationIcon throws NameNotFoundException when no installed
                            // package has that name, and the generic APK drawable is used instead.
                            applicationIcon = context.getPackageManager().getApplicationIcon(fileItem.packageName);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            applicationIcon = context.getResources().getDrawable(R.drawable.ic_apk);
                        }
                        viewHolder.thumbnailView.setImageDrawable(applicationIcon);
                    } catch (Exception e) {
                        viewHolder.thumbnailView.setImageResource(R.drawable.ic_apk);

                    }
                } else if (fileExtension.equalsIgnoreCase("jar")) {
                    viewHolder.thumbnailView.setImageResource(R.drawable.ic_jar);
                } else if (fileExtension.equalsIgnoreCase("log")) {
                    viewHolder.thumbnailView.setImageResource(R.drawable.ic_log);
                } else if (fileExtension.equalsIgnoreCase("temp") || fileExtension.equalsIgnoreCase("tmp")) {
                    viewHolder.thumbnailView.setImageResource(R.drawable.ic_temp);
                } else if (fileExtension.equalsIgnoreCase("txt") || fileExtension.equalsIgnoreCase("tex") || fileExtension.equalsIgnoreCase("text") || fileExtension.equalsIgnoreCase("pptm")) {
                    viewHolder.thumbnailView.setImageResource(R.drawable.ic_txt);
                } else {
                    viewHolder.thumbnailView.setImageResource(R.drawable.ic_file);
                }
            } else {
                viewHolder.thumbnailView.setImageResource(R.drawable.ic_file);
            }


        }

    }






    /**
     * Inner holder that finds the row's views by id once, when the row layout is inflated.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public ImageView checkView;
        public ImageView thumbnailView;

        public FileViewHolder(View view) {
            super(view);
            TextView dateView = view.findViewById(R.id.fileDate);
            nameView = view.findViewById(R.id.fileName);
            sizeView = view.findViewById(R.id.fileSize);
            checkView = view.findViewById(R.id.multiselectCheck);
            thumbnailView = view.findViewById(R.id.thumbnail);
        }
    }


    /**
     * The copy puts every new item into selectedItems, so after this call all rows start selected;
     * notifyDataSetChanged then redraws every row. The ArrayList copy throws NullPointerException
     * if items is null.
     */
    public void setItems(List<FileItem> items) {
        this.items = items;
        this.selectedItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }



}
