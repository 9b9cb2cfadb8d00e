/*
 * Holds one SDK message object of type T, fixed at construction and only read afterwards.
 */
package com.brivivia.android.imlib.base.bean;

/**
 * 即时通讯消息的包装：持有 SDK 的消息对象
 */
public class IMMessageInfo<T> {
    private final T message;

    public IMMessageInfo(T message) {
        this.message = message;
    }

    public T getMessage() {
        return message;
    }
}
