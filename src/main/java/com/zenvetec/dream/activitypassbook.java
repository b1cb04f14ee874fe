/*
 * Fetches the signed-in user's wallet history once, when the screen is created, and shows it as a
 * vertical list. The request carries the TOKEN and USERNAME preferences, the app's subdomain
 * string and blank filters. The reply is bound to a WalletHistoryAdapter only when it has a body
 * whose status is true.
 */
package com.zenvetec.dream;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.dream.ZENVETECAdapter.WalletHistoryAdapter;
import com.zenvetec.dream.api.RetrofitClient;
import com.zenvetec.dream.api.api;
import com.zenvetec.dream.model.PaymentResponse;
import com.zenvetec.dream.model.PaymentSendData;
import com.zenvetec.dream.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The passbook: every wallet entry of the signed-in user.
 */
public class activitypassbook extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passbook);

        String token = ShareprefManager.getExamData("TOKEN", this);
        // USERNAME is passed in the mobile position of PaymentSendData, so it is sent as the JSON
        // field mobile.
        String username = ShareprefManager.getExamData("USERNAME", this);

        api api = RetrofitClient.getRetrofit().create(api.class);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // An empty type asks for all of the user's entries. A false status, an HTTP error or a
        // failure leaves the list empty.
        PaymentSendData sendData = new PaymentSendData(token, username, "", "", "", getString(R.string.subdomain), "", "");
        // enqueue runs the call off the main thread and delivers the callback back on it, so the
        // adapter can be set there directly.
        Call<PaymentResponse> call = api.PAYMENTT_RESPONSE_CALL(sendData);
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    // The list has no adapter until this point, so it shows no rows until the
                    // reply lands.
                    recyclerView.setAdapter(new WalletHistoryAdapter(getBaseContext(), response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
            }
        });
    }
}
