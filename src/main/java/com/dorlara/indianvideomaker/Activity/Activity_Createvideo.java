/*
 * Loads a video template's python.json, shows its image slots in a horizontal list, lets the user
 * pick and crop a replacement image for a slot, plays the template's output.mp4 as a preview, and
 * exports a new video by building an ffmpeg command line from the template's arrays. onCreate
 * derives projectName from the zip URL and starts PythonJsonLoader, which fills configJson and
 * imageItems in the background. Crop results write croppedUri into the current slot. The export
 * button opens a save dialog with a native ad and calls exportVideo, which assembles a CommandList
 * and hands it to fire_Command and then FFmpegCmd.exec with a ProgressHandler. On success
 * SaveCompleteRunnable hides the overlay and opens the preview screen, either at once or on the
 * next onResume, using the pendingPreview and isResumed pair.
 */
package com.dorlara.indianvideomaker.Activity;

import Jni.FFmpegCmd;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.indianvideomaker.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

import androidx.appcompat.app.AppCompatActivity;

import app.model.ExportRequest;
import app.model.TemplateItem;
import app.model.VideoRequest;
import app.util.CommandList;
import app.ui.listener.ExecCallback;
import app.ui.listener.ExecCallbackBase;
import app.util.NativeAdListener;
import app.util.NativeAdLoadedListener;
import app.ui.listener.ShowFramesListener;
import app.ui.listener.ToastHandler;
import app.video.ImageAdapter;
import media.track.TrackUtils;
import e.l.b.b.k1.c_2;
import e.l.b.b.m1.p;
import e.l.b.b.n1.c0;
import e.l.b.b.s;
import e.l.b.b.w0;
import e.l.b.d.a.e_2;
import e.l.b.d.a.u;
import e.l.b.d.a.x.k_2;
import e.l.b.d.g.a.al2;
import e.l.b.d.g.a.bb;
import e.l.b.d.g.a.bk2;
import e.l.b.d.g.a.hk2;
import e.l.b.d.g.a.ij2;
import e.l.b.d.g.a.mk2;
import e.l.b.d.g.a.p5;
import e.l.b.d.g.a.pj2;
import e.l.b.d.g.a.r;
import e.l.b.d.g.a.wm2;
import e.l.b.d.g.a.x2;
import e.l.b.d.g.a.xm2;
import com.google.gson.Gson;
import e.p.a.a.f_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds all state shared by the UI callbacks, the background loader and the export path. The
 * fields are public, so the inner classes and listener objects that receive this activity can read
 * and write them.
 */
public class Activity_Createvideo extends AppCompatActivity {
    /**
     * Set in onCreate before the watermark code and exportVideo call getTempDirectory(instance),
     * so it must be assigned before either of them runs.
     */
    public static Activity_Createvideo instance;
    public ImageAdapter imageAdapter;
    public RecyclerView imageList;
    /**
     * One VideoRequest per entry of the template's "images" array, in template order. The adapter
     * is given this same list object, so entries added by the loader appear once it is notified.
     */
    public ArrayList<VideoRequest> imageItems;
    /**
     * Stays null until PythonJsonLoader parses python.json. exportVideo reads the arrays e,
     * static_inputs, m, r, i, n, g, c, o, d and s from it, and any missing key aborts the export.
     */
    public JSONObject configJson;
    public ImageView backButton;
    public PlayerView playerView;
    public ProgressBar playerProgressBar;
    public TemplateItem videoInfo;
    public LinearLayout exportLayout;
    public TextView exportButton;
    public CircularProgressView exportProgressView;
    public Animation shakeAnimation;
    public w0 player;
    /**
     * One ExportRequest per entry of "static_inputs", added by exportVideo with its path under the
     * project's temp folder.
     */
    public ArrayList<ExportRequest> staticInputs;
    /**
     * An empty string means no seek. When it is set and an audio file is present, it is emitted as
     * "-ss" before the audio input.
     */
    public String startTime = "";
    /**
     * An empty string means no separate audio. exportVideo then uses the "r" array and "-c:a
     * copy"; otherwise it adds the file as an input and uses the "i" and "o" arrays.
     */
    public String audioPath = "";
    public String outputFileName = "";
    /**
     * The template's zip name without its extension, used as the subfolder of the temp directory
     * for every template file.
     */
    public String projectName;
    public String pythonJsonPath;
    public String outputPath;
    /**
     * Full path of the exported file; openVideoPreview passes it on to the preview screen.
     */
    public String exportFilePath;
    public Dialog saveDialog;
    public k_2 nativeAd;
    public RelativeLayout nativeAdLayout;
    /**
     * Set when an export finishes while the activity is not resumed, so onResume can open the
     * preview later.
     */
    public boolean pendingPreview;
    public boolean isResumed;
    /**
     * cropWidth and cropHeight are the current slot's size, rounded. Their greatest common divisor
     * reduces them to the crop aspect ratio.
     */
    public int cropWidth;
    public int cropHeight;
    /**
     * Ends up as the path of the last static input, which fire_Command probes for its duration.
     */
    public String currentInputPath;

    /**
     * Posted on handler by ProgressHandler.onSuccess when the export succeeds.
     */
    public Runnable hideExportRunnable = new SaveCompleteRunnable();
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, which
     * for an activity is the main thread.
     */
    public Handler handler = new Handler();
    /**
     * The slot that picker and crop results are written to.
     */
    public int currentImageIndex;

    public Activity_Createvideo() {
        this.staticInputs = new ArrayList<>();
        this.imageItems = new ArrayList<>();
        this.projectName = "";
        this.pythonJsonPath = "";
        this.outputPath = "";
        this.exportFilePath = "";
        this.pendingPreview = false;
        this.currentImageIndex = 0;
        this.isResumed = true;
    }

    /**
     * Reads the whole file as text, appending line after line without line separators. Any error
     * is logged and gives "", which makes the JSONObject constructor in the loader throw.
     */
    public String readFile(String path) {
        try {
            FileInputStream fileInputStream = new FileInputStream(new File(path));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    sb.append(readLine);
                } else {
                    fileInputStream.close();
                    return sb.toString();
                }
            }
        } catch (Throwable th) {
            Log.e("FileException>>>>", Log.getStackTraceString(th));
            return "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 9162 returns the picked image URI. The crop screen
        // is then launched with request 203, whose result is handled in the else branch below.
        if (requestCode == 9162 && resultCode == RESULT_OK) {
            Uri data = intent.getData();
            // The crop ratio follows the slot's own size, so the cropped image fits the template's
            // frame.
            this.cropWidth = Math.round(this.imageItems.get(this.currentImageIndex).width);
            int height = this.cropHeight = Math.round(this.imageItems.get(this.currentImageIndex).height);
            // Reduces the size to its smallest integer ratio. For example, 1080 by 1920 has a gcd
            // of 120, giving 9:16.
            int divisor = BigInteger.valueOf(this.cropWidth).gcd(BigInteger.valueOf(height)).intValue();
            Uri.fromFile(new File(getCacheDir(), "cropped"));
            // Crop with a fixed aspect ratio matching the template image
            f_2 options = new f_2();
            int ratioX = this.cropWidth / divisor;
            int ratioY = this.cropHeight / divisor;
            options.o = ratioX;
            options.p = ratioY;
            options.n = true;
            options.a();
            options.a();
            // The crop activity is launched directly with the extras bundle keys that the cropper
            // library's CropImageActivity reads, instead of through a helper.
            Intent cropIntent = new Intent();
            cropIntent.setClass(this, CropImageActivity.class);
            Bundle extras = new Bundle();
            extras.putParcelable("CROP_IMAGE_EXTRA_SOURCE", data);
            extras.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras);
            startActivityForResult(cropIntent, 203);
        } else {
            CropImageView.b_2 emptyResult = null;
            if (requestCode == 203 && resultCode == RESULT_OK) {
                // The cropped file URI is stored in croppedUri. exportVideo prefers it over path, so
                // a cropped image replaces the original input for this slot.
                this.imageItems.get(this.currentImageIndex).croppedUri = (intent != null
                        ? (e.p.a.a.d_2) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : emptyResult).d
                        .toString();
                // Redraws the list so the slot shows its cropped image.
                this.imageAdapter.notifyDataSetChanged();
            } else if (resultCode == CropImageActivity.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = (intent != null
                        ? (e.p.a.a.d_2) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : emptyResult).e;
            }
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_making);
        this.backButton = findViewById(R.id.ib_back);
        this.playerView = findViewById(R.id.exo_player_video_detail);
        this.exportLayout = findViewById(R.id.rl_export_video);
        this.imageList = findViewById(R.id.rv_image_list);
        this.playerProgressBar = findViewById(R.id.progressBar_exoplayer);
        this.exportProgressView = findViewById(R.id.cp_export_progress);
        this.exportButton = findViewById(R.id.btn_export_video);
        // Assigned here, before the watermark block below calls getTempDirectory(instance).
        instance = this;
        // Shaking the export overlay is the feedback for touches while an export is running.
        this.shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            this.videoInfo = new Gson().fromJson(getIntent().getStringExtra("video_object"), TemplateItem.class);
        }
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Createvideo.this.onBackPressed();
            }
        });
        this.playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the export overlay is visible, taps do not change playback; they shake the
                // overlay. Returning false leaves the touch unconsumed.
                if (exportLayout.getVisibility() == View.VISIBLE) {
                    playerView.d();
                    exportLayout.startAnimation(shakeAnimation);
                    return false;
                }
                // A ready player with play-when-ready set is actively playing, so a tap
                // pauses it. Any other state resumes playback.
                if (player.s0() == w0.STATE_READY && player.x0()) {
                    pausePlayback();
                    return false;
                }
                player.G0(true);
                player.s0();
                return false;
            }
        });
        // Touches on the overlay only trigger the shake and are not consumed.
        this.exportLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                playerView.d();
                exportLayout.startAnimation(shakeAnimation);
                return false;
            }
        });
        this.exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay becomes VISIBLE at the start of exportVideo, so taps during a
                // running export are ignored.
                if (exportLayout.getVisibility() == View.GONE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("video_id", String.valueOf(videoInfo.getId()));
                    bundle.putString("video_name", videoInfo.getTitle());

                    // Playback is paused and the progress ring is reset to 0 before the save
                    // dialog appears.
                    Activity_Createvideo.this.pausePlayback();
                    Activity_Createvideo.this.playerView.d();
                    Activity_Createvideo.this.exportProgressView.b(0, false);
                    Activity_Createvideo.this.exportProgressView.invalidate();
                    Dialog dialog = new Dialog(Activity_Createvideo.this);
                    Activity_Createvideo.this.saveDialog = dialog;
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Activity_Createvideo.this.saveDialog.setContentView(R.layout.dialog_save);
                    // The dialog cannot be closed by the back key or by a touch outside it.
                    Activity_Createvideo.this.saveDialog.setCanceledOnTouchOutside(false);
                    Activity_Createvideo.this.saveDialog.setCancelable(false);
                    NativeAdLayout adContainer = Activity_Createvideo.this.saveDialog.findViewById(R.id.native_ad_container);
                    // Kept in a field so the container outlives this click handler.
                    Activity_Createvideo.this.nativeAdLayout = Activity_Createvideo.this.saveDialog.findViewById(R.id.native_ADmobAds_Layout);
                    Activity_Createvideo activity_Createvideo = Activity_Createvideo.this;
                    String adUnitId = activity_Createvideo.getString(R.string.admob_Native_Banner);
                    // The ad loader is built step by step. Each RemoteException is logged and the
                    // next step still runs.
                    e.l.b.d.d.k_2.n(activity_Createvideo, "context cannot be null");
                    bk2 adClient = mk2.j.b;
                    bb adapterCreator = new bb();
                    Objects.requireNonNull(adClient);
                    al2 adLoaderBuilder = (al2) new hk2(adClient, activity_Createvideo, adUnitId, adapterCreator).b(activity_Createvideo, false);
                    NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(activity_Createvideo);
                    try {
                        adLoaderBuilder.s6(new p5(loadedListener));
                    } catch (RemoteException e1) {
                        e.l.b.d.d.k_2.u2("Failed to add google native ad listener", e1);
                    }
                    u.a optionsBuilder = new u.a();
                    optionsBuilder.a = false;
                    u videoOptions = optionsBuilder.a();
                    e.l.b.d.a.d0.a.a_2 nativeOptionsBuilder = new e.l.b.d.a.d0.a.a_2();
                    nativeOptionsBuilder.d = videoOptions;
                    e.l.b.d.a.d0.a nativeOptions = nativeOptionsBuilder.a();
                    e_2 adLoader = null;
                    try {
                        adLoaderBuilder.e2(new x2(4, nativeOptions.a, -1, nativeOptions.c, nativeOptions.d,
                                nativeOptions.e != null ? new r(nativeOptions.e) : null, nativeOptions.f, nativeOptions.b));
                    } catch (RemoteException e1) {
                        e.l.b.d.d.k_2.u2("Failed to specify native ad options", e1);
                    }
                    NativeAdListener adListener = new NativeAdListener(activity_Createvideo);
                    try {
                        adLoaderBuilder.W3(new ij2(adListener));
                    } catch (RemoteException e1) {
                        e.l.b.d.d.k_2.u2("Failed to set AdListener.", e1);
                    }
                    // If building fails, adLoader stays null and the load request below is
                    // skipped.
                    try {
                        adLoader = new e_2(activity_Createvideo, adLoaderBuilder.S5());
                    } catch (RemoteException e1) {
                        e.l.b.d.d.k_2.p2("Failed to build AdLoader.", e1);
                    }
                    wm2 requestBuilder = new wm2();
                    requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
                    xm2 adRequest = new xm2(requestBuilder);
                    try {
                        if (adLoader != null) adLoader.b.i4(pj2.a(adLoader.a, adRequest));
                    } catch (RemoteException e1) {
                        e.l.b.d.d.k_2.p2("Failed to load ad.", e1);
                    }
                    // The dialog takes the display's full real size; the 1.0 factors keep the
                    // width and height unchanged.
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    Activity_Createvideo.this.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                    int i = (int) (((double) displayMetrics.widthPixels) * 1.0d);
                    Activity_Createvideo.this.saveDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    Activity_Createvideo.this.saveDialog.getWindow().setLayout(i, (int) (displayMetrics.heightPixels * 1.0));
                    Activity_Createvideo.this.saveDialog.show();
                    // The export starts only after the dialog is on screen, and runs from this
                    // click on the main thread.
                    Activity_Createvideo.this.exportVideo();
                }
            }
        });
        // The project name is the zip file name from the URL, taken after the last '/' and
        // without its extension. For example, ".../abc/love.zip" gives "love". If the name
        // has no dot, or the dot is its first character, projectName keeps its previous value.
        String substring = videoInfo.getZipUrl().substring(videoInfo.getZipUrl().lastIndexOf('/') + 1);
        if (substring.indexOf(".") > 0) {
            this.projectName = substring.substring(0, substring.lastIndexOf("."));
        }
        // The adapter wraps imageItems itself rather than a copy, so the loader's additions appear
        // after onPostExecute notifies it.
        ImageAdapter imageAdapter = new ImageAdapter(this, this.imageItems);
        this.imageAdapter = imageAdapter;
        this.imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.imageList.setAdapter(this.imageAdapter);
        // For project "love" this gives the temp directory followed by love/python.json.
        this.pythonJsonPath = getTempDirectory(this) + this.projectName + File.separator + "python.json";
        // The template is parsed off the main thread. imageItems and configJson stay empty or null
        // until it finishes, so an export before then fails in exportVideo's catch block.
        new PythonJsonLoader(this, this, this, this).execute(new String[]{this.pythonJsonPath});
        // The template's preview video, which onStart plays in playerView.
        this.outputPath = getTempDirectory(this) + this.projectName + File.separator + "output.mp4";
        // Decodes the ic_example drawable and saves it as a PNG under the watermark_image name in
        // the temp directory. exportVideo always adds this file as an "-i" input. The quality
        // value of 100 has no effect for PNG.
        Bitmap decodeStream = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.ic_example));
        if (decodeStream != null) {
            File file = new File(getTempDirectory(instance));
            File file2 = new File(file, getString(R.string.watermark_image));
            // Any earlier file with this name is deleted before the new one is written.
            if (file2.exists()) {
                file2.delete();
            }
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                decodeStream.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            StringBuilder sb = new StringBuilder();
            sb.append("saveImageToGallery: the path of bmp is ");
            sb.append(file2.getAbsolutePath());
            Log.e("TAG", sb.toString());
            file2.getPath();
        }
    }

    /**
     * Probes the duration of currentInputPath only to log it, then runs the built command. The
     * video track is preferred over the audio track. A track without "durationUs", no track at
     * all, or any exception while probing gives 0, and the command runs in every case.
     */
    public void fire_Command(CommandList commandList) {
        long durationUs;
        try {
            MediaExtractor mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(currentInputPath);

            // Try a video track first, then an audio track
            int trackIndex = TrackUtils.findVideoTrack(mediaExtractor);
            // The audio track is searched only when no video track exists. The extractor is released
            // whether or not a track is found.
            if (trackIndex == -1 && (trackIndex = TrackUtils.findAudioTrack(mediaExtractor)) == -1) {
                // No track found
                durationUs = 0L;
                mediaExtractor.release();
            } else {
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(trackIndex);
                durationUs = trackFormat.containsKey("durationUs") ? trackFormat.getLong("durationUs") : 0L;
                mediaExtractor.release();
            }
        } catch (Exception e1) {
            durationUs = 0L;
        }
        Log.e("=====", "fire_Command: " + durationUs + " :::: " + currentInputPath);

        // The callback chain ends in ProgressHandler, which either hides the overlay or reports
        // failure.
        ExecCallbackBase callback = new ProgressHandler(this);
        // Converts the list to a String array of exactly its size for the native call.
        FFmpegCmd.exec(commandList.toArray(new String[commandList.size()]), 0L, new ExecCallback(callback));
    }

    /**
     * Builds the ffmpeg arguments in a fixed order, because ffmpeg applies options placed before
     * an input to that input. The order is "ffmpeg", the e array, then each image's timeline
     * tokens, its path and its layers. Next come each static input's tokens and path, the
     * watermark input, the optional seek and audio input, and then the m, r or i, n, g, c, o (with
     * audio only), d and s arrays. It ends with the audio copy flag, the global header flag and
     * the output path.
     */
    public final void exportVideo() {
        String str;
        // The overlay shows the export's progress until ProgressHandler hears how it ended.
        this.exportLayout.setVisibility(View.VISIBLE);
        // For project "love" this gives "MyVideo_love_<millis>.mp4"; the timestamp keeps each
        // export's name distinct.
        this.outputFileName = "MyVideo_" + this.projectName + "_" + System.currentTimeMillis() + ".mp4";
        StringBuilder sb = new StringBuilder();
        // getExportDirectory ends with a separator, so the file name is appended directly.
        sb.append(getExportDirectory());
        sb.append(this.outputFileName);
        this.exportFilePath = sb.toString();
        new File(this.exportFilePath);
        String outputFile = this.exportFilePath;
        CommandList commandList = new CommandList();
        commandList.add("ffmpeg");
        // Declared here and reused by the while loop over the "s" array.
        int i2 = 0;
        try {
            // getJSONArray throws when a key is missing, and a null configJson throws as well.
            // Either case goes to the catch block, and no partial command runs.
            JSONArray jSONArray = this.configJson.getJSONArray("e");
            if (jSONArray.length() != 0) {
                for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                    commandList.add(replacePlaceholders(jSONArray.getString(i3)));
                }
            }
            for (int i4 = 0; i4 < this.imageItems.size(); i4++) {
                if (this.imageItems.get(i4).timeline.length() != 0) {
                    for (int i5 = 0; i5 < this.imageItems.get(i4).timeline.length(); i5++) {
                        commandList.add(replacePlaceholders(this.imageItems.get(i4).timeline.getString(i5)));
                    }
                }
                // Use the cropped image when there is one
                if (this.imageItems.get(i4).croppedUri == null) {
                    commandList.add(this.imageItems.get(i4).path);
                } else {
                    commandList.add(this.imageItems.get(i4).croppedUri);
                }
                if (this.imageItems.get(i4).layers.length() != 0) {
                    for (int i6 = 0; i6 < this.imageItems.get(i4).layers.length(); i6++) {
                        commandList.add(replacePlaceholders(this.imageItems.get(i4).layers.getString(i6)));
                    }
                }
            }
            JSONArray jSONArray2 = this.configJson.getJSONArray("static_inputs");
            for (int i7 = 0; i7 < jSONArray2.length(); i7++) {
                JSONObject jSONObject = jSONArray2.getJSONObject(i7);
                // The static input's file sits in the project's temp folder under the name the
                // template gives it.
                this.staticInputs.add(new ExportRequest(jSONObject.getString("name"), getTempDirectory(instance) + this.projectName + File.separator + jSONObject.getString("name"), jSONObject.getJSONArray("prefix"), jSONObject.getJSONArray("postfix")));
                if (this.staticInputs.get(i7).inputs.length() != 0) {
                    for (int i8 = 0; i8 < this.staticInputs.get(i7).inputs.length(); i8++) {
                        commandList.add(replacePlaceholders(this.staticInputs.get(i7).inputs.getString(i8)));
                    }
                }
                // Overwritten on each pass, so after the loop it holds the last static input's
                // path.
                this.currentInputPath = this.staticInputs.get(i7).path;
                commandList.add(this.staticInputs.get(i7).path);
                if (this.staticInputs.get(i7).outputs.length() != 0) {
                    for (int i9 = 0; i9 < this.staticInputs.get(i7).outputs.length(); i9++) {
                        commandList.add(replacePlaceholders(this.staticInputs.get(i7).outputs.getString(i9)));
                    }
                }
            }
            // The watermark PNG written in onCreate is always added as an input.
            commandList.add("-i");
            commandList.add(getTempDirectory(instance) + getString(R.string.watermark_image));
            if (!this.audioPath.equals("")) {
                str = this.audioPath;
                if (!str.equals("")) {
                    // Placing -ss before -i makes ffmpeg seek within the audio input instead of
                    // trimming the output.
                    if (!this.startTime.equals("")) {
                        commandList.add("-ss");
                        commandList.add(this.startTime);
                    }
                    commandList.add("-i");
                    commandList.add(str);
                }
            }
            JSONArray jSONArray3 = this.configJson.getJSONArray("m");
            if (jSONArray3.length() != 0) {
                for (int i10 = 0; i10 < jSONArray3.length(); i10++) {
                    commandList.add(replacePlaceholders(jSONArray3.getString(i10)));
                }
            }
            // The template provides separate arrays for the cases with and without added audio.
            if (this.audioPath.equals("")) {
                JSONArray jSONArray4 = this.configJson.getJSONArray("r");
                if (jSONArray4.length() != 0) {
                    for (int i11 = 0; i11 < jSONArray4.length(); i11++) {
                        commandList.add(replacePlaceholders(jSONArray4.getString(i11)));
                    }
                }
            } else {
                JSONArray jSONArray5 = this.configJson.getJSONArray("i");
                if (jSONArray5.length() != 0) {
                    for (int i12 = 0; i12 < jSONArray5.length(); i12++) {
                        commandList.add(replacePlaceholders(jSONArray5.getString(i12)));
                    }
                }
            }
            JSONArray jSONArray6 = this.configJson.getJSONArray("n");
            if (jSONArray6.length() != 0) {
                for (int i13 = 0; i13 < jSONArray6.length(); i13++) {
                    commandList.add(replacePlaceholders(jSONArray6.getString(i13)));
                }
            }
            JSONArray jSONArray7 = this.configJson.getJSONArray("g");
            if (jSONArray7.length() != 0) {
                for (int i14 = 0; i14 < jSONArray7.length(); i14++) {
                    commandList.add(replacePlaceholders(jSONArray7.getString(i14)));
                }
            }
            JSONArray jSONArray8 = this.configJson.getJSONArray("c");
            if (jSONArray8.length() != 0) {
                for (int i15 = 0; i15 < jSONArray8.length(); i15++) {
                    commandList.add(replacePlaceholders(jSONArray8.getString(i15)));
                }
            }
            if (!this.audioPath.equals("")) {
                JSONArray jSONArray9 = this.configJson.getJSONArray("o");
                if (jSONArray9.length() != 0) {
                    for (int i16 = 0; i16 < jSONArray9.length(); i16++) {
                        commandList.add(replacePlaceholders(jSONArray9.getString(i16)));
                    }
                }
            }
            JSONArray jSONArray10 = this.configJson.getJSONArray("d");
            if (jSONArray10.length() != 0) {
                for (int i17 = 0; i17 < jSONArray10.length(); i17++) {
                    commandList.add(replacePlaceholders(jSONArray10.getString(i17)));
                }
            }
            JSONArray jSONArray11 = this.configJson.getJSONArray("s");
            if (jSONArray11.length() != 0) {
                while (i2 < jSONArray11.length()) {
                    commandList.add(replacePlaceholders(jSONArray11.getString(i2)));
                    i2++;
                }
            }
            // Without added audio, the template's audio is copied without re-encoding.
            if (this.audioPath.equals("")) {
                commandList.add("-c:a");
                commandList.add("copy");
            }
            // +global_header tells ffmpeg to write codec headers into the container header rather
            // than into each keyframe.
            commandList.add("-flags");
            commandList.add("+global_header");
            commandList.add(outputFile);
        } catch (Exception e2) {
            e2.printStackTrace();
            // A template that is not loaded or lacks a key gives no whole command: the export fails.
            new ProgressHandler(this).onFailure();
            return;
        }
        Log.e("====", commandList.toString());
        // Exceptions thrown while starting the command are only logged here.
        try {
            fire_Command(commandList);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Runs on handler after a successful export. It hides the overlay, resets the ring, shows a
     * toast, and opens the preview now if the activity is resumed, or leaves pendingPreview set
     * for onResume.
     */
    public class SaveCompleteRunnable implements Runnable {
        @Override
        public void run() {
            exportLayout.setVisibility(View.GONE);
            exportProgressView.b(0, false);
            Toast.makeText(Activity_Createvideo.this, "Video Saved in Gallery.", Toast.LENGTH_SHORT).show();
            // Removes any further queued copies of this runnable so the completion steps run only
            // once per post.
            handler.removeCallbacks(Activity_Createvideo.this.hideExportRunnable);
            pendingPreview = true;
            if (isResumed) {
                pendingPreview = false;
                openVideoPreview();
            }
        }
    }

    /**
     * Where an export ends: success hides the overlay through hideExportRunnable, failure shows the
     * "fail" toast.
     */
    public static class ProgressHandler implements ExecCallbackBase {
        /**
         * The activity whose handler, runnable and views the outcome is applied to.
         */
        public final Activity_Createvideo activity;

        public ProgressHandler(Activity_Createvideo activity) {
            this.activity = activity;
        }

        public void onSuccess() {
            // Posting moves the overlay changes onto the handler's thread, whatever thread reports
            // success.
            activity.handler.post(activity.hideExportRunnable);
        }

        public void onFailure() {
            // Sending to a handler on the main looper puts the failure message on the main thread.
            // exportVideo also calls this directly when it cannot build the command.
            new ToastHandler(this, Looper.getMainLooper()).sendEmptyMessage(0);
        }
    }

    /**
     * Passes the export path, the file name and videoInfo, serialized again with Gson, to the
     * preview screen.
     */
    public void openVideoPreview() {
        Intent intent = new Intent(Activity_Createvideo.this, Activity_VideoPreview.class);
        intent.putExtra("filePath", Activity_Createvideo.this.exportFilePath);
        intent.putExtra("fileName", Activity_Createvideo.this.outputFileName);
        intent.putExtra("video_object", new Gson().toJson(Activity_Createvideo.this.videoInfo));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        player.G0(true);
        player.s0();
        // isResumed is set before the pending check, and pendingPreview is cleared before opening,
        // so a deferred preview opens only once.
        isResumed = true;
        if (pendingPreview) {
            pendingPreview = false;
            openVideoPreview();
        }
    }

    /**
     * Shared by the tap handler, the export button and onPause.
     */
    public void pausePlayback() {
        player.G0(false);
        player.s0();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (videoInfo == null) {
            Intent intent = getIntent();
            if (intent.getExtras() != null) {
                this.videoInfo = new Gson().fromJson(getIntent().getStringExtra("video_object"), TemplateItem.class);
                if (videoInfo.getZip().indexOf(".") > 0) {
                    this.projectName = videoInfo.getZip().substring(0, videoInfo.getZip().lastIndexOf("."));
                }
                this.outputPath = getTempDirectory(this) + this.projectName + File.separator + "output.mp4";
            }
        }
        player = e.k.a.a.a.m(this, new c_2(new e.l.b.b.k1.a.d_2(new p(null, new SparseArray<Long>(), 2000, e.l.b.b.n1.f_2.a, false))));
        playerView.setPlayer(player);
        // The media URI is outputPath, so the preview plays the template's output.mp4 from the
        // project's temp folder, not the exported file.
        player.d(new e.l.b.b.i1.p(Uri.parse(this.outputPath), new e.l.b.b.m1.r(this, c0.o(this, "MyVideoMakerApplication")), new e.l.b.b.f1.f_2(), null, null));
        player.G0(true);
        player.M0(2);
        playerView.d();
        ShowFramesListener framesListener = new ShowFramesListener(this);
        player.m();
        player.c.h.addIfAbsent(new s.a(framesListener));
    }

    /**
     * Creates only the final folder under external storage if it is missing. The returned path
     * ends with a separator, so callers append a file name directly.
     */
    public final String getExportDirectory() {
        File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Indian Short Video Maker & Sharing App");
        if (!file.exists()) {
            file.mkdir();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(file.getAbsolutePath());
        sb.append(File.separator);
        return sb.toString();
    }

    /**
     * Builds the hidden .Temp_Video folder under the app's files directory and the
     * oreo_zip_directory resource name. mkdir creates only that last level. The result ends with a
     * separator, so callers append projectName or a file name directly.
     */
    public String getTempDirectory(Context context) {
        File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + context.getResources().getString(R.string.oreo_zip_directory) + File.separator + ".Temp_Video");
        if (!file.exists()) {
            file.mkdir();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(file.getAbsolutePath());
        sb.append(File.separator);
        return sb.toString();
    }

    @Override
    public void onBackPressed() {
        if (exportLayout.getVisibility() == View.VISIBLE) {
            getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_screen);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // The dialog takes the full real display size, as the save dialog does.
        int i2 = (int) (((double) displayMetrics.widthPixels) * 1.0d);
        dialog.getWindow().setBackgroundDrawableResource( R.color.transparent);
        dialog.getWindow().setLayout(i2, (int) (displayMetrics.heightPixels * 1.0));
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
       dialog.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The player is kept: a new intent is followed by onResume, which plays it again, or by
        // onStart after onStop has released it.
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
        isResumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        player.e();
    }


    /**
     * A raw AsyncTask that parses python.json off the main thread and fills configJson and
     * imageItems. The constructor ignores its four arguments; as an inner class, the task reaches
     * the activity directly.
     */
    public class PythonJsonLoader extends AsyncTask {
        public PythonJsonLoader(Activity_Createvideo createVideo_Activity, Activity_Createvideo activity, Activity_Createvideo createVideo_Activity2, Activity_Createvideo createVideo_Activity3) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            Object obj = null;
            try {
                configJson = new JSONObject(readFile(((String[]) objArr)[0]));
                JSONArray jSONArray = configJson.getJSONArray("images");
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i2);
                    // imageItems is changed on the background thread here, and the adapter is told
                    // only in onPostExecute on the main thread.
                    imageItems.add(new VideoRequest(jSONObject.getString("name"), jSONObject.getInt("w"), jSONObject.getInt("h"), getTempDirectory(Activity_Createvideo.this) + projectName + File.separator + jSONObject.getString("name"), jSONObject.getJSONArray("prefix"), jSONObject.getJSONArray("postfix")));
                }
                Long.parseLong(configJson.getJSONObject("video").getString("duration"));
                obj = "name";
                return obj;
            } catch (Exception e2) {
                obj = null;
            }
            return obj;
        }

        @Override
        public void onPostExecute(Object obj) {
            // The result is ignored, so the list is refreshed whether or not parsing succeeded.
            imageAdapter.notifyDataSetChanged();
        }
    }

    // Expands the template's placeholder tokens into ffmpeg filter names
    public final String replacePlaceholders(String timeline) {
        // Each token is replaced wherever it occurs, in the order shown, and any text without a
        // token is returned unchanged. For example, "-{pythoncomplex}" becomes "-filter_complex",
        // and "{pythono}=0:0" becomes "overlay=0:0".
        return timeline.replace("{pythoncomplex}", "filter_complex")
                .replace("{pythonmerge}", "alphamerge")
                .replace("{pythono}", "overlay")
                .replace("{pythonz}","zoom")
                .replace("{pythonf}","fade");
    }
}
