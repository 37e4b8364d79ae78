package com.peldator.trost2.core.kotlin.extension

/**
 * 잘못된 JsonResponse를 수신할 경우 해당 Exception 발생시킴
 */
class JsonMismatchException(
    message: String = "Json Mismatch Occurred"
) : Exception(message)
