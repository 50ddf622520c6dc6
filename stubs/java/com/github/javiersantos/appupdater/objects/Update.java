package com.github.javiersantos.appupdater.objects;

/** Stand-in for the javiersantos AppUpdater library (no registry serves it): a version the store offers. */
public class Update {

    private final String latestVersion;

    public Update(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }
}
