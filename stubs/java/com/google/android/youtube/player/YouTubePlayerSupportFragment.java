/* Stand-in for the YouTube Android Player API (a jar never published to a registry): a plain player fragment.
   There is no YouTube service here, so it does not stream: it shows the id of the loaded video in a TextView
   and has a fullscreen toggle. initialize(key, listener) posts onInitializationSuccess on the main looper
   (onInitializationFailure when no developer key is given). */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Player mPlayer = new Player();
    private TextView mVideoText;

    public YouTubePlayerSupportFragment() {
    }

    public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (developerKey == null || developerKey.trim().isEmpty()) {
                    listener.onInitializationFailure(YouTubePlayerSupportFragment.this,
                            YouTubeInitializationResult.INVALID_DEVELOPER_KEY);
                } else {
                    // The wasRestored argument is always false here, even when the fragment is
                    // recreated; the real fragment passes true when it restored a player from
                    // saved state.
                    listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, mPlayer, false);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        mVideoText = new TextView(inflater.getContext());
        mVideoText.setTextColor(Color.WHITE);
        mVideoText.setGravity(Gravity.CENTER);
        root.addView(mVideoText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageButton fullscreen = new ImageButton(inflater.getContext());
        fullscreen.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreen.setBackgroundColor(Color.TRANSPARENT);
        fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.setFullscreen(!mPlayer.mFullscreen);
            }
        });
        root.addView(fullscreen, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mPlayer.showVideo();
        return root;
    }

    @Override
    public void onDestroyView() {
        mVideoText = null;
        super.onDestroyView();
    }

    private class Player implements YouTubePlayer {
        private PlayerStyle mStyle = PlayerStyle.DEFAULT;
        private int mFullscreenFlags;
        private OnFullscreenListener mOnFullscreenListener;
        private boolean mFullscreen;
        private String mVideoId;

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            // The style is only stored, and the stub's view never changes with it, unlike the real
            // player, whose on-screen controls follow the chosen style.
            mStyle = style;
        }

        @Override
        public void addFullscreenControlFlag(int flag) {
            // Flags are only collected: this stub never lays itself out for fullscreen, so it
            // always behaves as if FULLSCREEN_FLAG_CUSTOM_LAYOUT were set, whereas the real player
            // without that flag handles the fullscreen layout itself.
            mFullscreenFlags |= flag;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            mOnFullscreenListener = listener;
        }

        /** Changes the fullscreen state and tells the listener, which resizes the player. */
        @Override
        public void setFullscreen(boolean fullscreen) {
            if (mFullscreen == fullscreen) {
                return;
            }
            mFullscreen = fullscreen;
            if (mOnFullscreenListener != null) {
                mOnFullscreenListener.onFullscreen(fullscreen);
            }
        }

        @Override
        public void loadVideo(String videoId) {
            mVideoId = videoId;
            showVideo();
        }

        void showVideo() {
            if (mVideoText != null) {
                mVideoText.setText(mVideoId == null ? "" : "YouTube: " + mVideoId);
            }
        }
    }
}
