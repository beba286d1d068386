/*
 * Gson model of the more-apps reply: a DATA array whose entries carry a name, description, icon
 * and package name, all read through getters.
 */
package com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MoreAppList {
    @SerializedName("DATA")
    private List<MoreAppData> data = new ArrayList<>();

    public List<MoreAppData> getData() {
        return this.data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing MoreAppList. setName is
     * its only mutator.
     */
    public class MoreAppData {
        @SerializedName("Description")
        private String description;
        @SerializedName("Icon")
        private String icon;
        @SerializedName("Name")
        private String name;
        @SerializedName("PackageName")
        private String packageName;

        public String getDescription() {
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
