/*
 * Drives AddMelroFenPresenter, the alarm presenter it hands on, and RoutineSupportViewModel
 * through their input subjects, all over one RoutineRemoteDataSource answered by StandInServer.
 * The situation presenter emits the next step's presenter on startAddRoutineActivity, so the alarm
 * step is tested through that emitted object. Tests check emitted data, the bodies StandInServer
 * recorded for posts and patches, and that a refused load reaches the error output.
 */
package routine

import app.routine.RoutineRemoteDataSource
import com.google.gson.JsonObject
import com.peldator.trost2.newtrost.client.rest.api.RoutinesAPI
import com.peldator.trost2.newtrost.client.rest.api.param.AddMelroFenParam
import com.peldator.trost2.newtrost.client.rest.api.param.EditMelroFenParam
import com.peldator.trost2.newtrost.client.rest.api.param.EditRoutine
import com.peldator.trost2.newtrost.client.rest.api.param.Weeks
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model.MelroFenTempData
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model.InitRoutineData
import network.api.FixedRetrofitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routine.alarm.presenter.AddMelroFenPresenter
import routine.support.RoutineSupportViewModel
import server.StandInServer
import java.util.Calendar

/** Setting up a routine (situation, then alarm) and cheering another participant, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RoutineViewModelsTest {

    /**
     * One data source built on the RoutinesAPI interface is shared by every presenter in the test
     * class.
     */
    private val source = RoutineRemoteDataSource(FixedRetrofitProvider(RoutinesAPI::class.java))
    /**
     * Only Monday is selected. This same value is reused for the saved choice and for both alarm
     * requests.
     */
    private val weeks = Weeks(mon = true, tue = false, wed = false, thur = false, fri = false, sat = false, sun = false)

    @Before
    fun startStandIn() {
        StandInServer.start()
    }

    @Test
    fun situationStepLoadsMyRoutineAndTheAlarmStepKeepsItsChoiceAndSaves() {
        val situation = AddMelroFenPresenter(AddMelroFenPresenter.Dependency(source))
        val loaded = situation.output.loadMelroFen.test()
        val next = situation.output.startAddRoutineActivity.test()
        // The two ids given here reappear in the server routes checked below.
        situation.input.init.onNext(InitRoutineData("21", "3"))
        assertEquals("beforeSleep", loaded.awaitCount(1).values()[0].data.alarm.situation)

        situation.input.clickNextBtn.onNext(Unit)
        // The emitted value is the alarm step's presenter itself, so the test keeps driving it
        // directly.
        val alarm = next.values()[0]
        val server = alarm.output.loadServerData.test()
        alarm.input.init.onNext(Unit)
        // On init, the alarm step shows the time the server holds for this routine.
        assertEquals("22:10", server.values()[0].data.alarm.time)

        // Stepping back keeps the choice; the next visit binds fresh streams and shows it again.
        val choice = MelroFenTempData(weeks, Calendar.getInstance())
        // The choice is saved before deinitialize, as it would be when the user steps back.
        alarm.input.saveTempData.onNext(choice)
        alarm.deinitialize()
        situation.input.clickNextBtn.onNext(Unit)
        // The same presenter instance is emitted again, so the saved choice travels with it.
        assertSame(alarm, next.values()[1])
        alarm.rebindInputOutputs()
        // This observer is attached after rebindInputOutputs, because observers on the earlier
        // streams no longer receive.
        val temp = alarm.output.loadTempData.test()
        alarm.input.init.onNext(Unit)
        temp.assertValue(choice)

        val finished = alarm.output.finishActivity.test()
        alarm.input.addAlarm.onNext(AddMelroFenParam(3, "wakeUp", weeks, "07:30", true, true))
        finished.awaitCount(1)
        alarm.input.editAlarm.onNext(EditRoutine(EditMelroFenParam("wakeUp", weeks, "07:30", false), "21"))
        // finishActivity emits true after the add and false after the edit, in that order.
        finished.awaitCount(2).assertValues(true, false)
        // The add posts to the collection route, while the edit patches the routine by its id.
        assertEquals("wakeUp", StandInServer.store.posted("POST /routines/my-routines").last().get("situation").asString)
        assertEquals(false, StandInServer.store.posted("PATCH /routines/my-routines/21").last().get("isAlarmLived").asBoolean)
    }

    @Test
    fun nextTappedBeforeMyRoutineLoadsStillHandsTheAlarmStepTheRoutine() {
        val situation = AddMelroFenPresenter(AddMelroFenPresenter.Dependency(source))
        val loaded = situation.output.loadMelroFen.test()
        val next = situation.output.startAddRoutineActivity.test()
        situation.input.init.onNext(InitRoutineData("21", "3"))
        // Next is clicked before the load has been awaited, and then clicked again after it.
        situation.input.clickNextBtn.onNext(Unit)
        loaded.awaitCount(1)

        situation.input.clickNextBtn.onNext(Unit)
        // The last emitted presenter is the one tested, whatever the early click produced.
        val server = next.values().last().output.loadServerData.test()
        next.values().last().input.init.onNext(Unit)
        // single() shows that this presenter receives exactly one server answer.
        assertEquals("22:10", server.values().single().data.alarm.time)
    }

    @Test
    fun cheerGoesToTheLoadedParticipantAndARefusedLoadIsAnError() {
        val cheer = RoutineSupportViewModel(RoutineSupportViewModel.RoutineSupportDependency(source, "3", "21"))
        val drawn = cheer.output.drawData.test()
        val sent = cheer.output.sendSuccess.test()
        cheer.input.init.onNext(Unit)
        // The init load supplies the participant to cheer.
        assertEquals("새벽별", drawn.awaitCount(1).values()[0].data.targetUserName)

        cheer.input.sendSupport.onNext(Unit)
        sent.awaitCount(1).assertValueCount(1)
        val body = StandInServer.store.posted("POST /routines/my-routines/cheering/users").last()
        // 1002 and 57 are expected to come from the loaded participant, and 21 from the
        // dependency.
        assertEquals(listOf(1002, 57, 21), listOf("targetUserIdx", "targetUserMyRoutineGroupIdx", "myRoutineGroupIdx").map { body.get(it).asInt })

        val route = "GET /routines/groups/3/my-routines/21/cheering/users"
        // The answer is saved so the route can be restored after the 404 case.
        val answer = StandInServer.store.answer("api.example", route)!!.body
        StandInServer.store.put(route, JsonObject(), 404)
        // A new view model is needed so that its init hits the route after the 404 answer is in
        // place.
        val refused = RoutineSupportViewModel(RoutineSupportViewModel.RoutineSupportDependency(source, "3", "21"))
        val errors = refused.output.error.test()
        refused.input.init.onNext(Unit)
        errors.awaitCount(1).assertValueCount(1)
        StandInServer.store.put(route, answer)
    }
}
