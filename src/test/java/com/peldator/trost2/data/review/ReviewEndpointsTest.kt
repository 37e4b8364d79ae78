/*
 * Runs the review endpoints of the app's Retrofit Request interface against StandInServer, which
 * is started before each test. Read calls are executed synchronously and their parsed bodies
 * checked field by field. Submits are checked both in their response and in the JSON that
 * StandInServer.store kept under the request's method and path.
 */
package com.peldator.trost2.data.review

import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.data.review.request.NewReviewDataRequest
import com.peldator.trost2.data.review.request.SelfcareSatisfactionSurveyRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer

/** The review flow's calls (app Request) against the stand-in server: counseling and selfcare reads, and what a submit leaves. */
@RunWith(RobolectricTestRunner::class)
class ReviewEndpointsTest {

    private lateinit var request: Request

    @Before
    fun startStandIn() {
        // The server must be running before the Retrofit client sends its first call.
        StandInServer.start()
        // Retrofit requires the base URL to end in a slash so relative endpoint paths resolve
        // under /api/.
        request = Retrofit.Builder().baseUrl("https://api.app.example/api/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(Request::class.java)
    }

    @Test
    fun counselingAndSelfcareReadTheirOwnReviewAndSurvey() {
        // execute() blocks for the response. body()!! fails the test with a null-pointer error if
        // the server sent no body.
        val counseling = request.loadNewCheckReview(0, 77).execute().body()!!.data
        assertEquals("김하늘", counseling.partners?.partnerName)
        val selfcare = request.loadSelfcareReview("selfcare", 301, "sleep-01").execute().body()!!.data
        assertEquals(301, selfcare.paymentID)
        // An absent reason list must come back as an empty list, not null.
        assertEquals(emptyList<String>(), selfcare.recommendReason)

        assertEquals(11, request.satisfactionSurvey("satisfactionSurvey", 0, 77).execute().body()!!.data.satisfactionId)
        val session = request.selfcareSatisfactionSurvey("satisfactionSurvey", "selfcare", 1, 7, 301, false, 3).execute().body()!!.data
        assertEquals("잠들기 전 루틴 만들기", session.sessionTitle)
    }

    @Test
    fun submitsAreKeptByTheServer() {
        val review = NewReviewDataRequest("review", "And", "고마웠어요", 5, "공감", "", 77, true, false)
        assertTrue(request.newSubmitReview(review).execute().body()!!.get("result").asBoolean)
        // Posted bodies are kept under method plus path and query, and last() takes the most
        // recent one.
        val kept = StandInServer.store.posted("POST /user/review/?type=review").last()
        // The seventh constructor argument, 77, is what the body carries as counselingNo.
        assertEquals(77, kept.get("counselingNo").asInt)
        assertEquals("공감", kept.get("recommendReason").asString)

        val survey = request.satisfactionSurveySubmit(SelfcareSatisfactionSurveyRequest("satisfactionSurvey", "selfcare", 301, "좋았어요", "And", 3))
        assertTrue(survey.execute().isSuccessful)
    }
}
