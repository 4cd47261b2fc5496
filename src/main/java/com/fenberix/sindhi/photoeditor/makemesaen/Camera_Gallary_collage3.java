/*
 * Lets the user pick a gallery image or take a camera photo, then crops it with UCrop to the ratio
 * of the screen's width to 1/1.3 of its height. The cropped file's path goes back to the calling
 * activity. onCreate starts the gallery or camera request. onActivityResult sends each picked
 * image into startCropActivity, and handleCropResult then sets the result and finishes. Imagedata
 * holds the camera's output URI across this round trip and is saved in onSaveInstanceState, so a
 * recreated activity still finds it.
 */
package com.fenberix.sindhi.photoeditor.makemesaen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class Camera_Gallary_collage3 extends Activity {

    public static final int dismiss = 3;
    /**
     * Request codes tell the three results apart, so they must differ from each other and from
     * UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_SELECT_PICTURE = 0x01;
    private static final int CAMERA_REQUEST = 1888;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";

    RelativeLayout add;
    Uri Imagedata;
    ImageView part1;
    /**
     * Parts of the crop aspect ratio, set at the end of onCreate; height is already divided by 1.3
     * there.
     */
    int width,height;
    Intent sandhoo;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set only on releases before Android 9 (API 28).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.camera_gallary_collage3);
        InterstitialAdmob();
        if (savedInstanceState != null) {
            // A recreated activity is still waiting for the gallery's or the camera's result.
            Imagedata = savedInstanceState.getParcelable("Imagedata");
        }
        else if (SelectedImageActivity.choser == 1){
            // A fresh start opens the gallery when SelectedImageActivity.choser is 1; any other
            // value opens the camera below.
            pickFromGallery();
        }
        else{
            takePhotoFromCamera();
        }
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getRealSize includes the system bars; where the platform lacks it, the NoSuchMethodError
        // falls back to getSize, which leaves them out.
        try {
            display.getRealSize(size);
        } catch (NoSuchMethodError err) {
            display.getSize(size);
        }
        width = size.x;
        height = size.y;
        // Example: a 1080x2340 screen gives width 1080 and height (int)(2340/1.3) = 1800, so crops
        // use a 1080:1800 ratio.
        height = (int)(height/1.3);

    }
    private void pickFromGallery(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the chooser to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_SELECT_PICTURE);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full photo to this file. Without it, only a thumbnail comes back.
        Imagedata = FileProvider.getUriForFile(this, getPackageName() + ".provider",
                new File(getCacheDir(), TEMP_PHOTO_FILE_NAME));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Imagedata);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK results are routed by request code; the RESULT_ERROR check below runs whatever
        // the request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PICTURE) {
                if (data.getData() != null) {
                    Imagedata = data.getData();
                    startCropActivity(Imagedata);
                }
                else {
                    Toast.makeText(this, "Cannot Retrieve", Toast.LENGTH_SHORT).show();
                }
            }
            if (requestCode == CAMERA_REQUEST) {
                // Some camera apps return a URI in data; otherwise the file URI passed as
                // EXTRA_OUTPUT in takePhotoFromCamera is cropped.
                if (data != null && data.getData() != null) {
                    startCropActivity(data.getData());
                } else if (Imagedata != null) {
                    startCropActivity(Imagedata);
                } else {
                    Toast.makeText(this, "Cannot Retrieve", Toast.LENGTH_SHORT).show();
                }

            }
            else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }
        // UCrop reports a failed crop with its own RESULT_ERROR code rather than RESULT_OK.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    private void startCropActivity(@NonNull Uri uri) {
        // The name is fixed in the cache dir, so each crop overwrites the previous output file.
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME + ".png";

        // withAspectRatio takes width and height as ratio parts, not as output sizes in pixels.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .withAspectRatio(width,height);

        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);

        uCrop.start(Camera_Gallary_collage3.this);
    }

    private UCrop basisConfig(@NonNull UCrop uCrop) {
        return uCrop;
    }

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        // PNG output matches the .png destination name; PNG is lossless, so the quality of 100 has
        // no effect on it.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);

        return uCrop.withOptions(options);
    }

    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            // The destination was built with Uri.fromFile, so getPath yields the cache file's
            // absolute path, sent back under the key lun.
            String lun = resultUri.getPath();
            Bundle b = new Bundle();
            b.putString("lun", lun);

            Intent intent = new Intent();
            intent.putExtras(b);
            // The caller reads the path from the result extras; finish hands control back to it.
            setResult(Activity.RESULT_OK, intent);
            finish();

        } else {
            Toast.makeText(this, "Cannot Retrieve", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Unexpected Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so a camera photo is still found after the activity
        // is recreated while the camera runs.
        outState.putParcelable("Imagedata", Imagedata);
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        finish();
    }

    public void InterstitialAdmob() {

        // Loads an interstitial ad with the unit id from string resources when the activity is
        // created.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_Interstial));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
    }

}
