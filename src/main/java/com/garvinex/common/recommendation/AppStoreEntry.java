package com.garvinex.common.recommendation;

/**
 * An app store the recommended apps can be opened in, by the store's package name.
 */
public class AppStoreEntry {

    private String packageName;

    public String getPackageName() {
        return packageName;
    }
}
