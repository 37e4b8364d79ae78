/*
 * Stand-in for the app's own API server: the routes that answer from the accounts rather than
 * from one held document (signing in, tokens). Each rule finds the account that the request
 * names and answers its record as held; a sign-in that matches no account gets 401 and the
 * store's refusal. Each area adds the rules its jobs need.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import server.StandInServer.Answer
import server.StandInServer.Call

object Routes {

    /** The consent types that the app posts, and the flag of the notification settings each sets. */
    private val PUSH_FLAGS = mapOf(
        "messagePush" to "isAllowMessagePush", "routinePush" to "isAllowRoutinePush",
        "marketingPush" to "isAllowMarketingPush", "isAllowEmailMarketing" to "isAllowMarketingEmail",
        "isAllowMarketingMessage" to "isAllowMarketingMessage", "isAllowMarketingNightPush" to "isAllowMarketingNightPush",
        "isAllowMessagePush" to "isAllowMessagePush", "isAllowRoutinePush" to "isAllowRoutinePush",
        "isAllowMarketingPush" to "isAllowMarketingPush", "isAllowMarketingEmail" to "isAllowMarketingEmail",
        "isAllowDaltaVia" to "isAllowDaltaVia",
    )

    val rules: Map<String, (Store, Call) -> Answer?> = mapOf(
        // Reviews (A08): a selfcare review or survey is read with solution=selfcare on the same path
        // as the counseling one, and answers its own document ("...&solution=selfcare")
        "GET /user/review/" to { store, call -> call.param("solution")?.let { store.answer(call.host, "${call.route}&solution=$it") } },
        "GET /user/survey/?type=satisfactionSurvey" to { store, call -> call.param("solution")?.let { store.answer(call.host, "${call.route}&solution=$it") } },
        // Emotion records (A10): the questions of one group answer that group's own document ("...&groupType=daily")
        "GET /emotion/questions/" to { store, call -> call.param("groupType")?.let { store.answer(call.host, "${call.route}&groupType=$it") } },
        // Emotion records (A10): a record read by its id answers its own document ("...&id=12", else "...&id"); without one, the list
        "GET /emotion/" to { store, call -> call.param("id")?.let { store.answer(call.host, "${call.route}&id=$it") ?: store.answer(call.host, "${call.route}&id") } },
        // A saved emotion record joins the list, newest first, and answers its own detail; the held answer follows
        "POST /emotion/?type=positive" to { store, call -> saveEmotionRecord(store, call) },
        "POST /emotion/?type=negative" to { store, call -> saveEmotionRecord(store, call) },
        // An answer (or an empty one, its deletion) is set on its question wherever a held group or record holds it
        "POST /emotion/questions/" to { store, call -> answerQuestions(store, call) },
        // Purchases (A09): the payment info read before checkout (a paymentTypeItem asks for the
        // checkout's own answer); paying, and the free purchase, answer unpaid unless a test put a
        // paid answer for the route
        "GET /payments/counseling/" to { store, call -> call.param("paymentTypeItem")?.let { store.answer(call.host, "${call.route}&paymentTypeItem") } ?: paymentInfo(store, call) },
        "POST /payments/counseling/" to { store, call -> store.answer(call.host, call.route) ?: unpaid() },
        "POST /config/payment/" to { store, call -> store.answer(call.host, call.route) ?: unpaid() },
        // A counseling letter request (NotePurchaseActivity): each request kept gets the next id, paid
        // for afterwards on the payment page
        "POST /letter/request/" to { store, call ->
            Answer(200, envelope().apply { add("data", JsonObject().apply { addProperty("letterRequestID", store.posted(call.route).size) }) })
        },
        // Coupon registration (CouponRepository.registerPersonalCoupon): a held event code adds its
        // coupon to the coupon box once
        "POST /user/coupon/" to { store, call -> registerCoupon(store, call) },
        // Card deletion (AppContextHolder.deleteCard): the card that billingID names leaves the list
        "POST /payment/" to { store, call ->
            val cards = store.answer(call.host, "GET /payment/")?.body?.asJsonObject?.getAsJsonArray("data")
            val card = cards?.firstOrNull { it.asJsonObject.string("id") == call.param("billingID") }
            if (card != null) {
                cards.remove(card)
                Answer(200, envelope().apply { addProperty("message", "카드가 삭제되었습니다.") })
            } else {
                Answer(400, failure(400, "등록된 카드가 없습니다."))
            }
        },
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
            snsAccount(store, call.param("snsType") ?: call.param("userLoginType"), call.param("snsAccessToken") ?: call.param("userId"))
                ?.let { signInV2(store, it) } ?: notSignedUp(call.param("snsAccessToken"))
        },
        // Sign-up v2 (login.LoginRepository.signUp): a new client account, unless the email or SNS
        // account already has one
        "POST /sign_v2/?requestType=signUpWithEmail" to { store, call ->
            if (store.account { it.string("email") == call.param("userId") } != null) {
                Answer(400, failure(400, "이미 가입된 이메일입니다."))
            } else {
                signInV2(store, newAccount(store, call, call.param("userId"), call.param("userName"), call.param("userPhone")).apply {
                    addProperty("email", call.param("userId"))
                    addProperty("password", call.param("userPassword"))
                })
            }
        },
        "POST /sign_v2/?requestType=signUpWithSns" to { store, call ->
            if (snsAccount(store, call.param("snsType"), call.param("snsAccessToken")) != null) {
                Answer(400, failure(400, "이미 가입된 계정입니다."))
            } else {
                signInV2(store, newAccount(store, call, "", call.param("name"), call.param("phoneNumber")).apply {
                    add("sns", com.google.gson.JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("snsType", call.param("snsType"))
                            addProperty("accessToken", call.param("snsAccessToken"))
                        })
                    })
                })
            }
        },
        // Phone verification of sign-up (sign.SignInteractor): each code sent is kept with the
        // request, and a check passes when it matches the last code sent to that number
        "POST /auth/sms/?type=getAuthCode" to { _, call ->
            call.body.addProperty("authCode", (100000 + java.util.Random().nextInt(900000)).toString())
            Answer(200, envelope())
        },
        "POST /auth/sms/?type=updateAuthCode" to { store, call ->
            val sent = store.posted("POST /auth/sms/?type=getAuthCode").lastOrNull {
                it.string("phoneNumber") == call.param("phoneNumber") && it.string("countryCode") == call.param("countryCode")
            }
            if (sent != null && sent.string("authCode") == call.param("authCode")) Answer(200, envelope())
            else Answer(400, failure(400, "인증번호가 일치하지 않습니다."))
        },
        // Sign-up checks (UserAPI.checkEmail, checkNickname): an email or a name that an account
        // already holds answers "duplicated", any other "pass"; the onboarding upload shares the
        // name check's path and is told apart by its keywords
        "GET /users/clients/" to { store, call ->
            val email = call.param("email")
            Answer(200, checked(email, store.account { it.string("email") == email || user(it).string("userEmail") == email } != null))
        },
        "POST /users/clients/cache/onboarding" to { store, call ->
            val name = call.param("name")
            if (call.body.has("keywordData")) Answer(200, envelope())
            else Answer(200, checked(name, store.account { user(it).string("userName") == name } != null))
        },
        // Tokens (TokenManager): the tokens held for the account that userID names
        "POST /auth/?type=createToken" to { store, call -> tokens(store, call, "accessToken", "refreshToken") },
        "POST /auth/?type=refreshAllToken" to { store, call -> tokens(store, call, "accessToken", "refreshToken") },
        "POST /auth/?type=refreshAccessToken" to { store, call -> tokens(store, call, "accessToken") },
        // Reading an alarm (UserAPI.readAlarm) marks it in the list that GET /user/alarm/ answers
        "POST /user/alarm/" to { store, call ->
            alarm(store, call, "GET /user/alarm/")?.let { alarm ->
                alarm.addProperty("isRead", if (call.param("isRead") == "true") 1 else 0)
                Answer(200, envelope())
            }
        },
        // Sound player (SoundApi): the held player document of the solutionID; following sets its isFollowed
        "POST /selfcare/sounds/player/" to { store, call -> store.answer(call.host, sound(call)) },
        "POST /selfcare/sounds/follow/?type=follow" to { store, call -> follow(store, call, 1) },
        "POST /selfcare/sounds/follow/?type=unfollow" to { store, call -> follow(store, call, 0) },
        // A notice opened from the notification centre or its push (Request.alarmRead) is marked in GET /user/alarms/
        "POST /user/alarms/" to { store, call ->
            alarm(store, call, "GET /user/alarms/")?.let { alarm ->
                alarm.addProperty("is_read", call.param("isRead") == "true")
                Answer(200, envelope())
            }
        },
        // Checking the alarms (ClientMainFragment) clears the unread counts that the badge shows
        "POST /user/alarms/badges" to { store, call ->
            store.answer(call.host, "GET /user/alarms/badges/")?.body?.asJsonObject?.getAsJsonObject("data")
                ?.takeIf { call.param("isChecked") == "true" }
                ?.let { counts -> counts.keySet().forEach { counts.addProperty(it, 0) } }
            null
        },
        // Sharing a word (MindKeyQuateRexViewModel) adds one to its share count and answers the count
        "POST /bible-verses/1/share" to { store, call -> share(store, call) },
        "POST /wise-quotes/1/share" to { store, call -> share(store, call) },
        // Push consents (PushSettingsRepository through /user/terms/, the community toggle through
        // TermsApi's /user/terms): each sets its flag in what GET /notification/settings answers
        *PUSH_FLAGS.keys.flatMap { type ->
            listOf("POST /user/terms/?type=$type", "POST /user/terms?type=$type").map { route ->
                route to { store: Store, call: Call -> pushConsent(store, call, PUSH_FLAGS.getValue(type)) }
            }
        }.toTypedArray(),
        // Corporate membership (CorporationAuthViewModel): the code must be the one held for the group
        "POST /company/auth/" to { store, call ->
            val group = store.answer(call.host, "GET /company/")?.body?.asJsonObject?.getAsJsonArray("data")
                ?.map { it.asJsonObject }?.firstOrNull { it.string("groupCode") == call.param("groupCode") }
            if (group != null && group.string("authCode") == call.param("groupAuthCode")) {
                Answer(200, envelope().apply { addProperty("message", "기업 인증이 완료되었습니다.") })
            } else {
                Answer(400, failure(400, "인증코드가 올바르지 않습니다."))
            }
        },
        // Withdrawal (DeleteAccountActivity): the account whose password the request carries is removed
        "POST /sign/?type=withdrawal" to { store, call ->
            val account = store.account { it.string("password") == call.param("password") }
            if (account != null) {
                store.accounts.remove(account)
                Answer(200, envelope().apply { addProperty("message", "탈퇴가 완료되었습니다.") })
            } else {
                Answer(400, failure(400, "비밀번호가 일치하지 않습니다."))
            }
        },
        // Mission alarms (the chatbots' alarm setting, app.mission2.MissionAlarmRepository): alarmID 0
        // adds an alarm (201), another id replaces that alarm's days and time; either answers one key
        // per day and keeps the set in the chatbot's data, which entering the chatbot answers
        "POST /mission/alarm/" to { store, call -> setMissionAlarm(store, call) },
        "GET /mission/alarm/?type=delete" to { store, call ->
            missionAlarms(store).removeAll { alarmIdOf(it.asString) == call.param("alarmID") }
            Answer(200, envelope().apply { add("data", JsonObject()) })
        },
        // The counselor's session journal (NoteActivity): a write sets the field its target names
        // in the journal that the read answers, and answers the whole journal
        "POST /counseling/texttime/?type=journal_w" to { store, call ->
            store.answer(call.host, "POST /counseling/texttime/?type=journal_r")?.body?.asJsonObject?.let { journal ->
                call.param("target")?.let { target -> call.body.get(target)?.let { journal.add(target, it) } }
                Answer(200, journal)
            }
        },
        // Community polls (A13): the joined or liked polls held under the searchType, one page of
        // limit from offset; past the end, 204 with no body
        "GET /mental/polls/" to { store, call ->
            store.answer(call.host, "${call.route}?searchType=${call.param("searchType")}")?.let { held ->
                val polls = held.body.asJsonObject.getAsJsonObject("data").getAsJsonArray("polls")
                val page = polls.drop(call.param("offset")?.toIntOrNull() ?: 0).take(call.param("limit")?.toIntOrNull() ?: polls.size())
                if (page.isEmpty()) Answer(204, JsonObject())
                else Answer(200, envelope().apply {
                    addProperty("message", "")
                    add("data", JsonObject().apply { add("polls", JsonArray().apply { page.forEach(::add) }); addProperty("length", polls.size()) })
                })
            }
        },
        // Emotion scanner (the client's written stories): a new story joins the list, its text is
        // kept, and a submitted scan is finished when the list is read (createScan)
        "POST /service/EmotionScanner/1001" to { store, call -> createScan(store, call) },
        "PUT /service/EmotionScanner/1001" to { store, call ->
            store.answer(call.host, "GET ${call.path}/${call.param("scanID")}")?.body?.asJsonObject?.getAsJsonObject("data")
                ?.let { scan -> call.param("worryMessage")?.let { scan.addProperty("message", it); scan.addProperty("worriedStory", it) } }
            null
        },
        "GET /service/EmotionScanner/1001" to { store, call -> finishSubmittedScans(store, call); null },
    )

    private fun missionAlarms(store: Store): JsonArray =
        store.answer("", "SOCKET JaldeVelBot")!!.body.asJsonObject.getAsJsonObject("data").getAsJsonArray("missionAlarm")

    /** The alarm id of a key "trost_mission_alarm_{mission}_{alarm}_{days}_{HH:mm}". */
    private fun alarmIdOf(key: String) = key.removePrefix("trost_mission_alarm_").split("_")[1]

    private fun setMissionAlarm(store: Store, call: Call): Answer {
        val alarms = missionAlarms(store)
        val asked = call.param("alarmID")?.toIntOrNull() ?: 0
        val id = if (asked == 0) (alarms.maxOfOrNull { alarmIdOf(it.asString).toInt() } ?: 0) + 1 else asked
        val prefix = "trost_mission_alarm_${call.param("missionID")}_${id}_"
        alarms.removeAll { alarmIdOf(it.asString) == id.toString() }
        alarms.add("$prefix${call.param("weeks")}_${call.param("time")}")
        val days = call.param("weeks").orEmpty().split(",").map { "$prefix${it}_${call.param("time")}" }
        return Answer(if (asked == 0) 201 else 200, envelope().apply { add("data", JsonArray().apply { days.forEach(::add) }) })
    }

    /** The alarm that alarmID names in the list that [list] answers. */
    private fun alarm(store: Store, call: Call, list: String): JsonObject? =
        store.answer(call.host, list)?.body?.asJsonObject?.getAsJsonArray("data")
            ?.map { it.asJsonObject }?.firstOrNull { it.string("id") == call.param("alarmID") }

    /**
     * Puts the posted emotion record first in the list that GET /emotion/ answers (its records
     * under "0".."length-1"), with the next id, and holds its detail under "GET /emotion/&id=N".
     */
    private fun saveEmotionRecord(store: Store, call: Call): Answer? {
        val list = store.answer(call.host, "GET /emotion/")?.body?.asJsonObject?.getAsJsonObject("data") ?: return null
        val records = (0 until (list.get("length")?.asInt ?: 0)).mapNotNull { list.remove("$it")?.asJsonObject }
        val id = (records.maxOfOrNull { it.get("id").asInt } ?: 0) + 1
        val added = call.body.getAsJsonObject("situation")?.string("added").orEmpty()
        val situation = runCatching { JsonParser.parseString(added).asJsonArray.joinToString(", ") { it.asString } }.getOrDefault(added)
        val createdAt = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        val record = JsonObject().apply {
            addProperty("id", id)
            addProperty("emotion", call.param("condition"))
            addProperty("value", call.param("value"))
            addProperty("situation", situation)
            addProperty("isReaded", 0)
            addProperty("createdAt", createdAt)
        }
        (listOf(record) + records).forEachIndexed { index, it -> list.add("$index", it) }
        list.addProperty("length", records.size + 1)
        store.put("GET /emotion/&id=$id", envelope().apply {
            add("data", record.deepCopy().apply { addProperty("value", call.param("value")?.toIntOrNull()); add("questions", JsonArray()) })
        })
        return null
    }

    /**
     * Sets each posted answer ([{questionID, answer}]; an empty one deletes it) on the question of
     * that id in each group that GET /emotion/questions/ lists, counting a group's answered
     * questions as its submitCount, and in the held record detail.
     */
    private fun answerQuestions(store: Store, call: Call): Answer? {
        val answers = call.body.getAsJsonArray("body")?.associate { it.asJsonObject.string("questionID") to it.asJsonObject.get("answer") }.orEmpty()
        fun questions(route: String, read: (JsonObject) -> List<JsonElement>?) = store.answer(call.host, route)?.body?.asJsonObject
            ?.getAsJsonObject("data")?.let(read)?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()
            .onEach { question -> answers[question.string("id")]?.let { question.add("answer", it) } }
        store.answer(call.host, "GET /emotion/questions/")?.body?.asJsonObject?.getAsJsonObject("data")?.getAsJsonArray("questionGroups")?.forEach {
            val group = it.asJsonObject
            val asked = questions("GET /emotion/questions/&groupType=${group.string("groupType")}") { data -> data.entrySet().map { entry -> entry.value } }
            if (asked.isNotEmpty()) group.addProperty("submitCount", asked.count { question -> !question.string("answer").isNullOrEmpty() })
        }
        questions("GET /emotion/&id") { data -> data.getAsJsonArray("questions")?.toList() }
        return null
    }

    /** The scans of the client's list (its "scanData"), and the first finished one among them. */
    private fun scans(store: Store, call: Call): JsonArray? =
        store.answer(call.host, "GET ${call.path}")?.body?.asJsonObject?.getAsJsonObject("data")?.getAsJsonArray("scanData")

    private fun firstFinished(scans: JsonArray) = scans.map { it.asJsonObject }.firstOrNull { it.get("status").asInt == 2 }

    /**
     * Stand-in for the scanning server's analysis, which no package here does: every new scan is
     * given the figures of the client's first finished scan (the seed's scan 7), its emotion and
     * strength, words, graphs, help and recommended counselors.
     *
     * A new story (POST /service/EmotionScanner/{user}) joins the list as a saved scan (status 0)
     * of today, under the held answer's scanID or the next id after the listed ones; its result
     * ("GET .../{id}") holds the story as its message and worriedStory, and its submit
     * ("POST .../{id}"), counselors and review answer as the finished scan's do.
     */
    private fun createScan(store: Store, call: Call): Answer? {
        val scans = scans(store, call) ?: return null
        val finished = firstFinished(scans)?.get("id") ?: return null
        val analysed = store.answer(call.host, "GET ${call.path}/$finished") ?: return null
        val created = store.answer(call.host, call.route)?.body?.deepCopy()?.asJsonObject ?: return null
        val id = maxOf(created.getAsJsonObject("data").get("scanID").asInt, (scans.maxOfOrNull { it.asJsonObject.get("id").asInt } ?: 0) + 1)
        val date = java.time.LocalDate.now().toString()
        scans.add(JsonObject().apply {
            addProperty("id", id); addProperty("date", date); addProperty("status", 0); addProperty("point", 0); addProperty("isReaded", 0)
        })
        val story = call.param("worryMessage").orEmpty()
        store.put("GET ${call.path}/$id", analysed.body.deepCopy().apply {
            asJsonObject.getAsJsonObject("data").apply {
                addProperty("id", id); addProperty("date", date); addProperty("status", 0)
                addProperty("message", story); addProperty("worriedStory", story)
            }
        })
        listOf("GET" to "partner", "POST" to "review").forEach { (method, part) ->
            store.answer(call.host, "$method ${call.path}/$finished/$part")?.let { store.put("$method ${call.path}/$id/$part", it.body) }
        }
        store.put("POST ${call.path}/$id", envelope())
        created.getAsJsonObject("data").addProperty("scanID", id)
        return Answer(200, created)
    }

    /** A saved scan whose submit the app posted is finished (status 2), with the stand-in analysis's emotion and strength. */
    private fun finishSubmittedScans(store: Store, call: Call) {
        val scans = scans(store, call) ?: return
        val analysed = firstFinished(scans) ?: return
        scans.map { it.asJsonObject }
            .filter { it.get("status").asInt == 0 && store.posted("POST ${call.path}/${it.get("id")}").isNotEmpty() }
            .forEach { scan ->
                scan.addProperty("status", 2)
                scan.add("emotion", analysed.get("emotion"))
                scan.add("point", analysed.get("point"))
                store.answer(call.host, "GET ${call.path}/${scan.get("id")}")?.body?.asJsonObject?.getAsJsonObject("data")?.addProperty("status", 2)
            }
    }

    private fun unpaid() = Answer(402, failure(402, "결제가 완료되지 않았습니다."))

    private fun registerCoupon(store: Store, call: Call): Answer {
        val code = call.param("couponEventID")
        val coupon = store.answer(call.host, "coupon events")?.body?.asJsonObject?.get(code)?.asJsonObject
            ?: return Answer(200, failure(400, "유효하지 않은 쿠폰 번호입니다."))
        val box = store.answer(call.host, "GET /user/coupon/")?.body?.asJsonObject?.getAsJsonObject("data")
            ?: return Answer(200, failure(400, "유효하지 않은 쿠폰 번호입니다."))
        val coupons = box.getAsJsonArray("coupons")
        if (coupons.any { it.asJsonObject.string("couponID") == code }) {
            return Answer(200, failure(400, "이미 등록된 쿠폰입니다."))
        }
        coupons.add(coupon.deepCopy())
        box.addProperty("couponCount", coupons.size())
        return Answer(200, envelope().apply { addProperty("message", "쿠폰이 등록되었습니다.") })
    }

    /**
     * The payment info of the partner that partnerID names (A05, the counselor profile): a client
     * free to book that partner gets the partner's own id as paymentStatus, unless the held
     * document names another status (a partner that has finished, or another counselor). Its
     * creditCards are the client's cards as GET /payment/ holds them (a deleted card is gone).
     */
    private fun paymentInfo(store: Store, call: Call): Answer? =
        store.answer(call.host, call.route)?.let { held ->
            val body = held.body.deepCopy()
            val data = body.takeIf { it.isJsonObject }?.asJsonObject?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
            if (data != null && !data.has("paymentStatus")) call.param("partnerID")?.let { data.addProperty("paymentStatus", it) }
            store.answer(call.host, "GET /payment/")?.body?.asJsonObject?.get("data")?.let { data?.add("creditCards", it.deepCopy()) }
            Answer(held.code, body)
        }

    private fun pushConsent(store: Store, call: Call, flag: String): Answer {
        // A refusal that a test set for the route answers instead.
        store.answer(call.host, call.route)?.takeIf { it.code != 200 }?.let { return it }
        val agree = call.body.get("isAgree")?.takeIf { it.isJsonPrimitive }?.asString
        store.answer(call.host, "GET /notification/settings")?.body?.asJsonObject?.getAsJsonObject("data")
            ?.takeIf { agree != null }?.addProperty(flag, agree == "1" || agree == "true")
        return Answer(200, envelope())
    }

    private fun sound(call: Call) = "POST /selfcare/sounds/player/?solutionID=${call.param("solutionID")}"

    private fun follow(store: Store, call: Call, isFollowed: Int): Answer? =
        store.answer(call.host, sound(call))?.body?.asJsonObject?.getAsJsonObject("data")?.let {
            it.addProperty("isFollowed", isFollowed)
            Answer(200, envelope())
        }

    private fun share(store: Store, call: Call): Answer? =
        store.answer(call.host, call.route)?.body?.asJsonObject?.let { held ->
            held.addProperty("shareCount", (held.get("shareCount")?.asInt ?: 0) + 1)
            Answer(200, held)
        }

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

    private fun failure(status: Int, message: String) = JsonObject().apply {
        addProperty("result", false)
        addProperty("status", status)
        addProperty("message", message)
    }

    /** An SNS account that has no member yet: the app goes on to sign-up with the same token. */
    private fun notSignedUp(accessToken: String?) = Answer(401, failure(401, "가입되지 않은 계정입니다.").apply {
        add("data", JsonObject().apply {
            addProperty("isAvailableSnsToken", !accessToken.isNullOrEmpty())
            addProperty("isNotSignUp", true)
        })
    })

    /** Adds a client account with new tokens; the marketing consent is the one the sign-up sent. */
    private fun newAccount(store: Store, call: Call, email: String?, name: String?, phone: String?): JsonObject {
        val id = ((store.accounts.mapNotNull { user(it).string("userID")?.toIntOrNull() }.maxOrNull() ?: 1000) + 1).toString()
        val now = java.time.LocalDateTime.now()
        val format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        fun token(kind: String) = JsonObject().apply {
            addProperty("token", "$kind-$id")
            addProperty("createdAt", now.format(format))
            addProperty("expireAt", now.plusYears(1).format(format))
        }
        val marketing = if ((call.param("isAllowMarketingMessage") ?: call.param("isAgreeMarketingTerms")) == "true") 1 else 0
        val account = JsonObject().apply {
            add("user", JsonObject().apply {
                addProperty("signToken", "sign-$id")
                addProperty("levelBadge", "새싹")
                addProperty("userStatus", "client")
                addProperty("userName", name)
                addProperty("userID", id)
                addProperty("userEmail", email)
                addProperty("userPhoneNumber", phone)
                addProperty("userType", "normal")
                add("accessToken", token("access"))
                add("refreshToken", token("refresh"))
                addProperty("isAllowServiceTerms", 1)
                addProperty("isAllowMessagePush", 1)
                addProperty("isAllowMarketingPush", marketing)
                addProperty("isAllowEmailMarketing", 0)
                addProperty("isAllowMarketingMessage", marketing)
                addProperty("isAllowMarketingNightPush", 0)
                addProperty("isAllowRoutinePush", 1)
            })
        }
        store.accounts.add(account)
        return account
    }

    private fun envelope() = JsonObject().apply {
        addProperty("result", true)
        addProperty("status", 200)
        addProperty("msg", "")
        addProperty("message", "")
    }

    private fun checked(value: String?, taken: Boolean) = envelope().apply {
        add("data", JsonObject().apply {
            addProperty("email", value)
            addProperty("type", if (taken) "duplicated" else "pass")
        })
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
