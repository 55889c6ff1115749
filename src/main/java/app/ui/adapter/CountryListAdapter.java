/*
 * Supplies rows for a country list, pairing each entry in names with the code at the same index in
 * codes. getView inflates a new row, shows the code, looks up a flag drawable named after the
 * lowercased code, and then sets the name. The row count comes only from names, so a non-empty
 * codes list must be at least as long as names.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvalia.vpnproxy.turbovpn.R;

import java.util.List;

 public class CountryListAdapter extends BaseAdapter {
   public Context context;
   public List<String> names;
   public List<String> codes;
   public LayoutInflater inflater;

    
     public CountryListAdapter(Context context, List<String>names, List<String> codes) {
         inflater = LayoutInflater.from(context);
         this.context = context;
         this.names = names;
         this.codes = codes;


     }

     @Override
     public int getCount() {
         // codes is read with the same position, so a shorter non-empty codes list makes getView
         // throw.
         return names.size();
     }

     @Override
     public Object getItem(int position) {
         return names.get(position);
     }

     @Override
     public long getItemId(int position) {
         // The position doubles as the row id, so ids move when the list contents change.
         return position;
     }

     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
         // A new row is inflated on every call, and convertView is not used.
         View view = inflater.inflate(R.layout.list_country_popup, parent, false);

        ImageView flag = view.findViewById(R.id.countryFlag);
        TextView name = view.findViewById(R.id.countryName);
         TextView code = view.findViewById(R.id.countryCode);
         ImageView connectImageView = view.findViewById(R.id.imageConnect);

         // When codes is empty, the entry is null, or the code is "ps" in any case, the row keeps
         // its layout's default code text and flag.
         if(codes!=null && codes.size()>0 && codes.get(position)!=null && !codes.get(position).toLowerCase().equals("ps")) {
             code.setText(codes.get(position));

             try {
                 // The drawable is found by name, so code "DE" looks for a drawable named "de" in
                 // the app package. A missing name gives id 0, getDrawable(0) throws
                 // NotFoundException, and that is logged while the flag stays unset.
                 flag.setImageDrawable(context.getResources().getDrawable(context.getResources().getIdentifier(codes.get(position).toLowerCase(), "drawable", context.getPackageName())));
             } catch (Resources.NotFoundException e) {
                 Log.i("RESOURCE_ERROR", e.getLocalizedMessage());
             }
         }
         name.setText(names.get(position));

         return view;
     }

 }
