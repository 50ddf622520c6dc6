package com.github.javiersantos.appupdater.enums;

/** Stand-in for the javiersantos AppUpdater library (no registry serves it): why a check failed. */
public enum AppUpdaterError {
    NETWORK_NOT_AVAILABLE
}
