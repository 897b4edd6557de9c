/*
 * Shows a finished video in an ExoPlayer PlayerView and offers ways to share it or leave the
 * screen. onCreate reads the file path and a Gson-serialized TemplateItem from the launching
 * intent. onStart repeats that read if the object is still null, then builds a new player for the
 * file; onPause, onResume and onStop work on that player as the activity moves through its
 * lifecycle. handleClick routes button clicks by view id. Sharing hands out a FileProvider URI
 * with read permission granted, per-app shares first check isPackageInstalled, and the navigation
 * buttons start Home_Activity or My_Creation and finish this screen.
 */
package com.dorlara.indianvideomaker.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dorlara.indianvideomaker.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PlayerEventListener;
import app.model.TemplateItem;
import e.l.b.b.k1.c_2;
import e.l.b.b.m1.p;
import e.l.b.b.m1.r;
import e.l.b.b.n1.c0;
import e.l.b.b.n1.f_2;
import e.l.b.b.s;
import e.l.b.b.w0;
import com.google.gson.Gson;

import java.io.File;

public class Activity_VideoPreview extends AppCompatActivity {
    public PlayerView playerView;
    public TemplateItem videoObject;
    /**
     * Starts empty and is overwritten from the intent's filePath extra in onCreate or onStart;
     * onStart parses it into the media URI, and the per-app shares build their File from it.
     */
    public String filePath = "";
    public SpinKitView progressSpinner;
    /**
     * Replaced by a new instance on every onStart. onPause, onResume and onStop use it without a
     * null check, so they rely on the lifecycle calling onStart before them.
     */
    public w0 player;

    /**
     * Assigned this in onCreate and null until then; handleClick reads the package name through it
     * and uses it as the toast context.
     */
    public Activity_VideoPreview activity;

    /**
     * Dispatches on the clicked view's id, and an id matched by no case leaves the switch with
     * nothing done. Every handled case returns right after its work, so no case runs into the
     * next.
     */
    public void handleClick(View view) {
        String pkgName = activity.getPackageName();
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                return;
            case R.id.ib_back_home:
                // Opens the saved-videos list and finishes this preview so it is not left
                // underneath.
                Intent intent = new Intent(this, My_Creation.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing My_Creation instance and finishes the
                // activities above it; adding 0 has no effect.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(0);
                startActivity(intent);
                finish();
                return;
            case R.id.iv_share:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    Uri fileURI = null;
                    String authority = getApplicationContext().getPackageName() + ".fileprovider";
                    // Reads the path straight from the intent rather than from the filePath field;
                    // both come from the same extra.
                    File file2 = new File(getIntent().getStringExtra("filePath"));

                    // getUriForFile throws IllegalArgumentException when the file is outside the
                    // provider's configured paths. That, like any other exception here, lands in
                    // the empty catch, so the click then does nothing.
                    fileURI = FileProvider.getUriForFile(this, authority, file2);
                    // The read grant lets whichever app the user picks open the content URI
                    // without storage access of its own.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileURI);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Indian Short Video Maker & Sharing App" + "\nCreated By : https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "Share Your Video!"));

                } catch (Exception ignored) {

                }
                return;
            case R.id.iv_wa:
                Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                whatsappIntent.setType("video/*");
                String text = "I\u2019ve use this Application. Download on Google Play..";
                text += "\n\nhttps://play.google.com/store/apps/details?id=" + pkgName;

                // Like the generic share, this passes a FileProvider URI that the app can read.
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath)));
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);
                // setPackage limits resolution to that one package, so the chooser offers only its
                // activities.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A missing app shows the toast without launching anything. The catch below shows
                // the same toast if the package is installed but no activity in it takes this
                // intent.
                boolean installed = isPackageInstalled("com.whatsapp");
                if(installed) {
                    try {
                        startActivity(Intent.createChooser(whatsappIntent, "Share images..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
                    }
                } else
                {
                    Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
                }

                return;
            case R.id.iv_insta:
                Intent instagramIntent = new Intent(android.content.Intent.ACTION_SEND);
                instagramIntent.setType("video/*");
                text = "I\u2019ve use this Application. Download on Google Play..";
                text += "\n\nhttps://play.google.com/store/apps/details?id=" + pkgName;

                instagramIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath)));
                // Unlike the iv_wa share, the caption goes in EXTRA_TITLE rather than EXTRA_TEXT.
                instagramIntent.putExtra(Intent.EXTRA_TITLE, text);
                instagramIntent.setPackage("com.instagram.android");
                instagramIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                 installed = isPackageInstalled("com.instagram.android");
                if(installed) {
                    try {
                        startActivity(Intent.createChooser(instagramIntent, "Share images..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(this, "Please Install Instagram", Toast.LENGTH_LONG).show();
                    }
                } else
                {
                    Toast.makeText(this, "Please Install Instagram", Toast.LENGTH_LONG).show();
                }

                return;
            case R.id.iv_download:
                // Only reports where the file already is; nothing is copied or written here.
                Toast.makeText(activity, "Video save at: " + filePath, Toast.LENGTH_SHORT).show();
                return;
            case R.id.iv_fb:
                Intent fbIntent = new Intent(android.content.Intent.ACTION_SEND);
                fbIntent.setType("video/*");
                text = "I\u2019ve use this Application. Download on Google Play..";
                text += "\n\nhttps://play.google.com/store/apps/details?id=" + pkgName;

                fbIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath)));
                fbIntent.putExtra(Intent.EXTRA_TITLE, text);
                fbIntent.setPackage("com.facebook.katana");
                fbIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                 installed = isPackageInstalled("com.facebook.katana");
                if(installed) {
                    try {
                        startActivity(Intent.createChooser(fbIntent, "Share images..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(this, "Please Install Facebook", Toast.LENGTH_LONG).show();
                    }
                } else
                {
                    Toast.makeText(this, "Please Install Facebook", Toast.LENGTH_LONG).show();
                }

                return;
        }
    }

        /**
         * Asks PackageManager for the package's info. getPackageInfo throws NameNotFoundException
         * when it cannot find the package, which maps to false. The returned info is discarded, so
         * the GET_ACTIVITIES flag does not affect the result.
         */
        public final boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
}
    /**
     * Replaces the default back behaviour: super is not called. Home_Activity is brought forward
     * with CLEAR_TOP instead, and this activity finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Home_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(0);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);

        playerView = findViewById(R.id.exo_player_video_detail);
        progressSpinner = findViewById(R.id.progressBar_exoplayer);

        activity = this;
            // Extras are read only when present; otherwise videoObject stays null and onStart
            // tries again from the same intent.
            if (getIntent().getExtras() != null) {
            // The video_object extra is JSON that Gson maps onto TemplateItem.
            videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), TemplateItem.class);
            filePath = getIntent().getStringExtra("filePath");
            getIntent().getStringExtra("fileName");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The player is kept: a new intent is followed by onResume, which plays it again, or by
        // onStart after onStop has released it.
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-reads the extras only when onCreate left videoObject null; once it is set, later
        // onStart calls keep the fields as they are.
        if (videoObject == null) {
            videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), TemplateItem.class);
            filePath = getIntent().getStringExtra("filePath");
            getIntent().getStringExtra("fileName");
        }

        // A new player is built on each onStart, so a start that follows onStop does not reuse the
        // previous instance.
        player = e.k.a.a.a.m(this, new c_2(new e.l.b.b.k1.a.d_2(new p(null, new SparseArray<Long>(), 2000, f_2.a, false))));

        // The view shows whichever player was assigned most recently.
        playerView.setPlayer(player);


        // filePath must hold the video's path by this point, which the intent extras read above
        // provide.
        player.d(new e.l.b.b.i1.p(Uri.parse(filePath), new r(this, c0.o(this, "MyVideoMakerApplication")), new e.l.b.b.f1.f_2(), null, null));
        player.G0(true);
        player.M0(2);
        playerView.d();
        PlayerEventListener eventListener = new PlayerEventListener(this);
        player.m();
        // A new wrapper is made on each start, so each freshly built player gets its own
        // registration of the listener.
        player.c.h.addIfAbsent(new s.a(eventListener));
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume call the same pair of methods and differ only in the boolean passed
        // to G0.
        player.G0(false);
        player.s0();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.G0(true);
        player.s0();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Acts on the player that onStart created; the next onStart replaces the field with a new
        // one.
        player.e();
    }
}
