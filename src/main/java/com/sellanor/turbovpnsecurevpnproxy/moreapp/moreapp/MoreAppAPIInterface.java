package com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp;

import k.b0.c_2;
import k.b0.e_2;
import k.b0.o;
import k.d_2;

public interface MoreAppAPIInterface {
    @e_2
    @o("console/api/api.php")
    d_2<MoreAppList> getMoreAppList(@c_2("account_name") String accountName);
}
