/*
 * Serves turban images to a grid: getView recycles or inflates a row, then Picasso loads
 * mThumbIds5[position] into its ImageView. The item count comes from the constructor's String
 * array, whose contents getView never uses. Because the drawable array is indexed by position, the
 * String array may hold at most 45 entries.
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

public class CustomArrayAdapter5 extends ArrayAdapter<String> {

    private static class Holder {
        public ImageView imageView;
    }

    //Turban
    static Integer[] mThumbIds5 = {
            R.drawable.turban1, R.drawable.turban2,
            R.drawable.turban3, R.drawable.turban4,
            R.drawable.turban5, R.drawable.turban6,
            R.drawable.turban7, R.drawable.turban8,
            R.drawable.turban9, R.drawable.turban10,
            R.drawable.turban11, R.drawable.turban12,
            R.drawable.turban13, R.drawable.turban14,
            R.drawable.turban15, R.drawable.turban16,
            R.drawable.turban17, R.drawable.turban18,
            R.drawable.turban19, R.drawable.turban20,
            R.drawable.turban21, R.drawable.turban22,
            R.drawable.turban23, R.drawable.turban24,
            R.drawable.turban25, R.drawable.turban26,
            R.drawable.turban27, R.drawable.turban28,
            R.drawable.turban29, R.drawable.turban30,
            R.drawable.turban31, R.drawable.turban32,
            R.drawable.turban33, R.drawable.turban34,
            R.drawable.turban35, R.drawable.turban36,
            R.drawable.turban37, R.drawable.turban38,
            R.drawable.turban39, R.drawable.turban40,
            R.drawable.turban41, R.drawable.turban42,
            R.drawable.turban43, R.drawable.turban44,
            R.drawable.turban45
    };

    private LayoutInflater mInflater;

    /**
     * mInflater comes from the context's LAYOUT_INFLATER_SERVICE and is used for each new row.
     */
    public CustomArrayAdapter5(Context context, String[] resource) {
        super(context, R.layout.custom_data_view, resource);
        mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    @NonNull
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        final Holder holder;
        View rowView = convertView;

        // With no row to recycle, one is inflated and a new Holder is attached through setTag.
        if (rowView == null) {

            rowView = mInflater.inflate(R.layout.custom_data_view, parent, false);

            holder = new Holder();
            holder.imageView = rowView.findViewById(R.id.textView);

            rowView.setTag(holder);
        } else {
            // For a recycled row, the Holder set when it was inflated is read back from the tag.
            holder = (Holder) rowView.getTag();
        }

        // The placeholder shows during the load and the error drawable on failure; fit() scales
        // the image to the cell's size.
        Picasso.with(getContext()).load(mThumbIds5[position])
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_foreground)
                .fit()
                .into(holder.imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // Clears an INVISIBLE left on a recycled row by an earlier failure.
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
