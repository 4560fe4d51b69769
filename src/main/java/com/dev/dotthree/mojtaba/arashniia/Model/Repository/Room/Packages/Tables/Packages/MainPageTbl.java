package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model3.LandingLink;

/**
 * The main page (row of mainPageTbl): its packages and landing links, each kept as JSON text by
 * converters.PackagesConverter / LandingLinksConverter.
 */
public class MainPageTbl {

    @SerializedName("packages")
    @Expose
    public List<PackageTbl> packages;
    @SerializedName("landingLinks")
    @Expose
    public List<LandingLink> landingLinks;

    public MainPageTbl() {
    }

    public List<PackageTbl> getPackages() {
        return packages;
    }
}
