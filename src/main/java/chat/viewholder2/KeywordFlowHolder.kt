/*
 * Renders a chat message's keyword array as a row of chips inside a FlowLayout and reports whether
 * any chip is drawn as selected. Only top-level keywords that carry a nested "keywords" array
 * become chips. For each of them, bind picks the plain or the clicked layout by reading the
 * companion's flowlayoutBackground at that keyword's index. Each chip's tap hands its index, its
 * child options and its label to the bottom-sheet listener. After the loop, the submit-button
 * listener learns whether a selected chip was drawn, and because the selection list lives in the
 * companion, every holder reads the same state.
 */
package chat.viewholder2

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChannelMessage
import app.chatbot.intro.BotMessageAdapter
import app.extension.setOnDebounceClickListener
import app.helper.AppUtils
import chat.model.ChatMessage
import com.google.gson.JsonArray
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.core.android.common.ui.FlowLayout
import chat.viewholder.BaseChatViewHolder

/**
 * The bottom-sheet listener receives chip taps, and the submit-button listener receives the
 * selection result computed at the end of each bind.
 */
class KeywordFlowHolder(private val mView: View, private val selectListener: BotMessageAdapter.OnSelectorListener, private val showSubmitBtnListener: BotMessageAdapter.SubmitBtnListener, private val showBottomsheetListener: BotMessageAdapter.BottomsheetListener) : BaseChatViewHolder(mView) {
  /**
   * Companion fields are shared by every KeywordFlowHolder, so one flowlayoutBackground value
   * drives every row that is bound.
   */
  companion object {
    var args: List<String> = mutableListOf()
    var index: Int = 0
    /**
     * Indexed by position in the message's keyword array: true draws that keyword with the clicked
     * layout and false with the plain one, while an empty or shorter list makes the missing
     * indices plain; bind dereferences it with a non-null assertion whenever a keyword has
     * children.
     */
    var flowlayoutBackground: List<Boolean>? = mutableListOf<Boolean>()
  }
  /**
   * Resolved on first access and cached, so the view lookup runs once per holder even though bind
   * runs on every rebind.
   */
  private val flowLayoutLazy = lazy { mView.findViewById<View>(ViewIds.container_selector_item) as FlowLayout }
  private val flowLayout: FlowLayout get() = flowLayoutLazy.value

  override fun bind(context: Context, message: ChatMessage) {
    // A holder with no adapter position is skipped, because that position is what gets passed to
    // the submit-button listener below.
    if (adapterPosition == RecyclerView.NO_POSITION) return
    val channelMessage = message as ChannelMessage
    // Returns before the FlowLayout is cleared, so any chips already in it stay as they were and
    // the submit-button listener is not called.
    if(channelMessage.options == null){
      return
    }
    val keywordResult: MutableList<String> = mutableListOf()
    // Asserted non-null once options is present, and each element is read as an object with a
    // string "text".
    val channelMessageResultKeywords: JsonArray = channelMessage.keywords!!
    val flowlayoutBackgroundPosition: MutableMap<Int, Boolean> = mutableMapOf()
    // Clearing first means chips are rebuilt from scratch each time a recycled holder is bound.
    flowLayout.removeAllViews()
    // 생성한 항목들의 텍스트 누적
    var joinedKeywords: String = ""
    // Set only when a chip is drawn with the clicked layout, and it decides the argument passed to
    // showSubmitBtn after the loop.
    var selectorCheck: Boolean = false

    for (i in 0 until channelMessageResultKeywords.size()) {
      val item = channelMessageResultKeywords[i].asJsonObject.get("text").asString
      // Created fresh per keyword, so each click lambda captures only its own keyword's children.
      val childKeywords: MutableList<String> = mutableListOf()


      val tex: String? = channelMessageResultKeywords[i].asJsonObject.get("text").asString
      val current: String = (tex ?: "")
      // A keyword without a nested "keywords" array produces no chip, yet its index still counts
      // against flowlayoutBackground; for example, keywords [A without children, B with children]
      // and flowlayoutBackground [false, true] draw only B, using the clicked layout because index
      // 1 is true.
      if (channelMessageResultKeywords[i].asJsonObject.has("keywords")) {
        // flowlayoutBackground 값이 초기화가 되지 않았거나 index가 부족할 경우
        if (flowlayoutBackground!!.size == 0 || i >= flowlayoutBackground!!.size) {
          // item_chatbot_message_flowlayout로 textView 생성
          val xmlString = View.inflate(context, LayoutResourceIds.item_chatbot_message_flowlayout, null)
          // The plain layout's root is cast to TextView, so that layout must have a TextView as
          // its root.
          val textView = xmlString as TextView
          joinedKeywords += item
          // margin 조절
          val layoutParams : ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
          // Chip spacing is 4dp on the left and right, none on top and 12dp below, each value
          // passed through AppUtils.dpTopx.
          layoutParams.setMargins(AppUtils.dpTopx(4).toInt(), 0, AppUtils.dpTopx(4).toInt(), AppUtils.dpTopx(12).toInt())
          textView.layoutParams = layoutParams
          // item_chatbot_message_flowlayout textview 안에있는 텍스트 변경
          textView.text = channelMessageResultKeywords[i].asJsonObject.get("text").asString ?: ""
          // item_chatbot_message_flowlayout textview 배경 초기화
          textView.setBackgroundResource(DrawableResources.background_white_bordered_round_100dp)
          // textview paddings 설정
          textView.layoutParams
          textView.setPadding(textView.paddingLeft, textView.paddingTop, textView.paddingRight, textView.paddingBottom)
          // textview 최소 가로 길이 설정
          textView.minimumWidth = AppUtils.dpTopx(80).toInt()

          // 만약 child의 keywords 가 있다면 click listener 생성
          if (channelMessageResultKeywords[i].asJsonObject.has("keywords")){
            for(j in 0 until channelMessageResultKeywords[i].asJsonObject.get("keywords").asJsonArray.size()) {
              // Each child is stored as "text/key"; for example, a child {"text":"Mon","key":"1"}
              // becomes "Mon/1".
              childKeywords.add(channelMessageResultKeywords[i].asJsonObject.get("keywords").asJsonArray[j].asJsonObject.get("text").asString+"/"+channelMessageResultKeywords[i].asJsonObject.get("keywords").asJsonArray[j].asJsonObject.get("key").asString)
              Log.d("devuser3", "" + childKeywords)
            }
            // The bottom sheet receives the index within the full keyword array, which can differ
            // from the chip's position among drawn chips when childless keywords are skipped.
            val flowLayoutPosition: Int = i
            val setText: String = current

            // A tap passes the index, the "text/key" list and the chip label to showBottomsheet.
            textView.setOnDebounceClickListener {
              Log.d("devuser3t", "" + childKeywords)
              showBottomsheetListener.showBottomsheet(flowLayoutPosition, childKeywords, setText)
            }
          }

          // container_selector_item에 item_chatbot_message_flowlayout의 xml로 textview 추가
          flowLayout.addView(xmlString)
          keywordResult.remove(item)

        } else{
          // 선택 여부에 따라 다른 레이아웃으로 생성
          if(flowlayoutBackground!![i] == true) {
            // 선택이된 flowlayout item일 경우
            // item_chatbot_message_flowlayout_clicked로 생성
            val xmlString2 = View.inflate(context, LayoutResourceIds.item_chatbot_message_flowlayout_clicked, null)
            // The clicked layout's root is a ConstraintLayout holding a TextView with id
            // textView_select, so the label and the tap handler go to that inner view rather than
            // the root.
            val textView2 = xmlString2 as ConstraintLayout
            joinedKeywords += item
            // margin 조절
            val layoutParams : ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(AppUtils.dpTopx(4).toInt(), 0, AppUtils.dpTopx(4).toInt(), AppUtils.dpTopx(12).toInt())
            textView2.layoutParams = layoutParams
            // item_chatbot_message_flowlayout_clicked의 textView_select 안에있는 텍스트 변경
            val selectTextView = textView2.findViewById<TextView>(ViewIds.textView_select)
            selectTextView.text = channelMessageResultKeywords[i].asJsonObject.get("text").asString ?: ""
            // textview 배경 초기화
            textView2.setBackgroundResource(DrawableResources.background_white_bordered_round_100dp)
            // textview paddings 설정
            textView2.layoutParams
            textView2.setPadding(textView2.paddingLeft, textView2.paddingTop, textView2.paddingRight, textView2.paddingBottom)
            // textview 최소 가로 길이 설정
            textView2.minimumWidth = AppUtils.dpTopx(80).toInt()

            // 만약 keywords 가 있다면 click listener 생성
            for(j in 0 until channelMessageResultKeywords[i].asJsonObject.get("keywords").asJsonArray.size()) {
              childKeywords.add(channelMessageResultKeywords[i].asJsonObject.get("keywords").asJsonArray[j].asJsonObject.get("text").asString+"/"+channelMessageResultKeywords[i].asJsonObject.get("keywords").asJsonArray[j].asJsonObject.get("key").asString)
              Log.d("devuser1", "" + childKeywords)
            }
            val flowLayoutPosition: Int = i
            val setText: String = current

            // Only the inner label takes the tap here, whereas on plain chips the whole chip view
            // does.
            selectTextView.setOnDebounceClickListener {
              showBottomsheetListener.showBottomsheet(flowLayoutPosition, childKeywords, setText)
              Log.d("devuser1t", "" + childKeywords)
            }

            flowLayout.addView(xmlString2)
            keywordResult.remove(item)
            // Records that at least one selected chip is on screen.
            selectorCheck = true
          } else {
            // 선택이 안된 유효한 flowlayout item이면
            // item_chatbot_message_flowlayout로 생성
            val xmlString3 = View.inflate(context, LayoutResourceIds.item_chatbot_message_flowlayout, null)
            val textView3 = xmlString3 as TextView
            joinedKeywords += item
            // margin 조절
            val layoutParams : ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(AppUtils.dpTopx(4).toInt(), 0, AppUtils.dpTopx(4).toInt(), AppUtils.dpTopx(12).toInt())
            textView3.layoutParams = layoutParams
            // item_chatbot_message_flowlayout textview 안에있는 텍스트 변경
            textView3.text = channelMessageResultKeywords[i].asJsonObject.get("text").asString ?: ""
            // item_chatbot_message_flowlayout textview 배경 초기화
            textView3.setBackgroundResource(DrawableResources.background_white_bordered_round_100dp)
            // textview paddings 설정
            textView3.layoutParams
            textView3.setPadding(textView3.paddingLeft, textView3.paddingTop, textView3.paddingRight, textView3.paddingBottom)
            // textview 최소 가로 길이 설정
            textView3.minimumWidth = AppUtils.dpTopx(80).toInt()

            // 만약 keywords 가 있다면 click listener 생성
            if (channelMessageResultKeywords[i].asJsonObject.has("keywords")){
              for(j in 0 until channelMessageResultKeywords[i].asJsonObject.get("keywords").asJsonArray.size()) {
                childKeywords.add(channelMessageResultKeywords[i].asJsonObject.get("keywords").asJsonArray[j].asJsonObject.get("text").asString+"/"+channelMessageResultKeywords[i].asJsonObject.get("keywords").asJsonArray[j].asJsonObject.get("key").asString)
                Log.d("devuser2", "" + childKeywords)
              }
              val flowLayoutPosition: Int = i
              val setText: String = current

              textView3.setOnDebounceClickListener {
                Log.d("devuser2t", "" + childKeywords)
                showBottomsheetListener.showBottomsheet(flowLayoutPosition, childKeywords, setText)
              }
            }

            // container_selector_item에 item_chatbot_message_flowlayout의 xml로 textview 추가
            flowLayout.addView(xmlString3)
            keywordResult += item
          }}
      }


    }
    // Example: with flowlayoutBackground [false, true, false] and three child-bearing keywords,
    // index 1 sets selectorCheck, so showSubmitBtn(true, position) is called; an empty list sends
    // every chip through the first branch, so the call is always showSubmitBtn(false, position).
    if(selectorCheck == false) {
      showSubmitBtnListener.showSubmitBtn(false, adapterPosition)
    } else {
      showSubmitBtnListener.showSubmitBtn(true, adapterPosition)
    }
  }
}
