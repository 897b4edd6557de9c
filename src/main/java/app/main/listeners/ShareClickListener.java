/*
 * On click, builds an ACTION_SEND intent that carries share text and the promo drawable as an
 * image, then opens the system chooser for it.
 */
package app.main.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.dorlara.indianvideomaker.R;
import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Main_Activity;

/**
 * Click listener for share button
 */
public class ShareClickListener implements View.OnClickListener {

    public final App_Main_Activity activity;

    public ShareClickListener(App_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "Indian Short Video Maker & Sharing App" + " Created By :" + "https://play.google.com/store/apps/details?id=" + "com.example.videoapp");
        // The promo drawable is decoded into a Bitmap and written to the media store by
        // insertImage, which returns a content URI string; EXTRA_STREAM then points receiving apps
        // at that URI.
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), R.drawable.promo);
        String pathofBmp = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bm, null, null);
        // insertImage returns null when the store refuses the image; the text is then shared alone.
        Uri bmpUri = pathofBmp == null ? null : Uri.parse(pathofBmp);
        share.putExtra(Intent.EXTRA_STREAM, bmpUri);
        // createChooser makes the app picker appear on every click, even when the user has a
        // default app for this type.
        activity.startActivity(Intent.createChooser(share, "share Image using"));
    }
}
