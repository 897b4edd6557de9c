/*
 * Dialog click handler for a watched video that picks its action by the text of activity.options
 * at the clicked index. "Save Video" shows a progress dialog and downloads the video under a
 * no_watermark name, handing completion to VideoDownloadCallback, while download progress reaches
 * ProgressHelper's static bar through ProgressListener. "Delete Video" shows the shared loading
 * dialog, sends the id to deleteVideoUrl and finishes the activity on success. "Cancel" only
 * dismisses the dialog.
 */
package app.watch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.view.Window;

import com.dorlara.indianvideomaker.R;
import com.dorlara.indianvideomaker.utils.WatchVideos_F;
import com.gmail.samehadar.iosdialog.CamomileSpinner;

import app.video.feed.VideoItem;
import common.api.ApiRequest;
import app.download.request.DownloadRequest;
import app.download.request.DownloadRequestBuilder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteOrSaveClickListener implements DialogInterface.OnClickListener {

    public final WatchVideos_F activity;
    public final VideoItem video;

    public DeleteOrSaveClickListener(WatchVideos_F activity, VideoItem video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.options[which].equals("Save Video")) {
            // Without storage permission, the request is raised and nothing else happens, so the
            // user must pick Save again once it is granted.
            if (ProgressHelper.requestStoragePermission(activity)) {
                ProgressHelper.showProgressDialog(activity.context, false, false);
                ApiRequest.initDownloader(activity.getApplicationContext());
                String videoUrl = video.videoUrl;
                String dirPath = Environment.getExternalStorageDirectory() + "/Indian Short Video Maker & Sharing App/";
                // VideoDownloadCallback rebuilds this same directory and the videoId +
                // "no_watermark.mp4" name as its source path, so the two must stay in step.
                String fileName = video.videoId + "no_watermark.mp4";
                DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder(videoUrl, dirPath, fileName);
                DownloadRequest request = new DownloadRequest(requestBuilder);
                request.cancelListener = new FinishListener(activity);
                request.pauseListener = new PauseListener(activity);
                request.startListener = new StartListener(activity);
                request.progressListener = new ProgressListener(activity);
                request.start(new VideoDownloadCallback(activity, video));
            }
        }
        else if (activity.options[which].equals("Delete Video")) {
            // The dialog goes into ProgressHelper's static field so that ActionResponseHandler can
            // cancel it when the reply arrives.
            ProgressHelper.loadingDialog = new Dialog(activity);
            ProgressHelper.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ProgressHelper.loadingDialog.setContentView(R.layout.item_dialog_loading_view);
            ProgressHelper.loadingDialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.d_round_white_background));
            ((AnimationDrawable) ((CamomileSpinner) ProgressHelper.loadingDialog.findViewById(R.id.loader)).getBackground()).start();
            ProgressHelper.loadingDialog.setCanceledOnTouchOutside(false);
            // Not cancellable, so the spinner stays until the reply handler closes it.
            ProgressHelper.loadingDialog.setCancelable(false);
            ProgressHelper.loadingDialog.show();
            String videoId = video.videoId;
            ResultCallback deleteCallback = new ResultCallback() {
                @Override
                public void onSuccess(String success) {
                    Dialog loadingDialog = ProgressHelper.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                    }
                    // Reached only for a "200" reply; on other codes ActionResponseHandler toasts
                    // msg and closes the dialog, and the activity stays open.
                    activity.finish();
                }

                @Override
                public void onError(String error) {

                }

                @Override
                public void onListLoaded(ArrayList list) {

                }
            };
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", videoId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request body is {"id": videoId}.
            ApiRequest.callApi(AppConstants.deleteVideoUrl, jsonObject, new ActionResponseHandler(deleteCallback));
        }
        else if (activity.options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
