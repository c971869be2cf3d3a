package com.mirezo.data.config;

/**
 * Held by PrefsStore; nothing reads or writes it yet.
 */
public class ConfigStore {
}
