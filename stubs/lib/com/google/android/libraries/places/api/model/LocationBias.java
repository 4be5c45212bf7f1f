// Stand-in for the Places SDK: an area that ranks results.
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
