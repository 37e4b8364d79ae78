/*
 * Entry point NoteActivityBase calls on its component to inject a NoteActivity.
 */
package com.peldator.trost2.feature.counseling.chat.note;

public interface NoteActivityComponent {
  void injectNoteActivity(NoteActivity noteActivity);
}
