package app.theme;

import android.content.Context;
import android.content.res.TypedArray;

import app.resource.NewsStyleConfig;
import app.resource.ThemeIds;
import app.store.AppStore;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ThemeHelper {
	private static final int defaultTheme = ThemeIds.news_DefaultTheme;
	private static final int nightTheme = ThemeIds.news_NightTheme;
	
	/**
	 * Keyed by the listener's hash code, so two listeners with equal hash codes replace each
	 * other; weak values do not keep a listener alive.
	 */
	private static final Map<String, WeakReference<ThemeListener>> listeners = new HashMap<String, WeakReference<ThemeListener>>();
	
	public static int getCurrentTheme() {
		return getDisplayTheme(getThemeMode());
	}
	
	/**
	 * Reads the color at attrIndex from the typed array of themeId,
	 * falling back to defaultColor when the array cannot be obtained.
	 */
	public static int getThemeColor(Context context, int themeId, int attrIndex, int defaultColor) {	
		// Stays null when obtaining the array throws, which sends the method to the fallback
		// color.
		TypedArray typedArray = null;
		
		try {
			typedArray = context.getResources().obtainTypedArray(themeId);
		} catch (Exception e) {
		}
		if (typedArray == null) {
			return defaultColor;
		}
		// Recycled straight after the read; the array must not be used after recycle.
		int color = typedArray.getColor(attrIndex, defaultColor);
		typedArray.recycle();
		return color;
	}
	
	public static void registerListener(ThemeListener l) {
		if (l != null) {
			// A null listener is ignored silently.
			listeners.put(String.valueOf(l.hashCode()), new WeakReference<ThemeListener>(l));
		}
	}
	
	public static int getThemeMode() {
		return AppStore.getThemeMode();
	}
	
	// Mode 1 uses the configured style, mode 2 the night theme, anything else the default theme
	private static int getDisplayTheme(int mode) {
		switch (mode) {
		case 1:
			return NewsStyleConfig.getInstance().getThemeStyle();
		case 2:
			return nightTheme;
		default:
			return defaultTheme;
		}
	}

}
