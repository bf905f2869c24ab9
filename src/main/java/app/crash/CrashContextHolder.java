package app.crash;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import app.session.SessionConfig;
import app.session.SessionHelper;
import app.session.SessionStore;

/**
 * Process-wide static state shared by the crash module; most fields stay unset until setup runs.
 */
public final class CrashContextHolder {
    /**
     * session配置对象
     */
    @SuppressLint("StaticFieldLeak")
    public static SessionConfig session;

    /**
     * 上下文对象
     */
    public static Context appContext;

    /**
     * sessionStore对象
     */
    public static SessionStore sessionStore;

    /**
     * Created in the static block and never replaced, so handlers and listeners set before setup
     * are kept.
     */
    public static CrashRegistry registry;

    /**
     * Created lazily in getHelper from the current appContext.
     */
    public static volatile SessionHelper helper = null;

    /**
     * sdk初始化时间
     */
    public static long initTime;

    /**
     * 应用渠道
     */
    public static String channel;

    /**
     * debug
     */
    public static boolean debugMode;

    /**
     * 进程map
     */
    public static volatile ConcurrentHashMap<Integer, String> processMap;

    /**
     * 应用version code
     */
    public static volatile int versionCode;

    /**
     * 应用version name
     */
    public static volatile String versionName;

    static {
        // 创建sessionStore
        sessionStore = new SessionStore();
        registry = new CrashRegistry();
        // Used unless something assigns a channel.
        channel = "default";
    }

    /**
     * 获取session配置
     *
     * @return session配置
     */
    public static SessionConfig getSession() {
        return session;
    }

    /**
     * Setup.
     *
     * @param context      the app
     * @param sessionRedux the session redux
     */
    public static void setup(Context context, CrashConfig sessionRedux) {
        // Each call resets the init time and replaces the session; CrashReporter only calls this
        // once.
        initTime = System.currentTimeMillis();
        appContext = context;
        session = new SessionConfig(appContext, sessionRedux);
    }

    public static CrashRegistry getRegistry() {
        return registry;
    }

    /**
     * 获取helper
     *
     * @return helper
     */
    public static SessionHelper getHelper() {
        // The null check is repeated inside the lock, so only one helper is built.
        if (helper == null) {
            synchronized (CrashContextHolder.class) {
                // If called before setup, the helper is built with a null context and is kept.
                if (helper == null) {
                    helper = new SessionHelper(appContext);
                }
            }
        }
        return helper;
    }

    /**
     * 获取app context
     *
     * @return app context
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 全局缓存
     *
     * @return the session store
     */
    public static SessionStore getSessionStore() {
        return sessionStore;
    }

    /**
     * sdk初始化时间
     *
     * @return init time
     */
    public static long getInitTime() {
        return initTime;
    }

    /**
     * Gets channel.
     *
     * @return the channel
     */
    public static String getChannel() {
        return channel;
    }

    /**
     * 是否是调试包
     */
    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * 获取进程map
     *
     * @return the process map
     */
    public static ConcurrentHashMap<Integer, String> getProcessMap() {
        // Null until something assigns processMap.
        return processMap;
    }

    /**
     * Gets version code.
     *
     * @return the version code
     */
    public static int getVersionCode() {
        return versionCode;
    }

    /**
     * Gets version name.
     *
     * @return the version name
     */
    public static String getVersionName() {
        return versionName;
    }
}
