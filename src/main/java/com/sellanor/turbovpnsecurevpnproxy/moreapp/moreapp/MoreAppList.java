package com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp;

import c.h.e.z.b_2;

import java.util.ArrayList;
import java.util.List;

public class MoreAppList {
    @b_2("DATA")
    private List<MoreAppData> dATA = new ArrayList<>();

    public List<MoreAppData> getDATA() {
        return this.dATA;
    }

    public class MoreAppData {
        @b_2("Description")
        private String description;
        @b_2("Icon")
        private String icon;
        @b_2("Name")
        private String name;
        @b_2("PackageName")
        private String packageName;

        public String geDescription() {
            return this.description;
        }

        public String getIcon() {
            return this.icon;
        }

        public String getName() {
            return this.name;
        }

        public String getPackageName() {
            return this.packageName;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
