/*
 * Holds one request's target: a category, a comma-separated location list with duplicates removed,
 * and a province and city that default to empty.
 */
package app.ad;

import java.util.HashSet;
import java.util.Set;

class AdRequestParams {
    String category;
    String location;
    String province;
    String city;

    Set<String> locationSet = new HashSet<>();
    boolean validateAds;

    public AdRequestParams(String category, String location) {
        this.category = "";
        this.location = "";
        this.province = "";
        this.city = "";
        this.category = category;
        String[] parts = location.split(",");
        this.location = "";

        // keep each location once, then drop the trailing comma
        for (String part : parts) {
            if (locationSet.add(part)) {
                this.location += part + ",";
            }
        }
        // E.g. a,b,a gives locationSet {a,b} and location a,b, so cutting the last character
        // yields a,b.
        this.location = this.location.substring(0, this.location.length() - 1);
    }
}
