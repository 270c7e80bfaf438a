package com.ixriria.aumall.modules.Live.netty.serialize;

/**
 * 序列化算法的标志
 */
public interface SerializerAlgorithm {

    /**
     * json序列化算法
     */
    byte JSON = 1;

}
