/*
 * Read-only holder filled by Gson. Every field, amount and status included, stays the raw string
 * the server sent, and nothing here parses or formats it. The getters return the fields as they
 * are, so each gives null when its key was absent from the JSON.
 */
package com.zenvetec.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet entry from payment.php.
 */
public class PaymentResponseData {

    @SerializedName("remark")
    @Expose
    private String remark;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("mode")
    @Expose
    private String mode;

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getMode() {
        return mode;
    }
}
