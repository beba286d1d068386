/*
 * Declares one Retrofit call that posts an account name as a form field and expects the JSON reply
 * to map onto MoreAppList.
 */
package com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MoreAppAPIInterface {
    @FormUrlEncoded
    @POST("console/api/api.php")
    Call<MoreAppList> getMoreAppList(@Field("account_name") String accountName);
}
