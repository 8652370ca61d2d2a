/* Stand-in for the YouTube Android Player API (a jar never published to a registry): why initialising the
   player failed; the app only logs it. */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /** initialize() was called without a developer key. */
    INVALID_DEVELOPER_KEY
}
