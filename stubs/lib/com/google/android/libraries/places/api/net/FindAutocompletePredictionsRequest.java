// Stand-in for the Places SDK: a suggestion search.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.LocationBias;
import java.util.ArrayList;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    /**
     * PlacesClient in this stub sends only the query, so unlike in the Places SDK, neither the
     * bias nor the countries change the results.
     */
    private final LocationBias locationBias;
    private final List<String> countries;

    private FindAutocompletePredictionsRequest(Builder b) {
        query = b.query;
        locationBias = b.locationBias;
        countries = b.countries;
    }

    public String getQuery() { return query; }
    public LocationBias getLocationBias() { return locationBias; }
    public List<String> getCountries() { return countries; }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query = "";
        private LocationBias locationBias;
        private List<String> countries = new ArrayList<>();

        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setLocationBias(LocationBias bias) { this.locationBias = bias; return this; }
        public Builder setCountries(List<String> countries) { this.countries = new ArrayList<>(countries); return this; }
        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
