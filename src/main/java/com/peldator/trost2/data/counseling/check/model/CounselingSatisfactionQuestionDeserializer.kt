/*
 * Turns a JSON string into a QuestionType by matching it against each entry's fieldName, so the
 * wire value "text" yields TEXT.
 */
package com.peldator.trost2.data.counseling.check.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class CounselingSatisfactionQuestionDeserializer :
    JsonDeserializer<CounselingSatisfactionQuestionResponse.QuestionType> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CounselingSatisfactionQuestionResponse.QuestionType {
        // A null element leaves fieldName null, which matches no entry, so null and unrecognized
        // values both throw IllegalArgumentException instead of getting a default.
        val fieldName = json?.asString
        return CounselingSatisfactionQuestionResponse.QuestionType.entries.find { it.fieldName == fieldName }
            ?: throw IllegalArgumentException("Unknown type: $fieldName")
    }
}
