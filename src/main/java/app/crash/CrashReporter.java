/*
 * Performs one-time crash start-up. The shorter overloads fill in flags and funnel into the
 * six-argument init. That init checks its arguments, resolves the application context and stores
 * it with the config in CrashContextHolder. It then runs the early, runtime and base initializers
 * in that order, optionally adds a log printer, and loads the cache. The static initialized flag
 * makes later calls return at once, and every overload is synchronized on the class so two threads
 * cannot both run setup.
 */
package app.crash;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.base.BaseInitializer;
import app.cache.CacheLoader;
import app.guard.InitGuard;
import app.log.LogDispatcher;
import app.log.LogPrinter;
import app.runtime.RuntimeInitializer;
import app.startup.EarlyInitializer;

public final class CrashReporter {
    /**
     * 初始化标识符
     */
    public static boolean initialized;

    /**
     * 设置处理器
     *
     * @param e 处理器
     */
    public static void setExceptionHandler(ExceptionHandler e) {
        // Goes to the registry that CrashContextHolder creates in its static block, so it can be
        // set before or after init.
        CrashContextHolder.getRegistry().setHandler(e);
    }

    /**
     * 初始化
     *
     * @param app    应用
     * @param params 参数
     * @param debug  debug模式
     */
    public static synchronized void init(@NonNull final Context app, @NonNull final CrashConfig params, boolean debug, boolean cache) {
        // enableCollector defaults to false here.
        init(app, params, debug, false, cache);
    }

    /**
     * 初始化
     *
     * @param app    应用
     * @param params 参数
     * @param debug  debug模式
     */
    public static synchronized void init(@NonNull final Context app, @NonNull final CrashConfig params,
                                         boolean debug, boolean enableCollector, boolean cache) {
        // debug is passed as both the log flag and the message flag.
        init(app, params, debug, debug, enableCollector, cache);
    }

    /**
     * 初始化
     *
     * @param app    应用
     * @param params 参数
     * @param log    启用日志
     */
    public static synchronized void init(@NonNull final Context app, @NonNull final CrashConfig params,
                                         boolean log, boolean message, boolean enableCollector, boolean cache) {
        // Checked before argument validation, so a repeat call with null arguments returns quietly
        // instead of throwing.
        if (initialized) return;
        if (app == null) throw new IllegalArgumentException("context must be not null.");
        if (params == null) throw new IllegalArgumentException("params must be not null.");
        // 获取application的context对象
        Context app_ = app instanceof Application ? app : app.getApplicationContext();
        // When the guard says to skip, initialized stays false and a later call tries again.
        if (InitGuard.shouldSkip(app_)) return;
        // 注册并初始化上下文
        CrashContextHolder.setup(app_, params);
        // setup has already run, so CrashContextHolder holds the context and session before these
        // initializers start.
        EarlyInitializer.init(app_);
        RuntimeInitializer.getInstance().init(app_);
        BaseInitializer.init(app_);
        // message alone only fetches the dispatcher; a LogPrinter is added only when log is true.
        if (log || message) {
            LogDispatcher dispatcher = LogDispatcher.getInstance();
            if (log) {
                dispatcher.addPrinter(new LogPrinter(app_));
            }
        }
        if (cache) CacheLoader.from(app_).load();
        // 初始化完成
        initialized = true;
    }
}
