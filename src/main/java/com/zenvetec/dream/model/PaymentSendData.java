/*
 * Request body for the payment call, written by Gson under the @SerializedName names. The passbook
 * sends TOKEN, USERNAME in the mobile slot and the subdomain. It passes amount, mode, remark,
 * extra and type as empty strings rather than null, because Gson omits null fields by default and
 * these would then not be written.
 */
package com.zenvetec.dream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentSendData {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("mode")
    @Expose
    private String mode;

    @SerializedName("remark")
    @Expose
    private String remark;

    @SerializedName("subdomain")
    @Expose
    private String subdomain;

    @SerializedName("extra")
    @Expose
    private String extra;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The positions run token, mobile, amount, mode, remark, subdomain, extra, type, matching the
     * field order.
     */
    public PaymentSendData(String token, String mobile, String amount, String mode,
                           String remark, String subdomain, String extra, String type) {
        this.token = token;
        this.mobile = mobile;
        this.amount = amount;
        this.mode = mode;
        this.remark = remark;
        this.subdomain = subdomain;
        this.extra = extra;
        this.type = type;
    }
}
