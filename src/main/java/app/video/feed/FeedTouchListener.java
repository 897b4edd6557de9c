/*
 * Turns touches on one feed item into gestures through a GestureDetector built in the constructor;
 * onTouch passes every event to it and always returns true. A double tap can call G0(true) and,
 * for a logged-in user, flips the item's like state and reports it. A long press offers to save
 * the video, a right-to-left fling calls onSwipeLeft, and a single tap calls G0 with the opposite
 * of x0.
 */
package app.video.feed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;


import com.dorlara.indianvideomaker.R;
import com.facebook.internal.a0;

import app.watch.AppConstants;
import app.watch.ProgressHelper;

import androidx.appcompat.app.AlertDialog;
import e.i.k_2;
import e.l.b.b.w0;

/**
 * Handles touch interactions on feed video items.
 */
public class FeedTouchListener implements View.OnTouchListener {
    
    public final FeedFragment fragment;
    public final VideoItem video;
    public final w0 player;
    public final RelativeLayout overlay;
    public final int position;
    public GestureDetector gestureDetector;
    
    public FeedTouchListener(FeedFragment fragment, VideoItem video, w0 player, 
                             RelativeLayout overlay, int position) {
        this.fragment = fragment;
        this.video = video;
        this.player = player;
        this.overlay = overlay;
        this.position = position;
        
        this.gestureDetector = new GestureDetector(fragment.context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // x0 is read from the player passed to the constructor, but G0 is called on
                // fragment.player.
                if (!player.x0()) {
                    fragment.player.G0(true);
                }

                // The like toggle needs the login flag in AppConstants.sharedPreferences; without
                // it, only a toast is shown.
                if (AppConstants.sharedPreferences.getBoolean(AppConstants.loginKey, false)) {
                    // Show the like icon near the tapped point
                    int x = (int) e.getX() - 100;
                    int y = (int) e.getY() - 100;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    a0.e();
                    ImageView likeView = new ImageView(k_2.i);
                    // Subtracting 100 moves the icon's top-left corner up and to the left of the
                    // tap: a tap at (350, 500) gives margins of 250 and 400, and a tap within 100
                    // of an edge gives a negative margin.
                    params.setMargins(x, y, 0, 0);
                    likeView.setLayoutParams(params);
                    String likeStatus = "1";
                    // ic_like is set only when the item is not yet liked, so unliking adds an
                    // ImageView with no drawable.
                    if (!video.liked.equals("1")) {
                        likeView.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_like));
                    }
                    overlay.addView(likeView);

                    // Toggle the like state, update the list and send it to the server
                    if (video.liked.equals("1")) {
                        // likeCount must parse as an int: "12" becomes "11" here, with likeStatus
                        // set to "0", or becomes "13" in the else branch, where likeStatus stays
                        // "1".
                        video.likeCount = "" + (Integer.parseInt(video.likeCount) - 1);
                        likeStatus = "0";
                    } else {
                        video.likeCount = "" + (Integer.parseInt(video.likeCount) + 1);
                    }
                    // Removing the object and re-adding it at the same position keeps the list
                    // order; notifyDataSetChanged then rebinds every row, not just this one.
                    fragment.videoList.remove(position);
                    video.liked = likeStatus;
                    fragment.videoList.add(position, video);
                    fragment.adapter.notifyDataSetChanged();
                    // The reply goes to NoOpResultCallback, which ignores every result, so only
                    // the local change above reflects the tap.
                    ProgressHelper.reportVideoAction(fragment.getActivity(), video.videoId, likeStatus, new NoOpResultCallback(fragment));
                } else {
                    Toast.makeText(fragment.context, "Please Login into app", Toast.LENGTH_SHORT).show();
                }
                return super.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                //Show popup
                CharSequence[] options = {"Save Video", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                                builder.setTitle(null);
                // SaveVideoDialogListener receives the same options array so it can match the
                // chosen entry by its text.
                SaveVideoDialogListener listener = new SaveVideoDialogListener(fragment, options, video);
                builder.setItems(options, listener);
                builder.show();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                super.onFling(e1, e2, velocityX, velocityY);
                final float x1 = e1.getX();
                final float x2 = e2.getX();
                // deltaX is start x minus end x. A fling from 600 to 250 gives 350, which is
                // positive and between 100 and 1000, so onSwipeLeft runs; a fling from 250 to 600
                // gives -350 and does nothing.
                final float deltaX = x1 - x2;

                //HorizontalScroll
                if (Math.abs(deltaX) > 100 && Math.abs(deltaX) < 1000) {
                    // Right to left swipe action
                    if (deltaX > 0) {
                        fragment.onSwipeLeft(video);
                    }
                }
                return true; // indicate event was handled
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                super.onSingleTapUp(e);
                if (!player.x0()) {
                    fragment.player.G0(true);
                } else {
                    fragment.player.G0(false);
                }

                return true;
            }

        });
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
