// Stand-in for the Swrve messaging SDK's identity callback (com.swrve.sdk.SwrveIdentityResponse),
// which the package registry does not serve: SwrveSDK.identify answers through it.
package com.swrve.sdk;

public interface SwrveIdentityResponse {
    void onSuccess(String status, String swrveId);

    void onError(int responseCode, String errorMessage);
}
