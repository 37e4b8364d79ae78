package model

/** The partner profile's name for the payment info that PaymentRepository answers. */
typealias PaymentResponse = app.fenlevan.RawHolder
