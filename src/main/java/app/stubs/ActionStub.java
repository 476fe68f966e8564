/*
 * Two shared Function1 instances that differ only in kind. Kind 0 casts its argument to
 * ActionEvent, and any other kind passes it to StringFormat.format. Both paths end in a throw, so
 * invoke never returns a value.
 */
package app.stubs;

import format.StringFormat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ActionStub extends Lambda implements Function1 {
   public static final ActionStub NULL_ACTION;
   public static final ActionStub ERROR_ACTION;
   public final int kind; // 0=NULL_ACTION,1=ERROR_ACTION
   public ActionStub(int arity, int kind) { super(arity); this.kind = kind; }
   @Override
   public Object invoke(Object p0) {
      if (kind == 0) {
         ActionEvent event = (ActionEvent)p0;
         throw null;
      } else {
         StringFormat.format(p0);
         throw null;
      }
   }
   static { NULL_ACTION = new ActionStub(1,0); ERROR_ACTION = new ActionStub(1,1); }
}
