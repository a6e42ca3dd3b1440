/*
 * Describes at runtime the generic type List of the given element class, for APIs that take a
 * java.lang.reflect.Type and need the element type that erasure hides.
 */
package com.privetec.android.speakerswire.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

class ParameterizedListType<X> implements ParameterizedType{

    private final Class<?> elementClass;

    public ParameterizedListType(Class<X> elementClass) {
    this.elementClass=elementClass;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementClass};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        // Null because List is a top-level type with no enclosing owner.
        return null;
    }
}
