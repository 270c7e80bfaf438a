/*
 * Single-method consumer of one value. Its andThen runs this consumer, then after, on the same
 * value, and rejects a null after up front.
 */
package com.ixriria.aumall.modules.common_webview.view;

import java.util.Objects;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T t);

    default Consumer<T> andThen(Consumer<? super T> after) {
        Objects.requireNonNull(after);
        return (T t) -> {
            accept(t);
            after.accept(t);
        };
    }
}
