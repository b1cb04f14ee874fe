/*
 * Collects five bank fields and, once all hold text, hands them to ZENVETECPaymentPage.update.
 * That method posts them to the server and stores the bank name under BANKNAME only when the
 * reply's status is true. Nothing is checked beyond emptiness, and every other slot of
 * UpdateSendData goes as null.
 */
package com.zenvetec.dream;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvetec.dream.api.UpdateSendData;
import com.zenvetec.dream.storage.ShareprefManager;

/**
 * Saves the bank account that a bank withdrawal needs.
 */
public class ZENVETECBank extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);

        EditText bankname = findViewById(R.id.bankname);
        EditText accountno = findViewById(R.id.accountno);
        EditText ifsc = findViewById(R.id.ifsc);
        EditText branch = findViewById(R.id.branch);
        EditText holder = findViewById(R.id.holder);

        // The listener reads the fields at tap time, so the text typed after onCreate is what gets
        // sent.
        findViewById(R.id.save).setOnClickListener(view -> {
            // All five fields must hold text; with four filled and the holder left blank, the
            // toast shows and nothing is sent.
            if (TextUtils.isEmpty(bankname.getText()) || TextUtils.isEmpty(accountno.getText())
                    || TextUtils.isEmpty(ifsc.getText()) || TextUtils.isEmpty(branch.getText())
                    || TextUtils.isEmpty(holder.getText())) {
                Toast.makeText(this, "Fill All Details", Toast.LENGTH_SHORT).show();
                return;
            }
            // BANKNAME is the key the withdraw screen checks before a bank withdrawal.
            ZENVETECPaymentPage.update(this, new UpdateSendData(ShareprefManager.getExamData("USERNAME", this),
                    ShareprefManager.getExamData("TOKEN", this), getString(R.string.subdomain),
                    null, null, null, bankname.getText().toString(), accountno.getText().toString(),
                    ifsc.getText().toString(), holder.getText().toString(), null, null,
                    branch.getText().toString(), null, null, null), "BANKNAME", bankname.getText().toString());
        });
    }
}
