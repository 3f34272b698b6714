package com.garvinex.sdk.analytics.model;

/**
 * How a recommended app was opened; the name is sent as the event's label.
 */
public enum EventData {
    appstore, webview, direct
}
