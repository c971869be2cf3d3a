package com.welvovio.dnfhelper;

/**
 * 空持有类
 *
 */
public final class EmptyHolder {
}
