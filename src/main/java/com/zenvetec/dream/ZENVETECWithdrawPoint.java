/*
 * Shows the user's cached name, number and wallet and lets them request a withdrawal of points to
 * a saved payout account. On submit the entered amount is checked against stored bounds. A payout
 * radio with matching saved details must be chosen, and the current time must fall inside a stored
 * open and close window, before a withdraw request is sent through Retrofit. At creation a second
 * request fetches a list tagged "withdraw" into a RecyclerView, and both requests share one
 * progress view with the submit checks. The remaining views navigate to sibling screens or open
 * support by phone or chat.
 */
package com.zenvetec.dream;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.dream.ZENVETECAdapter.WithdrawAdapter;
import com.zenvetec.dream.api.RetrofitClient;
import com.zenvetec.dream.api.api;
import com.zenvetec.dream.model.MembershipSendData;
import com.zenvetec.dream.model.PaymentResponse;
import com.zenvetec.dream.model.PaymentSendData;
import com.zenvetec.dream.model.RegistrationResponse;
import com.zenvetec.dream.storage.ShareprefManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ZENVETECWithdrawPoint extends AppCompatActivity {
    /**
     * Kept as fields so each radio's click listener can clear all four; submit accepts only pay3
     * or pay4 as a payout method.
     */
    RadioButton payRadio1, payRadio2, payRadio3, payRadio4;
    /**
     * Both are reset to empty on every submit. mode ends up as "Paytm" or "Bank Account" and is
     * the method sent in the withdraw request.
     */
    String remark, mode;

    /**
     * Back always goes to the main screen with CLEAR_TOP instead of finishing this activity.
     * CLEAR_TOP removes whatever sits above an existing main screen instance. super is not called,
     * so the default finish does not run.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ZENVETECWithdrawPoint.this, ZENVETECMain_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Builds the whole screen in one pass. It reads cached profile values and wires the
     * navigation, support, submit, list and radio handlers. The progress view, token and username
     * read here are captured by the lambdas and callbacks created later, so they must be obtained
     * before those handlers are set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_point);

        // These values are read once at creation. A wallet change made elsewhere appears only when
        // the screen is recreated, as the successful withdraw path does.
        String name=ShareprefManager.getExamData("name",this);
        String number=ShareprefManager.getExamData("USERNAME",this);
        String wallet=ShareprefManager.getExamData("wallet",this);
        TextView textwhatsapp=findViewById(R.id.textwhatsapp);
        String calltext=ShareprefManager.getExamData("call",this);

        // The call starts only when a "call" number is saved. If CALL_PHONE is not yet granted,
        // the permission is requested and the tap ends. This class does not override the
        // permission result callback, so the user has to tap again after granting.
        textwhatsapp.setOnClickListener((view -> {

            if (!TextUtils.isEmpty(ShareprefManager.getExamData("call", ZENVETECWithdrawPoint.this))){


                Intent i = new Intent(Intent.ACTION_CALL);
                // The number is read again from preferences at tap time rather than reusing
                // calltext, so a value saved after creation is used.
                i.setData(Uri.parse("tel:" + ShareprefManager.getExamData("call",ZENVETECWithdrawPoint.this)));

                if (ContextCompat.checkSelfPermission(ZENVETECWithdrawPoint.this.getApplicationContext(), Manifest.permission.CALL_PHONE) ==
                        PackageManager.PERMISSION_GRANTED)
                {
                    startActivity(i);
                }
                else
                {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE},1);
                }
            }

        }));
        // The label shows the same saved "call" value that the tap dials.
        textwhatsapp.setText(calltext);

        ImageView whatsapp=findViewById(R.id.wpppp);
        whatsapp.setOnClickListener((view) -> {

            try {
               {
                    // The support message takes the name and the "usercall" value, not the
                    // "USERNAME" value shown on screen.
                    String message= "Hello, I want support.\nMy Name is "+ ShareprefManager.getExamData("name",ZENVETECWithdrawPoint.this)+"\n My Number is "+ShareprefManager.getExamData("usercall",ZENVETECWithdrawPoint.this);



                    // The saved number gets a +91 country prefix, and the message is URL-encoded
                    // as UTF-8, so its newlines become %0A. UTF-8 is always available on the JVM,
                    // so the encoding exception caught below comes only from encode's declared
                    // signature.
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + "+91"+ShareprefManager.getExamData("whatsapp",ZENVETECWithdrawPoint.this) + "&text=" + URLEncoder.encode(message, "UTF-8"));
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    PackageManager pm = ZENVETECWithdrawPoint.this.getPackageManager();
                    // If the consumer app is absent, the intent is aimed at the business app. With
                    // neither installed the tap does nothing.
                    if (isAppInstalled("com.whatsapp",pm)) {
                        sendIntent.setPackage("com.whatsapp");
                        startActivity(sendIntent);
                    } else {
                        sendIntent.setPackage("com.whatsapp.w4b");
                        startActivity(sendIntent);
                    }
                }
            } catch (UnsupportedEncodingException | ActivityNotFoundException e) {
                // Failures are only logged; the user sees no message.
                e.printStackTrace();

            }
        });



        TextView textname=findViewById(R.id.nameetext);
        TextView numbertext=findViewById(R.id.numbertext);
        TextView wallettext=findViewById(R.id.wallettext);
        textname.setText(name);
        numbertext.setText(number);
        wallettext.setText(wallet);

        ImageView back=findViewById(R.id.back);
        // The back icon and the home card both return to the main screen with the same flag pair.
        back.setOnClickListener((view) -> {
            Intent n = new Intent(ZENVETECWithdrawPoint.this, ZENVETECMain_Screen.class);
            n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(n);
        });

        // The four bottom tabs b1 to b4 each open their screen with CLEAR_TOP, reusing an instance
        // already on the back stack when there is one.
        RelativeLayout bids=findViewById(R.id.b1);
        bids.setOnClickListener((view) -> {
            Intent n = new Intent(ZENVETECWithdrawPoint.this, bidd.class);
            n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(n);
        });
        RelativeLayout funds=findViewById(R.id.b3);
        funds.setOnClickListener((view) -> {
            Intent n = new Intent(ZENVETECWithdrawPoint.this, activityfund.class);
            n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(n);
        });
        RelativeLayout gameRates=findViewById(R.id.b4);
        gameRates.setOnClickListener((view) -> {
            Intent n = new Intent(ZENVETECWithdrawPoint.this, ZENVETECGameRates.class);
            n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(n);
        });
        RelativeLayout passbook=findViewById(R.id.b2);
        passbook.setOnClickListener((view) -> {
            Intent n = new Intent(ZENVETECWithdrawPoint.this, activitypassbook.class);
            n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(n);
        });

        CardView home=findViewById(R.id.homme);
        home.setOnClickListener((view) -> {
            Intent n = new Intent(ZENVETECWithdrawPoint.this, ZENVETECMain_Screen.class);
            n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(n);
        });

        // One progress view is shared by the submit checks and both network callbacks; each
        // handled path hides it when it ends.
        Button submit=findViewById(R.id.submit);
        RelativeLayout progress=findViewById(R.id.progress);
        // Token and username are read once here and reused by both the withdraw request and the
        // list request.
        String token = ShareprefManager.getExamData("TOKEN",ZENVETECWithdrawPoint.this);
        String username = ShareprefManager.getExamData("USERNAME",ZENVETECWithdrawPoint.this);


        // Cards 5 to 7 open the same payment page and differ only in their nameapp and appid
        // extras. Card 8 opens the bank details screen instead.
        LinearLayout card5=findViewById(R.id.card5);
        card5.setOnClickListener((view) -> {
            Intent n = new Intent(ZENVETECWithdrawPoint.this, ZENVETECPaymentPage.class);
            n.putExtra("nameapp","Add Paytm");
            n.putExtra("appid","1");
            n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(n);
        });
        LinearLayout card6=findViewById(R.id.card6);
        card6.setOnClickListener((view) -> {
            Intent n = new Intent(ZENVETECWithdrawPoint.this, ZENVETECPaymentPage.class);
            n.putExtra("nameapp","Add Phonepe");
            n.putExtra("appid","2");
            n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(n);
        });
        LinearLayout card7=findViewById(R.id.card7);
        card7.setOnClickListener((view) -> {
            Intent n = new Intent(ZENVETECWithdrawPoint.this, ZENVETECPaymentPage.class);
            n.putExtra("nameapp","Add Google Pay");
            n.putExtra("appid","3");
            n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(n);
        });
        LinearLayout card8=findViewById(R.id.card8);
        card8.setOnClickListener((view) -> {
            Intent n = new Intent(ZENVETECWithdrawPoint.this, ZENVETECBank.class);

            n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(n);
        });

        payRadio1 = findViewById(R.id.pay1);
        payRadio2 = findViewById(R.id.pay2);
        payRadio3 = findViewById(R.id.pay3);
        payRadio4 = findViewById(R.id.pay4);



        EditText points = findViewById(R.id.name);
        // The progress view is shown first, so every early return below has to hide it again. The
        // checks run in order: a non-empty amount, the stored bounds, a chosen method, saved
        // details for that method, and then the time window.
        submit.setOnClickListener(view -> {
            progress.setVisibility(View.VISIBLE);
            if (points.getText().toString().isEmpty()) {
                Toast.makeText(ZENVETECWithdrawPoint.this, "Fill Points", Toast.LENGTH_SHORT).show();
                progress.setVisibility(View.GONE);
                return;
            } else {

                // MW and MAW are stored as strings and parsed on each tap. Both bounds are
                // inclusive: with MW 500 and MAW 25000, an amount of 500 passes, 499 shows the
                // minimum toast and 25001 shows the maximum toast.
                int minWithdraw = Integer.parseInt(ShareprefManager.getExamData("MW",ZENVETECWithdrawPoint.this));
                int maxWithdraw = Integer.parseInt(ShareprefManager.getExamData("MAW",ZENVETECWithdrawPoint.this));

                if(Integer.parseInt(points.getText().toString())<minWithdraw){
                    Toast.makeText(ZENVETECWithdrawPoint.this, "Minimum Point Withdraw is "+minWithdraw+" Rs", Toast.LENGTH_SHORT).show();
                    progress.setVisibility(View.GONE);
                    return;
                } else if(Integer.parseInt(points.getText().toString())>maxWithdraw){
                    Toast.makeText(ZENVETECWithdrawPoint.this, "Maximum Point Withdraw is "+maxWithdraw+" Rs", Toast.LENGTH_SHORT).show();
                    progress.setVisibility(View.GONE);
                    return;
                }

                // Checking pay1 or pay2 still ends here with "Select Method", because only pay3
                // and pay4 count as payout methods.
                if (payRadio3.isChecked() || payRadio4.isChecked()) {

                } else {
                    progress.setVisibility(View.GONE);
                    Toast.makeText(this, "Select Method", Toast.LENGTH_SHORT).show();
                    return;
                }
                remark = "";
                mode = "";
                // For pay3 the request is refused unless a PAYTM value is saved. Both remark and
                // mode are set before that check.
                if (payRadio3.isChecked()) {
                    Log.d("aaaaaaaaaaaaaa", "333333333333333333333");
                    Log.d("aaaaaaaaaaaaaa", ShareprefManager.getExamData("PAYTM", ZENVETECWithdrawPoint.this) + "");
                    remark = "Paytm";
                    mode = "Paytm";
                    if (TextUtils.isEmpty(ShareprefManager.getExamData("PAYTM", ZENVETECWithdrawPoint.this))) {
                        Toast.makeText(this, "Upi  Not Saved", Toast.LENGTH_SHORT).show();
                        progress.setVisibility(View.GONE);
                        return;
                    }
                }
                // For pay4 the request is refused unless BANKNAME is saved. Other bank fields are
                // not checked here.
                if (payRadio4.isChecked()) {
                    Log.d("aaaaaaaaaaaaaa", "4444444444444444");
                    mode = "Bank Account";
                    if (TextUtils.isEmpty(ShareprefManager.getExamData("BANKNAME", ZENVETECWithdrawPoint.this))) {
                        Toast.makeText(this, "Bank Details Not Saved", Toast.LENGTH_SHORT).show();
                        progress.setVisibility(View.GONE);
                        return;
                    }
                }

                // WOPEN and WCLOSE are expected in HH:mm form. A value in any other form raises
                // the ParseException handled at the bottom.
                String wopen = ShareprefManager.getExamData("WOPEN",ZENVETECWithdrawPoint.this);
                String wclose = ShareprefManager.getExamData("WCLOSE",ZENVETECWithdrawPoint.this);
                try {
                    java.text.SimpleDateFormat parser = new java.text.SimpleDateFormat("HH:mm");

                    java.util.Date openTime = parser.parse(wopen);
                    java.util.Date closeTime = parser.parse(wclose);
                    java.util.Calendar rightNow = java.util.Calendar.getInstance();


                    String Hr = String.valueOf(rightNow.get(java.util.Calendar.HOUR_OF_DAY));
                    String Mm = String.valueOf(rightNow.get(java.util.Calendar.MINUTE));

                    // The window bounds and the current time are parsed with the same pattern, so
                    // all three fall on the same epoch day and only the time of day is compared.
                    // The minute is not zero-padded, but parse still reads "9:5" as 09:05. Both
                    // comparisons are strict, so a request made exactly at WOPEN or WCLOSE is
                    // refused. For example, with WOPEN "10:00" and WCLOSE "18:00", 09:05 is
                    // refused, 10:01 is accepted and 18:00 is refused.
                    java.util.Date userDate = parser.parse(Hr + ":" + Mm);

                    if (userDate.after(openTime) && userDate.before(closeTime)) {

                        api api = RetrofitClient.getRetrofit().create(api.class);

                        // The amount is sent as the original text, not the parsed int, together
                        // with mode, the app's subdomain string and the "withdraw" tag.
                        MembershipSendData sendData = new MembershipSendData(token,username,points.getText().toString(),mode,"",getString(R.string.subdomain),"withdraw");
                        Call<RegistrationResponse> call = api.SubscribeMembership(sendData);
                        call.enqueue(new retrofit2.Callback<RegistrationResponse>() {
                            @Override
                            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                                // An HTTP error, which has no body, is reported as a failure. Both
                                // branches show the server's message. Only success restarts the screen.
                                if (response.body() == null) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                if (response.body().isStatus()){

                                    Toast.makeText(ZENVETECWithdrawPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    // Copying the launching intent with CLEAR_TOP restarts this
                                    // same activity. The list and the cached profile values are
                                    // then loaded again.
                                    Intent n=new Intent(getIntent());
                                    n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(n);

                                } else {

                                    Toast.makeText(ZENVETECWithdrawPoint.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                }
                                // Reached on both status branches, so the spinner clears whether
                                // the server accepted or refused the request.
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                                progress.setVisibility(View.GONE);

                                // Any transport failure or HTTP error is reported to the user as no connection.
                                Toast.makeText(ZENVETECWithdrawPoint.this, "No Internet !", Toast.LENGTH_SHORT).show();
                            }
                        });


                    } else {
                        progress.setVisibility(View.GONE);
                        Toast.makeText(ZENVETECWithdrawPoint.this, "Withdraw Will be possible from " + wopen + " to this " + wclose + " time", Toast.LENGTH_SHORT).show();
                    }
                }catch(ParseException e){
                    // A malformed WOPEN or WCLOSE value only hides the progress view, with no
                    // message shown to the user.
                    progress.setVisibility(View.GONE);
                    e.printStackTrace();
                }

            }

        });

        //RetroFit Call

        api api = RetrofitClient.getRetrofit().create(api.class);
        //Recyclerview work
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Set up before the request is sent, so the adapter can be attached directly when the
        // reply arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // This is the same data model used for payments, sent with the shared token, username and
        // subdomain and tagged "withdraw" so the server returns withdrawal entries.
        PaymentSendData sendData = new PaymentSendData(token, username, "", "","",getString(R.string.subdomain),"","withdraw");
        Call<PaymentResponse> call = api.PAYMENTT_RESPONSE_CALL(sendData);
        call.enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // The adapter is set only when the server reports success. A false status, an HTTP
                // error or a failure leaves the list empty and just hides the progress view.
                if (response.body() != null && response.body().isStatus()) {
                    // The adapter receives the base context and the server's data list. The list
                    // is built once per screen creation and is not refreshed after a withdraw
                    // except by the restart.
                    WithdrawAdapter adapter = new WithdrawAdapter(getBaseContext(), response.body().getData());

                    recyclerView.setAdapter(adapter);
                    // Called right after setAdapter, this only redraws what the new adapter
                    // already supplies.
                    adapter.notifyDataSetChanged();
                    // Tells RecyclerView that item changes do not alter its own size, which lets
                    // it skip relayout of itself.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    progress.setVisibility(View.GONE);
                } else {
                    progress.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // No message is shown here, unlike the withdraw request's failure handler.
                progress.setVisibility(View.GONE);

            }
        });
        //////////////Radio Button Work
        payRadio1.setOnClickListener(new View.OnClickListener() {
            // Each of the four handlers unchecks all radios and then checks the one that was
            // clicked. This makes the four behave as one exclusive choice, and a second tap on a
            // checked radio leaves it checked.
            @Override
            public void onClick(View v) {
                payRadio1.setChecked(false);
                payRadio2.setChecked(false);
                payRadio3.setChecked(false);
                payRadio4.setChecked(false);
                if (payRadio1.isChecked()) {

                } else {
                    payRadio1.setChecked(true);
                }
            }
        });
        payRadio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payRadio1.setChecked(false);
                payRadio2.setChecked(false);
                payRadio3.setChecked(false);
                payRadio4.setChecked(false);
                if (payRadio2.isChecked()) {

                } else {
                    payRadio2.setChecked(true);
                }
            }
        });
        payRadio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payRadio1.setChecked(false);
                payRadio2.setChecked(false);
                payRadio3.setChecked(false);
                payRadio4.setChecked(false);
                if (payRadio3.isChecked()) {

                } else {
                    payRadio3.setChecked(true);
                }
            }
        });
        payRadio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payRadio1.setChecked(false);
                payRadio2.setChecked(false);
                payRadio3.setChecked(false);
                payRadio4.setChecked(false);
                if (payRadio4.isChecked()) {

                } else {
                    payRadio4.setChecked(true);
                }
            }
        });
    }



    /**
     * Asks the package manager for the package's info and treats NameNotFoundException as not
     * installed. The GET_ACTIVITIES flag only widens the returned info; the result depends solely
     * on whether the lookup succeeds.
     */
    private boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
