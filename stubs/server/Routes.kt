/*
 * Stand-in for the app's own API server: the routes that answer from the accounts rather than
 * from one held document (signing in, tokens). Each rule finds the account that the request
 * names and answers its record as held; a sign-in that matches no account gets 401 and the
 * store's refusal. Each area adds the rules its jobs need.
 */
package server

import com.google.gson.JsonObject
import server.StandInServer.Answer
import server.StandInServer.Call

object Routes {

    val rules: Map<String, (Store, Call) -> Answer?> = mapOf(
        // Email sign-in (LoginRepository.loginAccount)
        "POST /sign/?type=sign" to { store, call ->
            signIn(store, store.account { it.string("email") == call.param("email") && it.string("password") == call.param("password") })
        },
        // SNS sign-in (LoginRepository.loginSNS): the SNS's own access token names the account
        "POST /sign/?type=sign_sns" to { store, call ->
            signIn(store, snsAccount(store, call.param("snsType"), call.param("accessToken")))
        },
        // Sign-in v2 (login.LoginRepository, through SignV2API): the body names the account
        "POST /sign_v2/?requestType=signInWithEmail" to { store, call ->
            signInV2(store, store.account { it.string("email") == call.param("userId") && it.string("password") == call.param("userPassword") })
        },
        "POST /sign_v2/?requestType=signInWithSns" to { store, call ->
            signInV2(store, snsAccount(store, call.param("snsType") ?: call.param("userLoginType"), call.param("snsAccessToken") ?: call.param("userId")))
        },
        // Tokens (TokenManager): the tokens held for the account that userID names
        "POST /auth/?type=createToken" to { store, call -> tokens(store, call, "accessToken", "refreshToken") },
        "POST /auth/?type=refreshAllToken" to { store, call -> tokens(store, call, "accessToken", "refreshToken") },
        "POST /auth/?type=refreshAccessToken" to { store, call -> tokens(store, call, "accessToken") },
        // Reading an alarm (UserAPI.readAlarm) marks it in the list that GET /user/alarm/ answers
        "POST /user/alarm/" to { store, call ->
            store.answer(call.host, "GET /user/alarm/")?.body?.asJsonObject?.getAsJsonArray("data")
                ?.map { it.asJsonObject }?.firstOrNull { it.string("id") == call.param("alarmID") }
                ?.let { alarm ->
                    alarm.addProperty("isRead", if (call.param("isRead") == "true") 1 else 0)
                    Answer(200, envelope())
                }
        },
        // A push opened through SchemeActivity reads its alarm the same way (Request.alarmRead)
        "POST /user/alarms/" to { store, call -> Routes.rules.getValue("POST /user/alarm/")(store, call) },
    )

    private fun snsAccount(store: Store, snsType: String?, accessToken: String?) = store.account { account ->
        account.getAsJsonArray("sns")?.any {
            it.asJsonObject.string("snsType") == snsType && it.asJsonObject.string("accessToken") == accessToken
        } == true
    }

    private fun signIn(store: Store, account: JsonObject?): Answer =
        account?.let { Answer(200, envelope(it, "data").apply { add("AUTH-KEY", user(it).get("signToken")) }) }
            ?: Answer(401, store.refusal)

    private fun signInV2(store: Store, account: JsonObject?): Answer =
        account?.let { Answer(200, envelope(it, "data").apply { addProperty("isCached", false) }) } ?: Answer(401, store.refusal)

    private fun user(account: JsonObject): JsonObject = account.getAsJsonObject("user")

    private fun envelope() = JsonObject().apply {
        addProperty("result", true)
        addProperty("status", 200)
        addProperty("msg", "")
        addProperty("message", "")
    }

    private fun envelope(account: JsonObject, name: String) = envelope().apply { add(name, user(account)) }

    private fun tokens(store: Store, call: Call, vararg names: String): Answer {
        val account = store.account { user(it).string("userID") == call.param("userID") }
            ?: return Answer(401, store.refusal)
        val data = JsonObject().apply { names.forEach { add(it, user(account).get(it)) } }
        return Answer(200, JsonObject().apply {
            addProperty("status", 200)
            add("data", data)
        })
    }
}
