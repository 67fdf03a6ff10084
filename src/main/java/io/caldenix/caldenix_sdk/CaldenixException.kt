/*
 * Wraps any throwable as a runtime exception whose fields are read from the original message,
 * parsed as a JSON object; missing keys leave the nullable fields null, while code and id fall
 * back to "FAILED_DESERIALIZATION". The message is built from toString once every field is set.
 */
package io.caldenix.caldenix_sdk

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

public class CaldenixException(originalException: Throwable): RuntimeException() {
    public val status: Int?
    public val code: String
    public val id: String
    public val description: String?
    public val details: String?
    public val raw: String?
    public val nativeStack: String?

    override val message: String

    init {
        // The native error message is expected to be a JSON object; fall back to defaults if it isn't.
        val j = try {
            // A null message is parsed as an empty object, so every field takes its default.
            Json.parseToJsonElement(originalException.message ?: "{}").jsonObject
        } catch (e: Exception) { null }
        status = j?.get("status")?.jsonPrimitive?.int
        code = j?.get("code")?.jsonPrimitive?.content ?: "FAILED_DESERIALIZATION"
        id = j?.get("id")?.jsonPrimitive?.content ?: "FAILED_DESERIALIZATION"
        description = j?.get("description")?.jsonPrimitive?.content
        details = j?.get("details")?.jsonPrimitive?.content
        // Text that is not JSON, or JSON with no "raw" key, is kept whole here.
        raw = j?.get("raw")?.jsonPrimitive?.content ?: originalException.message
        nativeStack = j?.get("stack")?.jsonPrimitive?.content
        // This must stay last in init because toString reads every field above.
        message = toString()
    }

    override fun toString(): String {
        return "CaldenixException(status=$status, code='$code', id='$id', description='$description', details='$details', raw='$raw', nativeStack='$nativeStack')"
    }
}
