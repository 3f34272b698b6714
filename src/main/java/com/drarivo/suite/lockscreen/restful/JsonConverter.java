/*
 * A Retrofit Converter built on org.json. fromBody reads the whole body as UTF-8 text and parses
 * it as one JSON object, whatever type is asked for. toBody sends String.valueOf of any object as
 * UTF-8 JSON.
 */
package com.drarivo.suite.lockscreen.restful;

import com.garvinex.suite.utils.io.StreamUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Turns each answer's body (UTF-8) into the JSONObject that every Callback of RestfulRequest takes.
 */
public class JsonConverter implements Converter {

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            return new JSONObject(StreamUtils.readString(body.in(), "utf-8"));
        } catch (IOException | JSONException e) {
            // A read error, or a body that is not a single JSON object, such as a top-level array,
            // becomes a ConversionException.
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            // A null object is sent as the text "null".
            return new TypedByteArray("application/json; charset=UTF-8", String.valueOf(object).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch cannot be reached.
            throw new AssertionError(e);
        }
    }
}
