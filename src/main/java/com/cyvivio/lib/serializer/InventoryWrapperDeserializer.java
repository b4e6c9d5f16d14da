/*
 * Lets Gson read an InventoryWrapper that is stored in JSON as a single string. The element is
 * first read as a String, then decoded by InventoryWrapper.deserialize, mirroring the string form
 * written by InventoryWrapperSerializer.
 */
package com.cyvivio.lib.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.cyvivio.lib.wrapper.InventoryWrapper;

import java.lang.reflect.Type;

public class InventoryWrapperDeserializer implements JsonDeserializer<InventoryWrapper> {
    private final static Type STRING_TYPE = new TypeToken<String>() {
    }.getType();

    @Override
    public InventoryWrapper deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        String json = jsonDeserializationContext.<String>deserialize(jsonElement, STRING_TYPE);
        // Yields null when the string cannot be decoded, since InventoryWrapper.deserialize turns
        // such failures into a null return.
        return InventoryWrapper.deserialize(json);
    }
}
