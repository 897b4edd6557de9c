// Stand-in for Android-Image-Cropper (real name kept): crops the picked image to the asked aspect ratio, without a crop window.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import e.p.a.a.d_2;
import e.p.a.a.f_2;

/**
 * Crops the source image of CROP_IMAGE_EXTRA_BUNDLE to the options' aspect ratio around its centre,
 * saves it in the cache folder and returns its file URI (result 204 with the error on failure).
 */
public class CropImageActivity extends Activity {
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    /**
     * Crops at once and finishes without a crop window, unlike the library, which waits for the
     * user.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = extras.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        f_2 options = extras.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        Intent result = new Intent();
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + source);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (options.n) {
                // widest window of ratio o:p that fits the image
                if ((long) width * options.p > (long) height * options.o) {
                    width = (int) ((long) height * options.o / options.p);
                } else {
                    height = (int) ((long) width * options.p / options.o);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new d_2(Uri.fromFile(file), null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new d_2(null, e));
            setResult(CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
