package network;

import com.welranix.sikderithub.Model.AdsModel;
import com.welranix.sikderithub.Model.DataResponse;
import com.welranix.sikderithub.Model.LotteryNumber.LotteryNumberResponse;
import com.welranix.sikderithub.Model.MainTargetClass;
import com.welranix.sikderithub.Model.Notice.NoticeModelResponse;
import com.welranix.sikderithub.Model.OldTargetModel;
import com.welranix.sikderithub.Model.ResultModelResponse;
import com.welranix.sikderithub.Model.SingleResultResponse;
import com.welranix.sikderithub.Model.TargetNumber;
import com.welranix.sikderithub.Model.UpdateModelResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's endpoints. Dates are dd-MM-yyyy or dd/MM/yyyy, slots 1 to 3.
 */
public interface ApiService {
    @GET("ads")
    Call<DataResponse<AdsModel>> getAdConfig(@Query("network") String network);

    @GET("update")
    Call<UpdateModelResponse> checkUpdate(@Query("version_code") int versionCode);

    @GET("notice")
    Call<NoticeModelResponse> getNotice();

    @GET("results/old")
    Call<ResultModelResponse> getOldResults();

    @GET("results/date")
    Call<ResultModelResponse> getOldResult(@Query("date") String date);

    @GET("results/yesterday")
    Call<ResultModelResponse> fetchYesterdayResult();

    @GET("results/bumper")
    Call<ResultModelResponse> getBumperResults();

    @GET("results/slot")
    Call<SingleResultResponse> getSlotResult(@Query("slot") int slot);

    @GET("results/latest")
    Call<SingleResultResponse> getLatestResult();

    @GET("results/single")
    Call<SingleResultResponse> fetchSingleResult(@Query("date") String date, @Query("slot") int slot);

    @GET("targets")
    Call<DataResponse<ArrayList<MainTargetClass>>> getTargets();

    @GET("targets/old")
    Call<DataResponse<ArrayList<OldTargetModel>>> getOldTargets();

    @GET("numbers/search")
    Call<LotteryNumberResponse> searchNumbers(@Query("start") String start, @Query("end") String end, @Query("number") String number);

    @GET("numbers?period=yesterday")
    Call<LotteryNumberResponse> fetchByNumber(@Query("number") String number);

    @GET("numbers?period=last7days")
    Call<LotteryNumberResponse> fetchLast7Days(@Query("number") String number);

    @GET("numbers?period=all")
    Call<LotteryNumberResponse> fetchByNumberGeneric(@Query("number") String number);

    @GET("middle?period=yesterday&order=more")
    Call<DataResponse<ArrayList<TargetNumber>>> fetchMoreResults(@Query("page") String page, @Query("limit") String limit);

    @GET("middle?period=yesterday&order=less")
    Call<DataResponse<ArrayList<TargetNumber>>> fetchLessResults(@Query("page") String page, @Query("limit") String limit);

    @GET("middle?period=last7days&order=more")
    Call<DataResponse<ArrayList<TargetNumber>>> fetchMore7Days(@Query("page") String page, @Query("limit") String limit);

    @GET("middle?period=last7days&order=less")
    Call<DataResponse<ArrayList<TargetNumber>>> fetchLess7Days(@Query("page") String page, @Query("limit") String limit);

    @GET("middle?period=last30days&order=more")
    Call<DataResponse<ArrayList<TargetNumber>>> fetchMore30Days(@Query("page") String page, @Query("limit") String limit);

    @GET("middle?period=last30days&order=less")
    Call<DataResponse<ArrayList<TargetNumber>>> fetchLess30Days(@Query("page") String page, @Query("limit") String limit);
}
