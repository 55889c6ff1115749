/*
 * Binds a list of ServerInfo to RecyclerView rows inflated from item_featured, each showing a flag
 * and a country name. The list is kept by reference, not copied, and getItemCount reads it
 * directly, so a change to it needs an adapter notify before the RecyclerView sees it. The flag is
 * resolved at bind time from the country code.
 */
package app.turbo.vpn.core.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvalia.vpnproxy.turbovpn.R;

import app.model.ServerInfo;

import java.util.List;

/**
 * Featured servers row: the flag and country name of each item.
 */
public class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.Holder> {
    public final Context context;
    public final List<ServerInfo> items;

    public FeaturedAdapter(Context context, List<ServerInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView adds the row itself, and parent only supplies
        // the layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_featured, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ServerInfo server = items.get(position);
        // Looks up a drawable named after the lower-cased code, e.g. "JP" finds R.drawable.jp;
        // getIdentifier returns 0 when none matches, and a null countryCode throws here.
        holder.flag.setImageResource(context.getResources().getIdentifier(server.countryCode.toLowerCase(), "drawable", context.getPackageName()));
        holder.name.setText(server.countryName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.countryFlag);
            name = itemView.findViewById(R.id.countryName);
        }
    }
}
