/*
 * Runs the screen where a user pays for a counseling letter. It collects name, birth date, email,
 * terms agreement, partner, purpose and a payment method, and then starts PaymentsWebActivity with
 * the chosen method in its extras. Input flows one way: listeners and text watchers forward each
 * change to PurchaseNotePresenter. The presenter answers through the PurchaseNoteView callbacks,
 * which show cards, toggle the purchase button or open a payment page. onCreate must inflate the
 * binding and attach the presenter before any listener fires. The binding is cleared in onDestroy,
 * so later callbacks that go through binding?. do nothing.
 */
package com.peldator.trost2.feature.purchase.purchasenote

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import appcontext.AppContextHolder
import com.peldator.trost2.data.purchase.model.CreditCard
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity
import com.peldator.trost2.StringResourceIds as StringIds
import counseling.api.CounselingRemoteApi
import counseling.letter.CounselingLetterRepository
import creditcard.CreditCardRepository
import app.base.BasePresenter
import app.di.AppDependencies
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import app.extension.toOfficialName
import app.extension.toTextPrice
import app.headbar.HeadBarScroller
import app.purchase.NotePurchaseActivityBinding
import app.purchase.NotePurchaseItemAgreeBinding
import app.purchase.NotePurchaseItemPurchaseBinding
import app.purchase.generated.LayoutIds
import app.purchase.generated.PaymentMethod
import app.purchase.generated.ViewIds
import views.setVisibleOrGone

class NotePurchaseActivity : NotePurchaseActivityBase(), PurchaseNoteView {
    override fun onShowInvalidInput(message: String) {
        // An empty message shows no dialog at all, unlike showMessage, which falls back to a
        // network notice.
        if (message.isEmpty()) {
            return
        }

        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("확인") { dialog, _ -> dialog.cancel() }
            .show()
    }

    override fun initBaseInformation(name: String) {
        binding?.nickname = name
    }

    override fun onFailToLoad(message: String) {
        showMessage(message)
    }

    override fun onFailToUpload(message: String) {
        showMessage(message)
        // An upload failure closes the screen after the toast; a load failure in onFailToLoad
        // leaves it open.
        finish()
    }

    override fun setNotePrice(price: Int) {
        binding?.containerPrice?.price?.text = price.toTextPrice()
    }

    override fun showEmptyCard() {
        binding?.containerPurchaseMethod?.let { container ->
            container.containerRegisteredCard.visibility = View.GONE

            container.radioSavedCard.text = "카드 등록 후 결제"
            // With no card saved, choosing this option keeps the current payment method unchanged;
            // the lambda returns its receiver as it is.
            container.radioSavedCard.setOnCheckedChangeListener { button, checked ->
                // 카드 등록하고 결제
                presenter.selectDetailPurchaseMethod { this }
            }
            container.radioSavedCard.isChecked = true

            // Passing true makes toPurchaseMethod map the saved-card radio to TrostPayMethod, so a
            // purchase first goes through card registration.
            container.bindPurchaseMethodListeners(true)
        }
    }

    override fun showRegistersCards(cards: List<CreditCard>) {
        // Only the first card in the list is shown and bound, so the list must not be empty.
        val card = cards[0]
        binding?.containerPurchaseMethod?.let { container ->
            container.containerRegisteredCard.visibility = View.VISIBLE

            container.radioSavedCard.text = "등록된 카드로 결제"
            container.radioSavedCard.setOnCheckedChangeListener { button, checked ->
                container.containerRegisteredCard.visibility = if (checked) View.VISIBLE else View.GONE
                container.purchaseLayoutRegisteredCard.visibility = if (checked) View.VISIBLE else View.GONE
                // 등록된 카드로 결제
                presenter.selectPurchaseMethod(PaymentMethod.TrostPayCardMethod)

                // 결제 세부사항에 등록된 카드를 설정한다
                presenter.selectDetailPurchaseMethod {
                    (this as PaymentMethod.TrostPayCardMethod).apply {
                        this.card = card
                    }
                }
            }
            container.radioSavedCard.isChecked = true

            // Passing false maps the saved-card radio to TrostPayCardMethod, which carries this
            // card.
            container.bindPurchaseMethodListeners(false)
            container.titleCardName.text = card.name
            container.btnCardDelete.onDebounceClick {
                presenter.deleteCard(card)
            }
            container.selectorCardInstallmentPlan.onDebounceClick { v ->
                AlertDialog.Builder(getContext())
                    .setItems(card.getPlans().toTypedArray()) { d, which ->
                        val plan = card.getPlans()[which]
                        container.tvInstallmentPlan.text = plan

                        // 선택한 할부 계획의 키를 결제 세부사항에 설정한다
                        presenter.selectDetailPurchaseMethod {
                            // The plan is stored only when the current method is a card method;
                            // any other method is returned unchanged.
                            if (this is PaymentMethod.TrostPayCardMethod) {
                                this.installmentPlan = card.getKey(which)
                            }
                            this
                        }
                    }
                    .show()
            }
        }
    }

    override fun onDeleteCard(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("확인") { d, _ ->
                d.cancel()
                // The card area is hidden only after the user confirms the dialog, not when the
                // dialog first opens.
                binding?.containerPurchaseMethod?.let { container ->
                    container.containerRegisteredCard.visibility = View.GONE
                }
            }
            .show()
    }

    override fun setPresenter(presenter: BasePresenter) {
        // The cast requires a PurchaseNotePresenter; any other BasePresenter throws
        // ClassCastException.
        this.presenter = presenter as PurchaseNotePresenter
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()

        // The partner extra is read on every start, and its official name is pushed to both the
        // binding and the presenter so that they match.
        intent.getStringOrNull("partner").also { partnerId ->
            if (null != partnerId) {
                binding?.setPartner(partnerId.toOfficialName())
                presenter.selectPartner(partnerId.toOfficialName())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.notepurchase_activity)
        // 생성된 프레젠터는 setPresenter()를 통해 연결된다
        PurchaseNotePresenterImpl(this, repository, schedulers, AppDependencies.setting)
        binding?.let {
            it.presenter = presenter
            // Payment radios are wired before the rest of the layout; both calls need the
            // presenter set above.
            init(it.containerPurchaseMethod)
            initLayout(it)
        }
        HeadBarScroller.initHeadBar(this, ViewIds.bar_header, HeadBarScroller.ScrollTarget.ScrollView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any callback that reaches the binding through binding?. becomes a no-op.
        binding = null
    }

    /**
     * 출력할 메시지의 길이에 따라 분기하여 메시지를 건네준다.
     *
     * 메시지가 비어 있으면 네트워크 확인 안내 문구를 출력하고,
     * 그렇지 않다면 메시지를 직접 출력한다.
     */
    private fun showMessage(message: String) {
        if (message.isEmpty()) {
            toast(StringIds.info_network_check_internet_and_retry)
        } else {
            toast(message)
        }
    }

    override fun onAvailToPurchase() {
        // setAble is separate from isEnabled. The ability state picks which click listener in
        // initLayout runs.
        binding?.btnPurchase?.setAble(true)
    }

    override fun onNotAvailToPurchase() {
        binding?.btnPurchase?.setAble(false)
    }

    override fun onChangedAgree(isAgree: Boolean) {
        // Agreement sets isEnabled directly, apart from the able state driven by
        // onAvailToPurchase.
        binding?.btnPurchase?.isEnabled = isAgree
    }

    private fun onAgreeChecked(binding: NotePurchaseActivityBinding, button: CompoundButton, checked: Boolean) {
        binding.presenter?.agree(checked)
    }

    private fun onAgreeTextClicked(agreeBinding: NotePurchaseItemAgreeBinding, view: View) {
        // performClick toggles the checkbox, which in turn fires its change listener and so calls
        // agree().
        agreeBinding.cbAgree.performClick()
    }

    /**
     * Sends every edit of the name field to the presenter as the full current text. The other two
     * watchers work the same way for birth date and email.
     */
    class NameTextWatcher(private val binding: NotePurchaseActivityBinding) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            binding.presenter?.selectName(text.toString())
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    class BirthTextWatcher(private val binding: NotePurchaseActivityBinding) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            binding.presenter?.selectBirth(text.toString())
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    class EmailTextWatcher(private val binding: NotePurchaseActivityBinding) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            binding.presenter?.selectEmail(text.toString())
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    fun initLayout(binding: NotePurchaseActivityBinding) {
        binding.btnPurchase.apply {
            // The button starts disabled. A click while disabled asks the presenter to validate
            // with true, not false as after a method change, while an enabled click starts the
            // purchase.
            setAble(false)
            setOnAbleClickListener { v ->
                binding.presenter?.purchase()
            }
            setOnDisableClickListener { v ->
                binding.presenter?.validate(true)
            }
        }
        binding.btnBack.setOnClickListener { this@NotePurchaseActivity.finish() }
        binding.containerName.value.addTextChangedListener(NameTextWatcher(binding))
        binding.containerBirth.value.addTextChangedListener(BirthTextWatcher(binding))
        binding.containerEmail.value.addTextChangedListener(EmailTextWatcher(binding))
        binding.containerAgree.let { container ->
            container.cbAgree.setOnCheckedChangeListener { button, checked ->
                onAgreeChecked(binding, button, checked)
            }

            // 이용약관 부분을 클릭했을 때 체크를 하도록 한다
            container.text.setOnClickListener { v ->
                onAgreeTextClicked(container, v)
            }
        }
    }

    /**
     * 지불 방법을 설정한다.
     */
    fun init(purchaseBinding: NotePurchaseItemPurchaseBinding) {
        // Each method radio only shows or hides its own detail panel here. The method itself is
        // chosen in bindPurchaseMethodListeners.
        purchaseBinding.radioCard.let { radio ->
            radio.setOnCheckedChangeListener { button, checked ->
                purchaseBinding.purchaseLayoutCards.setVisibleOrGone(checked)
            }
        }

        purchaseBinding.radioPaypal.let { radio ->
            radio.setOnCheckedChangeListener { button, checked ->
                purchaseBinding.purchaseLayoutPaypal.visibility = if (checked) View.VISIBLE else View.GONE
            }
        }

        purchaseBinding.radioDeposit.let { radio ->
            radio.setOnCheckedChangeListener { button, checked ->
                purchaseBinding.purchaseLayoutVbank.visibility = if (checked) View.VISIBLE else View.GONE
            }
        }

        purchaseBinding.purchaseRadioNone.let { radio ->
            radio.setOnCheckedChangeListener { button, checked ->
                purchaseBinding.purchaseTxtCashReceipt.visibility = if (checked) View.GONE else View.VISIBLE
                // Purposes are set only on checked, because each radio also fires when it is
                // unchecked.
                if (checked) {
                    setDepositPurpose(PaymentMethod.BankMethod.Purpose.None)
                }
            }
        }

        purchaseBinding.purchaseRadioCorp.let { radio ->
            radio.setOnCheckedChangeListener { button, checked ->
                if (checked) {
                    setDepositPurpose(PaymentMethod.BankMethod.Purpose.Corp)
                }
            }
        }

        purchaseBinding.purchaseRadioPersonal.let { radio ->
            radio.setOnCheckedChangeListener { button, checked ->
                if (checked) {
                    setDepositPurpose(PaymentMethod.BankMethod.Purpose.Personal)
                }
            }
        }
    }

    private val setting = AppDependencies.setting
    /**
     * Passed to the presenter as its third constructor argument.
     */
    private val schedulers: CreditCardRepository = CreditCardRepository(AppContextHolder)
    private val repository = CounselingLetterRepository.getInstance(CounselingRemoteApi)
    /**
     * Nullable so that onDestroy can release it; use it only through safe calls.
     */
    private var binding: NotePurchaseActivityBinding? = null
    /**
     * Assigned only through setPresenter, called while the presenter is being built in onCreate.
     */
    private lateinit var presenter: PurchaseNotePresenter

    /**
     * Makes the left and right radio groups act as one: checking a button in one group clears the
     * other group.
     */
    private fun NotePurchaseItemPurchaseBinding.bindPurchaseMethodListeners(emptyCard: Boolean) {
        val listener = RadioGroup.OnCheckedChangeListener { radioGroup, id ->
            val view = findViewById<View>(id) ?: return@OnCheckedChangeListener
            val radioButton = view as RadioButton
            // Only presses by the user count. Programmatic changes such as isChecked = true in
            // showEmptyCard don't select a method here.
            if (radioButton.isPressed == false) {
                return@OnCheckedChangeListener
            }

            if (radioGroup == this.radioGroupLeft) {
                this.radioGroupRight.clearCheck()
            } else {
                this.radioGroupLeft.clearCheck()
            }

            // emptyCard is fixed when the listener is bound, so it must be rebound whenever the
            // card state changes. Both card callbacks do this.
            val method = toPurchaseMethod(this, id = id, emptyCard = emptyCard)
            presenter.selectPurchaseMethod(method)
            this@NotePurchaseActivity.updateNoteDescVisibility(this, method)
            presenter.validate(false)
        }

        radioGroupLeft.setOnCheckedChangeListener(listener)
        radioGroupRight.setOnCheckedChangeListener(listener)
    }

    // 넘어온 purchaseBinding을 이용하여 방법을 결정한다.
    private fun toPurchaseMethod(purchaseBinding: NotePurchaseItemPurchaseBinding, id: Int, emptyCard: Boolean): PaymentMethod {
        // Kakao Pay and mobile payment have no radio here, so choosing either of them throws.
        return when (id) {
            purchaseBinding.radioSavedCard.id -> {
                if (emptyCard) PaymentMethod.TrostPayMethod else PaymentMethod.TrostPayCardMethod
            }

            purchaseBinding.radioPaypal.id -> PaymentMethod.PaypalMethod
            purchaseBinding.radioDeposit.id -> PaymentMethod.BankMethod
            purchaseBinding.radioCard.id -> PaymentMethod.CardMethod
            purchaseBinding.radioNaverpay.id -> PaymentMethod.NaverPayMethod
            else -> throw IllegalStateException("알 수 없는 결제 방식입니다")
        }
    }

    override fun onMoveToRegisterCard(letterId: Int, partnerId: String, counselingNo: String) {
        val intent = createPaymentIntent(letterId, partnerId, counselingNo).apply {
            putExtra("paymethod", PaymentMethod.TrostPayMethod.value)
            // Empty billing values tell the payment page that no saved card is being used.
            putExtra("billingId", "")
            putExtra("installmentPlan", "")
        }
        startActivity(intent)
    }

    override fun onMoveToPurchase(letterId: Int, partnerId: String, counselingNo: String) {
        val intent = createPaymentIntent(letterId, partnerId, counselingNo).apply {
            putExtra("paymethod", PaymentMethod.CardMethod.value)
        }
        startActivity(intent)
    }

    /**
     * Passes whatever method string the presenter gives, with no fixed constant.
     */
    override fun onMoveToPurchase(method: String, letterId: Int, partner: String, counselingNo: String) {
        val intent = createPaymentIntent(letterId, partner, counselingNo).apply {
            putExtra("paymethod", method)
        }
        startActivity(intent)
    }

    override fun onMoveToDeposit(type: String, number: String, letterId: Int, partnerId: String, counselingNo: String) {
        val intent = createPaymentIntent(letterId, partnerId, counselingNo).apply {
            putExtra("paymethod", PaymentMethod.BankMethod.value)
            // Replaces the empty cash-receipt defaults set by createPaymentIntent, since putExtra
            // with the same key overwrites.
            putExtra("cash-receipt-type", type)
            // For the "none" type any number is dropped. For example, type "none" with number
            // "123" sends an empty cash-receipt.
            if (type == "none") {
                putExtra("cash-receipt", "")
            } else {
                putExtra("cash-receipt", number)
            }
        }
        startActivity(intent)
    }

    override fun onMoveToRegisteredCard(billingId: String, installmentPlan: String, letterId: Int, partnerId: String, counselingNo: String) {
        val intent = createPaymentIntent(letterId, partnerId, counselingNo).apply {
            putExtra("paymethod", PaymentMethod.TrostPayCardMethod.value)
            putExtra("billingId", billingId)
            putExtra("installmentPlan", installmentPlan)
        }
        startActivity(intent)
    }

    override fun onMoveToPaypal(name: String, email: String, letterId: Int, partnerId: String, counselingNo: String) {
        val intent = createPaymentIntent(letterId, partnerId, counselingNo).apply {
            putExtra("paymethod", PaymentMethod.PaypalMethod.value)
            putExtra("bname", name)
            putExtra("bemail", email)
        }
        startActivity(intent)
    }

    override fun onMoveToKakaoPay(letterId: Int, partnerId: String, counselingNo: String) {
        val intent = createPaymentIntent(letterId, partnerId, counselingNo).apply {
            putExtra("paymethod", PaymentMethod.KakaoPayMethod.value)
        }
        startActivity(intent)
    }

    override fun onMoveToMobilePayment(letterId: Int, partnerId: String, counselingNo: String) {
        val intent = createPaymentIntent(letterId, partnerId, counselingNo).apply {
            putExtra("paymethod", PaymentMethod.PhoneMethod.value)
        }
        startActivity(intent)
    }

    private fun createPaymentIntent(letterId: Int, partnerId: String, counselingNo: String): Intent {
        // Sets defaults for every extra so that each onMoveTo method only adds or overwrites the
        // keys it needs.
        return Intent(getContext(), PaymentsWebActivity::class.java).apply {
            putExtra("counseling_mode", "")
            putExtra("payment", "letter")
            putExtra("referer", "")
            putExtra("paymentType", "")
            putExtra("couponItem", "")

            // Sent as a string; for example, letterId 57 becomes "57".
            putExtra("letterId", letterId.toString()) // 편지 번호
            putExtra("partner", partnerId)
            putExtra("client", setting.userId) // 계정의 고유 ID를 주입
            putExtra("no_log", counselingNo)
            putExtra("service", "extraService")

            putExtra("cash-receipt-type", "")
            putExtra("cash-receipt", "")
            // If a PaymentsWebActivity is already in the task, it is brought back and the
            // activities above it are closed, instead of stacking a new copy.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * 현금 영수증의 발급 용도를 무통장 입금 결제 방식에 설정한다.
     */
    private fun setDepositPurpose(purpose: PaymentMethod.BankMethod.Purpose) {
        presenter.selectDetailPurchaseMethod {
            // BankMethod가 아닌 경우에는 값을 설정하지 않는다
            (this as? PaymentMethod.BankMethod)?.apply {
                this.purpose = purpose
            }
            this
        }
    }

    private fun updateNoteDescVisibility(purchaseBinding: NotePurchaseItemPurchaseBinding, method: PaymentMethod) {
        // Bank transfer and PayPal hide the note description; every other method shows it.
        val hidden = method is PaymentMethod.BankMethod || method is PaymentMethod.PaypalMethod
        purchaseBinding.layoutNoteDesc.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    override fun onShowPartnersSelector(partners: List<String>) {
        showSelectorDialog(partners) { value ->
            binding?.setPartner(value)
            presenter.selectPartner(value)
        }
    }

    override fun onShowPurposeSelector(purposes: List<String>) {
        showSelectorDialog(purposes) { value ->
            binding?.setPurpose(value)
            presenter.selectPurpose(value)
        }
    }

    /**
     * 입력 목록을 보여주는 대화상자를 구성합니다.
     */
    private fun showSelectorDialog(list: List<String>, callback: (String) -> Unit) {
        // The keyboard is hidden before the list opens.
        hideKeyboard()

        val items = list.toTypedArray()
        AlertDialog.Builder(this)
            .setItems(items) { dialog, which ->
                callback(list[which])
            }
            .show()
    }
}
