/*
 * Lets Gson write an InventoryWrapper as a JSON string holding its Base64 serialized form, which
 * InventoryWrapperDeserializer reads back.
 */
package com.cyvivio.lib.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.cyvivio.lib.wrapper.InventoryWrapper;

import java.lang.reflect.Type;

public class InventoryWrapperSerializer implements JsonSerializer<InventoryWrapper> {

    @Override
    public JsonElement serialize(InventoryWrapper wrapper, Type type, JsonSerializationContext jsonSerializationContext) {
        return jsonSerializationContext.serialize(wrapper.serialize());
    }
}
