/*
 * Shows a three-section journal (history, problem, note) and edits each section in its own sliding
 * panel. onCreate sends a journal_r request whose reply NoteActivityFetchCallback writes into the
 * section fields and main texts. Opening an editor records its section in target; saving sends
 * journal_w with that key and the text, and NoteActivitySaveCallback stores the reply and calls
 * showMainLayout. The visible panel decides what save and back do.
 */
package com.peldator.trost2.feature.counseling.chat.note;

import app.headbar.LayoutAnimator;

import app.res.LayoutIds;
import app.res.StringIds;

import app.databinding.ActivityNoteBinding;

import app.res2.StyleRes;

import app.api.ApiClient;

import app.di.AppDependencies;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.peldator.trost2.data.retrofit.Request;

import kotlin.Unit;

public class NoteActivity extends NoteActivityBase {
  /**
   * Set in onCreate before any request is sent; both callbacks write through it.
   */
  ActivityNoteBinding binding;

  /**
   * Last values received from the server, null until a response sets them; package-visible so the
   * callbacks can assign them, while showMainLayout and the editors read them.
   */
  String history = null;

  String problem = null;

  String note = null;

  /**
   * Section key of the open editor, set by the show*Editor methods and read by saveEntry and the
   * save callback; it is not cleared when the main panel returns.
   */
  String target = null;

  private LayoutAnimator layoutTransition = new LayoutAnimator();

  /**
   * Drops the edit: showMainLayout refills the main texts from the stored fields, and the next
   * editor open reloads its box from them too.
   */
  void cancelEdit() {
    showMainLayout();
  }

  /**
   * Takes text from the first visible editor panel, checked history, then problem, then note; if
   * none is visible, null is sent.
   */
  void onClickSave() {
    String changedText = null;

    if (binding.layoutModifyHistory.getVisibility() == View.VISIBLE)
      changedText = binding.txtModifyHistory.getText().toString();
    else if (binding.layoutModifyProblem.getVisibility() == View.VISIBLE)
      changedText = binding.txtModifyProblem.getText().toString();
    else if (binding.layoutModifyNote.getVisibility() == View.VISIBLE)
      changedText = binding.txtModifyNote.getText().toString();

    saveEntry(changedText);
  }
  
  /**
   * In an editor, a non-cancelable dialog asks before leaving: the positive button returns to the
   * main panel without saving, and the negative one only closes the dialog.
   */
  @Override
  public void onBackPressed() {
    if (binding.layoutModifyMain.getVisibility() == View.VISIBLE) {
      finishActivity();
    } else {
      new AlertDialog.Builder(this, StyleRes.AppBaseThemeDialog).setMessage(StringIds.txt_partner_note_save_dialog)
          .setPositiveButton(StringIds.txt_partner_note_save_dialog_positive, this::onExitDialogConfirm).setNegativeButton(StringIds.txt_partner_note_save_dialog_negative, null)
          .setCancelable(false).show();
    }
  }

  /**
   * Same choice as onBackPressed, for the on-screen back button.
   */
  void onClickBack() {
    if (binding.layoutModifyMain.getVisibility() == View.VISIBLE) {
      finishActivity();
    } else {
      new AlertDialog.Builder(this, StyleRes.AppBaseThemeDialog).setMessage(StringIds.txt_partner_note_save_dialog)
          .setPositiveButton(StringIds.txt_partner_note_save_dialog_positive, this::onBackDialogConfirm).setNegativeButton(StringIds.txt_partner_note_save_dialog_negative, null)
          .setCancelable(false).show();
    }
  }

  @Override
  protected void onCreate(Bundle b) {
    super.onCreate(b);

    // The binding must exist before bindListeners and loadJournal, which use it directly or
    // through the fetch callback.
    binding = DataBindingUtil.setContentView(this, LayoutIds.activity_note);

    bindListeners();
    loadJournal();
  }

  /**
   * Builds the read request from the stored user id, a fixed status and the no_log extra; it
   * returns before the reply arrives because the call is enqueued.
   */
  private void loadJournal() {
    String userId = AppDependencies.INSTANCE.getSetting().getUserId();

    JsonObject json = new JsonObject();
    json.addProperty("type", "journal_r");
    json.addProperty("id", userId);
    json.addProperty("status", "partner");
    // Integer.parseInt does not trim, so an extra of "12" gives 12 but " 12" throws and leaves 0.
    int no_log = 0;
    try {
      String noLogStr = getIntent().getStringExtra("no_log");
      if (noLogStr != null) no_log = Integer.parseInt(noLogStr);
    } catch (NumberFormatException e) {
      no_log = 0;
    }
    json.addProperty("no_log", no_log);

    ApiClient.Companion.getInstance()
        .withOldApi(request -> fetchJournal(json, request));
  }

  /**
   * Sends the text under the key named by target: target "problem" with text t yields type
   * journal_w, id, status, no_log, target problem and problem t; Gson stores a null text as JSON
   * null.
   */
  private void saveEntry(String changedText) {
    String userId = AppDependencies.INSTANCE.getSetting().getUserId();

    JsonObject json = new JsonObject();
    json.addProperty("type", "journal_w");
    json.addProperty("id", userId);
    json.addProperty("status", "partner");
    // A missing or non-numeric extra falls back to 0, as in loadJournal.
    int no_log = 0;
    try {
      String noLogStr = getIntent().getStringExtra("no_log");
      if (noLogStr != null) no_log = Integer.parseInt(noLogStr);
    } catch (NumberFormatException e) {
      no_log = 0;
    }
    json.addProperty("no_log", no_log);
    json.addProperty("target", target);
    // This needs target set by an editor first; the key echoed back is what
    // NoteActivitySaveCallback checks to confirm the save.
    if (target.equals("history")) json.addProperty("history", changedText);
    else if (target.equals("problem")) json.addProperty("problem", changedText);
    else if (target.equals("note")) json.addProperty("note", changedText);

    ApiClient.Companion.getInstance()
        .withOldApi(request -> sendJournalWrite(json, request));
  }

  /**
   * The screen opens on the main panel, so save and cancel start hidden; the problem and note
   * texts open their editors as their buttons do, while history opens only from its button.
   */
  private void bindListeners() {
    binding.noteTxtTitle.setText("상담일지");
    binding.noteBtnSave.setVisibility(View.GONE);
    binding.noteBtnCancel.setVisibility(View.GONE);

    binding.noteBtnModifyHistory.setOnClickListener(this::onHistoryEditClick);
    binding.noteBtnModifyProblem.setOnClickListener(this::onProblemEditClick);
    binding.noteTxtProblem.setOnClickListener(this::onProblemTextClick);
    binding.noteBtnModifyNote.setOnClickListener(this::onNoteEditClick);
    binding.noteTxtNote.setOnClickListener(this::onNoteTextClick);
    
    binding.noteBtnSave.setOnClickListener(this::onSaveClick);
    binding.noteBtnCancel.setOnClickListener(this::onCancelClick);
    binding.btnBack.setOnClickListener(this::onBackClick);
  }

  private void onHistoryEditClick(View v) { showHistoryEditor(); }
  private void onProblemEditClick(View v) { showProblemEditor(); }
  private void onProblemTextClick(View v) { showProblemEditor(); }
  private void onNoteEditClick(View v) { showNoteEditor(); }
  private void onNoteTextClick(View v) { showNoteEditor(); }
  private void onSaveClick(View v) { onClickSave(); }
  private void onCancelClick(View v) { cancelEdit(); }
  private void onBackClick(View v) { onClickBack(); }

  /**
   * Reads and writes use the same textTime call, told apart by the type field; Unit is what the
   * lambda passed to withOldApi returns.
   */
  private Unit fetchJournal(JsonObject json, Request request) {
    request.textTime(json).enqueue(new ApiClient.RetryCallback<>(new NoteActivityFetchCallback(NoteActivity.this)));

    return Unit.INSTANCE;
  }

  private Unit sendJournalWrite(JsonObject json, Request request) {
    request.textTime(json).enqueue(new ApiClient.RetryCallback<>(new NoteActivitySaveCallback(NoteActivity.this)));

    return Unit.INSTANCE;
  }

  /**
   * Both dialog handlers only return to the main panel, discarding the typed text.
   */
  private void onExitDialogConfirm(DialogInterface dialog, int which) {
    showMainLayout();
  }

  private void onBackDialogConfirm(DialogInterface dialog, int which) {
    showMainLayout();
  }


  /**
   * Unlike the other two editors this one keeps the back button and does not show cancel, so
   * leaving goes through back's dialog or save.
   */
  private void showHistoryEditor() {
    binding.noteBtnSave.setVisibility(View.VISIBLE);
    binding.btnBack.setVisibility(View.VISIBLE);
    binding.noteTxtTitle.setText("히스토리");

    target = "history";
    // Each editor starts from the last stored value, not from text left by an earlier unsaved
    // edit.
    binding.txtModifyHistory.setText(history);

    layoutTransition.callLayout(
        binding.layoutModifyMain,
        layoutTransition.slideCenterToLeft,
        binding.layoutModifyHistory,
        layoutTransition.slideRightToCenter
    );
  }

  private void showProblemEditor() {
    binding.noteBtnSave.setVisibility(View.VISIBLE);
    binding.noteBtnCancel.setVisibility(View.VISIBLE);
    binding.btnBack.setVisibility(View.GONE);
    binding.noteTxtTitle.setText("주요문제");

    target = "problem";
    binding.txtModifyProblem.setText(problem);

    layoutTransition.callLayout(
        binding.layoutModifyMain,
        layoutTransition.slideCenterToLeft,
        binding.layoutModifyProblem,
        layoutTransition.slideRightToCenter
    );
  }

  private void showNoteEditor() {
    binding.noteBtnSave.setVisibility(View.VISIBLE);
    binding.noteBtnCancel.setVisibility(View.VISIBLE);
    binding.btnBack.setVisibility(View.GONE);
    binding.noteTxtTitle.setText("기타일지");

    target = "note";
    binding.txtModifyNote.setText(note);

    layoutTransition.callLayout(
        binding.layoutModifyMain,
        layoutTransition.slideCenterToLeft,
        binding.layoutModifyNote,
        layoutTransition.slideRightToCenter
    );
  }

  void showMainLayout() {
    View v = getCurrentFocus();
    if (v != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    binding.noteBtnSave.setVisibility(View.GONE);
    binding.noteBtnCancel.setVisibility(View.GONE);
    binding.btnBack.setVisibility(View.VISIBLE);
    binding.noteTxtTitle.setText("상담일지");

    // Refilling here shows values the save callback stored just before calling this, or restores
    // the old ones after a cancel.
    binding.noteTxtHistory.setText(history);
    binding.noteTxtProblem.setText(problem);
    binding.noteTxtNote.setText(note);

    // Slides out whichever editor is visible; if none is, nothing animates but the buttons and
    // texts are still reset.
    if (binding.layoutModifyHistory.getVisibility() == View.VISIBLE) {
      layoutTransition.callLayout(
          binding.layoutModifyHistory,
          layoutTransition.slideCenterToRight,
          binding.layoutModifyMain,
          layoutTransition.slideLeftToCenter
      );
    } else if (binding.layoutModifyProblem.getVisibility() == View.VISIBLE) {
      layoutTransition.callLayout(
          binding.layoutModifyProblem,
          layoutTransition.slideCenterToRight,
          binding.layoutModifyMain,
          layoutTransition.slideLeftToCenter
      );
    } else if (binding.layoutModifyNote.getVisibility() == View.VISIBLE) {
      layoutTransition.callLayout(
          binding.layoutModifyNote,
          layoutTransition.slideCenterToRight,
          binding.layoutModifyMain,
          layoutTransition.slideLeftToCenter
      );
    }
  }
}
