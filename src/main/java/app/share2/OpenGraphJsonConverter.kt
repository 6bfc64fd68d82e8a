/*
 * Converts share Open Graph actions and objects into org.json values by walking their properties
 * and translating each value through toJSONValue. That method recurses into nested graph objects
 * and lists and hands photos to an optional PhotoJSONProcessor. toJSON, toJSONObject and
 * toJSONArray only build the container, and all type decisions happen in toJSONValue.
 */
package app.share2

import com.facebook.share.model.ShareOpenGraphAction
import com.facebook.share.model.ShareOpenGraphObject
import com.facebook.share.model.SharePhoto
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object OpenGraphJsonConverter {
    @JvmStatic
    @Throws(JSONException::class)
    fun toJSON(action: ShareOpenGraphAction?, photoJSONProcessor: PhotoJSONProcessor?): JSONObject? {
        if (action == null) {
            return null
        }
        val result = JSONObject()
        for (property in action.keySet()) {
            val inputValue = action.get(property)
            val outputValue = toJSONValue(inputValue, photoJSONProcessor)
            // With org.json, a null output value removes the key, so properties that convert to
            // null are left out.
            result.put(property, outputValue)
        }
        return result
    }

    @Throws(JSONException::class)
    fun toJSONObject(
        graphObject: ShareOpenGraphObject,
        photoJSONProcessor: PhotoJSONProcessor?
    ): JSONObject {
        val result = JSONObject()
        for (property in graphObject.keySet()) {
            val inputValue = graphObject.get(property)
            val outputValue = toJSONValue(inputValue, photoJSONProcessor)
            result.put(property, outputValue)
        }
        return result
    }

    @Throws(JSONException::class)
    fun toJSONArray(list: List<Any>, photoJSONProcessor: PhotoJSONProcessor?): JSONArray {
        val result = JSONArray()
        for (item in list) {
            result.put(toJSONValue(item, photoJSONProcessor))
        }
        return result
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toJSONValue(value: Any?, photoJSONProcessor: PhotoJSONProcessor?): Any? {
        // Null becomes JSONObject.NULL so that it stays in the output as an explicit JSON null.
        if (value == null) {
            return JSONObject.NULL
        }
        if (value is String || value is Boolean || value is Double || value is Float || value is Int || value is Long) {
            return value
        }
        try {
            if (value is SharePhoto) {
                // Without a processor, a photo converts to null.
                return photoJSONProcessor?.process(value)
            } else if (value is ShareOpenGraphObject) {
                return toJSONObject(value, photoJSONProcessor)
            } else if (value is List<*>) {
                return toJSONArray(value as List<Any>, photoJSONProcessor)
            }
        } catch (ex: Exception) {
            if (ex is JSONException) {
                throw ex
            }
        }
        return null
    }

    interface PhotoJSONProcessor {
        fun process(photo: SharePhoto): JSONObject
    }
}
