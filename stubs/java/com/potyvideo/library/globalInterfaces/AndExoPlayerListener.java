/* Stand-in for AndExoPlayer (com.potyvideo.library, JitPack only, not served here): player state callbacks and
   the control buttons (back, capture, fullscreen, skip next), raised on the main thread. */
package com.potyvideo.library.globalInterfaces;

public interface AndExoPlayerListener {
    void onExoPlayerStart();

    void onExoPlayerLoading();

    void onExoPlayerError(String errorMessage);

    void onExoPlayerFinished();

    void onExoBuffering();

    void onExoReady();

    void onExoIdle();

    void onExoEnded();

    void onBack();

    void onCapture();

    void onFullSceen();

    void onSkipNext();
}
