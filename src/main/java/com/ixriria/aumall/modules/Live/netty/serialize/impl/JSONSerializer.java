/*
 * Turns objects into JSON bytes and back with fastjson, and reports SerializerAlgorithm.JSON as
 * its algorithm id.
 */
package com.ixriria.aumall.modules.Live.netty.serialize.impl;

import com.alibaba.fastjson.JSON;
import com.ixriria.aumall.modules.Live.netty.serialize.Serializer;
import com.ixriria.aumall.modules.Live.netty.serialize.SerializerAlgorithm;

/**
 * JSON序列化
 */
public class JSONSerializer implements Serializer {

    @Override
    public byte[] serialize(Object object) {
        // fastjson writes UTF-8 bytes by default.
        return JSON.toJSONBytes(object);
    }

    @Override
    public <T> T deserialize(Class<T> clazz, byte[] bytes) {
        // The target class must be passed in because the bytes carry no type information.
        return JSON.parseObject(bytes, clazz);
    }

    @Override
    public int getSerializerAlgorithm() {
        return SerializerAlgorithm.JSON;
    }
}
