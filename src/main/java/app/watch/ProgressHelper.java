/*
 * Static helpers that keep two dialogs and a progress bar in static fields, check storage
 * permission, and send two report calls carrying the stored fb_id with a video id.
 * showProgressDialog builds the progress dialog, setProgress fills it and dismissProgressDialog
 * closes it. The loading dialog is assigned and cancelled by other classes.
 */
package app.watch;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Window;
import android.widget.ProgressBar;

import com.dorlara.indianvideomaker.R;

import common.api.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressHelper {
    /**
     * Static, so only one progress dialog is referenced at a time; calling showProgressDialog
     * again replaces the references to the earlier one.
     */
    public static Dialog loadingDialog,progressDialog;
    public static ProgressBar progressBar;

    public static void reportVideoAction(Activity activity,String video_id,String action,ResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            // Falls back to "0" when no fb_id is stored.
            jsonObject.put("fb_id",AppConstants.sharedPreferences.getString(AppConstants.fbIdKey,"0"));
            jsonObject.put("video_id",video_id);
            jsonObject.put("action",action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest.callApi(AppConstants.reportActionUrl, jsonObject, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // The raw reply goes to onSuccess whatever its code; onError and onListLoaded are
                // never called here.
                callback.onSuccess(response);
            }
        });
    }

    public static void reportVideoId(Activity activity,String id){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fb_id",AppConstants.sharedPreferences.getString(AppConstants.fbIdKey,"0"));
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest.callApi(AppConstants.reportVideoUrl, jsonObject, null);
    }

    public static boolean requestStoragePermission(Activity activity){
        // Below Android M, or when the permission is already granted, this returns true; otherwise
        // it asks for the permission with request code 1 and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            return false;
        }
        else return true;
    }

    public static void showProgressDialog(Context context, boolean touchOutside,
                                          boolean isCancelable) {
        progressDialog = new Dialog(context,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.item_determinant_progress_layout);
        progressBar = progressDialog.findViewById(R.id.pbar);
        // The dialog was already made non-cancellable above, so both flags leave it that way
        // whatever their values.
        if (!touchOutside)
            progressDialog.setCanceledOnTouchOutside(false); // Setting cancellation on touch outside to False
        if (!isCancelable)
            progressDialog.setCancelable(false); // Setting cancellation on back press to False
        progressDialog.show();
    }

    public static void setProgress(int progress){
        if (progressBar != null) progressBar.setProgress(progress);
    }

    public static void dismissProgressDialog() {
        if(progressDialog != null) {
            // Clearing progressBar first turns later setProgress calls, such as late download
            // updates, into no-ops.
            progressBar = null;
            progressDialog.cancel();
        }
    }
}
