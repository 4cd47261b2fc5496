/*
 * Shows glasses drawables in a grid, one per cell, loading mThumbIds3[position] through Picasso
 * into a recycled row. The constructor's String array sets the item count and getView indexes
 * mThumbIds3, so that array can have at most 22 entries.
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

public class CustomArrayAdapter3 extends ArrayAdapter<String> {

    private static class Holder {
        public ImageView imageView;
    }

    //Glasses
    static Integer[] mThumbIds3 = {
            R.drawable.glasses1, R.drawable.glasses2,
            R.drawable.glasses3, R.drawable.glasses4,
            R.drawable.glasses5, R.drawable.glasses6,
            R.drawable.glasses7, R.drawable.glasses8,
            R.drawable.glasses9, R.drawable.glasses10,
            R.drawable.glasses11, R.drawable.glasses12,
            R.drawable.glasses13, R.drawable.glasses14,
            R.drawable.glasses15, R.drawable.glasses16,
            R.drawable.glasses17, R.drawable.glasses18,
            R.drawable.glasses19, R.drawable.glasses20,
            R.drawable.glasses21, R.drawable.glasses22
    };

    private LayoutInflater mInflater;

    /**
     * Only the count of the resource strings matters; their text is never read.
     */
    public CustomArrayAdapter3(Context context, String[] resource) {
        super(context, R.layout.custom_data_view, resource);
        mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    @NonNull
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        final Holder holder;
        View rowView = convertView;

        // Inflating with attachToRoot false lets the AdapterView add the row itself.
        if (rowView == null) {

            rowView = mInflater.inflate(R.layout.custom_data_view, parent, false);

            holder = new Holder();
            holder.imageView = rowView.findViewById(R.id.textView);

            rowView.setTag(holder);
        } else {
            holder = (Holder) rowView.getTag();
        }

        // Each call starts a new load, even for a recycled row, so the image follows the current
        // position.
        Picasso.with(getContext()).load(mThumbIds3[position])
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_foreground)
                .fit()
                .into(holder.imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // Needed for recycled rows hidden by an earlier failed load.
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
