/*
 * Checks CacheManager's typed storage under Robolectric. A value put with type 3 reads back from
 * type 1 and from type 2, outlives CacheUtils.clearCache, and is gone from both after removeByType
 * with type 3. A plain put, or a value that cannot be serialized, stays out of type 2. Both tests
 * share the CacheManager.getInstance() singleton, so each uses its own keys.
 */
package com.qualerix.commonlibrary.util.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Session data as UserSession keeps it: memory and disk (type 3), read back from disk (type 2),
 * and kept when the settings screen clears the cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheManagerTest {

    @Before
    public void setUp() {
        // The scratch path below is built from AppContext's context, so the Robolectric
        // application is set there before each test.
        AppContext.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void bothTypeIsReadBackFromDiskAndSurvivesClearCache() throws Exception {
        CacheManager cache = CacheManager.getInstance();
        ArrayList<String> auth = new ArrayList<>(Arrays.asList("token-1", "secret-1"));
        cache.putByType("auth", auth, 3);

        assertEquals(auth, cache.getByType("auth", 1));
        assertEquals(auth, cache.getByType("auth", 2));

        File scratch = new File(AppContext.getContext().getCacheDir(), "image_cache/a.tmp");
        // An empty file under image_cache in the cache directory gives clearCache something to
        // delete, so the assertFalse below proves the clear really ran while the type 2 entry was
        // kept.
        scratch.getParentFile().mkdirs();
        new FileOutputStream(scratch).close();
        CacheUtils.clearCache();

        assertFalse(scratch.exists());
        assertEquals(auth, cache.getByType("auth", 2));

        // Removing with type 3 has to drop both copies; the read with type 1 checks one and the
        // read with type 2 checks the other.
        cache.removeByType("auth", 3);
        assertNull(cache.getByType("auth", 1));
        assertNull(cache.getByType("auth", 2));
    }

    @Test
    public void memoryTypeNeverTouchesDiskAndUnserializableValuesStayInMemory() {
        CacheManager cache = CacheManager.getInstance();
        cache.put("config", "remote");
        assertEquals("remote", cache.get("config"));
        // put without a type writes nothing that a type 2 read can see.
        assertNull(cache.getByType("config", 2));

        Object notSerializable = new Object();
        cache.putByType("view", notSerializable, 3);
        // This compares identity, not equals: only a copy held in memory can hand back the very
        // same object, and type 2 finds nothing because a plain Object was never written there.
        assertTrue(cache.getByType("view", 3) == notSerializable);
        assertNull(cache.getByType("view", 2));
    }
}
