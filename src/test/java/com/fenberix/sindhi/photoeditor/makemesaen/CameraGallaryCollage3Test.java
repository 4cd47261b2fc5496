/*
 * Drives the real picker end to end under Robolectric. A launcher click yields the intent for
 * Camera_Gallary_collage3, and the picker is built from that intent. Results are then fed back
 * with receiveResult in the order the app would see them: the pick or capture, then uCrop's
 * result, then the picker's reply to the launcher. open sets the fields launched and picker, so it
 * must run before crop. The crop runs in the real UCropActivity with native graphics, which lets
 * the test check the saved PNG's shape.
 */
package com.fenberix.sindhi.photoeditor.makemesaen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraGallaryCollage3Test {

    /**
     * JUnit makes a new instance per test method, so each test gets a fresh launcher. setup()
     * takes it through resume, so its buttons already have listeners.
     */
    private final SelectedImageActivity launcher =
            Robolectric.buildActivity(SelectedImageActivity.class).setup().get();
    /**
     * The intent the launcher started, kept so the picker's reply can be routed back under the
     * launcher's own request.
     */
    private Intent launched;
    private Camera_Gallary_collage3 picker;

    @After
    public void forgetThisTestsCacheFolder() throws Exception {
        // FileProvider keeps its folders in a static map, while each test has a new cache folder.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection opens it. Clearing the map makes the next getUriForFile
        // rebuild its paths from the current test's cache folder.
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    /** Taps a launcher button, starts the picker it asks for, and returns what the picker starts. */
    private Intent open(int button) {
        launcher.findViewById(button).performClick();
        launched = shadowOf(launcher).getNextStartedActivity();
        // The click has already set choser, so building the picker from the launched intent makes
        // it start either the chooser or the capture intent during setup. The next line reads that
        // intent.
        picker = Robolectric.buildActivity(Camera_Gallary_collage3.class, launched).setup().get();
        return shadowOf(picker).getNextStartedActivity();
    }

    private Uri photo() throws Exception {
        // A blank 400 x 300 PNG in the cache folder. It is 4:3, which differs from the 320 : 361
        // frame, so the crop must change its shape.
        File file = new File(launcher.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void galleryImageIsCroppedToTheScreenRatioAndShownByTheLauncher() throws Exception {
        Intent chooser = open(R.id.gallery);
        // The gallery request comes wrapped in a chooser, so the GET_CONTENT intent is read from
        // EXTRA_INTENT.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A gallery pick returns its image only as the result's data URI.
        crop(chooser, new Intent().setData(photo()));
    }

    @Test
    public void cameraPhotoIsCroppedTheSameWay() throws Exception {
        Intent capture = open(R.id.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera writes the full photo to the output URI and returns no data.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing through the content resolver fills whatever location the picker's output URI
        // names, just as a camera app would.
        try (InputStream in = launcher.getContentResolver().openInputStream(photo());
             OutputStream out = launcher.getContentResolver().openOutputStream(output)) {
            out.write(in.readAllBytes());
        }
        // With null data, the picker has to crop from its own output URI rather than from the
        // result.
        crop(capture, null);
    }

    private void crop(Intent request, Intent data) throws Exception {
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, data);
        Intent cropping = shadowOf(picker).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), cropping.getComponent().getClassName());
        // Robolectric's screen is 320 x 470: the frame keeps 320 : (int) (470 / 1.3).
        assertEquals(320f, cropping.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        // 470 / 1.3 is about 361.5, and the int cast drops the fraction to give 361.
        assertEquals(361f, cropping.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);

        UCropActivity uCrop = Robolectric.buildActivity(UCropActivity.class, cropping).setup().get();
        idle();
        // Choosing the crop item starts uCrop's save. The loop then polls up to 200 times, about 2
        // s of real sleeps plus looper time, until uCrop finishes.
        uCrop.onOptionsItemSelected(new RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop));
        for (int tries = 0; tries < 200 && !uCrop.isFinishing(); tries++) {
            idle();
        }
        // Activities built separately are not linked, so uCrop's result is handed to the picker by
        // hand.
        shadowOf(picker).receiveResult(cropping, shadowOf(uCrop).getResultCode(), shadowOf(uCrop).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        String lun = result.getStringExtra("lun");
        // The crop is written under a fixed file name in the picker's cache folder.
        assertEquals(new File(picker.getCacheDir(), "SampleCropImage.png").getPath(), lun);
        Bitmap cropped = BitmapFactory.decodeFile(lun);
        // 320 / 361 is about 0.886. The 0.01 tolerance absorbs pixel rounding in the cropped size.
        assertEquals(320f / 361f, cropped.getWidth() / (float) cropped.getHeight(), 0.01f);

        // The picker's reply goes back under the launcher's original request, which completes the
        // path to the image view.
        shadowOf(launcher).receiveResult(launched, Activity.RESULT_OK, result);
        assertNotNull(launcher.image.getDrawable());
    }

    @Test
    public void missingImageCropErrorAndBackAreReported() throws Exception {
        Intent chooser = open(R.id.gallery);
        // An OK result that carries no data URI must show a toast and start nothing.
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        assertEquals("Cannot Retrieve", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo()));
        Intent cropping = shadowOf(picker).getNextStartedActivity();
        // An error result carries a throwable under EXTRA_ERROR, and the picker shows that
        // throwable's message.
        shadowOf(picker).receiveResult(cropping, UCrop.RESULT_ERROR,
                new Intent().putExtra(UCrop.EXTRA_ERROR, new IllegalStateException("crop failed")));
        assertEquals("crop failed", ShadowToast.getTextOfLatestToast());

        // Back finishes the picker with RESULT_CANCELED, which the launcher's onActivityResult
        // ignores.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void croppedFileIsSharedThroughTheFileProvider() throws Exception {
        File file = new File(launcher.getCacheDir(), "SampleCropImage.png");
        byte[] bytes = {1, 2, 3, 4};
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // The authority must match the app's declared provider. Reading the bytes back shows that
        // the cache folder is among the provider's paths.
        Uri uri = FileProvider.getUriForFile(launcher, "com.fenberix.sindhi.photoeditor.makemesaen.provider", file);
        assertEquals("content", uri.getScheme());
        // The buffer is bigger than the file, so a single read returning 4 shows there is nothing
        // past the written bytes.
        byte[] read = new byte[8];
        try (InputStream in = launcher.getContentResolver().openInputStream(uri)) {
            assertEquals(bytes.length, in.read(read));
        }
        assertArrayEquals(bytes, java.util.Arrays.copyOf(read, bytes.length));
    }

    @Test
    public void startingThePickerLoadsTheInterstitial() {
        open(R.id.camera);
        // If the picker called loadAd before setting a unit id, the ad stub would throw and setup
        // would fail.
        assertNotNull(picker.interstitialAd);
    }

    // uCrop loads and crops on background threads and hands results to the main looper.
    private static void idle() throws InterruptedException {
        // The real sleep lets background threads make progress. idleFor then advances the looper
        // clock by 50 ms to run posted and delayed work.
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
