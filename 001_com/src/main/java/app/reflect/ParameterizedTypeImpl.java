/*
 * Value implementation of ParameterizedType, so a generic type such as List<String> can be built
 * at runtime for APIs that take a Type, like JsonDecoder.deserialize. Fields are stored without
 * copying, and getActualTypeArguments returns that same array.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {

    public final Type[] typeArguments;
    public final Type ownerType;
    public final Type rawType;

    /**
     * Argument order is type arguments, owner, raw type; any of them may be null, and equals and
     * hashCode handle that.
     */
    public ParameterizedTypeImpl(Type[] typeArguments, Type ownerType, Type rawType) {
        this.typeArguments = typeArguments;
        this.ownerType = ownerType;
        this.rawType = rawType;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the same class means a ParameterizedType from another implementation never
        // equals this one, even with identical parts.
        if (o == null || getClass() != o.getClass()) return false;

        final ParameterizedTypeImpl that = (ParameterizedTypeImpl) o;

        if (!Arrays.equals(typeArguments, that.typeArguments)) return false;
        if (ownerType != null ? !ownerType.equals(that.ownerType) : that.ownerType != null)
            return false;
        return rawType != null ? rawType.equals(that.rawType) : that.rawType == null;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, so equal instances get equal hash codes.
        int result = typeArguments != null ? Arrays.hashCode(typeArguments) : 0;
        result = 31 * result + (ownerType != null ? ownerType.hashCode() : 0);
        result = 31 * result + (rawType != null ? rawType.hashCode() : 0);
        return result;
    }

}
