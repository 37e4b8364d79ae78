/*
 * Builds a fixed counselling intake questionnaire as a Form2 and forwards every answer the user
 * gives to a caller-supplied AnswerInterface. generateCategoryItems passes the form builder from
 * generateCategory to SurveyQuestions.configureSurveyCategories, which adds the question groups
 * one after another. Each group's configure method sets its title, key and options and registers a
 * callback that captures the AnswerInterface and calls a relay method. Choices and free texts that
 * answer a question directly go to answer, while detail inputs nested inside a single option (edit
 * fields and list selectors) go to answerMore. Nothing is stored here; answers reach the caller
 * only through those captured callbacks, as the form emits them.
 */
package app.survey

import androidx.lifecycle.LifecycleOwner
import app.form.Form2
import app.form.FormItem.DetailItem.DetailItemBuilder
import app.form.FormItem.DetailSelectorItem.DetailSelectorItemBuilder
import app.form.FormItem.EditItem.EditItemBuilder
import app.form.FormItem.ListSelectorItem.ListSelectorItemBuilder
import app.form.FormItem2.CheckboxGroupItem.CheckboxGroupBuilder
import app.form.FormItem2.PointItem.PointBuilder
import app.form.FormItem2.RadioItem.RadioBuilder
import app.form.FormItem2.SelectorItem.SelectorBuilder
import app.form.FormItem2.TextItem.TextBuilder
import app.form.Form2.FormBuilder
import app.form.generateCategory
import java.util.Calendar

/**
 * Implementers get a ready-made form from the default method and supply only the lifecycle owner
 * and the answer sink.
 */
interface SurveyCategoryProvider {
    /**
     * The lifecycleOwner is handed straight to generateCategory. The answerInterface is never
     * stored in a field; it lives only inside the callbacks registered while the form is built, so
     * each call to this method wires a new form to the interface passed in that call.
     */
    fun generateCategoryItems(
        lifecycleOwner: LifecycleOwner,
        answerInterface: AnswerInterface
    ): Form2 = generateCategory(lifecycleOwner) {
        // Inside the generateCategory lambda, `this` is the form builder, which
        // configureSurveyCategories fills with every question group.
        SurveyQuestions.configureSurveyCategories(answerInterface, this)
    }

    /**
     * Receives answers under string keys. answer takes the value of a top-level question, or the
     * comma-joined selection of the checkbox group. answerMore takes follow-up input from an edit
     * field or list selector attached to one option, such as the free text behind an "other"
     * choice.
     */
    interface AnswerInterface {
        fun answer(key: String, value: String)
        fun answerMore(key: String, value: String)
    }

    /**
     * Stateless holder of the form layout. Only configureSurveyCategories is reachable from
     * outside the object; every other member is a private helper it reaches through nested builder
     * calls.
     */
    object SurveyQuestions {
        /**
         * Option helpers that need no AnswerInterface take just the builder, so they can be passed
         * as function references such as radio(::configureSingleHouseholdOption). Options that
         * attach a detail input need the interface and are wrapped in lambdas instead.
         */
        private fun configureSingleHouseholdOption(radio: DetailSelectorItemBuilder) {
            radio.name = "1인 가구"
        }

        private fun configureHouseholderOption(radio: DetailSelectorItemBuilder) {
            radio.name = "주부"
        }

        /**
         * Point-scale question about closeness to the father. The "\n" in each legend splits the
         * end labels over two lines, and the picked point is forwarded to answer under whatever
         * key the callback supplies.
         */
        private fun configureFatherCloseness(
            answerInterface: AnswerInterface,
            pointGroup: PointBuilder
        ) {
            pointGroup.title = "아버지와의 친밀도를 선택해주세요."
            pointGroup.key = "parentFather"
            pointGroup.minLegend = "매우\n나쁨"
            pointGroup.maxLegend = "매우\n좋음"
            pointGroup.onSelect { key, value -> relayFatherCloseness(answerInterface, key, value) }
        }

        /**
         * Unlike plain options, this one attaches a nested list selector. A pick in that selector
         * is reported through answerMore, not answer.
         */
        private fun configureEmployeeOption(
            answerInterface: AnswerInterface,
            radio: DetailSelectorItemBuilder
        ) {
            radio.name = "직장인"
            radio.selector {
                configureJobDetailSelector(answerInterface, this)
            }
        }

        /**
         * Pass-through for the father scale. It forwards the key from the callback unchanged
         * rather than reading pointGroup.key again.
         */
        private fun relayFatherCloseness(
            answerInterface: AnswerInterface,
            key: String,
            answer: String
        ) {
            answerInterface.answer(key, answer)
        }

        /**
         * Configures the job-detail list shown under the employee option. It has 13 entries;
         * several labels contain commas, but each quoted string is one entry. The innerKey
         * "jobDetail" is the same string the edit field under the other-job option uses as its
         * editKey, so both kinds of detail input are tied to the same key name.
         */
        private fun configureJobDetailSelector(
            answerInterface: AnswerInterface,
            selector: ListSelectorItemBuilder
        ) {
            selector.innerKey = "jobDetail"
            selector.selectorTitle = "상세 종"
            selector.hint = "상세 직종을 선택해주세요."
            selector.items = listOf(
                "경영, 사무", "서비스", "영업, 고객담당",
                "연구, 개발, 설계", "생산, 제조, 건설", "전문, 특수",
                "디자인", "교사, 학원강사", "공무원(공기업 포함)",
                "농, 임, 어업", "자영업", "프리랜서", "기타"
            )
            // Selections here go through relayJobDetailMore to answerMore, which keeps them apart
            // from the job radio's own answer.
            selector.onSelect { key, value -> relayJobDetailMore(answerInterface, key, value) }
        }

        /**
         * Same layout and legends as the father scale, under a separate key. Changes to one scale
         * do not affect the other.
         */
        private fun configureMotherCloseness(
            answerInterface: AnswerInterface,
            pointGroup: PointBuilder
        ) {
            pointGroup.title = "어머니와의 친밀도를 선택해주세요."
            pointGroup.key = "parentMother"
            pointGroup.minLegend = "매우\n나쁨"
            pointGroup.maxLegend = "매우\n좋음"
            pointGroup.onSelect { key, value -> relayMotherCloseness(answerInterface, key, value) }
        }

        /**
         * Forwards a pick from the job-detail list as a follow-up answer.
         */
        private fun relayJobDetailMore(
            answerInterface: AnswerInterface,
            key: String,
            more: String
        ) {
            answerInterface.answerMore(key, more)
        }

        private fun relayMotherCloseness(
            answerInterface: AnswerInterface,
            key: String,
            answer: String
        ) {
            answerInterface.answer(key, answer)
        }

        /**
         * Option that opens a free-text field for a job not covered by the other choices. The text
         * goes to answerMore via configureJobDetailEdit.
         */
        private fun configureOtherJobOption(
            answerInterface: AnswerInterface,
            radio: DetailSelectorItemBuilder
        ) {
            radio.name = "그 외"
            radio.edit {
                configureJobDetailEdit(answerInterface, this)
            }
        }

        /**
         * Free-text question about the family of origin. Each edit callback passes the key and
         * current text to answer.
         */
        private fun configureFamilyRelationText(
            answerInterface: AnswerInterface,
            text: TextBuilder
        ) {
            text.title = "원가족 관계(결혼 전 원래 가족, 부모 및 형제/자매)를 알려주세요."
            text.key = "family"
            text.hint = "내용을 입력해주세요."
            text.edit { key, value -> relayFamilyRelation(answerInterface, key, value) }
        }

        /**
         * Edit field nested under the other-job option. Every onChange value is relayed to
         * answerMore with the key the callback gives, so a caller that receives one call per
         * change should keep the latest value per key.
         */
        private fun configureJobDetailEdit(
            answerInterface: AnswerInterface,
            edit: EditItemBuilder
        ) {
            edit.editKey = "jobDetail"
            edit.hint = "상세 직업을 입력해주세요."
            edit.onChange { key, value -> relayJobDetailEditMore(answerInterface, key, value) }
        }

        /**
         * Forwards the family-relation text unchanged.
         */
        private fun relayFamilyRelation(
            answerInterface: AnswerInterface,
            key: String,
            answer: String
        ) {
            answerInterface.answer(key, answer)
        }

        /**
         * Follow-up relay for the typed job detail. It works the same way as relayJobDetailMore,
         * so callers cannot tell from the method which input produced a "jobDetail" value.
         */
        private fun relayJobDetailEditMore(
            answerInterface: AnswerInterface,
            key: String,
            more: String
        ) {
            answerInterface.answerMore(key, more)
        }

        /**
         * Last question added by configureSurveyCategories: free text for anything else the
         * respondent wants to tell the counsellor.
         */
        private fun configureMoreQuestionText(
            answerInterface: AnswerInterface,
            text: TextBuilder
        ) {
            text.title = "상담사님께 추가로 전하고 싶은 사항이 있나요?"
            text.key = "moreQuestion"
            text.hint = "내용을 입력해주세요."
            text.edit { key, value -> relayMoreQuestion(answerInterface, key, value) }
        }

        /**
         * Receives the job radio selection. Detail typed or picked under an option arrives
         * separately through answerMore.
         */
        private fun relayJobAnswer(
            answerInterface: AnswerInterface,
            key: String,
            answer: String
        ) {
            answerInterface.answer(key, answer)
        }

        private fun relayMoreQuestion(
            answerInterface: AnswerInterface,
            key: String,
            answer: String
        ) {
            answerInterface.answer(key, answer)
        }

        /**
         * Religion question with five options added in order. The last option needs the interface
         * for its nested edit, so it is built in a lambda; the others are function references. The
         * chosen option goes to answer under the callback's key, and typed detail goes to
         * answerMore.
         */
        private fun configureReligionRadio(
            answerInterface: AnswerInterface,
            radioGroup: RadioBuilder
        ) {
            radioGroup.title = "종교를 선택해주세요."
            radioGroup.key = "religion"
            radioGroup.radio(::configureNoReligionOption)
            radioGroup.radio(::configureBuddhistOption)
            radioGroup.radio(::configureCatholicOption)
            radioGroup.radio(::configureProtestantOption)
            radioGroup.radio {
                configureOtherReligionOption(answerInterface, this)
            }
            radioGroup.onSelect { key, value -> relayReligionAnswer(answerInterface, key, value) }
        }

        /**
         * Multi-select question about reasons for seeking counselling, with nine checkboxes. Only
         * the last checkbox carries a nested edit field, whose text is reported through answerMore
         * under its own edit key.
         */
        private fun configureCounselReasonCheckboxes(
            answerInterface: AnswerInterface,
            checkboxGroup: CheckboxGroupBuilder
        ) {
            checkboxGroup.title = "마음숲에서 심리상담을 결심한 이유는 무엇인가요? (중복 선택 가능)"
            checkboxGroup.key = "trostReason"
            checkboxGroup.checkbox(::configureFinancialWorryCheckbox)
            checkboxGroup.checkbox(::configureNeedGuidanceCheckbox)
            checkboxGroup.checkbox(::configureSelfDevelopmentCheckbox)
            checkboxGroup.checkbox(::configureHardToSayCheckbox)
            checkboxGroup.checkbox(::configureMentalIllnessCheckbox)
            checkboxGroup.checkbox(::configureSpecialistCheckbox)
            checkboxGroup.checkbox(::configureFamilyIssueCheckbox)
            checkboxGroup.checkbox(::configureFamilyCounselCheckbox)
            checkboxGroup.checkbox {
                configureOtherReasonCheckbox(answerInterface, this)
            }
            // The checkbox callback supplies only the list of selected entries and no key, so the
            // relay reads the group key from the builder.
            checkboxGroup.onSelect { list ->
                relayCounselReasonList(answerInterface, checkboxGroup, list)
            }
        }

        private fun configureNoReligionOption(radio: DetailSelectorItemBuilder) {
            radio.name = "무교"
        }

        private fun configureFinancialWorryCheckbox(checkbox: DetailItemBuilder) {
            checkbox.name = "고민이 생겨서"
        }

        private fun configureBuddhistOption(radio: DetailSelectorItemBuilder) {
            radio.name = "기독교"
        }

        private fun configureNeedGuidanceCheckbox(checkbox: DetailItemBuilder) {
            checkbox.name = "위로가 필요해서"
        }

        private fun configureCatholicOption(radio: DetailSelectorItemBuilder) {
            radio.name = "천주교"
        }

        private fun configureSelfDevelopmentCheckbox(checkbox: DetailItemBuilder) {
            checkbox.name = "자기계발 목적으로"
        }

        private fun configureProtestantOption(radio: DetailSelectorItemBuilder) {
            radio.name = "불교"
        }

        private fun configureHardToSayCheckbox(checkbox: DetailItemBuilder) {
            checkbox.name = "말할 곳이 없어서"
        }

        /**
         * Last religion option; its nested edit field collects a free-text answer.
         */
        private fun configureOtherReligionOption(
            answerInterface: AnswerInterface,
            radio: DetailSelectorItemBuilder
        ) {
            radio.name = "그 외"
            radio.edit {
                configureReligionMoreEdit(answerInterface, this)
            }
        }

        private fun configureMentalIllnessCheckbox(checkbox: DetailItemBuilder) {
            checkbox.name = "신체증상이 심해져서"
        }

        /**
         * Every change in the religion detail field goes to answerMore, separate from the religion
         * radio's answer.
         */
        private fun configureReligionMoreEdit(answerInterface: AnswerInterface, edit: EditItemBuilder) {
            edit.editKey = "religionMore"
            edit.hint = "내용을 입력해주세요."
            edit.onChange { key, value -> relayReligionMore(answerInterface, key, value) }
        }

        private fun configureSpecialistCheckbox(checkbox: DetailItemBuilder) {
            checkbox.name = "전문가와 상담이 필요해서"
        }

        private fun relayReligionMore(
            answerInterface: AnswerInterface,
            key: String,
            more: String
        ) {
            answerInterface.answerMore(key, more)
        }

        private fun configureFamilyIssueCheckbox(checkbox: DetailItemBuilder) {
            checkbox.name = "심리상담이 궁금해서"
        }

        private fun relayReligionAnswer(
            answerInterface: AnswerInterface,
            key: String,
            answer: String
        ) {
            answerInterface.answer(key, answer)
        }

        private fun configureFamilyCounselCheckbox(checkbox: DetailItemBuilder) {
            checkbox.name = "가족/지인의 문제를 상담받으려고"
        }

        /**
         * Two-option radio question about how much religion matters to the respondent. The choice
         * is forwarded through answer.
         */
        private fun configureReligionFeelRadio(
            answerInterface: AnswerInterface,
            radioGroup: RadioBuilder
        ) {
            radioGroup.title = "종교에 대해 민감한 편인가요?"
            radioGroup.key = "religionFeel"
            radioGroup.radio(::configureReligionSensitive)
            radioGroup.radio(::configureNotRelated)
            radioGroup.onSelect { key, value -> relayReligionFeel(answerInterface, key, value) }
        }

        /**
         * Final reason checkbox. Attaching an edit to this DetailItemBuilder gives the checkbox
         * its own free-text field.
         */
        private fun configureOtherReasonCheckbox(
            answerInterface: AnswerInterface,
            checkbox: DetailItemBuilder
        ) {
            checkbox.name = "기타"
            checkbox.edit {
                configureCounselReasonEdit(answerInterface, this)
            }
        }

        private fun configureReligionSensitive(radio: DetailSelectorItemBuilder) {
            radio.name = "종교에 민감해요."
        }

        /**
         * Edit field under the last reason checkbox. Its changes go to answerMore, while the
         * checkbox selection itself is reported by relayCounselReasonList.
         */
        private fun configureCounselReasonEdit(
            answerInterface: AnswerInterface,
            edit: EditItemBuilder
        ) {
            edit.editKey = "trostReasonMore"
            edit.hint = "내용을 입력해주세요."
            edit.onChange { key, value -> relayCounselReasonMore(answerInterface, key, value) }
        }

        private fun configureNotRelated(radio: DetailSelectorItemBuilder) {
            radio.name = "크게 상관하지 않아요."
        }

        private fun relayCounselReasonMore(
            answerInterface: AnswerInterface,
            key: String,
            more: String
        ) {
            answerInterface.answerMore(key, more)
        }

        private fun relayReligionFeel(
            answerInterface: AnswerInterface,
            key: String,
            answer: String
        ) {
            answerInterface.answer(key, answer)
        }

        /**
         * Turns the selected checkbox entries into one string joined by commas. For example, ["a",
         * "b"] becomes "a,b", a single entry stays as it is, and an empty list becomes "". The key
         * is read from checkboxGroup when the callback fires, so it reflects the builder's key at
         * that moment; it was set before onSelect was registered.
         */
        private fun relayCounselReasonList(
            answerInterface: AnswerInterface,
            checkboxGroup: CheckboxGroupBuilder,
            list: List<String>
        ) {
            answerInterface.answer(
                checkboxGroup.key,
                list.joinToString(separator = ",")
            )
        }

        /**
         * Education radio with four options, added in the order shown. The choice goes to answer.
         */
        private fun configureEducationRadio(
            answerInterface: AnswerInterface,
            radioGroup: RadioBuilder
        ) {
            radioGroup.title = "최종학력을 선택해주세요."
            radioGroup.key = "education"
            radioGroup.radio(::configureHighSchoolGraduate)
            radioGroup.radio(::configureUniversityEnrolled)
            radioGroup.radio(::configureUniversityGraduate)
            radioGroup.radio(::configureUniversityDropoutOption)
            radioGroup.onSelect { key, value -> relayEducation(answerInterface, key, value) }
        }

        private fun configureHighSchoolGraduate(radio: DetailSelectorItemBuilder) {
            radio.name = "고등학교 졸업 이하"
        }

        /**
         * Radio question about what kind of help is expected, with three options.
         */
        private fun configureExpectWayRadio(
            answerInterface: AnswerInterface,
            radioGroup: RadioBuilder
        ) {
            radioGroup.title = "이번 상담에서 어떤 방향의 도움을 가장 기대하나요?"
            radioGroup.key = "expectWay"
            radioGroup.radio(::configureEmpathyOption)
            radioGroup.radio(::configureRealCounselOption)
            radioGroup.radio(::configureMentalHealthInfoOption)
            radioGroup.onSelect { key, value -> relayExpectWay(answerInterface, key, value) }
        }

        private fun configureUniversityEnrolled(radio: DetailSelectorItemBuilder) {
            radio.name = "대학교 재학 중"
        }

        private fun configureEmpathyOption(radio: DetailSelectorItemBuilder) {
            radio.name = "공감, 위로, 정서적 지지"
        }

        private fun configureRealCounselOption(radio: DetailSelectorItemBuilder) {
            radio.name = "현실적 조언, 문제해결 조력"
        }

        private fun configureUniversityGraduate(radio: DetailSelectorItemBuilder) {
            radio.name = "대학교 졸업"
        }

        private fun configureMentalHealthInfoOption(radio: DetailSelectorItemBuilder) {
            radio.name = "고민관련 심리정보 제공"
        }

        private fun configureUniversityDropoutOption(radio: DetailSelectorItemBuilder) {
            radio.name = "대학원 재학 이상"
        }

        private fun relayExpectWay(answerInterface: AnswerInterface, key: String, answer: String) {
            answerInterface.answer(key, answer)
        }

        private fun relayEducation(answerInterface: AnswerInterface, key: String, answer: String) {
            answerInterface.answer(key, answer)
        }

        /**
         * Free-text question about counselling goals, forwarded to answer.
         */
        private fun configureExpectWhatText(answerInterface: AnswerInterface, text: TextBuilder) {
            text.title = "상담을 통해 기대하는 바, 상담목표는 무엇인가요?"
            text.key = "expectWhat"
            text.hint = "내용을 입력해주세요."
            text.edit { key, value -> relayExpectWhat(answerInterface, key, value) }
        }

        /**
         * Uses apply, so bare property names refer to the point builder's own fields.
         */
        private fun configureLiveEnvironmentPoint(answerInterface: AnswerInterface, point: PointBuilder) {
            point.apply {
                key = "liveEnvironment"
                title = "스스로 느끼는 현재생활 수준은 어떤가요?"
                minLegend = "매우\n힘듦"
                maxLegend = "충분히\n여유있음"
                // The lambda parameter is named selectedKey so it does not shadow the builder's
                // key property inside this apply block.
                onSelect { selectedKey, value -> relayLiveEnvironment(answerInterface, selectedKey, value) }
            }
        }

        private fun relayExpectWhat(answerInterface: AnswerInterface, key: String, answer: String) {
            answerInterface.answer(key, answer)
        }

        private fun relayLiveEnvironment(answerInterface: AnswerInterface, key: String, answer: String) {
            answerInterface.answer(key, answer)
        }

        /**
         * Gender radio with three options. The second option attaches a military-service selector
         * and the third a free-text edit, so both are built in lambdas that capture the interface.
         */
        private fun configureGenderRadio(answerInterface: AnswerInterface, radioGroup: RadioBuilder) {
            radioGroup.title = "성별을 선택해주세요."
            radioGroup.key = "gender"
            radioGroup.radio(::configureFemaleOption)
            radioGroup.radio { configureMaleOption(answerInterface, this) }
            radioGroup.radio { configureGenderOtherOption(answerInterface, this) }
            radioGroup.onSelect { key, value -> relayGender(answerInterface, key, value) }
        }

        /**
         * Two-option radio question about past traumatic experiences.
         */
        private fun configureTraumaRadio(answerInterface: AnswerInterface, radioGroup: RadioBuilder) {
            radioGroup.title = "학대, 왕따 등의 트라우마 경험이 있나요?"
            radioGroup.key = "trauma"
            radioGroup.radio(::configureTraumaYes)
            radioGroup.radio(::configureTraumaNo)
            radioGroup.onSelect { key, value -> relayTrauma(answerInterface, key, value) }
        }

        private fun configureFemaleOption(radio: DetailSelectorItemBuilder) {
            radio.name = "여자"
        }

        private fun configureTraumaYes(radio: DetailSelectorItemBuilder) {
            radio.name = "있어요"
        }

        /**
         * Option that carries a nested list selector. Its pick is reported through
         * relayMilitaryMore as a follow-up answer.
         */
        private fun configureMaleOption(answerInterface: AnswerInterface, radio: DetailSelectorItemBuilder) {
            radio.name = "남자"
            radio.selector {
                configureMilitarySelector(answerInterface, this)
            }
        }

        private fun configureTraumaNo(radio: DetailSelectorItemBuilder) {
            radio.name = "없어요"
        }

        /**
         * Four fixed entries. innerKey "military" names the nested value, and each pick is sent to
         * answerMore.
         */
        private fun configureMilitarySelector(
            answerInterface: AnswerInterface,
            selector: ListSelectorItemBuilder
        ) {
            selector.selectorTitle = "병역사항"
            selector.hint = "병역사항을 선택해주세요"
            selector.innerKey = "military"
            selector.items = listOf("미필", "현역", "대체복무", "면제")
            selector.onSelect { key, value -> relayMilitaryMore(answerInterface, key, value) }
        }

        private fun relayTrauma(answerInterface: AnswerInterface, key: String, answer: String) {
            answerInterface.answer(key, answer)
        }

        private fun relayMilitaryMore(answerInterface: AnswerInterface, key: String, more: String) {
            answerInterface.answerMore(key, more)
        }

        /**
         * Radio question about having a personal way of relieving stress. The yes option carries
         * an edit field for describing it, so it is built in a lambda; the no option is a plain
         * function reference.
         */
        private fun configureManageStressRadio(
            answerInterface: AnswerInterface,
            radioGroup: RadioBuilder
        ) {
            radioGroup.title = "나만의 스트레스 해소 방법이 있나요?"
            radioGroup.key = "manageStress"
            radioGroup.radio {
                configureStressYesOption(answerInterface, this)
            }
            radioGroup.radio(::configureStressNoOption)
            radioGroup.onSelect { key, value -> relayManageStress(answerInterface, key, value) }
        }

        /**
         * Third gender option; it attaches the genderMore edit field.
         */
        private fun configureGenderOtherOption(
            answerInterface: AnswerInterface,
            radio: DetailSelectorItemBuilder
        ) {
            radio.name = "그외"
            radio.edit {
                configureGenderMoreEdit(answerInterface, this)
            }
        }

        private fun configureStressYesOption(answerInterface: AnswerInterface, radio: DetailSelectorItemBuilder) {
            radio.name = "있어요"
            radio.edit {
                configureStressMoreEdit(answerInterface, this)
            }
        }

        /**
         * Setting hint before editKey makes no difference here, because the builder properties are
         * independent assignments.
         */
        private fun configureGenderMoreEdit(answerInterface: AnswerInterface, edit: EditItemBuilder) {
            edit.hint = "내용을 입력해주세요."
            edit.editKey = "genderMore"
            edit.onChange { key, value -> relayGenderMore(answerInterface, key, value) }
        }

        /**
         * Description typed under the stress yes option is sent to answerMore.
         */
        private fun configureStressMoreEdit(answerInterface: AnswerInterface, edit: EditItemBuilder) {
            edit.editKey = "manageStressMore"
            edit.hint = "내용을 입력해주세요."
            edit.onChange { key, value -> relayStressMore(answerInterface, key, value) }
        }

        private fun relayGenderMore(
            answerInterface: AnswerInterface,
            key: String,
            more: String
        ) {
            answerInterface.answerMore(key, more)
        }

        private fun relayStressMore(
            answerInterface: AnswerInterface,
            key: String,
            more: String
        ) {
            answerInterface.answerMore(key, more)
        }

        /**
         * Adds 22 groups in this sequence: 12 radio groups, 1 checkbox group, 5 text groups, 3
         * point scales and 1 single selector. Each builder block receives the group builder as its
         * receiver and hands it on as `this` to the matching configure method. Reordering these
         * calls changes the order in which groups are added to the form.
         */
        internal fun configureSurveyCategories(
            answerInterface: AnswerInterface,
            form: FormBuilder
        ) {
            form.radioGroup {
                configureCounselingExperience(answerInterface, this)
            }
            form.radioGroup {
                configureHospitalExperience(answerInterface, this)
            }
            form.checkboxGroup {
                configureCounselReasonCheckboxes(answerInterface, this)
            }
            form.radioGroup {
                configureExpectWayRadio(answerInterface, this)
            }
            form.textGroup {
                configureExpectWhatText(answerInterface, this)
            }
            form.radioGroup {
                configureGenderRadio(answerInterface, this)
            }
            // The birth-year group is the only plain selector at this level, built from
            // SelectorBuilder rather than a radio or checkbox group.
            form.selector { configureBirthYearSelector(answerInterface, this) }
            form.radioGroup { configureJobRadio(answerInterface, this) }
            form.radioGroup {
                configureReligionRadio(answerInterface, this)
            }
            form.radioGroup {
                configureReligionFeelRadio(answerInterface, this)
            }
            form.radioGroup {
                configureEducationRadio(answerInterface, this)
            }
            form.pointGroup {
                configureLiveEnvironmentPoint(answerInterface, this)
            }
            form.radioGroup {
                configureTraumaRadio(answerInterface, this)
            }
            form.radioGroup {
                configureManageStressRadio(answerInterface, this)
            }
            form.textGroup {
                configureAdvantagesText(answerInterface, this)
            }
            form.textGroup {
                configureDisadvantagesText(answerInterface, this)
            }
            form.radioGroup {
                configureMarriageRadio(answerInterface, this)
            }
            form.radioGroup {
                configureInmateRadio(answerInterface, this)
            }
            form.pointGroup {
                configureFatherCloseness(answerInterface, this)
            }
            form.pointGroup {
                configureMotherCloseness(answerInterface, this)
            }
            form.textGroup {
                configureFamilyRelationText(answerInterface, this)
            }
            form.textGroup {
                configureMoreQuestionText(answerInterface, this)
            }
        }

        private fun relayGender(answerInterface: AnswerInterface, key: String, answer: String) {
            answerInterface.answer(key, answer)
        }

        private fun configureStressNoOption(radio: DetailSelectorItemBuilder) {
            radio.name = "없어요"
        }

        /**
         * Radio question about past psychiatric treatment, with three options.
         */
        private fun configureHospitalExperience(
            answerInterface: AnswerInterface,
            radioGroup: RadioBuilder
        ) {
            radioGroup.title = "정신건강의학과 진료 경험이 있나요?"
            radioGroup.key = "hospitalExpe"
            radioGroup.radio(::configureHospitalYesOption)
            radioGroup.radio(::configureSimpleConsultOption)
            radioGroup.radio(::configureNoHospitalOption)
            radioGroup.onSelect { key, value -> relayHospitalExperience(answerInterface, key, value) }
        }

        /**
         * Builds the birth-year list at the moment this method runs, so the last year offered is
         * the year on the device clock when the form is generated.
         */
        private fun configureBirthYearSelector(answerInterface: AnswerInterface, selector: SelectorBuilder) {
            selector.key = "birthday"
            selector.title = "출생년도는 언제인가요?"
            selector.selectorTitle = "출생년도"
            // Calendar.getInstance uses the default time zone and locale to read the current year.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // Year 1930 is at index 0 and year 1930+i at index i. With a current year Y the list
            // holds Y-1929 entries, so the start index set next equals Y-1959, which is the entry
            // for year Y-29.
            selector.items =
                (1930..currentYear).map(Int::toString)
            // Open the picker 30 years before the current year
            selector.startIndex = selector.items.size - 30
            // The picked year arrives as its string form, because the items were mapped with
            // Int::toString.
            selector.onSelect { key, value -> relayBirthYear(answerInterface, key, value) }
        }

        private fun relayManageStress(answerInterface: AnswerInterface, key: String, answer: String) {
            answerInterface.answer(key, answer)
        }

        private fun configureHospitalYesOption(radio: DetailSelectorItemBuilder) {
            radio.name = "있어요(약 처방 포함)"
        }

        private fun relayBirthYear(answerInterface: AnswerInterface, key: String, answer: String) {
            answerInterface.answer(key, answer)
        }

        /**
         * Free-text question about the respondent's strengths, forwarded through answer.
         */
        private fun configureAdvantagesText(answerInterface: AnswerInterface, text: TextBuilder) {
            text.title = "나의 장점은 무엇인가요?"
            text.key = "advantages"
            text.hint = "내용을 입력해주세요."
            text.edit { key, value -> relayAdvantages(answerInterface, key, value) }
        }

        private fun configureSimpleConsultOption(radio: DetailSelectorItemBuilder) {
            radio.name = "있어요(단순 상담만)"
        }

        /**
         * First group added to the form. Its yes option carries an edit field, so it is built in a
         * lambda; the no option is a plain reference.
         */
        private fun configureCounselingExperience(
            answerInterface: AnswerInterface,
            radioGroup: RadioBuilder
        ) {
            radioGroup.title = "심리상담 경험이 있나요?"
            radioGroup.key = "counselingExpe"
            radioGroup.radio {
                configureCounselingYesOption(answerInterface, this)
            }
            radioGroup.radio(::configureNoCounselingOption)
            radioGroup.onSelect { key, value ->
                relayCounselingExperience(answerInterface, key, value)
            }
        }

        private fun relayAdvantages(answerInterface: AnswerInterface, key: String, answer: String) {
            answerInterface.answer(key, answer)
        }

        private fun configureNoHospitalOption(radio: DetailSelectorItemBuilder) {
            radio.name = "없어요"
        }

        /**
         * Yes option that asks for more detail in a nested edit field.
         */
        private fun configureCounselingYesOption(
            answerInterface: AnswerInterface,
            radio: DetailSelectorItemBuilder
        ) {
            radio.name = "있어요"
            radio.edit {
                configureCounselingMoreEdit(answerInterface, this)
            }
        }

        /**
         * Free-text question about the respondent's weaknesses, with the same hint and relay
         * pattern as the strengths text.
         */
        private fun configureDisadvantagesText(answerInterface: AnswerInterface, text: TextBuilder) {
            text.title = "나의 단점은 무엇인가요?"
            text.key = "disadvantages"
            text.hint = "내용을 입력해주세요."
            text.edit { key, value -> relayDisadvantages(answerInterface, key, value) }
        }

        private fun relayHospitalExperience(
            answerInterface: AnswerInterface,
            key: String,
            answer: String
        ) {
            answerInterface.answer(key, answer)
        }

        /**
         * This is the only edit whose hint shows an example time span instead of the generic
         * prompt used by the other edit fields.
         */
        private fun configureCounselingMoreEdit(answerInterface: AnswerInterface, edit: EditItemBuilder) {
            edit.hint = "예) 올해 2월 ~ 4월"
            edit.editKey = "counselingExpeMore"
            edit.onChange { key, value -> relayCounselingMore(answerInterface, key, value) }
        }

        private fun relayDisadvantages(answerInterface: AnswerInterface, key: String, answer: String) {
            answerInterface.answer(key, answer)
        }

        /**
         * Living-situation radio with five options. Only the last one carries an edit field,
         * reported under inmateMore.
         */
        private fun configureInmateRadio(answerInterface: AnswerInterface, radioGroup: RadioBuilder) {
            radioGroup.title = "동거유형을 선택해주세요."
            radioGroup.key = "inmate"
            radioGroup.radio(::configureSingleHouseholdOption)
            radioGroup.radio(::configureFamilyLiving)
            radioGroup.radio(::configureCohabitOption)
            radioGroup.radio(::configureFriendOption)
            radioGroup.radio {
                configureInmateOtherOption(answerInterface, this)
            }
            radioGroup.onSelect { key, value -> relayInmate(answerInterface, key, value) }
        }

        private fun relayCounselingMore(
            answerInterface: AnswerInterface,
            key: String,
            more: String
        ) {
            answerInterface.answerMore(key, more)
        }

        /**
         * Marriage-status radio with four options, each a plain function reference. The label
         * actually shown for each option comes from the name set in its helper.
         */
        private fun configureMarriageRadio(answerInterface: AnswerInterface, radioGroup: RadioBuilder) {
            radioGroup.title = "결혼 여부를 선택해주세요."
            radioGroup.key = "marriage"
            radioGroup.radio(::configureUnmarriedOption)
            radioGroup.radio(::configureDivorcedOption)
            radioGroup.radio(::configureRemarriedOption)
            radioGroup.radio(::configureWidowedOption)
            radioGroup.onSelect { key, value -> relayMarriage(answerInterface, key, value) }
        }

        private fun configureFamilyLiving(radio: DetailSelectorItemBuilder) {
            radio.name = "가족"
        }

        private fun configureNoCounselingOption(radio: DetailSelectorItemBuilder) {
            radio.name = "없어요"
        }

        private fun configureUnmarriedOption(radio: DetailSelectorItemBuilder) {
            radio.name = "미혼"
        }

        private fun configureCohabitOption(radio: DetailSelectorItemBuilder) {
            radio.name = "연인"
        }

        private fun relayCounselingExperience(
            answerInterface: AnswerInterface,
            key: String,
            answer: String
        ) {
            answerInterface.answer(key, answer)
        }

        private fun configureDivorcedOption(radio: DetailSelectorItemBuilder) {
            radio.name = "기혼"
        }

        private fun configureFriendOption(radio: DetailSelectorItemBuilder) {
            radio.name = "친구"
        }

        /**
         * Job radio with seven options. Five are plain references, the employee option adds a list
         * selector and the last option adds an edit field. Both detail inputs use the key
         * "jobDetail" and report through answerMore.
         */
        private fun configureJobRadio(answerInterface: AnswerInterface, radioGroup: RadioBuilder) {
            radioGroup.title = "직업을 선택해주세요."
            radioGroup.key = "job"
            radioGroup.radio(::configureStudentOption)
            radioGroup.radio(::configureProbationOption)
            radioGroup.radio(::configureExStudentOption)
            radioGroup.radio(::configureUnemployedOption)
            radioGroup.radio(::configureHouseholderOption)
            radioGroup.radio {
                configureEmployeeOption(answerInterface, this)
            }
            radioGroup.radio {
                configureOtherJobOption(answerInterface, this)
            }
            // The selected job goes to answer. Any detail entered under it arrives separately, so
            // the two values must be joined by key on the receiving side.
            radioGroup.onSelect { key, value ->
                relayJobAnswer(answerInterface, key, value)
            }
        }

        private fun configureRemarriedOption(radio: DetailSelectorItemBuilder) {
            radio.name = "이혼"
        }

        /**
         * Last living-situation option; it opens a free-text field for other arrangements.
         */
        private fun configureInmateOtherOption(
            answerInterface: AnswerInterface,
            radio: DetailSelectorItemBuilder
        ) {
            radio.name = "그 외"
            radio.edit {
                configureInmateMoreEdit(answerInterface, this)
            }
        }

        private fun configureStudentOption(radio: DetailSelectorItemBuilder) {
            radio.name = "학생"
        }

        private fun configureWidowedOption(radio: DetailSelectorItemBuilder) {
            radio.name = "사별"
        }

        /**
         * Changes in the living-situation detail field go through relayInmateMore to answerMore.
         */
        private fun configureInmateMoreEdit(answerInterface: AnswerInterface, edit: EditItemBuilder) {
            edit.editKey = "inmateMore"
            edit.hint = "내용을 입력해주세요."
            edit.onChange { key, value -> relayInmateMore(answerInterface, key, value) }
        }

        private fun configureProbationOption(radio: DetailSelectorItemBuilder) {
            radio.name = "취준생"
        }

        private fun relayMarriage(answerInterface: AnswerInterface, key: String, answer: String) {
            answerInterface.answer(key, answer)
        }

        /**
         * Follow-up relay for the living-situation detail. It forwards the callback's key and text
         * unchanged.
         */
        private fun relayInmateMore(answerInterface: AnswerInterface, key: String, more: String) {
            answerInterface.answerMore(key, more)
        }

        private fun configureExStudentOption(radio: DetailSelectorItemBuilder) {
            radio.name = "유학생"
        }

        /**
         * Forwards the living-situation radio selection through answer.
         */
        private fun relayInmate(answerInterface: AnswerInterface, key: String, answer: String) {
            answerInterface.answer(key, answer)
        }

        private fun configureUnemployedOption(radio: DetailSelectorItemBuilder) {
            radio.name = "무직/은퇴"
        }
    }
}
