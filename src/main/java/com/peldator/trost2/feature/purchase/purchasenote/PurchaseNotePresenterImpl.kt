/*
 * Drives the note purchase form: it loads the price and registered cards, collects partner,
 * purpose, email and payment method, and re-checks the form to enable or disable purchasing.
 * Partner data is read from CounselingData records in short-lived default Realm instances.
 * Purchasing first posts the letter request and, only after that returns a request id, routes to
 * the view screen for the chosen payment method. Results and failures all go back through view
 * callbacks.
 */
package com.peldator.trost2.feature.purchase.purchasenote

import app.counseling2.CounselingOpinionModel
import app.extension.toOfficialName
import app.purchase.generated.PaymentMethod
import app.session.UserDataStore
import com.peldator.trost2.data.letter.data.model.CounselingOpinionResponse
import com.peldator.trost2.data.purchase.model.CreditCard
import counseling.api.CounselingApi
import counseling.letter.CounselingLetterRepository
import counseling4.CounselingData
import cardsource.CardRepositoryCallbacks
import creditcard.CreditCardRepository
import io.realm.Realm

class PurchaseNotePresenterImpl(
    mView: PurchaseNoteView,
    private val repo: CounselingLetterRepository,
    private val cardRepository: CreditCardRepository,
    private val setting: UserDataStore,
) : PurchaseNotePresenter {

    private var agreed = false
    private var purchaseType = ""
    private var partnerName = ""
    /**
     * partnerId and counselingNo are set together from the record that selectPartner matches, and
     * keep their earlier values when nothing matches.
     */
    private var partnerId = ""
    /**
     * Nullable because it takes the record's no_log. Null becomes "" when navigating and falls
     * back to the stored room number when posting.
     */
    private var counselingNo: String? = ""
    private var purpose = ""
    private var email = ""
    private var name = ""
    private var birth = ""
    /**
     * Stays NoMethod until a method is chosen, and validate never reports the form as valid in
     * that state.
     */
    private var paymentMethod: PaymentMethod = PaymentMethod.NoMethod
    private val purposes = listOf("회사 제출", "학교 제출", "보험사 제출", "기타")
    internal val view = mView.apply { setPresenter(this@PurchaseNotePresenterImpl) }

    /**
     * On success, stores the purchase type, shows the price and then either the card list or the
     * empty-card state; on failure, passes the message to onFailToUpload.
     */
    private fun loadCounselingInformation() {
        repo.getCounselingLetterInformation(object : CounselingApi.OpinionCallback {
            override fun onSuccess(result: CounselingOpinionResponse) {
                purchaseType = result.purchaseType
                view.setNotePrice(result.price)
                if (result.cards.isEmpty())
                    view.showEmptyCard()
                else view.showRegistersCards(result.cards)
            }

            override fun onDataNotAvail(message: String) {
                view.onFailToUpload(message)
            }
        })
    }

    /**
     * Hands the server's request id to bodyBlock; on failure only onFailToUpload runs. Example:
     * counselingNo null and roomNum "12" posts 12; both blank posts 0.
     */
    private fun postCounselingLetter(
        bodyBlock: (requestId: Int) -> Unit,
    ) {
        // counselingNo uses counselingNo, else the stored room number, else 0, and the string used
        // must be numeric or toInt throws. reason throws when purpose is not one of [purposes],
        // including while it is still "".
        val model = CounselingOpinionModel(
            counselingNo = if (!counselingNo.isNullOrBlank()) counselingNo!!.toInt()
            else if (!setting.roomNum.isNullOrBlank()) setting.roomNum.toInt()
            else 0,
            partnerID = partnerId,
            reason = purpose.changeToEngName(),
            email = email,
            name = name,
            birthDay = birth,
        )
        repo.postCounselingLetterInformation(
            model, object : CounselingApi.RequestIdCallback {
                override fun onSuccess(requestId: Int) {
                    bodyBlock(requestId)
                }

                override fun onDataNotAvail(message: String) {
                    view.onFailToUpload(message)
                }
            }
        )
    }

    // Purpose codes in the same order as [purposes]
    private fun String.changeToEngName(): String =
        listOf("company", "school", "insurer", "others")[purposes.indexOf(this)]

    /**
     * Forwards the request id, partnerId and counselingNo (null as "") to the view screen for the
     * chosen method, casting to the subtype wherever its details are needed.
     */
    private fun navigateByPaymentMethod(id: Int) {
        when (paymentMethod) {
            // Needs a card with an id, which is passed as the billing id; without one it throws
            // instead of navigating.
            PaymentMethod.TrostPayCardMethod -> {
                (paymentMethod as PaymentMethod.TrostPayCardMethod).card?.id?.run {
                    view.onMoveToRegisteredCard(this, (paymentMethod as PaymentMethod.TrostPayCardMethod).installmentPlan, id, partnerId, counselingNo ?: "")
                } ?: throw IllegalStateException("Error")
            }
            PaymentMethod.TrostPayMethod -> {
                view.onMoveToRegisterCard(id, partnerId, counselingNo ?: "")
            }
            PaymentMethod.PaypalMethod -> {
                with(paymentMethod as PaymentMethod.PaypalMethod) {
                    view.onMoveToPaypal(this.userName, this.email, id, partnerId, counselingNo ?: "")
                }
            }
            PaymentMethod.CardMethod -> {
                view.onMoveToPurchase(id, partnerId, counselingNo ?: "")

            }
            PaymentMethod.PhoneMethod -> {
                view.onMoveToMobilePayment(id, partnerId, counselingNo ?: "",)
            }
            PaymentMethod.BankMethod -> {
                with(paymentMethod as PaymentMethod.BankMethod) {
                    view.onMoveToDeposit(
                        this.purpose.value,
                        this.number,
                        id,
                        partnerId,
                        counselingNo ?: "",
                    )
                }
            }
            // These three use the onMoveToPurchase overload that also takes the method's value
            // string.
            PaymentMethod.KakaoPayMethod, PaymentMethod.NaverPayMethod, PaymentMethod.TossMethod -> {
                view.onMoveToPurchase((paymentMethod as PaymentMethod).value, id, partnerId, counselingNo ?: "")
            }
            PaymentMethod.NoMethod -> throw IllegalStateException()
        }
    }

    override fun onStart() {
        super.onStart()
        view.initBaseInformation(setting.userName)
        loadCounselingInformation()
    }

    override fun selectPartner(partnerName: String) {
        this.partnerName = partnerName
        // The id and no_log are copied into a pair inside use, because the Realm and its managed
        // objects are closed when the block ends.
        val targetPartner = Realm.getDefaultInstance().use { realm ->
            realm.where(CounselingData::class.java)
                .findAll().find {
                    // Matches by containment, not equality: a label that contains a stored name
                    // matches, and the first such record in query order wins.
                    partnerName.contains(it.name)
                }?.let { it.id to it.no_log }
        }
        targetPartner?.run {
            partnerId = first
            counselingNo = second
        }
        validate()
    }

    override fun selectPurpose(purpose: String) {
        this.purpose = purpose
        validate()
    }

    override fun selectEmail(email: String) {
        this.email = email
        validate()
    }

    /**
     * Name and birth are stored without revalidating, and validate does not check them.
     */
    override fun selectName(name: String) {
        this.name = name
    }

    override fun selectBirth(birth: String) {
        this.birth = birth
    }

    override fun purchase() {
        postCounselingLetter {
            navigateByPaymentMethod(it)
        }
    }

    /**
     * Success toasts the server message, and failure calls onFailToLoad with an empty message; the
     * displayed card list is not refreshed here.
     */
    override fun deleteCard(item: CreditCard) {
        cardRepository.deleteCard(
            item,
            object : CardRepositoryCallbacks.CardDeleteCallback {
                override fun onSuccess(message: String) {
                    view.toast(message)
                }

                override fun onDataNotAvail() {
                    view.onFailToLoad("")
                }
            })
    }

    /**
     * Keeps only records whose result is H_N or H_Y and converts their names with toOfficialName.
     * The list is built before the Realm closes.
     */
    override fun showPartnerList() {
        val partnersList = Realm.getDefaultInstance().use { realm ->
            realm.where(CounselingData::class.java)
                .findAll().filter {
                    it.result == "H_N" || it.result == "H_Y"
                }.map { it.name.toOfficialName() }
        }
        view.onShowPartnersSelector(partnersList)
    }

    override fun showPurposeSelector() {
        view.onShowPurposeSelector(purposes)
    }

    override fun agree(check: Boolean) {
        agreed = check
        view.onChangedAgree(agreed)
    }

    /**
     * Stops at the first problem: a missing partner, email or purpose gives its prompt, NoMethod
     * gives an empty message, and bank or PayPal give checkInfo's failure message. Null means
     * valid. Example: partner and email set with purpose empty gives the purpose prompt and
     * disables purchase.
     */
    override fun validate(showInfo: Boolean) {
        val info = when {
            partnerName.isEmpty() -> "상담사를 선택해주세요."
            email.isEmpty() -> "이메일을 입력해주세요."
            purpose.isEmpty() -> "발급용도를 선택해주세요."
            // The message is empty but not null, so purchase stays disabled, and with showInfo the
            // empty text still reaches onShowInvalidInput.
            paymentMethod is PaymentMethod.NoMethod -> ""
            paymentMethod is PaymentMethod.BankMethod || paymentMethod is PaymentMethod.PaypalMethod -> {
                when (val result = paymentMethod.checkInfo()) {
                    is PaymentMethod.CheckResult.Failure -> result.message
                    is PaymentMethod.CheckResult.Success -> null
                }
            }
            else -> null
        }
        if (info == null) {
            view.onAvailToPurchase()
        } else {
            if (showInfo) view.onShowInvalidInput(info)
            view.onNotAvailToPurchase()
        }
    }

    /**
     * Neither method selector revalidates, so the shown availability changes only on the next
     * validate call.
     */
    override fun selectPurchaseMethod(method: PaymentMethod) {
        paymentMethod = method
    }

    /**
     * The lambda gets the current method as its receiver and its result replaces it, so details
     * can be filled in on top of the selected method.
     */
    override fun selectDetailPurchaseMethod(method: PaymentMethod.() -> PaymentMethod) {
        paymentMethod = method(paymentMethod)
    }

}
