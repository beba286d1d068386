/*
 * Lists other apps in a RecyclerView, with one row per entry in items showing the app's name and
 * icon. Tapping the row or its install button passes the entry's package name to openStore, which
 * opens that package's store page. Rows are bound from the list by position, so changes to the
 * list must be followed by a notify call on the adapter.
 */
package app.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp.MoreAppList;

import java.util.List;

public class MoreAppAdapter extends RecyclerView.Adapter {

    /**
     * Used directly as the adapter's data; its size is the row count, so an empty list shows no
     * rows.
     */
    public List<MoreAppList.MoreAppData> items;
    public Context context;

    public MoreAppAdapter(Context context, List<MoreAppList.MoreAppData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreAppViewHolder vh = (MoreAppViewHolder) holder;
        MoreAppList.MoreAppData info = items.get(position);

        // A TextView set to marquee ellipsizing scrolls long text only while selected.
        vh.nameView.setSelected(true);

        vh.nameView.setText(info.getName());

        // Glide loads the icon from the entry's icon URL in the background and shows a placeholder
        // drawable resource until it arrives.
        String imagesUrl = info.getIcon();
        ((RequestBuilder) Glide.with(this.context).load(info.getIcon()).placeholder(2131230902)).into(vh.iconView);

        // New listeners are made on every bind, so a recycled row always opens the entry it
        // currently shows.
        vh.itemView.setOnClickListener(new MoreAppClickListener(this, info));
        vh.installButton.setOnClickListener(new MoreAppButtonListener(this, info));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter__more_app, parent, false);
        return new MoreAppViewHolder(view);
    }

    /**
     * Tries the store app's market-scheme intent first. If no activity can handle it, the
     * ActivityNotFoundException is caught and a web store page for the same package is opened
     * instead.
     */
    public void openStore(Context con, String pkgName) {
        try {
            Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
            appStoreIntent.setData(Uri.parse(String.format("market://details?id=%s", pkgName)));
            con.startActivity(appStoreIntent);
        } catch (ActivityNotFoundException anf) {
            Intent webStoreIntent = new Intent(Intent.ACTION_VIEW);
            webStoreIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName));
            con.startActivity(webStoreIntent);
        }
    }

    /**
     * Holds the icon, install-button and name views, looked up once for each row inflated from
     * adapter__more_app.
     */
    public class MoreAppViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public Button installButton;


        public MoreAppViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.rv_imageView);
            installButton = itemView.findViewById(R.id.btn_ins);
            nameView = itemView.findViewById(R.id.rv_textView);
        }
    }
}
