/*
 * Presents the result of one emotion scan and collects the user's review of it. getData runs a
 * load use case through the UseCaseHandler and, on success, pushes each part of the returned data
 * into the view in turn: date, representative emotion and words, combo graph, scatter content and
 * points, message, help and reviews. sendScannerReview checks the two rating values locally and
 * then runs a send use case. It reuses the scanId stored by getData, so the review targets
 * whichever scan was loaded last, or -1 if none was. Eight getters return fixed tables of
 * coordinate-and-label rows, one table per emotion category, and do not depend on the loaded scan.
 * Network failures in either flow end in a fixed string resource shown through the view, and the
 * use case's own message is dropped.
 */
package com.peldator.trost2.domain.emotionscanner

import app.emotion5.GetEmotionScanResultUseCase
import app.emotion5.SendEmotionScanReviewUseCase
import app.session.UserDataStore
import com.peldator.trost2.StringResourceIds
import scheduler.UseCase
import scheduler.UseCaseHandler

/**
 * Connects an EmotionScanView to two use cases run by mUseCaseHandler. getData takes the user id
 * as an argument, while sendScannerReview reads it from the UserDataStore passed in as setting, so
 * the two flows can send different ids if those sources disagree. The presenter keeps no state
 * besides scanId. Each call builds its own params and callback object, so overlapping calls are
 * not merged or cancelled; their callbacks reach the view in whatever order the handler delivers
 * them.
 */
class EmotionScanPresenterImpl(
        private val mView: EmotionScanView,
        private val mUseCaseHandler: UseCaseHandler,
        private val mGetEmotionScanResult: GetEmotionScanResultUseCase,
        private val mSendEmotionScanResultReview: SendEmotionScanReviewUseCase,
        private val setting: UserDataStore
): EmotionScanPresenter  {
    // -1 until getData() loads a scan
    var scanId = -1
    /**
     * Registers the presenter with the view during construction, so the view holds its presenter
     * before any getData or review call can arrive. The presenter's own properties are initialised
     * by the time this runs, because the constructor properties and scanId come before this block.
     */
    init {
        mView.setPresenter(this)
    }

    /**
     * Scatter rows for the angry category. Because this is a get() getter, every read allocates
     * new outer and inner arrays, so a caller may sort or edit what it receives without changing
     * later reads. Each row holds x at index 0 and y at index 1 as Double literals, and a label
     * String at index 2. The element type is Any, so a consumer has to cast each element, for
     * example row[0] as Double and row[2] as String. The same label can appear in other category
     * tables with different coordinates.
     */
    override val angryScatterData: Array<Array<Any>> get() {
        // The row order is fixed as written. Anything that relies on a position, such as a colour
        // by index or a highlight of the n-th point, depends on this order staying the same.
        return arrayOf(
                arrayOf(2.1157,1.5404,"\uc2eb\ub2e4"),
                arrayOf(-1.1543,-1.4126,"\ud654\ub098\ub2e4"),
                arrayOf(-0.8916,-1.4788,"\uc9dc\uc99d\ub098\ub2e4"),
                arrayOf(-0.9567,-0.858,"\ubd80\ub2f4\uc2a4\ub7fd"),
                arrayOf(-2.2833,-1.2196,"\uc758\uc2ec\uac00\ub2e4"),
                arrayOf(-0.4987,-2.7581,"\ud55c\uc2ec\ud558\ub2e4"),
                arrayOf(-2.4079,-1.5276,"\uc2e4\ub9dd\ud558\ub2e4"),
                arrayOf(-0.9358,-0.9747,"\uc5b5\uc6b8\ud558\ub2e4"),
                arrayOf(0.0944,-1.5584,"\ubd88\ub9cc\uc2a4\ub7fd"),
                arrayOf(-2.2593,-1.4724,"\uc6d0\ub9dd\uc2a4\ub7fd"),
                arrayOf(-1.0579,2.0993,"\uac70\ubd80\uac10\ub4dc"),
                arrayOf(1.2314,-2.3677,"\ubc30\uc2e0\uac10\ub4dc"),
                arrayOf(2.1334,-0.2667,"\ubc09\ub2e4"),
                arrayOf(-1.851,1.6315,"\ud3ed\ubc1c\ud558\ub2e4"),
                arrayOf(-0.8596,2.3088,"\ud610\uc624\ud558\ub2e4"),
                arrayOf(2.2065,-0.4864,"\ubd88\ucf8c\ud558\ub2e4"),
                arrayOf(2.3015,0.0034,"\ub054\ucc0d\ud558\ub2e4"),
                arrayOf(0.166,-0.409,"\ube61\uce58\ub2e4"),
                arrayOf(-0.159,2.307,"\uac00\uc2dd\uac19\uc740"),
                arrayOf(2.3411,0.0022,"\uc2e0\uacbd\uc9c8\ub098"),
                arrayOf(-1.0003,2.089,"\uac70\uc2ac\ub9ac\ub2e4"),
                arrayOf(-1.6312,1.7141,"\ubcf5\uc218\uc2ec"),
                arrayOf(-0.5859,-0.3451,"\uc131\uc9c8\ub098\ub2e4"),
                arrayOf(0.8211,1.8507,"\uc99d\uc624\ud558\ub2e4"),
                arrayOf(1.1401,-0.1459,"\uc5ed\uacb9\ub2e4"),
                arrayOf(1.1154,1.9213,"\ubd88\uc2e0\uac10"),
                arrayOf(0.1229,2.2168,"\uc9c0\uacb9\ub2e4"),
                arrayOf(-1.5653,0.7494,"\uc9c0\uae0b\uc9c0\uae0b"),
                arrayOf(-1.4296,1.7651,"\ud765\ubd84\ud558\ub2e4"),
                arrayOf(-1.0163,0.3153,"\uac1c\uc0c8\ub07c"),
                arrayOf(1.2646,1.1281,"\ubc18\ubc1c\uc2ec"),
                arrayOf(2.0047,0.6771,"\ubc18\ud56d\uc2ec"),
                arrayOf(0.8096,0.3383,"\ud55c\ud0c4\uc2a4\ub7fd"),
                arrayOf(0.7964,-1.6512,"\uc8fd\uc774\uace0\uc2f6"),
                arrayOf(1.2947,0.312,"\ubc18\uac10"),
                arrayOf(-0.815,0.7011,"\uc131\uac00\uc2dc\ub2e4"),
                arrayOf(0.8438,-0.3788,"\uad6c\uc5ed\uc9c8\ub098"),
                arrayOf(-0.5596,-0.4163,"\uc9d5\uadf8\ub7fd\ub2e4"),
                arrayOf(-0.5759,1.0045,"\uaec4\ub044\ub7fd\ub2e4"),
                arrayOf(1.6554,-0.0873,"\uac00\uad00\uc774\ub2e4"),
                arrayOf(0.5111,-0.1909,"\uc584\ubc09\ub2e4"),
                arrayOf(-0.0978,0.739,"\uacbd\uba78\ud558\ub2e4"),
                arrayOf(1.2734,0.4508,"\uc6b8\ud654"),
                arrayOf(0.678,-0.4102,"\uc57c\uc18d\ud558\ub2e4"),
                arrayOf(-0.4971,0.5587,"\uc560\uc99d"),
                arrayOf(-0.5943,-0.4147,"\ud55c\uc2a4\ub7fd\ub2e4"),
                arrayOf(0.8892,0.3531,"\uc9c8\uc0c9\ud558\ub2e4"),
                arrayOf(0.8171,0.4639,"\uad18\uc538\ud558\ub2e4"),
                arrayOf(-0.358,-0.6654,"\uac19\uc796\ub2e4"),
                arrayOf(0.2498,-0.4811,"\uc18d\ubb3c\uac19\ub2e4"),
                arrayOf(-0.5699,-0.3671,"\uac00\uc18c\ub86d\ub2e4"),
                arrayOf(-0.5082,0.3534,"\uc6b8\ubd84"),
                arrayOf(-0.6353,-0.4418,"\uac00\uc99d\uc2a4\ub7fd"),
                arrayOf(1.0769,-0.0474,"\ud658\uba78"),
                arrayOf(-0.5187,-0.0982,"\uc57c\ubc15\ud558\ub2e4"),
                arrayOf(1.0225,0.4818,"\ud1a0\ub77c\uc9c0\ub2e4"),
                arrayOf(-0.3939,-0.7683,"\uc2eb\uc99d\ub098\ub2e4"),
                arrayOf(-0.6104,0.4203,"\uc5b8\uc9e2\ub2e4"),
                arrayOf(-0.2191,0.2373,"\uce58\uc0ac\ud558\ub2e4"),
                arrayOf(0.3955,1.2877,"\ubc1c\ub048\ud558\ub2e4"),
                arrayOf(-0.5149,-0.5736,"\uc2e0\uacbd\uac10\uc815"),
                arrayOf(-0.3548,-0.3941,"\uc2dd\uc0c1\ud558\ub2e4"),
                arrayOf(-0.3615,0.0936,"\uba71\uc0b4\uc744\uc7a1"),
                arrayOf(-0.3745,-0.4183,"\uaebc\ub9bc\uce59\ud558"),
                arrayOf(0.2318,-0.4836,"\uc5ed\uc815\ub098\ub2e4"),
                arrayOf(-0.1106,-0.229,"\uc9c4\uc800\ub9ac\ub098"),
                arrayOf(-0.1444,-0.5929,"\uc6d0\ud1b5\ud558\ub2e4"),
                arrayOf(-0.1429,-0.3286,"\ubd84\uac1c\ud558\ub2e4"),
                arrayOf(-0.1732,0.3526,"\ubab8\uc11c\ub9ac\uce58"),
                arrayOf(-0.2469,-0.0334,"\uc2e0\ubb3c\ub098\ub2e4"),
                arrayOf(-0.175,-0.3458,"\uad34\ud30d\ud558\uac8c"),
                arrayOf(-0.6106,0.0301,"\ucf67\ubc29\uadc0\ub00c"),
                arrayOf(0.2002,-0.3688,"\ubd84\ud1b5\ud130\uc9c0"),
                arrayOf(-0.367,-0.0225,"\ubd80\uc544\uac00\ub098"),
                arrayOf(-0.6508,-0.4401,"\ub5a8\ub5a0\ub984\ud558"),
                arrayOf(-0.3805,0.0215,"\ube4c\uc5b4\uba39\uc744"),
                arrayOf(0.8108,-0.172,"\uc801\uac1c\uc2ec"),
                arrayOf(-0.4106,-0.2059,"\uc544\uc774\uc528"),
                arrayOf(-0.1831,-0.2879,"\uc5fc\ubcd1"),
                arrayOf(-0.6771,-0.2731,"\uac1c\ubfd4"),
                arrayOf(-0.4517,0.7389,"\uaf34\uac12"),
                arrayOf(1.2454,0.0386,"\uc800\ud56d\uac10"),
                arrayOf(-0.357,-0.403,"\uace0\ub9ac\ud0c0\ubd84"),
                arrayOf(-0.4732,-0.1317,"\uace0\uae5d\ub2e4"),
                arrayOf(-0.3054,-0.4308,"\uc0d0\ucb49\ud558\ub2e4"),
                arrayOf(-0.4295,-0.0502,"\uc2ec\ub4dc\ub801\ud558"),
                arrayOf(-0.278,-0.6048,"\uc131\ub098\ub2e4"),
                arrayOf(0.8208,-0.2588,"\uc2dc\uae30\uc2ec"),
                arrayOf(-0.3114,-0.0656,"\uc544\ub2c8\uaf3d\ub2e4"),
                arrayOf(-0.4796,-0.2887,"\ubc30\ubc18\ub2f9\ud55c"),
                arrayOf(1.7935,-0.1958,"\uc090\uce58\ub2e4"),
                arrayOf(-0.3577,-0.0095,"\ud600\ub97c\ub0b4\ub450"),
                arrayOf(-0.2579,-0.6777,"\uc545\ub2e4\uad6c\ub2c8"),
                arrayOf(0.3593,2.2234,"\uc12d\uc12d\ud558\ub2e4"),
                arrayOf(1.7983,-0.9213,"\ubbfc\uac10\ud558\ub2e4"),
                arrayOf(1.7651,-1.5572,"\ubc29\ud574\ubc1b\ub294"),
                arrayOf(1.6164,0.4123,"\uc794\uc778\ud558\ub2e4"),
                arrayOf(-0.4581,-0.0643,"\ubcf5\ubc1b\uce58\ub2e4"),
                arrayOf(-1.2211,0.8495,"\uc2a4\ud2b8\ub808\uc2a4"),
                arrayOf(-1.2583,-2.2527,"\uc18d\uc0c1\ud558\ub2e4")
            )
    }

    /**
     * Loads one scan and fills the view from it. The scan id is recorded before the request
     * starts, so a later review names this scan even if the load fails or is still running. If
     * getData is called twice, scanId holds the second id, even when the first request's callback
     * arrives last and fills the view.
     */
    override fun getData(userId: String, scanId: Int) {
        this.scanId = scanId
        // The params carry the caller's userId together with the scan id. This flow does not read
        // setting.userId.
        val params = GetEmotionScanResultUseCase.GetEmotionScanResultParams(userId, scanId)
        // Runs the load through the handler with an anonymous callback. The callback refers to
        // mView from the enclosing presenter, so the presenter stays reachable until the handler
        // drops the callback.
        mUseCaseHandler.execute(mGetEmotionScanResult, params, object : UseCase.UseCaseCallback<GetEmotionScanResultUseCase.GetEmotionScanResultValue> {
            override fun onSuccess(response: GetEmotionScanResultUseCase.GetEmotionScanResultValue) {
                // Every view setter below reads from this one response object, so all sections
                // show the same scan.
                val data = response.data
                // Only the separator changes here: each '-' becomes '.', so "12-34-56" is shown as
                // "12.34.56". Any other format passes through unchanged.
                mView.setDate(data.getDate().replace('-', '.'))
                mView.setRepresentativeEmotion(data.getRepresentativeEmotion())
                mView.setRepresentativeWords(data.getRepresentativeWords())
                // Eight combo values are passed by position in this order: angry, frustration,
                // happy, love, sad, scary, shame, sympathy. If they all share one type, swapping
                // two still compiles, so the order must match setComboGraph's parameter order by
                // hand.
                mView.setComboGraph(data.getComboAngry(), data.getComboFrustration(), data.getComboHappy(), data.getComboLove(),
                        data.getComboSad(), data.getComboScary(), data.getComboShame(), data.getComboSympathy())
                // The content for the scatter section and its points come from the response. They
                // are separate from the fixed per-category tables defined in this class.
                mView.setContent(data.getScatterContent())
                mView.setScatterGraph(data.getScatterPoints())
                mView.setWorriedStory(data.getMessage())
                // Questions and guide go to the view together in one call, so they are updated as
                // a pair.
                mView.setHelp(data.getHelpQuestions(), data.getHelpGuide())
                // The view is filled in the order written, so setReview is the last setter to run.
                // The shown code does nothing else after it.
                mView.setReview(data.getReviews())
            }

            // The error text from the use case is ignored, and the user only sees the fixed
            // unstable-network toast. No view setter runs, so anything the view showed before
            // stays on screen. scanId has already been set to the requested id.
            override fun onError(message: String) {
                mView.toast(StringResourceIds.info_network_unstable_communication)
            }
        })
    }

    /**
     * Scatter rows for the fear category, in the same [x, y, label] layout and with the same
     * fresh-array-per-read behaviour as angryScatterData.
     */
    override val fearScatterData: Array<Array<Any>> get() {
        // Like the other tables, these rows are constants and do not depend on the scan loaded by
        // getData. Every category is available even before any load.
        return arrayOf(
                arrayOf(3.5026,0.2771,"\ubb34\uc12d\ub2e4"),
                arrayOf(-3.4047,-0.7352,"\ub450\ub835\ub2e4"),
                arrayOf(-0.0422,-1.931,"\uc870\uc2ec\uc2a4\ub7fd"),
                arrayOf(0.0691,1.2469,"\uc18c\ub984"),
                arrayOf(0.0235,0.8683,"\uae5c\uc9dd"),
                arrayOf(0.1133,-1.0033,"\uc870\ub9c8\uc870\ub9c8"),
                arrayOf(0.0883,-0.11,"\ud574\ucf54\uc9c0\ud560"),
                arrayOf(-0.3856,0.1314,"\uc0dd\uc18c\ud558\ub2e4"),
                arrayOf(-0.0984,0.1412,"\uc544\uc2ac\uc544\uc2ac"),
                arrayOf(0.3032,-0.527,"\ucca0\ub801\ud558\ub2e4"),
                arrayOf(0.0299,0.6217,"\uc6c0\ucc14\ud558\ub2e4"),
                arrayOf(0.1931,0.3279,"\ubc8c\ub801\ubc8c\ub801"),
                arrayOf(0.2322,-0.559,"\uc544\ucc14\ud558\ub2e4"),
                arrayOf(-0.0376,0.7627,"\uc5b4\ub9ac\ub465\uc808"),
                arrayOf(0.0193,0.0296,"\ud760\uce6b\ud558\ub2e4"),
                arrayOf(0.3781,0.2936,"\uae30\uac81\ud558\ub2e4"),
                arrayOf(-0.4041,-0.155,"\uacbd\uc545\ud558\ub2e4"),
                arrayOf(-0.6527,0.2371,"\uc12c\ub729\ud558\ub2e4"),
                arrayOf(0.0539,-0.5268,"\ud749\uce21\ud558\ub2e4"),
                arrayOf(-0.177,0.1767,"\uae30\uc774\ud558\uac8c"),
                arrayOf(-0.3428,0.7208,"\uac04\uc774\ub5a8\uc5b4"),
                arrayOf(-0.6652,1.5172,"\uc2ec\uc7a5\uc774\ub6f0"),
                arrayOf(-0.624,2.1,"\ub180\ub77c\ub2e4"),
                arrayOf(0.1019,1.3561,"\ub450\uadfc\ub300\ub2e4"),
                arrayOf(-0.0478,0.1008,"\ucf69\ub2e5"),
                arrayOf(-0.6714,1.4747,"\uacf5\ud3ec"),
                arrayOf(0.3059,-1.9145,"\uc544\ucc28"),
                arrayOf(0.2825,-1.9176,"\ucac4\ub2e4"),
                arrayOf(-0.3021,0.0548,"\uc228\uc744\uc8fd\uc774"),
                arrayOf(0.3411,-0.9327,"\uc0ac\uc0c9\uc774\ub418"),
                arrayOf(0.0567,0.0663,"\uc9c8\uc2dd"),
                arrayOf(2.3527,0.2543,"\ub208\uce58\ubcf4\uace0"),
                arrayOf(0.0229,0.1719,"\uc7a5\ub09c\uc774\uc544"),
                arrayOf(0.4668,-1.0883,"\ubd88\uae38\ud558\ub2e4"),
                arrayOf(-1.0816,-1.5305,"\uacf5\ud669")
            )
    }

    /**
     * Scatter rows for the frustration category, in the same Double, Double, String row layout.
     * Some labels here also appear in the angry table with different coordinates, so a label does
     * not identify a single point across categories.
     */
    override val frustrationScatterData: Array<Array<Any>> get() {
        // Many rows cluster near (1.4, 0.5) and (-1.3, -0.6). On a chart, their labels may overlap
        // unless the view spreads them out.
        return arrayOf(
                arrayOf(0.8503,-1.4594,"\uc2a4\ud2b8\ub808\uc2a4"),
                arrayOf(-0.6468,-1.314,"\uc18d\uc0c1\ud558\ub2e4"),
                arrayOf(1.4823,-2.2959,"\ubd88\uc548\ud558\ub2e4"),
                arrayOf(-0.9345,-0.7652,"\uc8fd\uace0\uc2f6\ub2e4"),
                arrayOf(1.5874,-0.6788,"\ub2f5\ub2f5\ud558\ub2e4"),
                arrayOf(1.6959,-1.0709,"\uc0c1\ucc98\ubc1b\ub2e4"),
                arrayOf(-0.7324,2.7254,"\ubd88\ud3b8\ud558\ub2e4"),
                arrayOf(-0.5066,-1.4706,"\uad34\ub86d\ub2e4"),
                arrayOf(-0.3311,2.0236,"\uba4d\ud558\ub2e4"),
                arrayOf(-0.5426,-1.3777,"\ucda9\uaca9\ubc1b\ub2e4"),
                arrayOf(1.405,0.4723,"\ud2b8\ub77c\uc6b0\ub9c8"),
                arrayOf(-0.6141,-1.3358,"\uac08\ub4f1\ud558\ub2e4"),
                arrayOf(-1.4862,1.0213,"\uace0\ud1b5"),
                arrayOf(-1.4635,0.9226,"\uc5f4\ub4f1\uac10\ub290"),
                arrayOf(-0.6992,-0.5767,"\ub9c9\ub9c9\ud558\ub2e4"),
                arrayOf(-1.4156,1.6851,"\ubd88\ud589\ud558\uac8c"),
                arrayOf(0.0468,0.313,"\uc88c\uc808\ud558\ub2e4"),
                arrayOf(-1.4253,1.5761,"\uc544\uc27d\ub2e4"),
                arrayOf(-1.5472,1.68,"\uc704\ucd95\ub418\ub2e4"),
                arrayOf(-0.3496,1.3748,"\uc790\uad34\uac10"),
                arrayOf(-0.0133,0.7205,"\ucd08\uc870\ud558\ub2e4"),
                arrayOf(-0.5837,-1.3495,"\ud53c\uace4\ud558\ub2e4"),
                arrayOf(-0.3171,1.2463,"\uc5b4\uca4c\uc9c0\ud558"),
                arrayOf(0.1061,-0.0132,"\uc870\uae09\ud558\ub2e4"),
                arrayOf(0.3967,-0.4476,"\ube44\ucc38\ud558\ub2e4"),
                arrayOf(-0.528,2.611,"\uc9c0\uce58\ub2e4"),
                arrayOf(0.0938,-1.4469,"\uc545\uc21c\ud658\uc778"),
                arrayOf(1.7587,-0.0848,"\uc544\uae5d\ub2e4"),
                arrayOf(-0.1425,-0.5706,"\uc8fd\uaca0\ub2e4"),
                arrayOf(-1.4655,-0.7628,"\ucd5c\uc545\uc774\ub2e4"),
                arrayOf(-1.474,-0.6178,"\uc808\ub9dd\ud558\ub2e4"),
                arrayOf(-1.392,-0.7528,"\uc81c\uc790\ub9ac\uc778"),
                arrayOf(-1.1027,-0.4602,"\ub059\ud558\ub2e4"),
                arrayOf(1.5713,0.4478,"\ud53c\ub85c\ud558\ub2e4"),
                arrayOf(1.5816,0.476,"\ubc85\ucc28\ub2e4"),
                arrayOf(1.4959,0.5903,"\ucc1d\ucc1d\ud558\ub2e4"),
                arrayOf(1.2907,0.5114,"\uac11\uac11\ud558\ub2e4"),
                arrayOf(1.5433,0.4429,"\uc548\uc808\ubd80\uc808"),
                arrayOf(1.458,0.6587,"\uc501\uc4f8\ud558\ub2e4"),
                arrayOf(-1.3588,-0.5805,"\ubd88\ub9cc\uc871\ud558"),
                arrayOf(-1.3446,-0.659,"\uc804\uc804\uae0d\uae0d"),
                arrayOf(1.4824,0.5519,"\uc2ec\ub780\ud558\ub2e4"),
                arrayOf(1.521,0.442,"\ud328\ubc30\uac10"),
                arrayOf(1.4634,0.6511,"\ubc1c\ubc84\ub465\uce58"),
                arrayOf(-1.2584,-0.6514,"\uc6d0\uc810\uc73c\ub85c"),
                arrayOf(-1.2635,-0.6611,"\uc790\ud3ec\uc790\uae30"),
                arrayOf(1.3963,0.5624,"\uac00\ud639\ud558\ub2e4"),
                arrayOf(1.4737,0.5283,"\uc548\ub2ec\ub098\ub2e4"),
                arrayOf(-1.2785,-0.7081,"\ud53c\ud3d0\ud558\ub2e4"),
                arrayOf(-1.3049,-0.5471,"\uc758\uae30\uc18c\uce68"),
                arrayOf(1.461,0.4637,"\ub3d9\uc694\ud558\ub2e4"),
                arrayOf(1.3492,0.5038,"\uc808\uc808\ub9e4\ub2e4"),
                arrayOf(0.7661,0.3472,"\ucc1c\ucc1c\ud558\ub2e4"),
                arrayOf(-1.3289,-0.5328,"\uc2dc\ub4e4\ud558\ub2e4"),
                arrayOf(-1.3082,-0.6291,"\ub4a4\uc8fd\ubc15\uc8fd"),
                arrayOf(1.4367,0.4481,"\uc2f1\uc22d\uc0dd\uc22d"),
                arrayOf(-1.2361,-0.612,"\uc554\uc6b8\ud558\ub2e4"),
                arrayOf(-1.2582,-0.6185,"\ub4a4\uc22d\uc22d\ud558"),
                arrayOf(-1.0443,-0.4172,"\ucc29\uc7a1\ud558\ub2e4"),
                arrayOf(-0.9122,-0.4651,"\uace0\ub2e8\ud558\ub2e4"),
                arrayOf(1.3092,0.5131,"\uadfc\uc2ec\ud558\ub2e4"),
                arrayOf(0.1662,-0.0579,"\uace0\ub2ec\ud504\ub2e4"),
                arrayOf(1.3644,0.4108,"\ubcbc\ub791\uc5d0\uc120"),
                arrayOf(-0.8259,-0.4047,"\uc554\ub2f4\ud558\ub2e4"),
                arrayOf(1.3605,0.4894,"\uca54\uca54\ub9e4\ub2e4"),
                arrayOf(1.3865,0.4605,"\ub178\uc2ec\ucd08\uc0ac"),
                arrayOf(1.3982,0.4688,"\uace0\ub1cc\ud558\ub2e4"),
                arrayOf(1.3183,0.4835,"\ucc38\ub2f4\ud558\ub2e4"),
                arrayOf(-1.2774,-0.5355,"\uc5b4\uca54\uc904\ubaa8"),
                arrayOf(-1.139,-0.5336,"\uace4\uc695\uc2a4\ub7fd"),
                arrayOf(0.7873,0.1371,"\ub099\ub2f4\ud558\ub2e4"),
                arrayOf(-1.2591,-0.5486,"\ud63c\ub3d9\uc2a4\ub7fd"),
                arrayOf(-1.2202,-0.4887,"\ucc98\ucc38\ud558\ub2e4"),
                arrayOf(-1.1486,-0.5509,"\uc6b8\uc0c1\uc774\ub2e4"),
                arrayOf(-0.2371,-0.1643,"\ub36b\uc5d0\uac78\ub9b0"),
                arrayOf(-1.1197,-0.5533,"\ub418\uc0c8\uae40\uc9c8"),
                arrayOf(0.9713,0.2973,"\ud63c\ub3c8\uc2a4\ub7fd"),
                arrayOf(-0.8337,-0.4269,"\uac1c\ud0c4\ud558\ub2e4"),
                arrayOf(1.0649,0.3496,"\ub099\uc2ec\ud558\ub2e4"),
                arrayOf(-1.0852,-0.536,"\ub9cc\uc2e0\ucc3d\uc774"),
                arrayOf(1.1555,0.4282,"\uc758\ud639"),
                arrayOf(0.3968,0.2748,"\uac08\uc99d\ub098\ub2e4"),
                arrayOf(0.4157,0.0124,"\ud0c4\uc2dd\ud558\ub2e4"),
                arrayOf(0.8531,0.2841,"\ubc88\ubbfc\ud558\ub2e4"),
                arrayOf(-0.9361,-0.4737,"\uc548\ub2ec\ubcf5\ub2ec"),
                arrayOf(-0.9765,-0.536,"\ubbf8\uad81\uc5d0\ube60"),
                arrayOf(1.3708,0.5103,"\uc560\ud0c0\ub2e4"),
                arrayOf(-1.05,-0.4142,"\ubc1c\uc744\ub3d9\ub3d9"),
                arrayOf(0.8017,0.2109,"\ub9e5\ube60\uc9c0\ub2e4"),
                arrayOf(-0.2523,-0.2166,"\uc2dc\ubb34\ub8e9\ud558"),
                arrayOf(0.4773,0.1771,"\ub9dd\uc5f0\uc790\uc2e4"),
                arrayOf(-0.0383,0.2007,"\uc218\uc2ec"),
                arrayOf(0.1882,0.1328,"\uc2ec\ub824\ud558\ub2e4"),
                arrayOf(-0.0522,-1.0977,"\uaf2c\uc774\ub2e4"),
                arrayOf(0.8759,-0.9699,"\ub0af\uc124\ub2e4"),
                arrayOf(-0.9287,-0.4785,"\uc5b5\uc7a5\uac00\uc2b4"),
                arrayOf(1.2914,0.4802,"\uba38\ub9bf\uc18d\uc774"),
                arrayOf(-1.3343,0.4417,"\ud63c\ub780\uc2a4\ub7fd"),
                arrayOf(0.628,1.59,"\uc5b4\ub824\uc6c0\uc744"),
                arrayOf(0.0294,0.5689,"\ud798\ub4e4\ub2e4")
            )
    }

    /**
     * Scatter rows for the joy category. It is built new on each read, like the other tables, so
     * reading it inside a drawing loop allocates every time.
     */
    override val joyScatterData: Array<Array<Any>> get() {
        // The coordinates here range up to about ±3 on the y axis (for example -3.0238 in the
        // second row). A chart with fixed bounds needs its range to cover the largest value among
        // all the tables it draws.
        return arrayOf(
                arrayOf(0.3098,-0.5902,"\uc990\uac81\ub2e4"),
                arrayOf(0.5765,-3.0238,"\ub9cc\uc871\ud558\ub2e4"),
                arrayOf(0.2398,2.6003,"\uc7ac\ubbf8\uc788\ub2e4"),
                arrayOf(1.2436,-1.0581,"\uae30\uc058\ub2e4"),
                arrayOf(1.0445,0.9531,"\ud6c4\ub828\ud558\ub2e4"),
                arrayOf(1.4935,1.4008,"\uc6a9\uae30"),
                arrayOf(-0.8511,0.1045,"\ud589\ubcf5\ud558\ub2e4"),
                arrayOf(2.1044,-1.2422,"\uc2e0\uae30\ud558\ub2e4"),
                arrayOf(-0.9251,0.2994,"\uc2e0\ub098\ub2e4"),
                arrayOf(-1.2167,0.113,"\uac10\ub3d9\ud558\ub2e4"),
                arrayOf(0.5965,-0.2087,"\uc790\ubd80\ud558\ub2e4"),
                arrayOf(1.0749,0.7493,"\ubfcc\ub4ef\ud558\ub2e4"),
                arrayOf(0.0679,0.0715,"\ub5b3\ub5b3\ud558\ub2e4"),
                arrayOf(1.4592,-0.5405,"\ubcf4\ub78c\ucc28\ub2e4"),
                arrayOf(-1.8308,-0.3966,"\uc874\uacbd\ud558\ub2e4"),
                arrayOf(-1.5399,-1.08,"\uadc0\uc5fd\ub2e4"),
                arrayOf(-0.8483,1.1266,"\uc120\ud638\ud558\ub2e4"),
                arrayOf(-0.0707,0.1318,"\ud640\uac00\ubd84\ud558"),
                arrayOf(-0.6734,0.1036,"\ub300\uacac\ud558\ub2e4"),
                arrayOf(0.1072,0.23,"\ud30c\uc774\ud305\ub118"),
                arrayOf(-1.6849,-1.4408,"\ud655\uc2e0\ud558\ub2e4"),
                arrayOf(-1.4345,0.8207,"\uc790\ub791\uc2a4\ub7fd"),
                arrayOf(0.1934,0.2505,"\uc0b4\ub9db\ub098\ub2e4"),
                arrayOf(-0.2273,0.1331,"\ub4ec\uc9c1\ud558\ub2e4"),
                arrayOf(0.1768,-0.2135,"\uc54c\uaca0\ub124\uc694"),
                arrayOf(-0.0856,-0.0548,"\uac10\ud68c"),
                arrayOf(0.0999,0.1276,"\uc0c1\ucf8c\ud558\ub2e4"),
                arrayOf(0.3455,0.0745,"\ud76c\uc5f4"),
                arrayOf(0.0962,0.2823,"\uc5f4\ub9dd"),
                arrayOf(0.1586,-0.0187,"\uc2e0\uc120\ud558\ub2e4")
            )
    }

    /**
     * Scatter rows for the love category, with the same row layout as the other tables.
     */
    override val loveScatterData: Array<Array<Any>> get() {
        // Two rows share the exact point (-0.169, 0.0539) but have different labels. Plotted as
        // written, one marker sits on top of the other, and code keyed on coordinates would treat
        // them as one point.
        return arrayOf(
                arrayOf(1.1706,0.5048,"\ud3c9\uc628\ud558\ub2e4"),
                arrayOf(-1.3606,1.2713,"\ud3b8\uc548\ud558\ub2e4"),
                arrayOf(-0.2337,2.546,"\uace0\ub9d9\ub2e4"),
                arrayOf(-1.4272,1.0783,"\ucc28\ubd84\ud574\uc9c0"),
                arrayOf(-1.565,-2.7543,"\ub2e4\ud589\uc2a4\ub7fd"),
                arrayOf(1.2438,0.5949,"\uc560\uc815"),
                arrayOf(-0.2138,-1.4348,"\ud638\uac10"),
                arrayOf(0.2995,-1.9143,"\ub530\ub73b\ud558\ub2e4"),
                arrayOf(1.5432,0.7551,"\uc548\ub3c4\ud558\ub2e4"),
                arrayOf(2.4915,-0.8484,"\ubc18\uac11\ub2e4"),
                arrayOf(-0.953,0.1846,"\uc548\uc2ec\ub418\ub2e4"),
                arrayOf(-1.1958,-0.2002,"\uc548\uc804\ud55c\uac83"),
                arrayOf(0.55,-0.1225,"\uc5f4\uc815"),
                arrayOf(-0.5174,-0.3995,"\uc560\ucc29"),
                arrayOf(0.7977,1.631,"\ub364\ub364\ud558\ub2e4"),
                arrayOf(0.6349,-1.5241,"\uc124\ub808\ub2e4"),
                arrayOf(2.4734,-0.9952,"\uad1c\ucc2e\ub2e4"),
                arrayOf(-1.1897,0.4317,"\uc0ac\ub791\ud558\ub2e4"),
                arrayOf(0.3958,-0.3652,"\ud638\uae30\uc2ec\uc744"),
                arrayOf(-0.1768,0.0821,"\ucc9c\ub9cc\ub2e4\ud589"),
                arrayOf(-0.0527,0.1375,"\uc0ac\ubaa8\ud558\ub2e4"),
                arrayOf(0.5031,0.3285,"\ud3c9\ud654\ub86d\ub2e4"),
                arrayOf(-0.2826,0.0147,"\ud3c9\uc548\ud558\ub2e4"),
                arrayOf(-0.0572,0.6357,"\uce5c\uadfc\ud558\ub2e4"),
                arrayOf(-1.0063,0.1295,"\uad50\uac10\ud558\ub2e4"),
                arrayOf(-0.2362,0.2651,"\ucd08\uc5f0\ud574\uc9c4"),
                arrayOf(-0.2806,0.0885,"\ubcf4\uc0b4\ud54c\uc744"),
                arrayOf(0.5621,0.1684,"\ub3d9\uacbd\ud558\ub2e4"),
                arrayOf(-0.169,0.0539,"\uc0b4\uac83\uac19\uc740"),
                arrayOf(-0.169,0.0539,"\uc560\uc9c0\uc911\uc9c0"),
                arrayOf(-0.2196,0.0018,"\ub3d9\uac10\ud558\ub2e4"),
                arrayOf(-0.1607,-0.0161,"\uce5c\uc219\ud558\ub2e4"),
                arrayOf(-0.1853,0.0194,"\uc548\ub77d\ud558\ub2e4"),
                arrayOf(-0.1963,0.0426,"\uc628\uc815"),
                arrayOf(-0.8172,-0.4446,"\uc0ac\ub824\ubc1b\uc740")
            )
    }

    /**
     * Scatter rows for the sadness category. Its first label also occurs in the angry table, at a
     * different point.
     */
    override val sadnessScatterData: Array<Array<Any>> get() {
        // Like the other tables, rows are returned in declaration order and no sorting or
        // de-duplication is done.
        return arrayOf(
                arrayOf(1.3572,1.4164,"\uc12d\uc12d\ud558\ub2e4"),
                arrayOf(-0.03,0.8275,"\uc18d\uc0c1\ud558\ub2e4"),
                arrayOf(0.2832,-0.8925,"\uc6b0\uc6b8\ud558\ub2e4"),
                arrayOf(0.025,0.2016,"\uc11c\uc6b4\ud558\ub2e4"),
                arrayOf(-0.0504,0.6154,"\ud6c4\ud68c\ud558\ub2e4"),
                arrayOf(-0.0341,0.9066,"\uc678\ub86d\ub2e4"),
                arrayOf(-0.1847,-0.4837,"\uc2ac\ud504\ub2e4"),
                arrayOf(1.2563,-1.4485,"\uacf5\ud5c8\ud558\ub2e4"),
                arrayOf(-0.0334,-1.8782,"\ud5c8\ubb34\ud558\ub2e4"),
                arrayOf(-1.5264,0.625,"\uc18c\uc678\uac10"),
                arrayOf(1.8898,0.0929,"\uc6b8\ucee5\ud558\ub2e4"),
                arrayOf(-1.6409,0.1811,"\uc0c1\uc2e4\uac10"),
                arrayOf(-0.061,-1.9324,"\uc11c\ub7fd\ub2e4"),
                arrayOf(1.4936,0.952,"\ubb34\uc758\ubbf8\ud558"),
                arrayOf(-0.8912,1.1417,"\ud5c8\uc804\ud558\ub2e4"),
                arrayOf(-1.4445,0.4918,"\ubb34\ub825\ud558\ub2e4"),
                arrayOf(1.8247,0.1949,"\uace0\ub9bd\uac10"),
                arrayOf(1.5371,0.8052,"\uc4f8\uc4f8\ud558\ub2e4"),
                arrayOf(-1.1496,0.964,"\ud5c8\ud0c8\ud558\ub2e4"),
                arrayOf(0.1066,-1.6167,"\uc678\ud1a8\uc774"),
                arrayOf(1.6562,-0.0962,"\uace0\ub3c5\ud558\ub2e4"),
                arrayOf(1.1813,1.2991,"\uccb4\ub150\ud558\ub2e4"),
                arrayOf(-1.0898,-0.1206,"\uad8c\ud0dc\ub86d\ub2e4"),
                arrayOf(0.3736,-1.6044,"\uc6b8\uc801\ud558\ub2e4"),
                arrayOf(-1.185,0.2551,"\uc801\uc801\ud558\ub2e4"),
                arrayOf(1.5845,0.3889,"\uba39\uba39\ud558\ub2e4"),
                arrayOf(-1.1447,0.534,"\ud5c8\ub9dd\ud558\ub2e4"),
                arrayOf(-1.1976,0.2829,"\uc774\uc9c8\uac10"),
                arrayOf(-1.2319,-0.1378,"\uce68\uc6b8\ud558\ub2e4"),
                arrayOf(1.6384,-0.1014,"\ucc98\ub7c9\ud558\ub2e4"),
                arrayOf(-1.036,0.3771,"\ubb34\uc0c9\ud558\ub2e4"),
                arrayOf(-0.7059,-0.9573,"\uc544\ub4dd\ud558\ub2e4"),
                arrayOf(1.4559,-0.2166,"\uc544\ub828\ud558\ub2e4"),
                arrayOf(0.1612,-0.3901,"\uc560\uc794\ud558\ub2e4"),
                arrayOf(-0.9851,0.1862,"\uafc0\uafc0\ud558\ub2e4"),
                arrayOf(0.5049,1.6512,"\uadf8\ub9bd\ub2e4"),
                arrayOf(-0.533,-1.268,"\uc0c1\uc2ec\ud558\ub2e4"),
                arrayOf(-1.2402,0.507,"\uc11c\uae00\ud504\ub2e4"),
                arrayOf(0.7735,-1.1236,"\uc801\ub9c9\ud558\ub2e4"),
                arrayOf(0.5897,-1.2889,"\ud5a5\uc218"),
                arrayOf(0.3467,-0.3702,"\ube44\ub828"),
                arrayOf(0.6618,-1.1083,"\ube44\uc7a5\ud558\ub2e4"),
                arrayOf(-0.4429,0.3916,"\ube44\ud0c4"),
                arrayOf(-0.7505,0.398,"\ub530\ubd84\ud558\ub2e4"),
                arrayOf(-0.8866,1.0064,"\ubb34\ub8cc\ud558\ub2e4"),
                arrayOf(-0.9993,0.3396,"\uc0ad\ub9c9\ud558\ub2e4"),
                arrayOf(-0.1414,-1.0393,"\ub9e5\uc774\ube60\uc9c0"),
                arrayOf(-0.085,1.0416,"\ubb34\uae30\ub825\ud558")
            )
    }

    /**
     * Scatter rows for the shame category, in the same [x, y, label] row layout.
     */
    override val shameScatterData: Array<Array<Any>> get() {
        // x values here reach about 2.7 (2.7183 on a later row), one of the larger magnitudes
        // among these tables.
        return arrayOf(
                arrayOf(-0.3573,-0.1772,"\uc8c4\ub97c\uc9c0\uc740"),
                arrayOf(-0.3506,0.813,"\ubbfc\ub9dd\ud558\ub2e4"),
                arrayOf(-0.4166,-1.1959,"\uc11c\uba39\ud558\ub2e4"),
                arrayOf(0.0847,-0.631,"\ub09c\uac10\ud558\ub2e4"),
                arrayOf(-0.0013,0.2842,"\uc5b4\ub9ac\uc11d\uc5c8"),
                arrayOf(-1.6805,-0.9994,"\ucabd\ud314\ub9ac\ub2e4"),
                arrayOf(-2.6716,-1.3524,"\uc790\uae30\ud610\uc624"),
                arrayOf(-0.5062,0.0025,"\ub09c\ucc98\ud558\ub2e4"),
                arrayOf(-1.4286,2.3796,"\ub9dd\uc2e0\uc774\ub2e4"),
                arrayOf(-0.5011,2.2199,"\uc465\uc2a4\ub7fd\ub2e4"),
                arrayOf(1.0973,-0.7451,"\uce58\uc695\uc2a4\ub7fd"),
                arrayOf(1.2751,1.7451,"\uba38\uc4f1\ud558\ub2e4"),
                arrayOf(0.0401,0.1208,"\uc624\uadf8\ub77c\ub4e4"),
                arrayOf(-0.2898,0.1286,"\uacc4\uba74\uca4d\ub2e4"),
                arrayOf(-0.4235,0.082,"\ub0a8\ubd80\ub044\ub7fd"),
                arrayOf(-0.6566,0.5612,"\uc8fc\ucc45\ub9de\ub2e4"),
                arrayOf(0.1107,1.4075,"\uba38\uc800\ub9ac\uac00"),
                arrayOf(-0.291,-0.3041,"\uc544\uc9c1\uc5b4\ub9b0"),
                arrayOf(-0.3368,0.1275,"\ub0ad\ud328\uc2a4\ub7fd"),
                arrayOf(-0.3179,-0.0012,"\ub0af\ub728\uac81\ub2e4"),
                arrayOf(-0.8287,-0.7831,"\uac70\ubd80\ub2f9\ud558"),
                arrayOf(-0.4099,-0.3009,"\uc81c\uc678\ub41c\ub290"),
                arrayOf(-0.295,0.544,"\ub41c\uc11c\ub9ac\ub97c"),
                arrayOf(-0.2121,-0.0713,"\ucc14\ub9ac\ub2e4"),
                arrayOf(-0.4356,0.2845,"\uc774\uc0c1\uc57c\ub987"),
                arrayOf(-0.4256,-0.2342,"\uadd3\ubd88\uc5bc\uad74"),
                arrayOf(-0.1548,0.09,"\ub530\uac00\uc6b4\ub208"),
                arrayOf(0.0351,0.1194,"\uace4\ud639\uc2a4\ub7fd"),
                arrayOf(2.7183,-0.0066,"\uc218\uc90d\ub2e4"),
                arrayOf(2.4234,-1.0337,"\uad74\uc695\uac10"),
                arrayOf(0.8808,-1.6764,"\ud68c\uac1c\ud558\ub2e4"),
                arrayOf(2.1325,-1.3316,"\ub0af\uac04\uc9c0\ub7fd"),
                arrayOf(2.1929,-0.0657,"\uad6c\ucc28\ud558\ub2e4")
            )
    }

    /**
     * Scatter rows for the sympathy category, the table with the fewest rows.
     */
    override val sympathyScatterData: Array<Array<Any>> get() {
        // Three rows share the point (-0.4806, -0.0202) with different labels, so they draw as a
        // single stacked spot unless the view offsets them.
        return arrayOf(
                arrayOf(0.582,1.4305,"\uc5f0\ubbfc"),
                arrayOf(1.2421,1.2361,"\uc548\uc4f0\ub7fd\ub2e4"),
                arrayOf(-2.5967,0.4744,"\ubd88\uc30d\ud558\ub2e4"),
                arrayOf(-0.4806,-0.0202,"\uc560\ucc98\ub86d\ub2e4"),
                arrayOf(-0.4806,-0.0202,"\ucc21\ud558\ub2e4"),
                arrayOf(-0.4806,-0.0202,"\uce21\uc740\ud558\ub2e4"),
                arrayOf(-0.5305,-0.0914,"\uc560\ud2cb\ud558\ub2e4"),
                arrayOf(-0.4521,-0.1101,"\uc9e0\ud558\ub2e4"),
                arrayOf(1.3934,-0.4523,"\ub531\ud558\ub2e4"),
                arrayOf(1.4068,-0.4553,"\ub3d9\uc815\ud558\ub2e4"),
                arrayOf(0.3966,-1.9712,"\uc548\ud0c0\uae5d\ub2e4")
            )
    }

    /**
     * Sends the user's rating of the currently loaded scan. analysis and guideContent are the two
     * rating values, and opinion is free text. The request includes scanId as it stands now, which
     * is -1 if getData never ran and otherwise the id from the most recent getData call.
     */
    override fun sendScannerReview(analysis: Int, guideContent: Int, opinion: String) {
        // Zero counts as "no choice made" for either rating. Both must be non-zero to continue:
        // for analysis = 3 and guideContent = 0, the view gets the radio failure message and no
        // request is made. Negative values are not rejected here.
        if (analysis == 0 || guideContent == 0) {
            // This failure comes from local validation, not the network, so it goes to
            // onFailToSendReview rather than onErrorCommunication.
            mView.onFailToSendReview(StringResourceIds.txt_emotion_scanner_result_review_failed_radio)
            return
        }
        // Unlike getData, the user id comes from setting at the time of sending. opinion is passed
        // on as given, so an empty string is accepted.
        val params = SendEmotionScanReviewUseCase.SendEmotionScanReviewParams(
            setting.userId, scanId, analysis, guideContent, opinion)
        // Runs the send through the same handler as the load. Nothing here stops a second submit
        // while one is in flight, so each tap sends its own request.
        mUseCaseHandler.execute(mSendEmotionScanResultReview, params,
            object : UseCase.UseCaseCallback<SendEmotionScanReviewUseCase.SendEmotionScanReviewValue> {
            // The response value is not read; only the fact that the call succeeded is reported to
            // the view.
            override fun onSuccess(response: SendEmotionScanReviewUseCase.SendEmotionScanReviewValue) {
                mView.onSuccessToSendReview()
            }

            // The use case's message is dropped and a fixed check-internet resource is shown
            // instead. This is a different string from the one the load failure uses.
            override fun onError(message: String) {
                mView.onErrorCommunication(StringResourceIds.info_network_check_internet_and_retry)
            }
        })
    }
}
