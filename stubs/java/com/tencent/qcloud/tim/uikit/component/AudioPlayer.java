// A small stand-in for TUIKit 4.x (AudioPlayer), written for this project's calls. The app records and
// plays no voice messages, so there is never a recording or playback to stop.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopRecord() {
    }

    public void stopPlay() {
    }
}
