/*
 * Shows a counseling journal with three sections (history, problem, note) loaded from the server,
 * and lets each section be edited in its own slide-in panel. The history, problem and note fields
 * cache the server's last values: the main panel is redrawn from them and each editor is prefilled
 * from them. Opening an editor records the section in target. Save then sends the visible editor's
 * text under that key, and a reply that contains the key returns to the main panel. Both requests
 * send the intent extra "no_log" parsed as an int.
 */
package com.peldator.trost2.domain.chatting.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.peldator.trost2.R;
import com.peldator.trost2.TrostApplication;
import com.peldator.trost2.retrofit.Request;

import ef.Logger2;

import eq.EmptyDialogHandler;

import k7.ApiRequestHelper;
import k7.LayoutSlider;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

import u7.ActivityNoteBinding;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public class NoteActivity extends ExtendedActivity
{
    private ActivityNoteBinding binding;
    private String history = null;                                      // 현재 히스토리 저장
    private String problem = null;                                      // 현재 주요문제 저장
    private String note = null;                                         // 현재 기타내용 저장
    /**
     * Stays null until an editor opens. After that it holds "history", "problem" or "note", which
     * the save request and its reply check.
     */
    private String target = null;                                       // 현재 저장/전송 대상
    /**
     * One slider is shared by every panel transition, in both directions.
     */
    private LayoutSlider slider = new LayoutSlider();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before the listeners and the initial load, because both use
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_note);
        setupClickListeners();
        loadInitialData();
    }

    // 클릭 리스너 설정
    private void setupClickListeners()
    {
        // The main panel starts with Save and Cancel hidden; the editor methods reveal them.
        binding.noteTxtTitle.setText("상담일지");
        binding.noteBtnSave.setVisibility(View.GONE);
        binding.noteBtnCancel.setVisibility(View.GONE);

        binding.noteBtnModifyHistory.setOnClickListener(this::onModifyHistoryClick);
        binding.noteBtnModifyProblem.setOnClickListener(this::onModifyProblemClick);
        // Tapping the problem or note text opens its editor just like the modify button does; the
        // history text has no tap listener.
        binding.noteTxtProblem.setOnClickListener(this::onProblemTextClick);
        binding.noteBtnModifyNote.setOnClickListener(this::onModifyNoteClick);
        binding.noteTxtNote.setOnClickListener(this::onNoteTextClick);
        binding.noteBtnSave.setOnClickListener(this::onSaveClick);
        binding.noteBtnCancel.setOnClickListener(this::onCancelClick);
        binding.btnBack.setOnClickListener(this::onBackButtonClick);
    }

    // 개별 클릭 핸들러들
    private void onModifyHistoryClick(View v) { showHistoryEditor(); }
    private void onModifyProblemClick(View v) { showProblemEditor(); }
    private void onProblemTextClick(View v) { showProblemEditor(); }
    private void onModifyNoteClick(View v) { showNoteEditor(); }
    private void onNoteTextClick(View v) { showNoteEditor(); }
    private void onSaveClick(View v) { onClickSave(); }
    private void onCancelClick(View v) { onCancelEdit(); }
    private void onBackButtonClick(View v) { onClickBack(); }

    // 초기 데이터 로딩
    private void loadInitialData()
    {
        JsonObject data = new JsonObject();
        data.addProperty("type", "journal_r");
        data.addProperty("id", TrostApplication.getSettingManager().getUserId());
        data.addProperty("status", "partner");
        // Integer.parseInt throws NumberFormatException if the extra is missing or not numeric.
        data.addProperty("no_log", Integer.parseInt(getIntent().getStringExtra("no_log")));

        // withOldApi supplies the Request that fetchNoteData uses to enqueue the read.
        ApiRequestHelper.INSTANCE.withOldApi(rq -> fetchNoteData(data, rq));
    }

    /**
     * Enqueues a "journal_r" read. On failure it only shows the error alert. On a reply it fills
     * the cache and the main text views for each key that is present.
     */
    private EmptyDialogHandler fetchNoteData(JsonObject data, Request rq)
    {
        rq.textTime(data).enqueue(new ApiRequestHelper.ApiCall<>(new ApiRequestHelper.ApiCallback<JsonObject>() {
            @Override
            public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
                Logger2.AlertError(NoteActivity.this);
            }
            @Override
            public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                JsonObject obj = response.body();
                // Each key is handled on its own. For example, a reply of {"problem":"x"} sets
                // only problem, and history and note keep their previous values (null at first).
                if (obj.has("history")) {
                    history = obj.get("history").getAsString();
                    binding.noteTxtHistory.setText(history);
                }
                if (obj.has("problem")) {
                    problem = obj.get("problem").getAsString();
                    binding.noteTxtProblem.setText(problem);
                }
                if (obj.has("note")) {
                    note = obj.get("note").getAsString();
                    binding.noteTxtNote.setText(note);
                }
            }
        }));
        return EmptyDialogHandler.INSTANCE;
    }

    // 다음 메뉴: 히스토리 관련 메서드
    private void showHistoryEditor()
    {
        // Unlike the other editors, this one leaves the back button visible and does not reveal
        // Cancel, so the way out is onClickBack's dialog.
        binding.noteBtnSave.setVisibility(View.VISIBLE);
        binding.btnBack.setVisibility(View.VISIBLE);
        binding.noteTxtTitle.setText("히스토리");
        target = "history";
        // The editor is filled from the cached value, so text left in an earlier edit that was not
        // saved is replaced.
        binding.txtModifyHistory.setText(history);

        // The main panel slides out to the left while the editor slides in from the right.
        // showMainLayout reverses this.
        slider.callLayout(
            binding.layoutModifyMain, slider.slideCenterToLeft,
            binding.layoutModifyHistory, slider.slideRightToCenter
        );
    }
    // 다음 메뉴: 주요문제 관련 메서드
    private void showProblemEditor()
    {
        binding.noteBtnSave.setVisibility(View.VISIBLE);
        binding.noteBtnCancel.setVisibility(View.VISIBLE);
        // With back hidden, Cancel or the system back key is the way out of this editor.
        binding.btnBack.setVisibility(View.GONE);
        binding.noteTxtTitle.setText("주요문제");
        target = "problem";
        binding.txtModifyProblem.setText(problem);

        slider.callLayout(
            binding.layoutModifyMain, slider.slideCenterToLeft,
            binding.layoutModifyProblem, slider.slideRightToCenter
        );
    }
    // 다음 메뉴: 기타내용 관련 메서드
    private void showNoteEditor()
    {
        binding.noteBtnSave.setVisibility(View.VISIBLE);
        binding.noteBtnCancel.setVisibility(View.VISIBLE);
        binding.btnBack.setVisibility(View.GONE);
        binding.noteTxtTitle.setText("기타일지");
        target = "note";
        binding.txtModifyNote.setText(note);

        slider.callLayout(
            binding.layoutModifyMain, slider.slideCenterToLeft,
            binding.layoutModifyNote, slider.slideRightToCenter
        );
    }

    // 이전메뉴 이동 관련 메서드
    private void showMainLayout()
    {
        // getCurrentFocus is null when no view has focus, and then there is no window token to
        // close the keyboard with.
        if (getCurrentFocus() != null)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        binding.noteBtnSave.setVisibility(View.GONE);
        binding.noteBtnCancel.setVisibility(View.GONE);
        binding.btnBack.setVisibility(View.VISIBLE);
        binding.noteTxtTitle.setText("상담일지");
        // Redrawing from the cache means the main panel shows the last server values, not text
        // typed in an editor that was not saved.
        binding.noteTxtHistory.setText(history);
        binding.noteTxtProblem.setText(problem);
        binding.noteTxtNote.setText(note);

        // 현재 보이는 레이아웃을 우측으로 슬라이드하고 메인을 표시
        if (binding.layoutModifyHistory.getVisibility() == View.VISIBLE) {
            slider.callLayout(
                binding.layoutModifyHistory, slider.slideCenterToRight,
                binding.layoutModifyMain, slider.slideLeftToCenter
            );
        } else if (binding.layoutModifyProblem.getVisibility() == View.VISIBLE) {
            slider.callLayout(
                binding.layoutModifyProblem, slider.slideCenterToRight,
                binding.layoutModifyMain, slider.slideLeftToCenter
            );
        } else if (binding.layoutModifyNote.getVisibility() == View.VISIBLE) {
            slider.callLayout(
                binding.layoutModifyNote, slider.slideCenterToRight,
                binding.layoutModifyMain, slider.slideLeftToCenter
            );
        }
    }

    // 현재 편집 중인 내용을 저장하는 메서드
    void onClickSave()
    {
        // If no editor panel is visible, saveJournal stays null and is passed on as null.
        String saveJournal = null;
        if (binding.layoutModifyHistory.getVisibility() == View.VISIBLE)
            saveJournal = binding.txtModifyHistory.getText().toString();
        else if (binding.layoutModifyProblem.getVisibility() == View.VISIBLE)
            saveJournal = binding.txtModifyProblem.getText().toString();
        else if (binding.layoutModifyNote.getVisibility() == View.VISIBLE)
            saveJournal = binding.txtModifyNote.getText().toString();

        saveEditedText(saveJournal);
    }
    // 저장 클릭 후 서버에 전송/저장하는 메서드
    private void saveEditedText(String editedText)
    {
        JsonObject data = new JsonObject();
        data.addProperty("type", "journal_w");
        data.addProperty("id", TrostApplication.getSettingManager().getUserId());
        data.addProperty("status", "partner");
        data.addProperty("no_log", Integer.parseInt(getIntent().getStringExtra("no_log")));
        data.addProperty("target", target);

        if (target.equals("history"))
            data.addProperty("history", editedText);
        else if (target.equals("problem"))
            data.addProperty("problem", editedText);
        else if (target.equals("note"))
            data.addProperty("note", editedText);

        ApiRequestHelper.INSTANCE.withOldApi(rq -> saveNoteData(data, rq));
    }

    /**
     * On failure it shows the error alert and a retry toast, and the editor stays open. On a reply
     * it refreshes the cache from any returned keys.
     */
    private EmptyDialogHandler saveNoteData(JsonObject data, Request rq)
    {
        rq.textTime(data).enqueue(new ApiRequestHelper.ApiCall<>(new ApiRequestHelper.ApiCallback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Logger2.AlertError(NoteActivity.this);
                toast(R.string.txt_partner_note_save_retry);
            }

            @Override
            public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
                JsonObject obj = response.body();
                // The cache is updated before showMainLayout runs, because that method redraws the
                // main texts from these fields.
                if(obj.has("history")) history = obj.get("history").getAsString();
                if(obj.has("problem")) problem = obj.get("problem").getAsString();
                if(obj.has("note")) note = obj.get("note").getAsString();
                // The reply counts as a success only if it echoes the target key. For example,
                // with target "note" and a reply without "note", no toast appears and the editor
                // stays open.
                if(obj.has(target)) {
                    toast(R.string.txt_partner_note_save_ok);
                    showMainLayout();
                }
            }
        }));
        return EmptyDialogHandler.INSTANCE;
    }

    // 취소 클릭 후 메인 레이아웃으로 돌아오는 메서드
    void onCancelEdit()
    {
        showMainLayout();
    }
    // 상단 이전버튼 클릭 시 액티비티를 종료하거나 상담일지 메인으로 이동하는 메서드
    void onClickBack()
    {
        if (binding.layoutModifyMain.getVisibility() == View.VISIBLE)
        {
            finishActivity();
        }
        else
        {
            // The dialog cannot be cancelled, so the user has to pick one of the two buttons.
            NoteActivity self = this;
            new AlertDialog.Builder(this, R.style.AppBaseThemeDialog)
                .setMessage(R.string.txt_partner_note_save_dialog)
                .setPositiveButton(R.string.txt_partner_note_save_dialog_positive,
                    (d, w) -> self.onExitConfirmedFromBack(d, w))
                .setNegativeButton(R.string.txt_partner_note_save_dialog_negative, null)
                .setCancelable(false).show();
        }
    }

    /**
     * The dialog and button arguments are ignored; confirming simply discards the edit by
     * returning to the main panel.
     */
    private void onExitConfirmedFromBack(DialogInterface d, int w)
    {
        showMainLayout();
    }

    /**
     * Mirrors onClickBack. super.onBackPressed is never called, so the system back key closes the
     * activity only through finishActivity on the main panel.
     */
    @Override
    public void onBackPressed()
    {
        if (binding.layoutModifyMain.getVisibility() == View.VISIBLE)
        {
            finishActivity();
        }
        else
        {
            NoteActivity self = this;
            new AlertDialog.Builder(this, R.style.AppBaseThemeDialog)
                .setMessage(R.string.txt_partner_note_save_dialog)
                .setPositiveButton(R.string.txt_partner_note_save_dialog_positive,
                    (d, w) -> self.onExitConfirmed(d, w))
                .setNegativeButton(R.string.txt_partner_note_save_dialog_negative, null)
                .setCancelable(false).show();
        }
    }

    /**
     * Same as onExitConfirmedFromBack: the edit is dropped and the cached values are shown again.
     */
    private void onExitConfirmed(DialogInterface d, int w)
    {
        showMainLayout();
    }
}
