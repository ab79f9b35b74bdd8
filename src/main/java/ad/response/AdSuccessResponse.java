package ad.response;

import com.netease.newad.AdLocation;

import java.util.List;

/** A readable reply of the ad server: the raw store text and the ads by location. */
public class AdSuccessResponse extends AdResponse {
    private String store;
    private List<AdLocation> adLocations;

    public void setStore(String store) {
        this.store = store;
    }

    public String getRawResponse() {
        return store;
    }

    public void setAdLocations(List<AdLocation> adLocations) {
        this.adLocations = adLocations;
        this.adCount = adLocations == null ? 0 : adLocations.size();
    }

    public List<AdLocation> getAdLocations() {
        return adLocations;
    }
}
