/*
 * Application base whose onCreate runs setup in a fixed order. It first makes itself the shared
 * context. It then gives WebView a per-process data directory, starts the router, routes
 * otherwise-unhandled RxJava errors to printStackTrace, and finally sets up logging.
 */
package app.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import app.router.RouterManager;

import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.LoggerUtils;
import com.qualerix.commonlibrary.util.SystemUtils;

import io.reactivex.plugins.RxJavaPlugins;

public abstract class BaseApplication extends Application {

    public BaseApplication() {
        getClass().getSimpleName();
    }

    /**
     * 初始化路由
     */
    private void initModules() {
        RouterManager.init(this);
    }

    /**
     * 非主进程时，按进程名设置WebView的数据目录后缀
     */
    public void setWebViewProcessSuffix(Context context) {
        // From Android P on, processes of one app cannot share a WebView data directory, so every
        // process other than the main one gets a suffix. For example, a process named "pkg:remote"
        // gets the suffix "remote".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = SystemUtils.getProcessName();
            String packageName = context.getPackageName();
            if (!packageName.equals(processName)) {
                int index = processName.lastIndexOf(":");
                if (index != -1) {
                    processName = processName.substring(index + 1);
                }
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setContext(this);
        setWebViewProcessSuffix(this);
        initModules();
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        LoggerUtils.initLogger();
    }
}
