/*
 * Declares the HTTP endpoints of a Retrofit service. Retrofit generates the implementation at
 * runtime and appends each relative path to the base URL set where the service is built. Most
 * methods post a RequestBody that the caller builds, so the caller decides its content type and
 * encoding. Each returns a Call that sends nothing until it is executed or enqueued. A few methods
 * take a full URL, several share a path chosen by the caller, and the last group sends
 * form-encoded fields to StandardApiAction_* actions, where a jsession value taken by the later
 * calls sits beside a login that returns Jsession.
 */
package com.jalrolix.vtrackingv2.model.networkservices;

import com.jalrolix.vtrackingv2.model.vos.AdminOtherMessage.AdminMessageResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.CalibInfoResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.CreateConnectionResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.CreateTransportResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.ListGroupNameResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.ListSellPackageResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSell.ListTransportTypeResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSupport.ListCustomersResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminSupport.UpdateUserResponse;
import com.jalrolix.vtrackingv2.model.vos.AdminTraining.ListVideoResponse;
import com.jalrolix.vtrackingv2.model.vos.BaseResponse;
import com.jalrolix.vtrackingv2.model.vos.Customer.ListCustomerResponse;
import com.jalrolix.vtrackingv2.model.vos.DeviceOlStatus.DeviceOlStatus;
import com.jalrolix.vtrackingv2.model.vos.GetArticles.ListArticleResponse;
import com.jalrolix.vtrackingv2.model.vos.GetDashboardInfo.DashboardResponse;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.ListVehiclesResponse;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.VehicleInfoDetailResponse;
import com.jalrolix.vtrackingv2.model.vos.GetListVehicles.VehicleInforResponse;
import com.jalrolix.vtrackingv2.model.vos.GetLostSignalsCar.GetLostSignalsResponse;
import com.jalrolix.vtrackingv2.model.vos.GetProvinceDistrict.ProvinceDistrictResponse;
import com.jalrolix.vtrackingv2.model.vos.IsAdminResponse;
import com.jalrolix.vtrackingv2.model.vos.Jsession;
import com.jalrolix.vtrackingv2.model.vos.Notification.CountNotiResponse;
import com.jalrolix.vtrackingv2.model.vos.Notification.ListNotificationResponse;
import com.jalrolix.vtrackingv2.model.vos.Others.SupportInforResponse;
import com.jalrolix.vtrackingv2.model.vos.PackageDetail.PackageDetailResponse;
import com.jalrolix.vtrackingv2.model.vos.Payment.CheckAmcodeResponse;
import com.jalrolix.vtrackingv2.model.vos.Payment.ExpiredCountResponse;
import com.jalrolix.vtrackingv2.model.vos.Payment.ListCarPaymentResponse;
import com.jalrolix.vtrackingv2.model.vos.Payment.ListPackageNewResponse;
import com.jalrolix.vtrackingv2.model.vos.Payment.PaymentHistoryResponse;
import com.jalrolix.vtrackingv2.model.vos.Payment.RenewalRespnse;
import com.jalrolix.vtrackingv2.model.vos.Payment.ViettelPayTransactionResponse;
import com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.RequestToUnblockResponse;
import com.jalrolix.vtrackingv2.model.vos.RequestToUnblock.RequestUnblockBySimResponse;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.AddressResponse;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.CameraResponse;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.GeneralResponse;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.JourneyResponse;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.LoginResponse;
import com.jalrolix.vtrackingv2.model.vos.ResponseModels.RechargeResponse;
import com.jalrolix.vtrackingv2.model.vos.SimInformation.SimInformationResponse;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.CheckMDVR;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.GetInforConfigMDVR;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload.ProgressUploadFTPRespone;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ResultFTPUploadRespone;
import com.jalrolix.vtrackingv2.model.vos.VideoPlayback.VideoInfo;
import com.jalrolix.vtrackingv2.model.vos.getListNotificationTransfer.ListNotificationTransferModel;
import com.jalrolix.vtrackingv2.model.vos.mapobjects.DirectionGMap;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * A Call returned here can run only once, so a retry needs call.clone() or a new call. The paths
 * have no leading slash, so they resolve under the base URL's path, and the base URL must end in a
 * slash or Retrofit rejects it.
 */
public interface OnApiRequest {
    /**
     * The body is sent as built: Retrofit adds no fields, so any credentials must already be
     * inside the RequestBody, with its media type set by the caller.
     */
    @POST("Login")
    Call<LoginResponse> login(@Body RequestBody body);

    @POST("GetListTransportInfo")
    Call<VehicleInforResponse> getCarInfor(@Body RequestBody body);

    @POST("GetLocationAddress")
    Call<AddressResponse> getLocationAddress(@Body RequestBody body);

    @POST("GetJourneyData")
    Call<JourneyResponse> getJourney(@Body RequestBody body);

    @POST("RetrievePassword")
    Call<GeneralResponse> recoverPassword(@Body RequestBody body);

    @POST("getTipListPaging")
    Call<ListArticleResponse> getListArticles(@Body RequestBody body);

    @POST("supportInfo")
    Call<SupportInforResponse> getSupportInformation(@Body RequestBody body);

    @POST("supportSms")
    Call<AdminMessageResponse> getSupportSms(@Body RequestBody body);

    @POST("GetResponseAccountBalance")
    Call<SimInformationResponse> getSimInformation(@Body RequestBody body);

    @POST("GetResponseTopUp")
    Call<RechargeResponse> recharge(@Body RequestBody body);

    @POST("RenewalService")
    Call<RenewalRespnse> renewService(@Body RequestBody body);


    @POST("GetListPackageNew")
    Call<ListPackageNewResponse> getListPackageNew(@Body RequestBody body);

    @POST("GetCurrentPackageOfVehicle")
    Call<PackageDetailResponse> getPackageDetail(@Body RequestBody body);

    @POST("GetPaymentHistory")
    Call<PaymentHistoryResponse> getPaymentHistory(@Body RequestBody body);


    @POST("GetListOfVehicles")
    Call<ListVehiclesResponse> getListVehicles(@Body RequestBody body);

    @GET
    Call<DirectionGMap> getMapDirection(@Url String url);

    @POST("GetListCarExpired")
    Call<ExpiredCountResponse> getListCarExpired(@Body RequestBody body);

    /**
     * With encoded=true, endPoint goes into the path without percent-escaping, so a value like
     * "a/b" keeps its slash and forms two path segments. A null endPoint makes Retrofit throw
     * before sending. The server action is fixed only by this string, so the caller must choose
     * one whose reply matches ListCarPaymentResponse.
     */
    @POST("{end_point}")
    Call<ListCarPaymentResponse> getListCarNotRegister(@Path(value = "end_point", encoded = true) String endPoint, @Body RequestBody body);

    @POST("GetListCarRegister")
    Call<ListCarPaymentResponse> getListCarRegister(@Body RequestBody body);

    @POST("CheckAmCode")
    Call<CheckAmcodeResponse> checkAmCode(@Body RequestBody body);

    @POST("GetTransportDetails")
    Call<VehicleInfoDetailResponse> getCarInforDetail(@Body RequestBody body);

    /**
     * Returning ResponseBody skips the converter and hands back the raw bytes. The caller must
     * read and close the body, or the connection is not released back to the pool.
     */
    @POST("ReportTransportHistoryFuel")
    Call<ResponseBody> getReportTransportHistory(@Body RequestBody body);

    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    /**
     * This and the report calls after it share one shape: each posts the filter body and returns
     * unparsed bytes, and they differ only in the server action named in the path. Saving or
     * displaying the result is left to the caller.
     */
    @POST("ReportStopParkQC31Pdf")//Dừng đổ
    Call<ResponseBody> getReportStopPark(@Body RequestBody body);

    @POST("ReportLocationTransportQC31Pdf")//Vị trí thời gian
    Call<ResponseBody> getLocationTransportReport(@Body RequestBody body);

    @POST("ReportVehicleSpeedQC31Pdf")//Tốc độ
    Call<ResponseBody> getReportSpeed(@Body RequestBody body);

    @POST("ReportOverSpeedRoleGTVTPdf")//Quá tốc độ
    Call<ResponseBody> getReportOverSpeed(@Body RequestBody body);

    @POST("ReportDriverTimeContinousRolePdf")//Lái xe liên tục
    Call<ResponseBody> getReportDriverContinous(@Body RequestBody body);

    @POST("ReportGeneralTransportPdf")//Tổng quát
    Call<ResponseBody> getReportGeneral(@Body RequestBody body);

    @POST("ReportFuelWarning")//Cảnh báo nhiên liệu
    Call<ResponseBody> getReportFuelWarning(@Body RequestBody body);

    @POST("ReportDistanceFuel")//Quãng đường-tiêu hao nhiên liệu
    Call<ResponseBody> getReportDistanceFuel(@Body RequestBody body);

    @POST("GetListTransportLostGprsAndGps")
    Call<GetLostSignalsResponse> getLostSignalsCar(@Body RequestBody body);

    @POST("MarkAsRead")
    Call<BaseResponse> readNoti(@Body RequestBody body);

    @POST("SaveViettelPayTransaction")
    Call<ViettelPayTransactionResponse> getViettelPayTransaction(@Body RequestBody body);

    @POST("GetNumberOfNewNotification")
    Call<CountNotiResponse> countNoti(@Body RequestBody body);

    @POST("GetNotificationStransfer ")
    Call<ListNotificationTransferModel> getNotificationSTransfer(@Body RequestBody body);

    //đổi mk
    @POST("ChangePassword")
    Call<RequestUnblockBySimResponse> changePassword(@Body RequestBody body);

    //danh sach thong bao
    @POST("GetListNotifications")
    Call<ListNotificationResponse> getListNoti(@Body RequestBody body);

    //danh sach thiết bị điều khiển từ xa
    @POST("{end_point}")
    Call<RequestToUnblockResponse> getListRequestToUnblock(@Path(value = "end_point", encoded = true) String endPoint, @Body RequestBody body);

    //sms
    @POST("unlockTransportBySim")
    Call<RequestUnblockBySimResponse> requestUnlock(@Body RequestBody body);

    //mở khoá by ấn
    @POST("{end_point}")
    Call<RequestToUnblockResponse> getListRequestToUnblockByCustomer(@Path(value = "end_point", encoded = true) String endPoint,
                                                                     @Body RequestBody body);

    /**
     * This uses the same "{end_point}" pattern and RequestToUnblockResponse type as the
     * unblock-list calls above, so which list comes back depends only on the endPoint string
     * passed in.
     */
    @POST("{end_point}")
    Call<RequestToUnblockResponse> getListWarning(@Path(value = "end_point", encoded = true) String endPoint,
                                                  @Body RequestBody body);

    /**
     * The annotations match getListWarning exactly, so the two methods build identical requests
     * from equal arguments.
     */
    @POST("{end_point}")
    Call<RequestToUnblockResponse> getListWarningByCustomer(@Path(value = "end_point", encoded = true) String endPoint,
                                                            @Body RequestBody body);

    //camera list
    @POST("GetPictureDataByTime")
    Call<CameraResponse> getCameraJourney(@Body RequestBody body);

    //Khảo sát
    @POST("SurveyService")
    Call<ResponseBody> survey(@Body RequestBody body);

    //connect device by IMEI
    @POST("connectDevice")
    Call<CreateConnectionResponse> createConnectionByImei(@Body RequestBody body);

    //connect device by registration number
    @POST("connectDeviceByRegisterNo")
    Call<CreateConnectionResponse> createConnectionByRegNumber(@Body RequestBody body);

    //get customer list
    @POST("{end_point}")
    Call<ListCustomerResponse> getListCustomer(@Path(value = "end_point", encoded = true) String endPoint,
                                               @Body RequestBody body);

    //get calib info
    @POST("getCalibInfoByDevice")
    Call<CalibInfoResponse> getCalibInfoByDevice(@Body RequestBody body);

    //getList groups name
    @POST("getListGroupsByName")
    Call<ListGroupNameResponse> getListGroupByName(@Body RequestBody body);

    //get package list
    @POST("GetListPackage")
    Call<ListSellPackageResponse> getListPackagesAdmin(@Body RequestBody body);

    @POST("getListTransportationType")
    Call<ListTransportTypeResponse> getListTransportType(@Body RequestBody body);

    //create fuel calib
    @POST("createFuelCalib")
    Call<CreateConnectionResponse> createCalibFuel(@Body RequestBody body);

    //createtransport
    @POST("createtransport")
    Call<CreateTransportResponse> createTransport(@Body RequestBody body);

    //get District and province list;
    @POST("getAllProvinceDistrict")
    Call<ProvinceDistrictResponse> getAllProvinceDistrict(@Body RequestBody body);

    //check admin
    @POST("checkIsAdmin")
    Call<IsAdminResponse> checkAdmin(@Body RequestBody body);

    //get video training list
    @POST("GetVideoListTraining")
    Call<ListVideoResponse> getListVideoTraining(@Body RequestBody body);

    //get a list of users
    @POST("GetUsersByUsername")
    Call<ListCustomersResponse> getListCustomers(@Body RequestBody body);

    //update user info
    @POST("updateUserInfo")
    Call<UpdateUserResponse> updateUserInfo(@Body RequestBody body);

    /**
     * The upload-start and delete calls both parse into ResultFTPUploadRespone, so their replies
     * are handled alike. Progress is read separately through the UpdateStatusUploadFTP call.
     */
    @POST("UploadFTP")
    Call<ResultFTPUploadRespone> getUploadFTP(@Body RequestBody body);

    @POST("CheckMDVR")
    Call<CheckMDVR> checkMDVR(@Body RequestBody body);

    @POST("GetInforConfigMDVR")
    Call<GetInforConfigMDVR> getInforConfigMDVR(@Body RequestBody body);

    /**
     * To poll repeatedly, call this method again for each poll, since one Call instance cannot be
     * executed twice.
     */
    @POST("UpdateStatusUploadFTP")
    Call<ProgressUploadFTPRespone> getProgressFTP(@Body RequestBody body);

    @POST("DeleteUploadFTP")
    Call<ResultFTPUploadRespone> getDeleteUploadFTP(@Body RequestBody body);

    @POST("GetDashboardInfo")
    Call<DashboardResponse> getDashboardInfo(@Body RequestBody body);

    @FormUrlEncoded
    @POST("StandardApiAction_login.action")
    Call<Jsession> getJsession(@Field("account") String account, @Field("password") String password);

    /**
     * jsession and devIdno both travel as form fields. A null for either is dropped from the form,
     * so the server sees that field as absent, not blank.
     */
    @FormUrlEncoded
    @POST("StandardApiAction_getDeviceOlStatus.action")
    Call<DeviceOlStatus> getDeviceOlStatus(@Field("jsession") String jsession,
                                           @Field("devIdno") String devIdno);

    /**
     * All sixteen parameters are Strings, so any field can be omitted by passing null. BEG, END,
     * DAY, MON and YEAR are sent exactly as the caller formats them, with no padding or
     * conversion.
     */
    @FormUrlEncoded
    @POST("StandardApiAction_getVideoFileInfo.action")
    Call<VideoInfo> getVideoInfo(@Field("BEG") String BEG,
                                 @Field("END") String END,
                                 @Field("DAY") String DAY,
                                 @Field("MON") String MON,
                                 @Field("YEAR") String YEAR,
                                 @Field("DevIDNO") String DevIDNO,
                                 @Field("jsession") String jsession
            , @Field("LOC") String LOC
            , @Field("RECTYPE") String RECTYPE
            , @Field("FILEATTR") String FILEATTR
            , @Field("ARM1") String ARM1
            , @Field("ARM2") String ARM2
            , @Field("RES") String RES
            , @Field("STREAM") String STREAM
            , @Field("STORE") String STORE
            , @Field("CHN") String CHN
    );

    /**
     * This calls the same action as getVideoInfo but returns an RxJava Observable. That works only
     * if an RxJava 2 call adapter factory is added to the Retrofit builder; otherwise creating the
     * method fails. The eleven int parameters are primitives, so they are always sent, written in
     * decimal: BEG 3600 becomes "BEG=3600". Only DAY, MON, YEAR, DevIDNO and jsession can be
     * omitted with null. The request starts on subscribe, and each new subscription sends it
     * again.
     */
    @FormUrlEncoded
    @POST("StandardApiAction_getVideoFileInfo.action")
    Observable<VideoInfo> getVideoInfov2(@Field("BEG") int BEG,
                                         @Field("END") int END,
                                         @Field("DAY") String DAY,
                                         @Field("MON") String MON,
                                         @Field("YEAR") String YEAR,
                                         @Field("DevIDNO") String DevIDNO,
                                         @Field("jsession") String jsession
            , @Field("LOC") int LOC
            , @Field("RECTYPE") int RECTYPE
            , @Field("FILEATTR") int FILEATTR
            , @Field("ARM1") int ARM1
            , @Field("ARM2") int ARM2
            , @Field("RES") int RES
            , @Field("STREAM") int STREAM
            , @Field("STORE") int STORE
            , @Field("CHN") int CHN
    );

}
