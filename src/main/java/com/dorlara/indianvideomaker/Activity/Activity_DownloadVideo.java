/*
 * onCreate parses the template, wires the back, Download and Cancel buttons and starts a native ad
 * load, while onStart makes a preview player and onStop calls player.e() on it. startDownload uses
 * isDownloading as a re-entry guard, derives the zip and folder paths and starts a DownloadRequest
 * whose listeners are classes holding this activity. processDownloadedFile unpacks the zip,
 * returns to idle through resetDownloadState and opens Activity_Createvideo with the unchanged
 * JSON extra.
 */
package com.dorlara.indianvideomaker.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlara.indianvideomaker.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.download.request.DownloadRequest;
import app.download.request.DownloadRequestBuilder;
import app.model.TemplateItem;
import app.ui.listener.CancelDownloadClickListener;
import app.ui.listener.DownloadCancelListener;
import app.ui.listener.DownloadCompleteListener;
import app.ui.listener.DownloadNativeAdListener;
import app.ui.listener.DownloadPauseListener;
import app.ui.listener.DownloadProgressListener;
import app.ui.listener.DownloadStartListener;
import app.util.NativeAdLoadedListener;
import e.l.b.b.w0;
import e.l.b.d.a.e_2;
import e.l.b.d.g.a.al2;
import e.l.b.d.g.a.bb;
import e.l.b.d.g.a.hk2;
import e.l.b.d.g.a.ij2;
import e.l.b.d.g.a.mk2;
import e.l.b.d.g.a.p5;
import e.l.b.d.g.a.pj2;
import e.l.b.d.g.a.wm2;
import e.l.b.d.g.a.xm2;

/**
 * Shows a template ("video_object") with its preview video; Download fetches its zip, unpacks it
 * where Activity_Createvideo reads it and opens that screen.
 */
public class Activity_DownloadVideo extends AppCompatActivity {
    public TemplateItem videoInfo;
    public PlayerView playerView;
    public w0 player;
    public TextView downloadButton;
    public TextView cancelButton;
    public LinearLayout progressLayout;
    public TextView progressText;
    public CircularProgressView progressView;
    public Dialog downloadDialog;
    /**
     * Set by startDownload and cleared only by resetDownloadState; while it is true, further
     * download starts do nothing.
     */
    public boolean isDownloading;
    /**
     * Holds whatever request.start returned for the current download.
     */
    public int downloadId;
    public int lastProgress;
    public File downloadedFile;
    /**
     * The folder inside .Temp_Video named after the zip without its extension, set in
     * startDownload.
     */
    public File outputFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_video);
        // The extra must hold the template JSON: Gson returns null for a missing extra, and the
        // next line would then fail.
        videoInfo = new Gson().fromJson(getIntent().getStringExtra("video_object"), TemplateItem.class);
        ((TextView) findViewById(R.id.text_title)).setText(videoInfo.getTitle());
        playerView = findViewById(R.id.exo_player_video_detail);
        downloadButton = findViewById(R.id.btn_download);
        cancelButton = findViewById(R.id.btn_cancel);
        progressLayout = findViewById(R.id.layout_progress);
        progressText = findViewById(R.id.text_progress);
        progressView = findViewById(R.id.cp_download_progress);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDownload();
            }
        });
        cancelButton.setOnClickListener(new CancelDownloadClickListener(this));
        loadNativeAd();
    }

    /**
     * Loads a native ad for the native slot; DownloadNativeAdListener hears when none loads.
     */
    public void loadNativeAd() {
        al2 loaderBuilder = (al2) new hk2(mk2.j.b, this, getString(R.string.admob_Native_Banner), new bb()).b(this, false);
        try {
            loaderBuilder.s6(new p5(new NativeAdLoadedListener(this)));
            loaderBuilder.W3(new ij2(new DownloadNativeAdListener(this)));
            e_2 adLoader = new e_2(this, loaderBuilder.S5());
            adLoader.b.i4(pj2.a(adLoader.a, new xm2(new wm2())));
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.p2("Failed to load ad.", ex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh player is made on every onStart and matched by the call on it in onStop.
        player = e.k.a.a.a.m(this, new e.l.b.b.k1.c_2(new e.l.b.b.k1.a.d_2(new e.l.b.b.m1.p(null, new SparseArray<Long>(), 2000, e.l.b.b.n1.f_2.a, false))));
        playerView.setPlayer(player);
        player.d(new e.l.b.b.i1.p(Uri.parse(videoInfo.getVideoUrl()), new e.l.b.b.m1.r(this, e.l.b.b.n1.c0.o(this, "MyVideoMakerApplication")), new e.l.b.b.f1.f_2(), null, null));
        player.G0(true);
        player.M0(2);
    }

    @Override
    public void onStop() {
        super.onStop();
        player.e();
    }

    /**
     * The zip goes to files/oreo_zip_directory; it is unpacked into .Temp_Video under the zip's
     * name without its extension.
     */
    public void startDownload() {
        // Guards every caller, not only the button, against starting a second download at once.
        if (isDownloading) {
            return;
        }
        isDownloading = true;
        downloadButton.setEnabled(false);
        progressLayout.setVisibility(View.VISIBLE);
        progressText.setText("Downloading... 0%");
        lastProgress = 0;
        // Takes the text after the last slash: a url ending in /pack.zip gives pack.zip, and with
        // no slash lastIndexOf is -1 so the whole url is kept.
        String zipName = videoInfo.getZipUrl().substring(videoInfo.getZipUrl().lastIndexOf('/') + 1);
        File zipDir = new File(getFilesDir(), getString(R.string.oreo_zip_directory));
        downloadedFile = new File(zipDir, zipName);
        // Only the last extension is cut: pack.v2.zip gives pack.v2, and a name without a dot is
        // used whole.
        outputFile = new File(new File(zipDir, ".Temp_Video"), zipName.contains(".") ? zipName.substring(0, zipName.lastIndexOf('.')) : zipName);
        // The task joins dirPath and zipName with a separator, so the zip lands exactly at
        // downloadedFile.
        DownloadRequest request = new DownloadRequest(new DownloadRequestBuilder(videoInfo.getZipUrl(), zipDir.getAbsolutePath(), zipName));
        // All listeners are set before start because the task reads them from the request while it
        // runs.
        request.startListener = new DownloadStartListener(this);
        request.pauseListener = new DownloadPauseListener(this);
        request.cancelListener = new DownloadCancelListener(this);
        request.progressListener = new DownloadProgressListener(this);
        downloadId = request.start(new DownloadCompleteListener(this));
    }

    /**
     * Unpacks the downloaded zip into the folder, then opens the create screen for this template.
     */
    public void processDownloadedFile(String zipPath, String dirPath) throws IOException {
        File dir = new File(dirPath);
        // mkdirs returns false for an existing folder without error, and files already there with
        // an entry's name are overwritten.
        dir.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                // Directory entries only make the folder; file entries also make their parent
                // below, since a zip need not list folders before their files.
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int read;
                    // read returns -1 at the end of the current entry, not the archive, so this
                    // loop copies one file.
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
        // Reached only after every entry is unpacked; an IOException leaves isDownloading set for
        // the caller to clear.
        resetDownloadState();
        Intent intent = new Intent(this, Activity_Createvideo.class);
        // Passes the original JSON string on, so the next screen parses the same template.
        intent.putExtra("video_object", getIntent().getStringExtra("video_object"));
        startActivity(intent);
    }

    public void resetDownloadState() {
        // Clears the guard, re-enables Download and hides the progress, leaving the files and the
        // request untouched.
        isDownloading = false;
        downloadButton.setEnabled(true);
        progressLayout.setVisibility(View.GONE);
    }
}
