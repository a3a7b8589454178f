/*
 * Wraps another TransformationMethod so its output is also run through EmojiCompat.
 * getTransformation applies the wrapped method first, or uses the source as is when none is
 * wrapped, and then processes the whole resulting text only when emoji loading has succeeded.
 * Focus changes are just forwarded to the wrapped method. EmojiCompat must be configured before
 * text is transformed, since EmojiCompat.get() throws otherwise.
 */
package ui.text;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
   public final TransformationMethod transformation;

   public EmojiTransformationMethod(TransformationMethod transformation) {
      this.transformation = transformation;
   }

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      // In the layout editor the source is returned untouched, skipping the wrapped method as
      // well.
      if (view.isInEditMode()) {
         return source;
      } else {
         TransformationMethod wrapped = this.transformation;
         CharSequence transformed = source;
         if (wrapped != null) {
            transformed = wrapped.getTransformation(source, view);
         }

         CharSequence result = transformed;
         if (transformed != null) {
            result = transformed;
            // Only LOAD_STATE_SUCCEEDED processes the text. In any other state, or when the output is
            // null, the result passes through unchanged.
            if (EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
               EmojiCompat emojiCompat = EmojiCompat.get();
               // Processes from 0 to the full length, so a 12-character result is handled as the
               // range 0 to 12.
               result = emojiCompat.process(transformed, 0, transformed.length());
            }
         }

         return result;
      }
   }

   @Override
   public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
      TransformationMethod wrapped = this.transformation;
      // With no wrapped method, focus changes need no handling.
      if (wrapped != null) {
         wrapped.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
      }

   }
}
