/*
 * Carries the profile-update request body that api.UPDATE posts to update-profile.php. All sixteen
 * string values are set once through the constructor and read back through getters. There are no
 * setters, so a changed value needs a new instance.
 */
package com.zenvetec.dream.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateSendData {



    /**
     * Each annotated field is written to JSON under the key named in SerializedName, which here
     * matches the field name.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("subdomain")
    @Expose
    private String subdomain;

    @SerializedName("gpay")
    @Expose
    private String gpay;

    @SerializedName("phonepay")
    @Expose
    private String phonepay;

    @SerializedName("paytm")
    @Expose
    private String paytm;

    @SerializedName("bankname")
    @Expose
    private String bankname;

    @SerializedName("accountno")
    @Expose
    private String accountno;

    @SerializedName("ifsc")
    @Expose
    private String ifsc;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("pass")
    @Expose
    private String pass;
 /**
  * branch, result, extra1 and extra2 carry no Gson annotations. Default Gson still writes them
  * under their field names, while a Gson built with excludeFieldsWithoutExposeAnnotation leaves
  * them out of the body.
  */
 private String branch;

    private String result;
    private String extra1;
    private String extra2;


    /**
     * The arguments are positional and all of type String, so swapping two of them still compiles
     * and sends the values under the wrong keys. Null arguments are accepted, and default Gson
     * drops null fields from the JSON.
     */
    public  UpdateSendData(String mobile, String token, String subdomain,
                           String gpay,String phonepay,String paytm,
                           String bankname,
                           String accountno,
                           String ifsc,
                           String name,
                           String email,String pass,
                            String branch,
                           String result,
                           String extra1,
                           String extra2) {
        this.mobile=mobile;
        this.token=token;
        this.subdomain=subdomain;
        this.gpay=gpay;
        this.phonepay=phonepay;
        this.paytm=paytm;
        this.bankname=bankname;
        this.accountno=accountno;
        this.ifsc=ifsc;
        this.name=name;
        this.email=email;
        this.pass=pass;
        this.branch=branch;
        this.result=result;
        this.extra1=extra1;
        this.extra2=extra2;
    }


    /**
     * Returns the value passed to the constructor; no method here changes any field after
     * construction.
     */
    public String getResult() {
        return result;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getToken() {
        return this.token;
    }

    public String getSubdomain() {
        return this.subdomain;
    }

    public String getGpay() {
        return this.gpay;
    }

    public String getPhonepay() {
        return this.phonepay;
    }

    public String getPaytm() {
        return this.paytm;
    }

    public String getBankname() {
        return this.bankname;
    }

    public String getAccountno() {
        return this.accountno;
    }

    public String getIfsc() {
        return this.ifsc;
    }

    public String getName() {
        return this.name;
    }

    public String getEmail() {
        return this.email;
    }

    public String getPass() {
        return this.pass;
    }

    /**
     * The only getter for an unannotated field other than result and the two extras.
     */
    public String getBranch() {
        return this.branch;
    }
}
