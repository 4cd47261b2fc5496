/*
 * Backs a grid of cap images: each cell gets the drawable at its position in mThumbIds2, decoded
 * and scaled by Picasso. The constructor's String array decides how many cells exist, and getView
 * indexes mThumbIds2 by position, so that array must hold no more than 64 entries. Rows are
 * recycled through a Holder stored in each view's tag.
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

public class CustomArrayAdapter2 extends ArrayAdapter<String> {

    /**
     * One Holder per inflated row, reused for as long as the row is reused.
     */
    private static class Holder {
        public ImageView imageView;
    }

    //Caps
    static Integer[] mThumbIds2 = {
            R.drawable.caps1, R.drawable.caps2,
            R.drawable.caps3, R.drawable.caps4,
            R.drawable.caps5, R.drawable.caps6,
            R.drawable.caps7, R.drawable.caps8,
            R.drawable.caps9, R.drawable.caps10,
            R.drawable.caps11, R.drawable.caps12,
            R.drawable.caps13, R.drawable.caps14,
            R.drawable.caps15, R.drawable.caps16,
            R.drawable.caps17, R.drawable.caps18,
            R.drawable.caps19, R.drawable.caps20,
            R.drawable.caps21, R.drawable.caps22,
            R.drawable.caps23, R.drawable.caps24,
            R.drawable.caps25, R.drawable.caps26,
            R.drawable.caps27, R.drawable.caps28,
            R.drawable.caps29, R.drawable.caps30,
            R.drawable.caps31, R.drawable.caps32,
            R.drawable.caps33, R.drawable.caps34,
            R.drawable.caps35, R.drawable.caps36,
            R.drawable.caps37, R.drawable.caps38,
            R.drawable.caps39, R.drawable.caps40,
            R.drawable.caps41, R.drawable.caps42,
            R.drawable.caps43, R.drawable.caps44,
            R.drawable.caps45, R.drawable.caps46,
            R.drawable.caps47, R.drawable.caps48,
            R.drawable.caps49, R.drawable.caps50,
            R.drawable.caps51, R.drawable.caps52,
            R.drawable.caps53, R.drawable.caps54,
            R.drawable.caps55, R.drawable.caps56,
            R.drawable.caps57, R.drawable.caps58,
            R.drawable.caps59, R.drawable.caps60,
            R.drawable.caps61, R.drawable.caps62,
            R.drawable.caps63, R.drawable.caps64
    };

    private LayoutInflater mInflater;

    /**
     * ArrayAdapter is given the row layout; getView below inflates the same layout itself through
     * mInflater.
     */
    public CustomArrayAdapter2(Context context, String[] resource) {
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

            rowView = mInflater.inflate(R.layout.custom_data_view, parent, false);

            holder = new Holder();
            holder.imageView = rowView.findViewById(R.id.textView);

            rowView.setTag(holder);
        } else {
            // Rows made above carry their Holder in the tag, so the view lookup is not repeated.
            holder = (Holder) rowView.getTag();
        }

        // Picasso loads by resource id; the placeholder and error drawables stand in while loading
        // or on failure, and fit() waits until the ImageView has a size.
        Picasso.with(getContext()).load(mThumbIds2[position])
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_foreground)
                .fit()
                .into(holder.imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        holder.imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        // INVISIBLE keeps the cell's space in the grid but hides its content, the
                        // error drawable included.
                        holder.imageView.setVisibility(View.INVISIBLE);
                    }
                });

        return rowView;
    }
}
