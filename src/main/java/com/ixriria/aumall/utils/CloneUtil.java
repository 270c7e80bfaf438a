/*
 * Deep-copies a Serializable object by writing it with Java serialization into an in-memory byte
 * array, then reading a new object back from those bytes.
 */
package com.ixriria.aumall.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CloneUtil {
    private CloneUtil() {
        // Throwing here makes even a reflective call to this constructor fail.
        throw new AssertionError();
    }

    /**
     * 克隆对象(此对象需实现Serializable)
     *
     * @param t 待克隆的对象
     * @return 克隆后的对象
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T clone(T t) throws IOException,
            ClassNotFoundException, IOException {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(arrayOutputStream);
        // Every object reachable from t must be Serializable, or this throws
        // NotSerializableException. Transient fields come back with default values, and null
        // round-trips to null.
        objectOutputStream.writeObject(t);
        ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(
                arrayOutputStream.toByteArray());
        ObjectInputStream objectInputStream = new ObjectInputStream(arrayInputStream);
        return (T) objectInputStream.readObject();
    }

}
