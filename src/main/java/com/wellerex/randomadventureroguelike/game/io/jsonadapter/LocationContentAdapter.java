/*
 * Converts LocationContent values to and from a two-field JSON object, where "type" holds the
 * concrete class's simple name and "properties" holds that object's own fields. Reading reverses
 * this by loading the named class from the "impl" subpackage beside LocationContent and letting
 * Gson fill it from "properties", so a round trip only works for classes that live in that
 * subpackage.
 */
package com.wellerex.randomadventureroguelike.game.io.jsonadapter;

import android.util.Log;

import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class LocationContentAdapter implements JsonSerializer<LocationContent>, JsonDeserializer<LocationContent> {

    private static final String TAG = LocationContentAdapter.class.getSimpleName();

    @Override
    public LocationContent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        String type = jsonObject.get("type").getAsString();
        JsonElement element = jsonObject.get("properties");

        try {
            LocationContent locationContent;
            // For a "type" of X the class looked up is the LocationContent package name plus
            // ".impl.X". If the "type" member is absent, getAsString has already thrown before
            // this point.
            locationContent = context.deserialize(element, Class.forName(LocationContent.class.getPackage().getName() + ".impl." + type));
            return locationContent;
        } catch (ClassNotFoundException cnfe) {
            Log.e(TAG, ">>>> Exception deserializing: " + type, cnfe);
        }
        // An unknown type name is logged and yields null instead of an exception, so the caller
        // receives a null entry.
        return null;
    }

    @Override
    public JsonElement serialize(LocationContent src, Type typeOfSrc, JsonSerializationContext context) {
        String className = src.getClass().getSimpleName();

        JsonObject result = new JsonObject();
        result.add("type", new JsonPrimitive(className));

        // Serializing with the runtime class writes the subclass's own fields, not only those
        // declared on LocationContent.
        result.add("properties", context.serialize(src, src.getClass()));

        return result;
    }
}
