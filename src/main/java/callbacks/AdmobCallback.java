/*
 * Retrofit callback that copies the ad settings of a successful, non-error response into
 * Constant.adsData and AdConfig's enable flag and unit ids. Any failed, bodiless, error or
 * data-less response leaves those statics as they were.
 */
package callbacks;

import com.welranix.sikderithub.Model.AdsModel;
import com.welranix.sikderithub.Model.DataResponse;

import config.AdConfig;
import constants.Constant;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the server's ad settings in AdConfig. Without an answer, ads stay off.
 */
public final class AdmobCallback implements Callback<DataResponse<AdsModel>> {
    @Override
    public void onResponse(Call<DataResponse<AdsModel>> call, Response<DataResponse<AdsModel>> response) {
        if (!response.isSuccessful() || response.body() == null || response.body().isError()) {
            return;
        }
        AdsModel ads = response.body().getData();
        if (ads == null) {
            return;
        }
        // The whole model is kept, then its three fields are copied into AdConfig.
        Constant.adsData = ads;
        AdConfig.adEnabled = ads.getAdEnabled();
        AdConfig.primaryAdUnitId = ads.getPrimaryAdUnitId();
        AdConfig.fallbackAdUnitId = ads.getFallbackAdUnitId();
    }

    /**
     * Network failures are ignored, so earlier values stay in place.
     */
    @Override
    public void onFailure(Call<DataResponse<AdsModel>> call, Throwable t) {
    }
}
