/*
 * Captures the current screen brightness and media volume as 0–1 ratios into static fields when
 * recordInitialState is called; the fields keep those values until the next call.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

import app.log.Logger;

public class BrightnessHelper {


    private static float screenBrightness;
    private static float volumeRatio;

    private static float getScreenBrightness(Activity activity) {

        int brightness = 0;
        try {
            brightness = android.provider.Settings.System.getInt(activity.getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // The setting uses a 0–255 scale, so 128 becomes about 0.502; a missing setting leaves
        // brightness at 0, giving 0.
        screenBrightness = brightness / 255f;
        Logger.d("startLoading", screenBrightness + "," + brightness);
        return screenBrightness;
    }

    private static float getVolumeRatio(Activity activity) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        float max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Ratio of current to maximum music-stream volume; 5 of 15 gives about 0.333, and float
        // division keeps the fraction.
        volumeRatio = value / max;
        return volumeRatio;

    }


    public static void recordInitialState(Activity activity) {
        getVolumeRatio(activity);
        getScreenBrightness(activity);
    }



}
