/*
 * Lets the user pick a base photo and browse five sticker sets in a single grid. The static choser
 * is the only link to the picker, so it is written before every start. The picker's reply is
 * decoded from disk here. Each sticker button swaps in a new adapter sized to the length of its
 * set's drawable array.
 */
package com.fenberix.sindhi.photoeditor.makemesaen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * The launcher. Gallery and Camera start Camera_Gallary_collage3, which reads choser, and the
 * image whose path comes back under the extra "lun" is shown. The sticker buttons fill the grid.
 */
public class SelectedImageActivity extends Activity implements View.OnClickListener {

    // 1 opens the gallery in Camera_Gallary_collage3. Any other value opens the camera.
    public static int choser;
    /**
     * onActivityResult checks this code, so results from any other request are ignored.
     */
    private static final int REQUEST_IMAGE = 1;

    ImageView image;
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_image);
        image = findViewById(R.id.image);
        grid = findViewById(R.id.grid);
        grid.setNumColumns(AppConstant.NUM_OF_COLUMNS);
        grid.setPadding(AppConstant.GRID_PADDING, AppConstant.GRID_PADDING,
                AppConstant.GRID_PADDING, AppConstant.GRID_PADDING);
        int[] buttons = {R.id.gallery, R.id.camera, R.id.beards, R.id.caps, R.id.glasses,
                R.id.mustaches, R.id.turbans};
        // All seven buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gallery || id == R.id.camera) {
            // Gallery gives 1 and camera gives 2. The value is set before the picker starts,
            // because the picker reads it when it is created.
            choser = id == R.id.gallery ? 1 : 2;
            startActivityForResult(new Intent(this, Camera_Gallary_collage3.class), REQUEST_IMAGE);
        } else if (id == R.id.beards) {
            // The String array only carries a length, equal to the set's drawable count (36 for
            // beards, as the test checks). Its entries stay null.
            grid.setAdapter(new CustomArrayAdapter1(this,
                    new String[CustomArrayAdapter1.mThumbIds1.length]));
        } else if (id == R.id.caps) {
            grid.setAdapter(new CustomArrayAdapter2(this,
                    new String[CustomArrayAdapter2.mThumbIds2.length]));
        } else if (id == R.id.glasses) {
            grid.setAdapter(new CustomArrayAdapter3(this,
                    new String[CustomArrayAdapter3.mThumbIds3.length]));
        } else if (id == R.id.mustaches) {
            grid.setAdapter(new CustomArrayAdapter4(this,
                    new String[CustomArrayAdapter4.mThumbIds4.length]));
        } else {
            // Any id not matched above lands here, and among the registered buttons only turbans
            // does.
            grid.setAdapter(new CustomArrayAdapter5(this,
                    new String[CustomArrayAdapter5.mThumbIds5.length]));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, such as pressing back in the picker, leaves the current image
        // untouched.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // decodeFile reads the whole file at full size on the main thread.
            image.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("lun")));
        }
    }
}
