package com.banking.bankinglibrary.model.JSON;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson factory that lets model objects finish themselves after they are read: every object that
 * implements {@link IPostConvertible} gets {@link IPostConvertible#postDeSerialization()} once
 * Gson has filled it.
 */
public class PostConversionAdapterFactory implements TypeAdapterFactory {

    /** A model object with work to do after it was read from JSON. */
    public interface IPostConvertible {
        void postDeSerialization();
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                T value = delegate.read(in);
                if (value instanceof IPostConvertible) {
                    ((IPostConvertible) value).postDeSerialization();
                }
                return value;
            }
        };
    }
}
