/*
 * Abstract Android ViewGroup base with a no-argument constructor and a zero flags constant.
 */
package ui;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup {
   public static final int DEFAULT_FLAGS = 0;

   protected BaseViewGroup() {
      super((Context)null);
   }
}
