package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import app.policy.AdPolicy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ad policy's weighted round robin: within one round each vendor unit is picked exactly its weight
 * times, vendors missing from the policy are never picked, and a used-up round starts over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PolicyManagerTest {

    private static AdPolicy.VendorUnit unit(String vendor, String unitId, int weight) {
        AdPolicy.VendorUnit vu = new AdPolicy.VendorUnit();
        vu.setVendor(vendor);
        vu.setUnitId(unitId);
        vu.setWeight(weight);
        return vu;
    }

    @Test
    public void roundRobinByWeight() {
        Context context = RuntimeEnvironment.getApplication();
        AdPolicy policy = new AdPolicy();
        AdPolicy.AdUnit adUnit = new AdPolicy.AdUnit();
        adUnit.setType("feed");
        adUnit.setVendors(new ArrayList<>(Arrays.asList(unit("t", "a", 2), unit("t", "b", 1), unit("g", "c", 5))));
        Map<String, AdPolicy.AdUnit> units = new HashMap<>();
        units.put("f1", adUnit);
        policy.setUnits(units);
        Map<String, AdPolicy.Vendor> vendors = new HashMap<>();
        vendors.put("t", new AdPolicy.Vendor());
        policy.setVendors(vendors);
        PolicyManager manager = new PolicyManager();
        manager.policy = policy;

        Map<String, Integer> picks = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            picks.merge(manager.selectVendor(context, "f1").getUnitId(), 1, Integer::sum);
        }
        assertEquals(Integer.valueOf(2), picks.get("a"));
        assertEquals(Integer.valueOf(1), picks.get("b"));
        assertEquals(null, picks.get("c"));

        // the round is used up: the next pick starts a new one, with the counts reset
        manager.selectVendor(context, "f1");
        Map<android.util.Pair<String, String>, Integer> counts = manager.loadUnitCounts(context, "f1");
        int total = 0;
        for (int c : counts.values()) {
            total += c;
        }
        assertEquals(1, total);
    }
}
