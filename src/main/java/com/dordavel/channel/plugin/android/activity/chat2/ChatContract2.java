package com.dordavel.channel.plugin.android.activity.chat2;

import androidx.annotation.NonNull;

import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.contract.BaseAdapterPresenter;
import com.dordavel.channel.plugin.android.contract.BaseView;
import com.dordavel.channel.plugin.android.enumerate.ChatInteractionState;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.rest.ActionButton;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem;

import java.util.List;

/**
 * Contract between the chat screen and its presenter. The view exposes scroll and header state,
 * and the presenter handles sending, paging and message actions.
 */
public interface ChatContract2 {

    /**
     * Callbacks the presenter uses to read scroll position and to push fetch, interaction and chat
     * state into the screen.
     */
    interface View extends BaseView {

        /**
         * RecyclerView가 가장 하단으로 스크롤 되었을때 true를 반환한다.
         *
         * @return RecyclerView가 가장 하단에 있는 경우 true
         */
        boolean isScrollOnBottom();

        /**
         * RecyclerView가 스크롤이 가능한 경우 true를 반환한다.
         *
         * @return RecyclerView가 스크롤 가능한 경우 true
         */
        boolean isScrollable();

        /**
         * 현재 messenger 단계(state)가 변경되었을때 실행된다.
         * @param state 현재 messenger의 단계
         */
        void onChatInteractionStateChange(ChatInteractionState state);

        /**
         * UserChat의 상태가 변경되었을때 실행된다.
         */
        void onChatStateChange(UserChat userChat);

        /**
         * 페이지네이션 작업중 상태가 변경되는 경우.
         * @param state 현재 작업 단계(state)
         */
        void onFetchStateChange(FetchState state);

        /**
         * RecyclerView를 하단으로 이동시킨다.
         */
        void scrollToBottom();

        /**
         * 채널 정보 헤더와 host 정보 헤더 중 보여줄 헤더를 변경한다.
         * @param isChatRelated host 정보를 보여주는 경우 true 아닐경우 false
         */
        void switchHeader(boolean isChatRelated);
    }

    /**
     * Actions the screen forwards from user input, such as sending text or files, retrying or
     * dropping failed sends, cancelling uploads, loading older messages and deleting messages.
     */
    interface Presenter extends BaseAdapterPresenter {

        /**
         * 첨부파일이 포함된 메시지를 전송한다.
         * @param item 첨부파일 정보 리스트
         */
        void uploadFiles(List<PhotoItem> item);

        /**
         * text를 전송한다.
         * @param text 전송할 text
         */
        void sendText(String text);

        /**
         * 이전 데이터 목록을 가져온다.
         */
        void fetchPrevMessages();

        /**
         * 서버로 메시지 전송에 실패하였을때 다시 재전송을 시도한다.
         * @param item 실패한 메시지 정보
         */
        void resend(SendItem item);

        /**
         * 서버로 메시지 전송에 실패한 데이터를 삭제한다
         * @param item 삭제할 메시지 정보
         */
        void removeFailedItem(SendItem item);

        /**
         * 첨부파일 전송을 취소한다.
         * @param item 임시 첨부파일 정보
         */
        void cancelSendingFile(SendFileItem item);

        /**
         * 마케팅 support bot 채팅을 생성한다.
         */
        void createMarketingSupportBotUserChat();

        /**
         * 채팅방 action 메시지 클릭시 실행된다.
         * @param chatId 채팅 ID
         * @param actionItem 클릭된 action 버튼
         */
        void onActionClick(@NonNull String chatId, @NonNull ActionButton actionItem);

        /**
         * 채팅방에서 메시지 삭제
         * @param messageId 메시지 아이디
         */
        void deleteMessage(String messageId);
    }
}
