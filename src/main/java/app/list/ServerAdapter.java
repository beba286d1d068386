/*
 * Shows the server list for SelectCountryActivity, with one row per Server giving its country
 * name, flag image and a checked or unchecked mark. Each bind attaches a ServerClickListener for
 * that row's server, which records the selection, starts the config download and redraws the list.
 * The check mark is read from the activity's selectedCountry on every bind, so redrawing the whole
 * list after a tap moves the mark. setServers swaps in a new list and rebinds every row.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;

import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.activity.SelectCountryActivity;
import com.sellanor.turbovpnsecurevpnproxy.model.Server;

import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter {

    /**
     * Read by position on each bind; its size is the row count.
     */
    public List<Server> servers;
    public SelectCountryActivity activity;

    public ServerAdapter(SelectCountryActivity activity, List<Server> servers) {
        this.activity = activity;
        this.servers = servers;
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerViewHolder vh = (ServerViewHolder) holder;

        Server server = servers.get(position);

        vh.nameView.setText(server.getCountry());
        // The listener is replaced on each bind, so a recycled row always acts on the server it
        // currently shows.
        vh.layout.setOnClickListener(new ServerClickListener(this, server));

        // Flags are downsampled and fitted to the view's centre. The launcher icon shows while a
        // flag loads and replaces it when the load fails.
        RequestOptions options = new RequestOptions()
                .downsample(DownsampleStrategy.FIT_CENTER).transform(new FitCenter())
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round);

        // Glide is tied to the activity, so pending flag loads follow its lifecycle.
        Glide.with(activity).load(server.getFlagUrl()).apply(options).into(vh.flagView);

        // Matched by country name, so every server with the chosen country shows as checked; a
        // null selectedCountry leaves all rows unchecked.
        if (server.getCountry().equals(activity.selectedCountry)) {
            vh.checkView.setBackgroundResource(R.drawable.ic_selected);
        } else {
            vh.checkView.setBackgroundResource(R.drawable.ic_unselected);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_server, parent, false);
        return new ServerViewHolder(view);
    }

    /**
     * Stores the given list itself, not a copy, so later changes to serverList appear on the next
     * bind. notifyDataSetChanged rebinds every visible row.
     */
    public void setServers(List<Server> serverList){
        this.servers = serverList;
        serverList.size();
        notifyDataSetChanged();
    }

/**
 * Row views from adapter_server: the country name, the clickable row layout, the flag image and
 * the selection mark.
 */
public class ServerViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public LinearLayout layout;
    public ImageView flagView;
    public ImageView checkView;

    public ServerViewHolder(@NonNull View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.server_name);
        layout = itemView.findViewById(R.id.server_layout);
        flagView = itemView.findViewById(R.id.selected_server_icon);
        checkView = itemView.findViewById(R.id.select_country);

    }
}
}
