/*
 * Retrofit API that posts a raw body to get.php for a raw response, and GETs a string from the
 * base path.
 */
package app.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {
	@POST("get.php")
	Call<ResponseBody> requestInfo(
		@Body RequestBody body);

	@GET(" ")
	Call<String> fetchData();
}
