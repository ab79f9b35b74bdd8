/*
 * Wraps the platform location service using only the network provider. start registers a
 * do-nothing listener and enables the getters, and stop unregisters that listener.
 * getLastKnownLocation turns the provider's last fix into "lat,lng", and getLocation
 * reverse-geocodes it into "country|admin area|locality". Every failure is caught, and each getter
 * then returns null.
 */
package com.netease.mam.agent.framework.modules.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.List;

public class LocationManager {
    /**
     * Gates both getters; it stays false until start has run.
     */
    private boolean locationEnable = false;
    private android.location.LocationManager locationManager;
    private LocationListener locationListener;

    public void start(Context context, long minTime, float minDistance) {
        try {
            locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            addLocationListener(minTime, minDistance);
        } catch (Exception e) {

        }
        // Set even when the try block failed, so the getters still run and rely on their own catch
        // blocks to return null.
        locationEnable = true;
    }

    private boolean addLocationListener(long minTime, float minDistance) {
        // Registers only when the network provider is enabled and returns whether it did.
        if (locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
            // The callbacks do nothing; positions are read later through getLastKnownLocation on
            // the same provider.
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {

                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };
            locationManager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, minTime, minDistance, locationListener);
            return true;
        } else {
            return false;
        }
    }

    public void stop() {
        removeLocationListener();
    }

    private void removeLocationListener() {
        try {
            if (locationListener != null) {
                // Nulling the field after removal makes a second stop call do nothing.
                locationManager.removeUpdates(locationListener);
                locationListener = null;
            }
        } catch (Exception e) {
        }
    }

    public String getLastKnownLocation() {
        if (!locationEnable) {
            return null;
        }
        try {
            Location location = locationManager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
            // Joins latitude and longitude with a comma, e.g. 30.25 and 120.16 give
            // "30.25,120.16"; no fix yields null.
            return location == null ? null : location.getLatitude() + "," + location.getLongitude();
        } catch (Exception e) {
        }
        return null;
    }

    public String getLocation(Context context) {
        if (!locationEnable) {
            return null;
        }
        try {
            Location location = locationManager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
            Geocoder gc = new Geocoder(context);
            // A null last fix makes this line throw; the catch below then yields null. Only the
            // first geocoder match is used.
            List<Address> address = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            if (null != address && address.size() > 0) {
                // String concatenation turns any missing part into the text "null", e.g.
                // "China|Zhejiang|null".
                return address.get(0).getCountryName() + "|" + address.get(0).getAdminArea() + "|" + address.get(0).getLocality();
            }
        } catch (Exception e) {
        }
        return null;
    }
}
