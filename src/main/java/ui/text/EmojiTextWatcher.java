package ui.text;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Runs emoji processing on text as it is typed. When loading has not finished, it registers a
 * one-shot reprocess of the whole field instead.
 */
public final class EmojiTextWatcher implements TextWatcher {
   public final EditText editText;
   public boolean enabled;
   public EmojiInitCallback initCallback;

   public EmojiTextWatcher(EditText editText) {
      this.editText = editText;
      this.enabled = true;
   }

   /**
    * Does nothing unless loadState is LOAD_STATE_SUCCEEDED and the field is attached to a window. It
    * processes the whole text, from 0 to its length, and uses a length of 0 when there is no
    * Editable.
    */
   public static void processEditText(EditText editText, int loadState) {
      if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
         Editable editable = editText.getEditableText();
         // The selection is captured before processing and restored afterwards, so the cursor
         // stays where the user left it.
         int selectionStart = Selection.getSelectionStart(editable);
         int selectionEnd = Selection.getSelectionEnd(editable);
         EmojiCompat emojiCompat = EmojiCompat.get();
         int length;
         if (editable == null) {
            length = 0;
         } else {
            length = editable.length();
         }

         emojiCompat.process(editable, 0, length);
         // A negative bound means that end of the selection is absent. Whichever bounds exist are
         // restored.
         if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editable, selectionStart, selectionEnd);
         } else if (selectionStart >= 0) {
            Selection.setSelection(editable, selectionStart);
         } else if (selectionEnd >= 0) {
            Selection.setSelection(editable, selectionEnd);
         }
      }
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      EditText editText = this.editText;
      // Skips the layout preview, a disabled watcher, and the case where EmojiCompat is not configured.
      if (!editText.isInEditMode() && this.enabled && EmojiCompat.isConfigured()) {
         // Only edits that do not shrink the text are handled: insertions and same-length
         // replacements. Deletions are skipped.
         if (before <= count) {
            if (text instanceof Spannable) {
               int loadState = EmojiCompat.get().getLoadState();
               if (loadState != EmojiCompat.LOAD_STATE_LOADING) {
                  if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                     Spannable spannable = (Spannable)text;
                     // Only the changed range is processed. For example, start 4 and count 2
                     // covers [4, 6).
                     EmojiCompat.get().process(spannable, start, count + start);
                     return;
                  }

                  // LOAD_STATE_LOADING and LOAD_STATE_DEFAULT fall through to register the
                  // reprocess callback. Any other state returns here.
                  if (loadState != EmojiCompat.LOAD_STATE_DEFAULT) {
                     return;
                  }
               }

               // Not loaded yet: reprocess the whole text once loading completes.
               EmojiCompat emojiCompat = EmojiCompat.get();
               // One callback is created lazily and reused for every later edit.
               if (this.initCallback == null) {
                  this.initCallback = new EmojiInitCallback(editText);
               }

               emojiCompat.registerInitCallback(this.initCallback);
            }
         }
      }
   }

   /**
    * Holds the field weakly, so a pending callback does not keep the view alive.
    */
   public static final class EmojiInitCallback extends EmojiCompat.InitCallback {
      public final WeakReference editTextRef;

      public EmojiInitCallback(EditText editText) {
         this.editTextRef = new WeakReference(editText);
      }

      @Override
      public final void onInitialized() {
         // If the field has been collected, get() yields null and processEditText skips it.
         processEditText((EditText)this.editTextRef.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
      }
   }
}
