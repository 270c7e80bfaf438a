/*
 * Declares conversion of objects to bytes and back, with a shared JSON-backed default and a code
 * naming the algorithm.
 */
package com.ixriria.aumall.modules.Live.netty.serialize;

import com.ixriria.aumall.modules.Live.netty.serialize.impl.JSONSerializer;

/**
 * 序列化接口
 */
public interface Serializer {

    Serializer DEFAULT = new JSONSerializer();

    byte[] serialize(Object object);

    <T> T deserialize(Class<T> clazz, byte[] bytes);

    /**
     * 序列化算法
     */
    int getSerializerAlgorithm();

}
