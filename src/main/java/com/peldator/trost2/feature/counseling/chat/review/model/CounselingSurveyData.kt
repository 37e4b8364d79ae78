package com.peldator.trost2.feature.counseling.chat.review.model

/**
 * The review flow's second step (private survey) hands its data on under this type.
 */
interface CounselingSurveyData
