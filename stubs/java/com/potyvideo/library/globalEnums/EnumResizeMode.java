/* Stand-in for AndExoPlayer (com.potyvideo.library, JitPack only, not served here): how the video fits the
   player view. FILL stretches the picture over the whole view. */
package com.potyvideo.library.globalEnums;

public enum EnumResizeMode {
    FILL
}
