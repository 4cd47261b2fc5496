/*
 * Tests the launcher on its own. The two picker buttons must start Camera_Gallary_collage3 and set
 * choser. A path returned under "lun" must be decoded into the image view at its exact size. Each
 * sticker button must load its set into the grid. Picasso loads the cells asynchronously, so the
 * sticker checks poll the looper until a cell's centre pixel matches its source drawable, or until
 * a broken cell turns invisible.
 */
package com.fenberix.sindhi.photoeditor.makemesaen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectedImageActivityTest {

    private final SelectedImageActivity activity =
            Robolectric.buildActivity(SelectedImageActivity.class).setup().get();

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void galleryAndCameraStartThePickerAndTheReturnedImageIsShown() throws Exception {
        Intent camera = click(R.id.camera);
        assertEquals(Camera_Gallary_collage3.class.getName(), camera.getComponent().getClassName());
        // Clicking camera and then gallery shows that choser is rewritten on every click, not set
        // only once.
        assertEquals(2, SelectedImageActivity.choser);
        Intent gallery = click(R.id.gallery);
        assertEquals(Camera_Gallary_collage3.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, SelectedImageActivity.choser);

        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered against the gallery request. Both buttons use the same request
        // code, so the launcher cannot tell them apart.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putExtra("lun", file.getPath()));
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
        // A 30 x 20 source coming back as 30 x 20 shows that the launcher decodes the file without
        // scaling.
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
    }

    @Test
    public void eachStickerButtonFillsTheGridWithItsSetThroughPicasso() throws Exception {
        int[] buttons = {R.id.beards, R.id.caps, R.id.glasses, R.id.mustaches, R.id.turbans};
        // Drawable counts per set, in button order. The adapter counts must match these lengths of
        // mThumbIds1 to mThumbIds5.
        int[] counts = {36, 64, 22, 55, 45};
        int[] first = {R.drawable.bearde1, R.drawable.caps1, R.drawable.glasses1, R.drawable.mustace1,
                R.drawable.turban1};
        for (int i = 0; i < buttons.length; i++) {
            ImageView cell = showGrid(buttons[i]);
            assertEquals(counts[i], activity.grid.getAdapter().getCount());
            // One pixel of the directly decoded drawable is compared with the centre of the cell's
            // bitmap. Polling up to 100 times, about 1 s of sleeps, gives Picasso time to deliver.
            int expected = BitmapFactory.decodeResource(activity.getResources(), first[i]).getPixel(24, 24);
            int pixel = 0;
            for (int tries = 0; tries < 100 && pixel != expected; tries++) {
                idle();
                Bitmap bitmap = ((BitmapDrawable) cell.getDrawable()).getBitmap();
                pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
            assertEquals(expected, pixel);
            assertEquals(View.VISIBLE, cell.getVisibility());
        }

        // A cell whose image can't be decoded is hidden but keeps its place. Position 0 is left
        // alone, since the grid measures it with extra views of its own.
        Integer sticker = CustomArrayAdapter1.mThumbIds1[1];
        // A layout id sits where a drawable is expected, so decoding it fails. The finally block
        // restores the shared static array so later tests see the real set.
        CustomArrayAdapter1.mThumbIds1[1] = R.layout.custom_data_view;
        try {
            showGrid(R.id.beards);
            // The test waits for Picasso's failure to hide this cell, polling until it is no
            // longer visible.
            View cell = activity.grid.getChildAt(1);
            for (int tries = 0; tries < 100 && cell.getVisibility() == View.VISIBLE; tries++) {
                idle();
            }
            assertEquals(View.INVISIBLE, cell.getVisibility());
        } finally {
            CustomArrayAdapter1.mThumbIds1[1] = sticker;
        }
    }

    private ImageView showGrid(int button) {
        click(button);
        // Idling runs the layout pass, so the grid has child views to read.
        shadowOf(Looper.getMainLooper()).idle();
        return (ImageView) activity.grid.getChildAt(0);
    }

    // Picasso decodes on its own threads and batches results on a delay of the looper's clock.
    private static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
