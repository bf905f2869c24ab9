/*
 * Sets up the Orhanobut Logger with a compact format: tag "mine", and no thread or method lines.
 * The only adapter added here rejects every priority and tag, so calls to logMessage and
 * logMessageWithArgs reach it but print nothing.
 */
package com.qualerix.commonlibrary.util;

import androidx.annotation.NonNull;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LoggerUtils {
    public static void initLogger(){
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.tag("mine");
        builder.methodCount(0);
        builder.showThreadInfo(false);
        PrettyFormatStrategy formatStrategy = builder.build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                //不输出任何日志
                return false;
            }
        });
    }
    public static void logMessage(@NonNull String message){
        Logger.d(message);
    }
    public static void logMessageWithArgs(@NonNull String message){
        Logger.d(message, new Object[0]);
    }
}
