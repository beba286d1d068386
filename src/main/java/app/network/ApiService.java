package app.network;

import h.f0;
import h.i0;

import k.b0.f_2;
import k.b0.o;
import k.d_2;

public interface ApiService {
	/**
	 * requestInfo targets get.php with body. fetchData's path is a single space.
	 */
	@o("get.php")
	d_2<i0> requestInfo(
		@k.b0.a_2 f0 body);

	@f_2(" ")
	d_2<String> fetchData();
}
