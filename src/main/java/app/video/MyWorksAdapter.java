package app.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlara.indianvideomaker.R;

import java.io.File;
import java.util.ArrayList;

public class MyWorksAdapter extends BaseAdapter {
    /**
     * Static, so each new adapter overwrites the inflater used by every instance.
     */
    public static LayoutInflater inflater;
    public Context context;
    public ArrayList<String> videoPaths;

    public MyWorksAdapter(Activity activity, ArrayList<String> arrayList) {
        new MediaMetadataRetriever();
        this.videoPaths = arrayList;
        this.context = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.videoPaths.size();
    }

    /**
     * Returns the position itself boxed as an Integer, not the path stored at that position.
     */
    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the passed-in view is not reused.
        View row = inflater.inflate(R.layout.mywork_rowlist, null);
        TextView textView = row.findViewById(R.id.txttitle);
        ImageView thumbnail = row.findViewById(R.id.imageView1);
        ImageView shareButton = row.findViewById(R.id.btnShare);
        ImageView deleteButton = row.findViewById(R.id.btnDelete);
        ImageView playButton = row.findViewById(R.id.btnPlay);
        FrameLayout frameLayout = row.findViewById(R.id.card_1);
        LinearLayout linearLayout = row.findViewById(R.id.bottom);
        // The background repeats every five rows; for example, position 7 gives 7 % 5 = 2 and so
        // video_bg_2, and remainder 4 uses video_bg_5.
        int i2 = i % 5;
        if (i2 == 0) {
            frameLayout.setBackgroundDrawable(this.context.getDrawable(R.drawable.video_bg_));
            linearLayout.setBackgroundDrawable(this.context.getDrawable(R.drawable.gradient));
        } else if (i2 == 1) {
            frameLayout.setBackgroundDrawable(this.context.getDrawable(R.drawable.video_bg_1));
            linearLayout.setBackgroundDrawable(this.context.getDrawable(R.drawable.gradient));
        } else if (i2 == 2) {
            frameLayout.setBackgroundDrawable(this.context.getDrawable(R.drawable.video_bg_2));
            linearLayout.setBackgroundDrawable(this.context.getDrawable(R.drawable.gradient));
        } else if (i2 == 3) {
            frameLayout.setBackgroundDrawable(this.context.getDrawable(R.drawable.video_bg_3));
            linearLayout.setBackgroundDrawable(this.context.getDrawable(R.drawable.gradient));
        } else if (i2 == 4) {
            frameLayout.setBackgroundDrawable(this.context.getDrawable(R.drawable.video_bg_5));
            linearLayout.setBackgroundDrawable(this.context.getDrawable(R.drawable.gradient));
        }
        long length = new File(this.videoPaths.get(i)).length() / 1024;
        SpannableString spannableString = new SpannableString(new File(this.videoPaths.get(i)).getName());
        // The underline spans the whole file name, from character 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, new File(this.videoPaths.get(i)).getName().length(), 0);
        textView.setText(spannableString);
        textView.setSelected(true);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path comes from AppUtils.getSavedVideos at the same index, not from
                // videoPaths, so this relies on both lists having the same order.
                String videoPath = app.common.util.AppUtils.getSavedVideos("Indian Short Video Maker & Sharing App").get(i);
                new Bundle().putString("key", videoPath);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.common.util.AppUtils.getSavedVideos("Indian Short Video Maker & Sharing App").get(i)));
                intent.setDataAndType(Uri.parse(videoPath), "video/*");
                MyWorksAdapter.this.context.startActivity(Intent.createChooser(intent, "Play video"));
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyWorksAdapter.this.notifyDataSetChanged();
                String videoPath = MyWorksAdapter.this.videoPaths.get(i);
                // The scan's completion is handled by a ShareScanListener built on this adapter.
                MediaScannerConnection.scanFile(MyWorksAdapter.this.context, new String[]{videoPath}, null, new ShareScanListener(MyWorksAdapter.this));
                MyWorksAdapter.this.notifyDataSetChanged();
            }
        });
        // The delete listener captures the position this row was bound with.
        deleteButton.setOnClickListener(new DeleteClickListener(this, i));
        // Glide loads the thumbnail from the file path itself and center-crops it into the image
        // view.
        com.bumptech.glide.Glide.with(this.context).load(this.videoPaths.get(i)).centerCrop().into(thumbnail);
        return row;
    }
}
