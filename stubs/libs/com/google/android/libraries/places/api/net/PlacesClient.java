// Stand-in for the Places SDK's PlacesClient: only the type is used.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
