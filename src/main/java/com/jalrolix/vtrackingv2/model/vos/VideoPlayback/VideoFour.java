/*
 * Mutable holder for a single playback URL string. The constructor sets it, the setter can replace
 * it, and it carries no JSON annotations.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

public class VideoFour {
    String PlaybackUrl;

    public String getPlaybackUrl() {
        return PlaybackUrl;
    }

    public void setPlaybackUrl(String playbackUrl) {
        PlaybackUrl = playbackUrl;
    }

    public VideoFour(String playbackUrl) {
        PlaybackUrl = playbackUrl;
    }
}
