/*
 * Supplies grid cells that each show one beard drawable, chosen by position from mThumbIds1 and
 * loaded with Picasso. The ArrayAdapter's count comes from the String array given to the
 * constructor, while getView reads only the position. That array must therefore have at most 36
 * entries, the length of mThumbIds1.
 */
package com.fenberix.sindhi.photoeditor.makemesaen;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class CustomArrayAdapter1 extends ArrayAdapter<String> {

    /**
     * Caches the cell's ImageView in the view tag, so a recycled row skips findViewById.
     */
    private static class Holder {
        public ImageView imageView;
    }

    //Beards
    static Integer[] mThumbIds1 = {
            R.drawable.bearde1, R.drawable.bearde2,
            R.drawable.bearde3, R.drawable.bearde4,
            R.drawable.bearde5, R.drawable.bearde6,
            R.drawable.bearde7, R.drawable.bearde8,
            R.drawable.bearde9, R.drawable.bearde10,
            R.drawable.bearde11, R.drawable.bearde12,
            R.drawable.bearde13, R.drawable.bearde14,
            R.drawable.bearde15, R.drawable.bearde16,
            R.drawable.bearde17, R.drawable.bearde18,
            R.drawable.bearde19, R.drawable.bearde20,
            R.drawable.bearde21, R.drawable.bearde22,
            R.drawable.bearde23, R.drawable.bearde24,
            R.drawable.bearde25, R.drawable.bearde26,
            R.drawable.bearde27, R.drawable.bearde28,
            R.drawable.bearde29, R.drawable.bearde30,
            R.drawable.bearde31, R.drawable.bearde32,
            R.drawable.bearde33, R.drawable.bearde34,
            R.drawable.bearde35, R.drawable.bearde36
    };

    private LayoutInflater mInflater;

    /**
     * Each row is inflated from custom_data_view; the strings themselves are never shown.
     */
    public CustomArrayAdapter1(Context context, String[] resource) {
        super(context, R.layout.custom_data_view, resource);
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    @NonNull
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        final Holder holder;
        View rowView = convertView;

        // A null convertView means there is no row to recycle, so a new one is inflated and tagged
        // with its Holder.
        if (rowView == null) {

            rowView = mInflater.inflate(R.layout.custom_data_view, parent, false);

            holder = new Holder();
            holder.imageView = rowView.findViewById(R.id.textView);

            rowView.setTag(holder);
        } else {
            holder = (Holder) rowView.getTag();
        }

        // The placeholder shows while loading and the error drawable on failure; fit() scales the
        // image to the ImageView's laid-out size.
        Picasso.with(getContext()).load(mThumbIds1[position])
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_foreground)
                .fit()
                .into(holder.imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // Undoes an INVISIBLE left on this recycled row by a failed earlier load.
                        holder.imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        holder.imageView.setVisibility(View.INVISIBLE);
                    }
                });

        return rowView;
    }
}
