/*
 * Shares a bitmap through AdManager.shareBitmap when a view is clicked, with the action chosen by
 * the integer kind given at construction. Kind 0 shares an already rendered bitmap with its title,
 * using the clicked ImageView's context. Any other kind hides a container's header, renders the
 * container's root to a bitmap, shares it from the game with an empty title, and then dismisses a
 * dialog.
 */
package leaderboard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdManager;

import containers.ComponentContainer;

import xyz.fenrelia.hexagon.game.HowFastGame;
import kotlin.jvm.internal.Intrinsics;

public final class ClickAction implements View.OnClickListener {
   public final int kind;
   /**
    * The three argument slots are untyped and onClick casts them by kind, so passing arguments
    * that do not match the kind fails with ClassCastException.
    */
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;

   public ClickAction(Object firstArg, Object secondArg, Object thirdArg, int kind) {
      this.kind = kind;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   @Override
   public final void onClick(View view) {
      Object thirdArg = this.thirdArg;
      Object secondArg = this.secondArg;
      Object firstArg = this.firstArg;
      switch (kind) {
         case 0: {
            // Kind 0 expects firstArg as the ImageView, secondArg as the Bitmap and thirdArg as
            // the String title; a null in any slot fails the checks.
            View imageView = (ImageView) firstArg;
            Intrinsics.checkNotNullParameter(imageView, "$this_apply");
            Bitmap bitmap = (Bitmap) secondArg;
            Intrinsics.checkNotNullParameter(bitmap, "$bmp");
            String title = (String) thirdArg;
            Intrinsics.checkNotNullParameter(title, "$title");
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            AdManager.shareBitmap(context, bitmap, title);
            return;
         }
         default: {
            // Any other kind expects the ComponentContainer, the HowFastGame (used as the sharing
            // context) and the Dialog to close afterwards.
            ComponentContainer container = (ComponentContainer) firstArg;
            HowFastGame game = (HowFastGame) secondArg;
            Intrinsics.checkNotNullParameter(game, "this$0");
            Dialog dialog = (Dialog) thirdArg;
            ((LinearLayout) container.headerLayout).setVisibility(View.GONE);
            ConstraintLayout root = (ConstraintLayout) container.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            AdManager.shareBitmap(game, app.render.ViewRenderer.render(root), "");
            dialog.dismiss();
            return;
         }
      }
   }
}
