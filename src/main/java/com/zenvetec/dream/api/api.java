/*
 * Declares the Retrofit endpoints the app calls: login, registration, password reset, dashboard,
 * game results, profile update, payments, transfers and adding funds. Retrofit builds an
 * implementation from this interface. Each method returns a Call that sends nothing until execute
 * or enqueue is called, and each Call can run only once. Paths are relative to the base URL of the
 * Retrofit instance, and bodies and responses go through its converter.
 */
package com.zenvetec.dream.api;

import com.zenvetec.dream.model.Basic_SendData;
import com.zenvetec.dream.model.DashboardResponse;
import com.zenvetec.dream.model.Forget_Response;
import com.zenvetec.dream.model.Forget_SendData;
import com.zenvetec.dream.model.GameResultResponse;
import com.zenvetec.dream.model.GameResultSendData;
import com.zenvetec.dream.model.LoginResponse;
import com.zenvetec.dream.model.Login_SendData;
import com.zenvetec.dream.model.MembershipSendData;
import com.zenvetec.dream.model.PaymentResponse;
import com.zenvetec.dream.model.PaymentSendData;
import com.zenvetec.dream.model.RegistrationResponse;
import com.zenvetec.dream.model.Registration_SendData;
import com.zenvetec.dream.model.TransferSendData;
import com.zenvetec.dream.model.UpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface api {

    /**
     * The Headers annotation adds a fixed Content-Type header, and the Body object is serialized
     * by the converter into the request body.
     */
    @Headers("Content-Type: application/json")
    @POST("logins.php")
    Call<LoginResponse> LOGIN_CHECK(@Body Login_SendData data);

    @Headers("Content-Type: application/json")
    @POST("resgiter.php")
    Call<RegistrationResponse> REGISTRATION_RESPONSE_CALL(@Body Registration_SendData data);

    /**
     * Uses the same request and response types as LOGIN_CHECK but a different path, so the two
     * calls are not interchangeable.
     */
    @Headers("Content-Type: application/json")
    @POST("login.php")
    Call<LoginResponse> LOGIN_RESPONSE_CALL(@Body Login_SendData data);

    @Headers("Content-Type: application/json")
    @POST("forgot.php")
    Call<Forget_Response> FORGET_RESPONSE_CALL(@Body Forget_SendData data);

    @Headers("Content-Type: application/json")
    @POST("dashboards.php")
    Call<RegistrationResponse> WHATSAPP(@Body TransferSendData data);

    @Headers("Content-Type: application/json")
    @POST("dashboard.php")
    Call<DashboardResponse> Dashboard(@Body Basic_SendData data);

    @Headers("Content-Type: application/json")
    @POST("games_gali.php")
    Call<GameResultResponse> GAMES_GALI(@Body GameResultSendData data);
    
 @Headers("Content-Type: application/json")
    @POST("games.php")
    Call<GameResultResponse> GAMES(@Body GameResultSendData data);

    @Headers("Content-Type: application/json")
    @POST("game.php")
    Call<GameResultResponse> GAME(@Body GameResultSendData data);

    @Headers("Content-Type: application/json")
    @POST("games2.php")
    Call<GameResultResponse> GAMESJODI(@Body GameResultSendData data);

    @Headers("Content-Type: application/json")
    @POST("gamess.php")
    Call<GameResultResponse> GAMESS(@Body GameResultSendData data);

    @Headers("Content-Type: application/json")
    @POST("update-profile.php")
    Call<UpdateResponse> UPDATE(@Body UpdateSendData data);

    /**
     * Three methods post to payment.php. This one and PAYMENT_RESPONSE_CALL send the same
     * MembershipSendData body but parse the reply as different types, while PAYMENTT_RESPONSE_CALL
     * sends a PaymentSendData body.
     */
    @Headers("Content-Type: application/json")
    @POST("payment.php")
    Call<RegistrationResponse> SubscribeMembership(@Body MembershipSendData data);

    @Headers("Content-Type: application/json")
    @POST("payment.php")
    Call<PaymentResponse> PAYMENT_RESPONSE_CALL(@Body MembershipSendData data);

    @Headers("Content-Type: application/json")
    @POST("payment.php")
    Call<PaymentResponse> PAYMENTT_RESPONSE_CALL(@Body PaymentSendData data);

    @Headers("Content-Type: application/json")
    @POST("transfer.php")
    Call<RegistrationResponse> TRANSFER(@Body TransferSendData data);

    /**
     * A GET with no body: each argument becomes a URL-encoded query parameter under the given
     * name, and Retrofit leaves out any parameter whose value is null.
     */
    @GET("pay/index.php")
    Call<LoginResponse> ADDFUND(@Query("token")  String token,
                                @Query("mobile")  String mobile,
                                @Query("subdomain")  String subdomain,
                                @Query("amount")  String amount,
                                @Query("orderid")  String orderid,
                                @Query("tid")  String tid);

}
