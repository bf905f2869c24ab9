/*
 * Holds two int animation values that a static block assigns, so they are not inlined.
 */
package adsdk.core;

/**
 * 不喜欢按钮的动画库
 */

public final class DislikeAnimRes {
    public static final int tt_dislike_animation_dismiss;
    public static final int tt_dislike_animation_show;

    static {
        tt_dislike_animation_dismiss = 2130772029;
        tt_dislike_animation_show = 2130772030;
    }
}
