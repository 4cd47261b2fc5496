/*
 * Fills each cell of an image grid with one mustace drawable from mThumbIds4, picked by position
 * and loaded asynchronously with Picasso. The String array given to the constructor fixes the cell
 * count. Its text is ignored, but it must not be longer than 55, the length of mThumbIds4, because
 * getView indexes that array. A Holder kept in each row's tag lets recycled rows reuse their
 * ImageView.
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

public class CustomArrayAdapter4 extends ArrayAdapter<String> {

    /**
     * Holds the row's ImageView, so getView needs only one findViewById per inflated row.
     */
    private static class Holder {
        public ImageView imageView;
    }

    //Mustace
    static Integer[] mThumbIds4 = {
            R.drawable.mustace1, R.drawable.mustace2,
            R.drawable.mustace3, R.drawable.mustace4,
            R.drawable.mustace5, R.drawable.mustace6,
            R.drawable.mustace7, R.drawable.mustace8,
            R.drawable.mustace9, R.drawable.mustace10,
            R.drawable.mustace11, R.drawable.mustace12,
            R.drawable.mustace13, R.drawable.mustace14,
            R.drawable.mustace15, R.drawable.mustace16,
            R.drawable.mustace17, R.drawable.mustace18,
            R.drawable.mustace19, R.drawable.mustace20,
            R.drawable.mustace21, R.drawable.mustace22,
            R.drawable.mustace23, R.drawable.mustace24,
            R.drawable.mustace25, R.drawable.mustace26,
            R.drawable.mustace27, R.drawable.mustace28,
            R.drawable.mustace29, R.drawable.mustace30,
            R.drawable.mustace31, R.drawable.mustace32,
            R.drawable.mustace33, R.drawable.mustace34,
            R.drawable.mustace35, R.drawable.mustace36,
            R.drawable.mustace37, R.drawable.mustace38,
            R.drawable.mustace39, R.drawable.mustace40,
            R.drawable.mustace41, R.drawable.mustace42,
            R.drawable.mustace43, R.drawable.mustace44,
            R.drawable.mustace45, R.drawable.mustace46,
            R.drawable.mustace47, R.drawable.mustace48,
            R.drawable.mustace49, R.drawable.mustace50,
            R.drawable.mustace51, R.drawable.mustace52,
            R.drawable.mustace53, R.drawable.mustace54,
            R.drawable.mustace55
    };

    private LayoutInflater mInflater;

    public CustomArrayAdapter4(Context context, String[] resource) {
        super(context, R.layout.custom_data_view, resource);
        mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    @NonNull
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        final Holder holder;
        View rowView = convertView;

        if (rowView == null) {

            // Rows come from custom_data_view, the same layout the constructor passes to
            // ArrayAdapter.
            rowView =  mInflater.inflate(R.layout.custom_data_view, parent, false);

            holder = new Holder();
            holder.imageView = rowView.findViewById(R.id.textView);

            rowView.setTag(holder);
        } else {
            holder = (Holder) rowView.getTag();
        }

        // With fit(), Picasso resizes to the ImageView's bounds; the callback then sets visibility
        // by outcome.
        Picasso.with(getContext()).load(mThumbIds4[position])
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_foreground)
                .fit()
                .into(holder.imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // Reset to VISIBLE because a recycled row may still be INVISIBLE from a
                        // failed load.
                        holder.imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        // Hides the cell on failure, so the error drawable set above is not seen.
                        holder.imageView.setVisibility(View.INVISIBLE);
                    }
                });

        return rowView;
    }
}
