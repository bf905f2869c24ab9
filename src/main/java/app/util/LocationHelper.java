/*
 * Keeps one lazily created shared helper that writes the device position into public latitude and
 * longitude fields, which stay 0.0 until a fix arrives. startLocating checks permissions, prefers
 * the network provider over GPS, registers a listener and applies any last known fix.
 * updateLocation copies a fix's coordinates and then unregisters the listener, so updates stop
 * after the first fix.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class LocationHelper {

    LocationManager locationManager;
    private String provider;
    public double latitude;
    public double longitude;
    private Context context;
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile LocationHelper instance;
    private LocationListener locationListener =
            new LocationListener() {
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }

                @Override
                public void onLocationChanged(Location location) {
                    updateLocation(location);
                }
            };

    {
        // Instance initializer: the context and manager are set before startLocating or
        // stopLocating can use them.
        context = AppContext.getAppContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void updateLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        stopLocating();
    }

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }

        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void startLocating() {

        // Both fine and coarse permissions must be granted; otherwise nothing is registered.
        if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                !PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        if (locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (locationManager.getProvider(LocationManager.GPS_PROVIDER) != null) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }
        Location lastLocation = locationManager.getLastKnownLocation(provider);
        // Minimum interval of 30*60*60*1000 = 108,000,000 ms (30 hours) and minimum distance of 10
        // metres between updates.
        locationManager.requestLocationUpdates(provider, 30 * 60 * 60 * 1000L, 10, locationListener);
        // Applied after registering, so a cached fix sets the fields at once and, through
        // updateLocation, removes the listener just added.
        if (lastLocation != null) {
            updateLocation(lastLocation);
        }

    }

    public void stopLocating() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);

        }
    }
}
