package app.router;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * On the JVM ARouter's dex scan finds no route tables; RouterManager.init registers them by name, so
 * ARouter's own services (the @Autowired injector BaseActivity uses) are found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterManagerTest {

    @Test
    public void initRegistersRouteTablesSoServicesAreFound() {
        RouterManager.init((Application) RuntimeEnvironment.getApplication());
        assertNotNull(ARouter.getInstance().navigation(AutowiredService.class));
    }
}
