/*
 * Implements a Kotlin Function1 that reports, as a boxed Boolean, whether a View is a TextView.
 * Four shared instances differ only in kind, and every kind branch runs the same test, so all four
 * give the same answer for the same view.
 */
package leaderboard;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** @noinspection rawtypes*/
public final class TextViewFilter extends Lambda<Object> implements Function1<Object, Object> {
   /**
    * Arity 1 matches the single parameter of Function1.
    */
   public static final TextViewFilter FILTER_A = new TextViewFilter(1, 0);
   public static final TextViewFilter FILTER_B = new TextViewFilter(1, 1);
   public static final TextViewFilter FILTER_C = new TextViewFilter(1, 2);
   public static final TextViewFilter FILTER_D = new TextViewFilter(1, 3);
   /**
    * Chooses the branch in invoke; every branch performs the same instanceof test.
    */
   public final int kind;

   public TextViewFilter(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object o) {
      switch (kind) {
         case 0: {
            View view = (View) o;
            // A null argument fails checkNotNullParameter before the instanceof test runs.
            Intrinsics.checkNotNullParameter(view, "it");
            return view instanceof TextView;
         }
         case 1: {
            View view = (View) o;
            Intrinsics.checkNotNullParameter(view, "it");
            return view instanceof TextView;
         }
         case 2: {
            View view = (View) o;
            Intrinsics.checkNotNullParameter(view, "it");
            return view instanceof TextView;
         }
         default: {
            View view = (View) o;
            Intrinsics.checkNotNullParameter(view, "it");
            return view instanceof TextView;
         }
      }
   }
}
