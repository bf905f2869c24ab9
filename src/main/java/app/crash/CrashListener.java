package app.crash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Called when a crash is detected; the message and the thread may both be absent.
 */
public interface CrashListener {
    /**
     * 异常监听
     *
     * @param type 崩溃类型
     * @param msg  崩溃信息
     * @param t    线程
     */
    void onCrash(@NonNull CrashType type, @Nullable String msg, @Nullable Thread t);
}
