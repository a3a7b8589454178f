package api;

import network.ApiClient;
import network.ApiService;

/**
 * The number and middle-number endpoints, served by the same client.
 */
public final class PickNumberApiHolder {
    public static ApiService getInstance() {
        return ApiClient.getInstance();
    }
}
