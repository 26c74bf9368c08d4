// Plain stand-in of the Google Maps, Places and map-clustering SDKs (a map renderer that needs Play services): keeps markers and camera, reports taps; place suggestions come from a small list of places.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/** A client of the services added to it; it is connected while its activity lives. */
public class GoogleApiClient {
    private final List<Api> apis;

    GoogleApiClient(List<Api> apis) {
        this.apis = apis;
    }

    /**
     * Always true in this stub, unlike Play services, where a client is connected only after its
     * connection succeeds.
     */
    public boolean isConnected() {
        return true;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    public static class Builder {
        private final List<Api> apis = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(apis);
        }
    }
}
