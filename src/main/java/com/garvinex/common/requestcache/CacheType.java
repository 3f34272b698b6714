package com.garvinex.common.requestcache;

/**
 * Whether a request's answer is kept on disk (PERSISTENT) or not cached at all (NONE).
 */
public enum CacheType {
    PERSISTENT, NONE
}
