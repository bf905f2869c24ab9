package app.util;

import android.content.Context;
import android.view.ViewConfiguration;

public class FlingUtils {

    /**
     * Clamps the velocity to the maximum fling velocity.
     */
    public static int clampFlingVelocity(Context context, int velocity) {
        // Reads the maximum fling velocity once and caches it; the flag only records that the
        // cache is filled.
        if (!sHasHoneyComb) {
            ViewConfiguration configuration = ViewConfiguration.get(context);

            int maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

            configuration.getScaledMinimumFlingVelocity();

            sMaxFlingVelocity = maxFlingVelocity;
            sHasHoneyComb = true;
        }
        // Only the magnitude is checked, and the result keeps the sign of the velocity, so a fast
        // negative fling keeps its direction.
        if (Math.abs(velocity) > sMaxFlingVelocity) {
            return velocity < 0 ? -sMaxFlingVelocity : sMaxFlingVelocity;
        }

        return velocity;
    }



    private static boolean sHasHoneyComb;
    private static int sMaxFlingVelocity;
}
