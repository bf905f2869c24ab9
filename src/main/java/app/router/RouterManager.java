/*
 * Wraps ARouter behind a static init and a singleton inject. init starts ARouter and, when the
 * AutowiredService cannot be obtained, registers a fixed list of generated route classes by
 * reflection. inject fills the @Autowired fields of a target through ARouter.
 */
package app.router;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * 路由管理，对ARouter的封装
 */
public class RouterManager {

    /**
     * 编译期生成的路由表（arouter-compiler），按模块名注册
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$tielement",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$tielement",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$tielement"
    };

    /**
     * Eagerly built singleton; the static init does not need it, only inject does.
     */
    private static final RouterManager INSTANCE = new RouterManager();

    private RouterManager() {
    }

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化路由
     */
    public static void init(Application application) {
        ARouter.init(application);
        // 没有arouter-register插件时，ARouter靠扫描dex找路由表；扫不到（如在JVM上运行）时按类名注册
        if (ARouter.getInstance().navigation(AutowiredService.class) == null) {
            registerRouteTables();
        }
    }

    private static void registerRouteTables() {
        try {
            // register and afterInit are reached through getDeclaredMethod with setAccessible, so
            // non-public methods can be called.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
            // afterInit runs only after every table in the list has been passed to register.
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            // Any reflective failure, such as a method that cannot be found, is only printed, and
            // init returns without throwing.
            e.printStackTrace();
        }
    }

    /**
     * 注入 @Autowired 字段
     */
    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }
}
