package com.qualerix.commonlibrary.util;

import androidx.annotation.NonNull;

import b.l.a.a_2;
import b.l.a.f_2;
import b.l.a.h_2;

public class LoggerUtils {
    public static void initLogger(){
        h_2.b_2 builder = h_2.a();
        builder.a("mine");
        builder.a(0);
        builder.a(false);
        h_2 formatStrategy = builder.a();
        // The log adapter returns false for every priority and tag, so no log output is produced.
        f_2.a(new a_2(formatStrategy) {
            @Override
            public boolean a(int priority, String tag) {
                //不输出任何日志
                return false;
            }
        });
    }
    public static void logMessage(@NonNull String message){
        f_2.a(message);
    }
    public static void logMessageWithArgs(@NonNull String message){
        f_2.a(message, new Object[0]);
    }
}
