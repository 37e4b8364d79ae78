/*
 * Shows a fixed, ordered list of HTML-formatted emotion descriptions as cards, with a narrow
 * spacer item at each end. The init block fills mList once, and the position of each entry decides
 * everything else. getItemViewType picks the spacer type for positions 0 and 10,
 * onCreateViewHolder builds the matching view, and onBindViewHolder chooses text colour, text
 * size, image and background tint from the position. The list content, the view-type positions and
 * the position-based `when` branches must stay in step, because any change to the list order
 * shifts which image and colour each text gets.
 */
package app.scanner.ui

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.helper.AppUtils
import com.bumptech.glide.Glide
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds

class EmotionInfoAdapter(val mContext: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entry order is significant: index 0 and the last index are placeholders for the spacers,
     * index 1 is the introductory card, and indices 2 to 9 each pair with an image and colour
     * chosen by position in onBindViewHolder.
     */
    val mList = ArrayList<String>()

    private val emotionViewType = 0
    private val headerViewType = 1

    init {
        mList.add("헤더")
        mList.add("<big>감정스캐너를 사용하여<br/>\n내 감정을 깊이 있게 알아보세요!</big>")
        mList.add("<big><b>분노</b></big>는<br/>\n분하고 억울함, 원망, 혐오, 질투와 같은<br/>\n마음의 상태를 나타냅니다.")
        mList.add("<big><b>공포</b></big>는<br/>\n두려움과 놀라움을 나타내는 감정입니다.")
        mList.add("<big><b>좌절</b></big>은<br/>\n마음이나 기운이 꺾이고 불안하며,<br/>\n혼란스러운 마음의 상태를 가리킵니다.")
        mList.add("<big><b>기쁨</b></big>은<br/>\n즐겁고 들뜬 마음의 상태를 가리키는<br/>\n긍정적 감정입니다.")
        mList.add("<big><b>사랑</b></big>은<br/>\n어떤 것에 대한 호감을 나타내며,<br/>\n편안하고 안정되며 만족스러운 마음의<br/>\n상태를 가리킵니다.")
        mList.add("<big><b>슬픔</b></big>은<br/>\n불쌍하고 서럽고 외로워서<br/>\n마음이 아프고 괴로운 상태를 나타냅니다.")
        mList.add("<big><b>수치</b></big>는<br/>\n황당하고 자신을 떳떳이 여기지 못하는<br/>\n마음의 상태를 가리키는 감정입니다.")
        mList.add("<big><b>연민</b></big>은<br/>\n불쌍하고 가련하며 애틋하게 여겨지는<br/>\n마음의 상태를 말합니다.")
        mList.add("푸터")

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mList.size

    override fun getItemViewType(position: Int): Int {

        // The positions are hard-coded, so this matches the first and last entries only while
        // mList holds exactly 11 items.
        return if(position == 0 || position == 10){
            headerViewType
        }else{
            emotionViewType
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Spacer items carry no data, so nothing is bound for them.
        if(holder is EmptyViewHolder){

        }else if(holder is EmotionViewHolder){

            // Position 1 is the introductory card, which gets a different text colour from the
            // emotion cards and, below, larger text.
            if(position == 1){
                holder.txtContent.setTextColor(ContextCompat.getColor(mContext, ColorResources.trost_select_client_type))
                holder.imgPushInfo.setTextColor(ContextCompat.getColorStateList(mContext, ColorResources.trost_select_client_type))
                holder.txtPushInfo.setTextColor(ContextCompat.getColor(mContext, ColorResources.trost_select_client_type))
            }else if(position >= 2 && position < 11){
                holder.txtContent.setTextColor(ContextCompat.getColor(mContext, ColorResources.white))
                holder.imgPushInfo.setTextColor(ContextCompat.getColorStateList(mContext, ColorResources.white))
                holder.txtPushInfo.setTextColor(ContextCompat.getColor(mContext, ColorResources.white))
            }

            holder.txtContent.setTextSize(if(position == 1 )16f else 14f)
            // The entries use `<big>`, `<b>` and `<br/>` tags, so they are rendered through
            // Html.fromHtml rather than set as plain text.
            holder.txtContent.setText(Html.fromHtml(mList[position]))

            val glide = Glide.with(mContext)

            // Each position from 1 to 9 maps to its own drawable. Any other position falls back to
            // the same image as the introductory card.
            glide.load(when(position){
                1 ->{
                    DrawableResources.emotions_00_all
                }
                2 ->{
                    DrawableResources.emotions_01_anger
                }
                3 ->{
                    DrawableResources.emotions_02_fear
                }
                4 ->{
                    DrawableResources.emotions_03_frustration
                }
                5 ->{
                    DrawableResources.emotions_04_happy
                }
                6 ->{
                    DrawableResources.emotions_05_love
                }
                7 ->{
                    DrawableResources.emotions_06_sad
                }
                8 ->{
                    DrawableResources.emotions_07_shame
                }
                9 ->{
                    DrawableResources.emotions_08_sympathy
                }
                else -> {
                    DrawableResources.emotions_00_all
                }
            }).into(holder.imgEmotions)

            val deviceWidth = mContext.resources.displayMetrics.widthPixels
            var itemWidthForDp = deviceWidth
            itemWidthForDp -= AppUtils.dpTopx(8) * 2
            itemWidthForDp -= AppUtils.dpTopx(16) * 2

            holder.imgEmotions.apply {
                // The cast requires the image's parent in item_emotion_info to be a
                // RelativeLayout, otherwise binding throws ClassCastException.
                layoutParams = (layoutParams as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL, holder.itemView.id)
                }
            }

            holder.txtContent.apply {
                layoutParams = (layoutParams as RelativeLayout.LayoutParams).apply {

                    addRule(RelativeLayout.CENTER_HORIZONTAL, holder.itemView.id)
                }
            }

            // Tints the card background with the colour that pairs with the entry at this
            // position, and uses white for the introductory card and any unmatched position.
            holder.background.backgroundTintList = ContextCompat.getColorStateList(mContext, when(position){
                1 ->{
                    ColorResources.white
                }
                2 -> {
                    ColorResources.trost_emotion_anger
                }
                3 -> ColorResources.trost_emotion_fear
                4 -> ColorResources.trost_emotion_frustrated
                5 -> ColorResources.trost_emotion_joy
                6 -> ColorResources.trost_emotion_love
                7 -> ColorResources.trost_emotion_sad
                8 -> ColorResources.trost_emotion_shame
                9 -> ColorResources.trost_emotion_compassion
                else -> ColorResources.white
            })

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == emotionViewType){
            // The card width is the screen width minus two 8 dp and two 16 dp insets. For example,
            // if dpTopx(8) returns 24 and dpTopx(16) returns 48, a 1080 px screen gives 1080 - 48
            // - 96 = 936 px.
            val deviceWidth = mContext.resources.displayMetrics.widthPixels
            var itemWidthForDp = deviceWidth
            itemWidthForDp -= AppUtils.dpTopx(8) * 2
            itemWidthForDp -= AppUtils.dpTopx(16) * 2

            // The height is 65% of the width, so the 936 px example gives 608.4, which toInt
            // truncates to 608 px.
            var itemHeightForDp = itemWidthForDp * 0.65

            // The view is inflated with no parent, so layout params are set here explicitly
            // instead of coming from a root.
            val view = View.inflate(mContext, LayoutResourceIds.item_emotion_info, null).apply {
                layoutParams = RelativeLayout.LayoutParams(itemWidthForDp, itemHeightForDp.toInt()).apply {

                    rightMargin = AppUtils.dpTopx(8)
                }
            }

            return EmotionViewHolder(view)
        }else{
            // The spacer is a fixed 16 dp wide and fills the parent's height.
            val view = View.inflate(mContext, LayoutResourceIds.layout_empty, null).apply {
                layoutParams = ViewGroup.LayoutParams(
                    AppUtils.dpTopx(16),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            return EmptyViewHolder(view!!)
        }
    }

    class EmptyViewHolder(view: View): RecyclerView.ViewHolder(view){}

    class EmotionViewHolder(view: View): RecyclerView.ViewHolder(view){
        /**
         * Each view is looked up only on its first access and then reused on every later bind of
         * this holder.
         */
        val background by lazy {
            findBackground(itemView)
        }

        val imgEmotions by lazy {
            findImgEmotions(itemView)
        }

        val txtContent by lazy {
            findTxtContent(itemView)
        }

        val txtPushInfo by lazy {
            findTxtPushInfo(itemView)
        }

        val imgPushInfo by lazy {
            findImgPushInfo(itemView)
        }

        private fun findBackground(view: View): RelativeLayout {
            // The item's root view itself is the background, so the layout's root must be a
            // RelativeLayout.
            return view as RelativeLayout
        }

        private fun findImgEmotions(view: View): ImageView {
            return view.findViewById<View>(ViewIds.img_emotions) as ImageView
        }

        private fun findTxtContent(view: View): TextView {
            return view.findViewById<View>(ViewIds.txt_content) as TextView
        }

        private fun findTxtPushInfo(view: View): TextView {
            return view.findViewById<View>(ViewIds.txt_push_info) as TextView
        }

        private fun findImgPushInfo(view: View): TextView {
            // The view with id img_push_info is treated as a TextView, which is why
            // onBindViewHolder sets its text colour and not an image.
            return view.findViewById<View>(ViewIds.img_push_info) as TextView
        }

    }
}
