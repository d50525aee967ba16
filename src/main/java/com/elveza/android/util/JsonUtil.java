/*
 * Serializes objects to JSON and parses JSON into a class through Gson, with dates defaulting to
 * the yyyy-MM-dd HH:mm:ss pattern. The toJson methods build a configured GsonBuilder and pass it
 * to toJsonWithBuilder, and fromJson passes to fromJsonWithDatePattern. Neither direction throws:
 * errors are printed and replaced by empty JSON or null.
 */
package com.elveza.android.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

public class JsonUtil {
    public static String toJson(Object value){
        return toJsonWithOptions(value, null, false, null, null, false);
    }
	
	public static String toJsonWithOptions(Object value,
			Type requiredType, 
			boolean prettyPrinting,
			Double version,
			String datePattern,
			boolean serializeNulls){
		// A null value yields "{}" even when the caller expected an array.
		if ( value == null ){
			return "{}";
		}
		GsonBuilder builder = new GsonBuilder();
		if ( prettyPrinting ){
			builder.setPrettyPrinting();
		}
		if ( version != null ){
			// Gson then skips members annotated with a @Since version higher than this number.
			builder.setVersion(version);
		}
		if ( StringUtil.isBlank(datePattern) ){
			datePattern = "yyyy-MM-dd HH:mm:ss";
		}
		builder.setDateFormat(datePattern);
		
		if ( serializeNulls ){
			builder.serializeNulls();
		}

		return toJsonWithBuilder(value, requiredType, builder);
	}
	
	public static String toJsonWithBuilder( Object value, 
			Type requiredType, 
			GsonBuilder gsonBuilder ){
		if ( value == null ){
			return "{}";
		}
		Gson g = null;
		if ( gsonBuilder == null ){
			g = new Gson();
		}else{
			g = gsonBuilder.create();
		}
		
		String r = null;
		try {
			// requiredType lets Gson serialize a generic value, such as a List of a specific
			// element type, with its full type.
			if ( requiredType == null ){
				r = g.toJson(value);
			}else{
				r = g.toJson(value, requiredType);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// object转换时出现类型转换等异常返回空json
			if( value instanceof Collection 
					|| value instanceof Iterator 
					|| value instanceof Enumeration 
					|| value.getClass().isArray() ){
				r = "[]";
			}else{
				r = "{}";
			}
		}
		return r;
	}
	
	public static <T> T fromJson(String json, Class<T> cls){
		return fromJsonWithDatePattern(json, cls, null);
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T fromJsonWithDatePattern(String json, Class<T> cls, String datePattern){
		if ( StringUtil.isBlank(json) ){
			return null;
		}
		
		Object r = null;
		try {
			final GsonBuilder builder = new GsonBuilder();
			if ( StringUtil.isBlank(datePattern) ){
				datePattern = "yyyy-MM-dd HH:mm:ss";
			}
			builder.setDateFormat(datePattern);
			final Gson g = builder.create();
			// A parse or type error leaves r null, so callers get the same null as for blank
			// input.
			r = g.fromJson(json, cls);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (T)r;
	}
}
