/*
 * One screen edits the saved number of one of three wallets, chosen by the "appid" extra and
 * titled by the "nameapp" extra. onCreate maps appid to a preference key and fills the field from
 * that key. On Save it passes the number to update, a static method that ZENVETECBank uses as
 * well. update posts asynchronously, and the stored value changes only when the reply's status is
 * true, so a refused or failed save leaves the earlier number in place.
 */
package com.zenvetec.dream;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvetec.dream.api.RetrofitClient;
import com.zenvetec.dream.api.UpdateSendData;
import com.zenvetec.dream.api.api;
import com.zenvetec.dream.model.UpdateResponse;
import com.zenvetec.dream.storage.ShareprefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Saves the number of one payment app, which a withdrawal to it needs.
 */
public class ZENVETECPaymentPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_page);
        setTitle(getIntent().getStringExtra("nameapp"));

        // appid 1 edits Paytm, 2 PhonePe and 3 Google Pay. The number is stored under the key that
        // the withdraw screen reads for that wallet.
        String appid = getIntent().getStringExtra("appid");
        // Any appid other than "1" or "2" falls to GPAY, so "3" and "9" both edit the GPAY key.
        String key = appid.equals("1") ? "PAYTM" : appid.equals("2") ? "PHONEPAY" : "GPAY";
        EditText number = findViewById(R.id.number);
        // Shows the stored number, or an empty field when the key was never set, since getExamData
        // then returns null.
        number.setText(ShareprefManager.getExamData(key, this));

        findViewById(R.id.save).setOnClickListener(view -> {
            String typed = number.getText().toString();
            if (typed.isEmpty()) {
                Toast.makeText(this, "Enter Number", Toast.LENGTH_SHORT).show();
                return;
            }
            // The fields this page does not edit stay null, so they are not sent.
            update(this, new UpdateSendData(ShareprefManager.getExamData("USERNAME", this),
                    ShareprefManager.getExamData("TOKEN", this), getString(R.string.subdomain),
                    key.equals("GPAY") ? typed : null, key.equals("PHONEPAY") ? typed : null,
                    key.equals("PAYTM") ? typed : null,
                    null, null, null, null, null, null, null, null, null, null), key, typed);
        });
    }

    /**
     * Posts the details to update-profile.php and shows the server's message. On success the value
     * is stored under key.
     */
    static void update(AppCompatActivity page, UpdateSendData sendData, String key, String value) {
        api api = RetrofitClient.getRetrofit().create(api.class);
        Call<UpdateResponse> call = api.UPDATE(sendData);
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // A reply with no body, such as an HTTP 404, goes the same way as a network
                // failure, so both show the same toast.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().isStatus()) {
                    // The value is stored only on status true, but the server's message is shown
                    // in both cases.
                    ShareprefManager.setExamData(key, value, page);
                }
                Toast.makeText(page, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                Toast.makeText(page, "No Internet !", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
