/*
 * Parses one ad from JSON with AdData.fromJson and checks its url field after macro expansion:
 * __OS__ becomes 0, __APP__ becomes demoapp, __TS__ stays as written, and the query's order and
 * separators are unchanged.
 */
package com.lordara.ad.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An ad's URL keeps its form when its macros are expanded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdDataTest {

    @Test
    public void macrosExpandInPlace() throws Exception {
        AdData ad = AdData.fromJson(new JSONObject().put("url", "http://ad.example/c?os=__OS__&app=__APP__&ts=__TS__"));
        assertEquals("http://ad.example/c?os=0&app=demoapp&ts=__TS__", ad.url);
    }
}
