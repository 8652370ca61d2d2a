/* Stand-in for the YouTube Android Player API (a jar never published to a registry): the player handed to
   OnInitializedListener.onInitializationSuccess, with the members the app calls. */
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /** With this flag the player leaves resizing for fullscreen to the app (onFullscreen). */
    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 1;

    void setPlayerStyle(PlayerStyle style);

    void addFullscreenControlFlag(int flag);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setFullscreen(boolean fullscreen);

    void loadVideo(String videoId);

    enum PlayerStyle {
        /** Player with all its controls shown. */
        DEFAULT
    }

    /** What created the player: the fragment. */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }
}
